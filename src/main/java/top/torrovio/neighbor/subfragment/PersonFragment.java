/*
 * Builds a profile-style screen with a parallax header image, a toolbar that fades in as the
 * content scrolls, and a list of nine sample moments generated locally. initView moves the refresh
 * layout below the status bar, pads the collapsing area, sizes the parallax image and installs a
 * scroll listener. That listener uses the scroll position to set the toolbar's alpha, its
 * background color and the image's translation. loadData fills PersonAdapter with entries whose
 * image lists repeat one fixed URL, adds a header view, and opens MomentDetailsFragment with id 0
 * on any item tap. The public fields imageTopOffset and scrollOffset are shared with the scroll
 * listener.
 */
package top.torrovio.neighbor.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import java.util.LinkedList;
import java.util.Random;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.PersonAdapter;
import top.torrovio.neighbor.databinding.NeighborPersonBinding;
import top.torrovio.neighbor.entity.WeChatMomentEntity;
import top.torrovio.neighbor.viewmodel.PersonViewModel;

public class PersonFragment extends BaseSupportFragment {


    /**
     * Base vertical position of the parallax image; the image is translated by this minus the
     * clamped scroll offset. It stays 0 in this code, so the translation is just the negative
     * scroll offset.
     */
    public int imageTopOffset = 0;
    /**
     * Last scroll distance clamped to the range 0 to maxScrollOffset, written by the scroll
     * listener.
     */
    public int scrollOffset = 0;

    public static PersonFragment newInstance() {

        Bundle args = new Bundle();

        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_person;
    }

    // data binding variable id
    @Override
    public int getVariableId() {
        return 63;
    }

    @Override
    public BaseViewModel createViewModel() {
        PersonViewModel viewModel = new ViewModelProvider(this).get(PersonViewModel.class);
        return viewModel;
    }

    @Override
    public void loadData() {
        // Entries are built locally with no network call, so the list is the same size on every
        // load.
        LinkedList<WeChatMomentEntity> list = new LinkedList<>();

        String[] imageUrl = {"https://ss0.bdstatic.com/94oJfD_bAAcT8t7mm9GUKT-xh_/timg?image&quality=100&size=b4000_4000&sec=1574125811&di=392e187df71477085ceccd764746431a&src=http://hbimg.b0.upaiyun.com/968138011448e4a2e156e6ab87dfe0f2ed0a9b9df8dc-dKEOLQ_fw658",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573642509314&di=bf401ab977a1de7be8f2970b1836907c&imgtype=0&src=http%3A%2F%2Fattach.bbs.miui.com%2Fforum%2F201610%2F31%2F220326i5mr29s2q100kkip.jpeg",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1573642509314&di=7bfd7895d3fe874f3b7c1fa2f5d188e9&imgtype=0&src=http%3A%2F%2Fb-ssl.duitang.com%2Fuploads%2Fitem%2F201702%2F05%2F20170205172921_uyMQF.jpeg",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574135895339&di=e7c7e3485768ab79cf81db359304a851&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2Fee7b88130a7debaecbcacc1bf01f419a5c7b950048af8-0oIIpv_fw658",
                "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1574135895339&di=869bdf31d382adff113aa518fe6f41df&imgtype=0&src=http%3A%2F%2Fhbimg.b0.upaiyun.com%2F821a87c1c6e23f7a097b86dd4647f1a48be303671d2b8-dKL3Uh_fw658",
                "http://img.jk51.com/img_jk51/133469075.jpeg",
                "https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=1693212567,586777457&fm=15&gp=0.jpg",
                "https://ss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2983930550,2610725599&fm=15&gp=0.jpg",
                "http://img.jk51.com/img_jk51/133469076.jpeg"};

        Random random = new Random();


        // sample entries for the list
        for (int i = 0; i < 9; i++) {
            WeChatMomentEntity entity = new WeChatMomentEntity();
            LinkedList<WeChatMomentEntity.ImageListBean> imageList = new LinkedList<>();
            random.nextInt(3);
            // Each entry gets between 1 and 9 images, for example nextInt returning 4 gives 5
            // images, all pointing at the same URL.
            int i2 = random.nextInt(9) + 1;
            for (int i3 = 0; i3 < i2; i3++) {
                WeChatMomentEntity.ImageListBean image = new WeChatMomentEntity.ImageListBean();
                image.setPath(imageUrl[i]);
                image.setThumbnail(imageUrl[i]);
                imageList.add(image);
            }
            entity.setImageList(imageList);


            list.add(entity);
        }
        ((NeighborPersonBinding) binding).recycleView.setNestedScrollingEnabled(false);
        // A new adapter with a fresh header is created on each call, replacing whatever the
        // RecyclerView held.
        BaseQuickAdapter adapter = new PersonAdapter(list);
        adapter.addHeaderView(LayoutInflater.from(context).inflate(R.layout.neighbor_person_header, null));
        adapter.setOnItemClickListener((adapter1, view, position) -> {

            if (!NoDoubleClickListener.isFastClick()) {
                // Every row opens the details page with post id 0, whichever row was tapped.
                startFragment(MomentDetailsFragment.newInstance(0));
            }


        });
        ((NeighborPersonBinding) binding).recycleView.setAdapter(adapter);

    }

    @Override
    public void initView() {

        initStatusBarToolbar(((NeighborPersonBinding) binding).toolbar, "");

        statusBarToolbar.setBackImg(R.drawable.foundation_return_white);


        // The existing layout params are mutated in place, so the top margin grows by the status
        // bar height each time this runs.
        ViewGroup.LayoutParams layoutParams = ((NeighborPersonBinding) binding).refreshLayout.getLayoutParams();
        ViewGroup.MarginLayoutParams parent = (ViewGroup.MarginLayoutParams) layoutParams;
        parent.topMargin += BaseApp.instance.statusBarHeight;
        ((NeighborPersonBinding) binding).refreshLayout.setLayoutParams(layoutParams);


        ((NeighborPersonBinding) binding).refreshLayout.setEnableHeaderTranslationContent(true);
        ((NeighborPersonBinding) binding).refreshLayout.setEnableLoadMore(false);

        // Top padding for the collapsing area: 221dp minus the status bar height minus 36dp. For
        // example, on a 3x screen with a 72px status bar this is 663 − 72 − 108 = 483px.
        int offset = AppUtils.dpToPx(221) - BaseApp.instance.statusBarHeight;

        int i1 = AppUtils.dpToPx(36);

        offset -= i1;

        ((NeighborPersonBinding) binding).collapse.setPadding(0, offset, 0, 0);

        // The parallax image fills the width at 565dp tall and is pulled up 169dp, so about 396dp
        // of it sits below the top edge before any translation.
        FrameLayout.LayoutParams layoutParams1 = new FrameLayout.LayoutParams(-1, AppUtils.dpToPx(565));
        layoutParams1.topMargin = -AppUtils.dpToPx(169);
        ((NeighborPersonBinding) binding).parallax.setLayoutParams(layoutParams1);


        ((NeighborPersonBinding) binding).refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            // Load-more is disabled above, so this only closes the footer after 3000 ms, marked
            // successful with more data still available.
            @Override
            public void onLoadMore(@NonNull final RefreshLayout refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).finishLoadMore(3000, true, Boolean.FALSE);
            }

            // Pull-to-refresh reloads nothing; the header simply closes after 2000 ms.
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                ((SmartRefreshLayout) refreshLayout).finishRefresh(2000);
            }
        });

        ((NeighborPersonBinding) binding).nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {


            // maxScrollOffset, 221dp, is the scroll distance at which the toolbar becomes fully
            // opaque; previousScrollY holds the position from the previous event.
            public int previousScrollY = 0, maxScrollOffset = AppUtils.dpToPx(221);
            // Masking with 0xFFFFFF keeps only the RGB bits so that a computed alpha byte can be
            // ORed in.
            public int baseColor = ContextCompat.getColor(activity, R.color.foundation_color_ffffff) & 0xFFFFFF;

            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // The branch depends on the previous event's position, not the current one. Once a
                // clamped value of maxScrollOffset is stored, the next event takes the else
                // branch.
                if (previousScrollY < maxScrollOffset) {
                    scrollY = Math.min(maxScrollOffset, scrollY); // clamp scrollY value
                    // The alpha byte is scrollOffset*255/maxScrollOffset. For example, halfway
                    // through the range it is 127, giving about 50% white behind the toolbar.
                    scrollOffset = scrollY <= maxScrollOffset ? scrollY : maxScrollOffset;
                    // set toolbar background with varying alpha
                    ((NeighborPersonBinding) binding).toolbar.setAlpha(scrollOffset * 1.0f / maxScrollOffset);
                    ((NeighborPersonBinding) binding).toolbar.setBackgroundColor((((scrollOffset * 255 / maxScrollOffset) << 24) | baseColor));
                    ((NeighborPersonBinding) binding).parallax.setTranslationY(imageTopOffset - scrollOffset);

                    // Inside the fade range the toolbar shows no title and a white back icon over
                    // the image.
                    statusBarToolbar.setTitle("");
                    statusBarToolbar.setBackImg(R.drawable.foundation_return_white);

                } else {
                    // Past the fade range the toolbar shows a black title and a dark back icon
                    // against the now opaque background.
                    statusBarToolbar.setTitle("张无忌");
                    statusBarToolbar.setBackImg(R.drawable.foundation_return);
                    statusBarToolbar.setTitleColor(Color.BLACK);
                }

                // In this branch the raw, unclamped scrollY is stored, so scrolling back below
                // maxScrollOffset returns to the fade branch on the next event.
                previousScrollY = scrollY;
            }
        });


    }
}
