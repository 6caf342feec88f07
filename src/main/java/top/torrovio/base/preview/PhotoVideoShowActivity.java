/*
 * Opens a swipeable full-screen preview of images and videos described by a JSON string in the
 * "sources" intent extra. Gson turns that string into an entity holding a start index and a list
 * of items; each item of type 1 becomes an image page, each item of type 2 becomes a video page,
 * and items of any other type are dropped. The item's url goes into the fragment arguments. The
 * pages go into one shared list that the pager adapter reads, and the pager jumps to the start
 * index. The title bar shows "current/total".
 */
package top.torrovio.base.preview;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import app.common.base.preview.PhotoPageChangeListener;

import top.torrovio.base.R;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.preview.adapter.PhotoVideoShowAdapter;
import top.torrovio.base.preview.entity.PhotoVideoPreviewEntity;
import top.torrovio.base.preview.entity.PhotoVideoPreviewItem;
import top.torrovio.base.preview.fragment.ImagePreviewFragment;
import top.torrovio.base.preview.fragment.VideoPreviewFragment;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;

/**
 * 查看大图（视频）的Activity
 */
@Route(path = "/preview/PhotoVideoShowActivity")
public class PhotoVideoShowActivity extends BaseSupportActivity {

    public ViewPager viewPager;
    public NavigatorTitleBar titleBar;
    /**
     * Built once in onCreate and handed to the adapter, which keeps using this same list as its
     * page source.
     */
    public List<Fragment> fragments = new ArrayList<>();
    /**
     * Count of pages actually built, which is less than the item count when some items have an
     * unknown type.
     */
    public int pageCount;
    public int currentPosition;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.base_activity_photo_video_show);
        viewPager = findViewById(R.id.view_pager);
        titleBar = findViewById(R.id.title_bar);
        String sources = getIntent().getStringExtra("sources");
        PhotoVideoPreviewEntity photoVideoPreviewEntity = new Gson().fromJson(sources, PhotoVideoPreviewEntity.class);
        List<PhotoVideoPreviewItem> sourceList = photoVideoPreviewEntity.getSources();
        // With no sources list, no pages are built, pageCount and currentPosition stay 0 and the
        // title is never set.
        if (sourceList != null) {
            for (PhotoVideoPreviewItem photoVideoPreviewItem : sourceList) {
                switch (photoVideoPreviewItem.getType()) {
                    case 1: {
                        Fragment fragment = new ImagePreviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", photoVideoPreviewItem.getUrl());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        break;
                    }
                    case 2: {
                        Fragment fragment = new VideoPreviewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("url", photoVideoPreviewItem.getUrl());
                        fragment.setArguments(bundle);
                        fragments.add(fragment);
                        break;
                    }
                    default: break;
                }
            }

            pageCount = fragments.size();
            currentPosition = photoVideoPreviewEntity.getIndex();
            updateTitle();
        }
        // With this behavior only the visible page reaches the resumed state and neighbours stop
        // at started, so a page swiped off screen receives onPause.
        viewPager.setAdapter(new PhotoVideoShowAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, fragments));
        // Called after setAdapter so the pager has pages to select; the pager clamps an index past
        // the last page.
        viewPager.setCurrentItem(currentPosition);

        viewPager.addOnPageChangeListener(new PhotoPageChangeListener(this));

        titleBar.backView.setOnClickListener(v -> finish());
    }

    public final void updateTitle() {
        // Integer addition runs before string concatenation, so currentPosition 2 with pageCount 5
        // gives "3/5".
        titleBar.setTitle(currentPosition + 1  + "/" + pageCount);
    }
}
