package top.torrovio.repairservice;

import android.content.Intent;
import android.view.View;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;
import top.torrovio.repairservice.entity.InitEntity;
import top.torrovio.repairservice.subfragment.RepairKindPage;
import top.torrovio.repairservice.subfragment.RepairSearchPage;

import static org.junit.Assert.assertEquals;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;

/**
 * A page started for a result and popped with it: the repair search page opens the kind picker,
 * a tapped kind comes back through onFragmentResult and fills the search form.
 */
@RunWith(RobolectricTestRunner.class)
public class RepairKindPickTest {

    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsRepairman() {
        forgetClosedPages();
        // The toast helper is cleared so that a toast left from an earlier test is not read as
        // this test's one.
        ToastUtils.toast = null;
        signIn("zhangwei");
    }

    @Test
    public void pickedKindComesBackToTheSearchPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RepairServiceActivity.class);
        RepairServiceActivity activity = Robolectric.buildActivity(RepairServiceActivity.class, intent).setup().get();
        // The second action in the home title bar opens the search page.
        tap(page(activity, RepairServiceHome.class).binding.titleBar.actionContainer.getChildAt(1));
        RepairSearchPage search = page(activity, RepairSearchPage.class);
        // The kind field only opens its picker once the search page's init data is loaded.
        waitFor(() -> search.viewModel.initData.getValue() != null);

        tap(search.binding.repairKindEdit);
        RepairKindPage kinds = page(activity, RepairKindPage.class);
        waitFor(() -> kinds.kindAdapter.getData().size() > 0);
        // The first kind is read now, because tapping it pops this page and its adapter is gone
        // afterwards.
        InitEntity.RepairKindListBean first = (InitEntity.RepairKindListBean) kinds.kindAdapter.getItem(0);
        tapFirstRow(((top.torrovio.repairservice.databinding.RepairserviceKindPageBinding) kinds.binding).recyclerView);

        // The result is delivered once the picker is popped and the search page is on top again.
        waitFor(() -> activity.getTopFragment() == search);
        assertEquals(first.getName(), search.binding.repairKindEdit.getText().toString());
        // The picked kind's id is stored as the search's sortType.
        assertEquals(Integer.valueOf(first.getId()), search.viewModel.sortType.getValue());
    }

    private static void tap(View view) {
        // Resets the click guard so that back-to-back taps are not dropped.
        NoDoubleClickListener.lastClickTime = 0;
        view.performClick();
    }
}
