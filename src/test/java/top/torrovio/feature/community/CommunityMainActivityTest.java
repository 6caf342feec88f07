package top.torrovio.feature.community;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.feature.community.entity.HouseEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.feature.community.fragment.SelectHouseFragment;
import top.torrovio.feature.community.fragment.SelectOwnerFragment;
import top.torrovio.feature.community.fragment.TemplatePage;
import top.torrovio.feature.community.entity.TroubleshootEntity;
import top.torrovio.feature.community.fragment.TroubleShootDetailsFragment;
import top.torrovio.feature.community.fragment.TroubleshootFragment;
import top.torrovio.feature.databinding.FeatureTroubleShootDetailsBinding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static top.torrovio.feature.FeatureTestSupport.page;
import static top.torrovio.feature.FeatureTestSupport.signIn;
import static top.torrovio.feature.FeatureTestSupport.startServer;
import static top.torrovio.feature.FeatureTestSupport.tapFirstRow;
import static top.torrovio.feature.FeatureTestSupport.waitFor;
import static top.torrovio.feature.FeatureTestSupport.forgetClosedPages;

/**
 * The community pickers hand the chosen community, house or owner back to the caller, and the
 * troubleshoot details page shows an entry from the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityMainActivityTest {

    /**
     * The server must be up and its URL set before the first test's Application starts.
     */
    @BeforeClass
    public static void startBackend() {
        startServer();
    }

    @Before
    public void signInAsAdmin() {
        // Clears pages of the previous test before signing in for this one.
        forgetClosedPages();
        signIn("admin");
    }

    @Test
    public void chosenCommunityIsReturned() {
        CommunityMainActivity activity = open(new Intent());
        CommunityFragment page = page(activity, CommunityFragment.class);
        // The list fills only after the server answers; reading it earlier would give an empty
        // list.
        waitFor(() -> page.adapter.getData().size() > 0);

        // The adapter holds groups, and each group keeps its communities in getList().
        CommunityEntity group = (CommunityEntity) page.adapter.getData().get(0);
        tapFirstRow(page.binding.communityList);
        // The outer list's first row holds a nested list of that group's communities. Tapping the
        // nested list's first row picks group.getList().get(0).
        tapFirstRow((RecyclerView) page.binding.communityList.getChildAt(0).findViewById(top.torrovio.feature.R.id.recycle_view));

        ShadowActivity shadow = shadowOf(activity);
        // Each picker sets its own result code, and the caller must check the same number: 1111
        // here, 45 for houses, 111 for owners and templates.
        assertEquals(1111, shadow.getResultCode());
        CommunityEntity.ListBean chosen = (CommunityEntity.ListBean) shadow.getResultIntent().getSerializableExtra("my_community");
        assertEquals(group.getList().get(0).getName(), chosen.getName());
    }

    @Test
    public void chosenHouseIsReturned() {
        // The "fragment" extra picks the page to show. With no extras the community picker opens,
        // as in the test above.
        CommunityMainActivity activity = open(new Intent().putExtra("fragment", "SelectHouseFragment").putExtra("communityId", 1));
        SelectHouseFragment page = page(activity, SelectHouseFragment.class);
        waitFor(() -> page.adapter.getData().size() > 0);

        HouseEntity first = (HouseEntity) page.adapter.getData().get(0);
        tapFirstRow(page.binding.recyclerView);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(45, shadow.getResultCode());
        assertEquals(first.getId(), ((HouseEntity) shadow.getResultIntent().getSerializableExtra("entity")).getId());
    }

    @Test
    public void chosenOwnerIsReturned() {
        // The owner comes back as a HouseEntity, under the same "entity" key as the house picker's
        // result.
        CommunityMainActivity activity = open(new Intent().putExtra("fragment", "SelectOwnerFragment").putExtra("houseId", 1));
        SelectOwnerFragment page = page(activity, SelectOwnerFragment.class);
        waitFor(() -> page.adapter.getData().size() > 0);

        tapFirstRow(page.binding.recyclerView);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(111, shadow.getResultCode());
        assertEquals("陈静", ((HouseEntity) shadow.getResultIntent().getSerializableExtra("entity")).getName());
    }

    @Test
    public void chosenReplyTemplateIsReturned() {
        CommunityMainActivity activity = open(new Intent().putExtra("fragment", "TemplatePage").putExtra("type", 1));
        TemplatePage page = page(activity, TemplatePage.class);
        waitFor(() -> page.adapter.getData().size() > 0);

        tapFirstRow(page.binding.recyclerView);

        ShadowActivity shadow = shadowOf(activity);
        assertEquals(111, shadow.getResultCode());
        assertEquals("您好，已安排维修人员尽快上门处理。", shadow.getResultIntent().getStringExtra("content"));
    }

    @Test
    public void troubleshootListIsShown() {
        CommunityMainActivity activity = open(new Intent().putExtra("fragment", "TroubleshootFragment"));
        TroubleshootFragment page = page(activity, TroubleshootFragment.class);
        waitFor(() -> page.adapter.getData().size() > 0);

        assertEquals("二次供水泵房夜间噪音大", ((TroubleshootEntity) page.adapter.getData().get(0)).getDescription());
    }

    @Test
    public void troubleshootDetailsAreShown() {
        // The details page loads the entry named by the "id" extra. Its text view stays empty
        // until the server answers.
        CommunityMainActivity activity = open(new Intent().putExtra("fragment", "TroubleShootDetailsFragment").putExtra("id", 1));
        TroubleShootDetailsFragment page = page(activity, TroubleShootDetailsFragment.class);
        // The cast to the details layout's generated binding class reaches contactNameView.
        FeatureTroubleShootDetailsBinding binding = (FeatureTroubleShootDetailsBinding) page.binding;
        waitFor(() -> binding.contactNameView.getText().length() > 0);

        assertEquals("卫生间顶部反复渗水，楼上防水层需排查", binding.contactNameView.getText().toString());
    }

    /**
     * Puts the extras on an explicit intent, then runs the activity from create through resume
     * with setup().
     */
    private static CommunityMainActivity open(Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommunityMainActivity.class).putExtras(extras);
        return Robolectric.buildActivity(CommunityMainActivity.class, intent).setup().get();
    }
}
