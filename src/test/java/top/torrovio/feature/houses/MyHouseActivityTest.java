package top.torrovio.feature.houses;

import android.content.Intent;

import org.junit.BeforeClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import top.torrovio.feature.houses.entity.MyHouses;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;

/**
 * The my-houses list: it shows the signed-in user's houses and hands the tapped one back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHouseActivityTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void forgetOldPages() {
        // Drops closed pages of earlier tests before this one opens its own.
        forgetClosedPages();
    }

    @Test
    public void listsMyHousesAndReturnsTheChosenOne() {
        // Signs in before the activity opens, since the house list is requested with the stored
        // token.
        signIn("admin");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MyHouseActivity.class).putExtra("repair_type", 0);
        MyHouseActivity activity = Robolectric.buildActivity(MyHouseActivity.class, intent).setup().get();
        MyHousesListPage page = page(activity, MyHousesListPage.class);
        waitFor(() -> page.adapter.getData().size() > 0);

        // The entry is kept before the tap so the returned house can be compared by id.
        MyHouses first = (MyHouses) page.adapter.getData().get(0);
        tapFirstRow(page.binding.houseRecycle);

        ShadowActivity shadow = shadowOf(activity);
        // 111 and the "my_house" key are what the caller reads the choice by.
        assertEquals(111, shadow.getResultCode());
        assertEquals(first.getHouseId(), ((MyHouses) shadow.getResultIntent().getSerializableExtra("my_house")).getHouseId());
    }
}
