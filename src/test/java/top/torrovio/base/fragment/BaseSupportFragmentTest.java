package top.torrovio.base.fragment;

import android.os.Looper;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.yokeyword.fragmentation.SupportActivity;
import top.torrovio.base.R;
import top.torrovio.base.viewmodel.BaseViewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BaseSupportFragmentTest {

    public static class Page extends BaseSupportFragment<ViewDataBinding, BaseViewModel> {
        final List<String> calls = new ArrayList<>();

        @Override
        public int getLayoutId() {
            return R.layout.base_fragment_image_preview;
        }

        @Override
        public int getVariableId() {
            // 0 and null mean the page binds no variable and has no view model. The base class has
            // to accept both for these tests to run.
            return 0;
        }

        @Override
        public BaseViewModel createViewModel() {
            return null;
        }

        @Override
        public void initView() {
            calls.add("initView");
        }

        @Override
        public void initData() {
            calls.add("initData");
        }

        @Override
        public void loadData() {
            calls.add("loadData");
        }
    }

    /**
     * Loads the page as root of a fresh activity and runs the main looper so the fragment reaches
     * its shown state.
     */
    private static SupportActivity host(Page root) {
        SupportActivity activity = Robolectric.buildActivity(SupportActivity.class).setup().get();
        activity.loadRootFragment(android.R.id.content, root);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void aShownPageBuildsItsViewThenFillsItThenLoadsItsData() {
        Page page = new Page();
        host(page);

        // Views are built before data fills them, and loading comes last.
        assertEquals(Arrays.asList("initView", "initData", "loadData"), page.calls);
        // The base class's stored activity must be the one the fragment is attached to.
        assertSame(page.activity, page.getActivity());
    }

    @Test
    public void aPageWithNoParentStartsTheNextPageItself() {
        Page root = new Page();
        SupportActivity activity = host(root);

        Page next = new Page();
        // The root page has no parent fragment, so it must start the next page itself, which then
        // ends up on top.
        root.startFragmentInParent(next);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(next, activity.getTopFragment());
    }
}
