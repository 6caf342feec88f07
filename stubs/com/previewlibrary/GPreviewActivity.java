// Stand-in for ZoomPreviewPicture's GPreviewActivity (the library is not served): pages through
// the images the intent names ("imagePaths", from "position"), one BasePhotoFragment each (list
// d_4, pager e), in the layout l() gives (a ViewPager in it is used, else one is put under it),
// with a dot or "n/total" indicator ("type"). m() leaves without a transition.
package com.previewlibrary;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.previewlibrary.enitity.IThumbViewInfo;
import com.previewlibrary.view.BasePhotoFragment;

import java.util.ArrayList;
import java.util.List;

public class GPreviewActivity extends AppCompatActivity {

    public List<BasePhotoFragment> d_4 = new ArrayList<>();
    public ViewPager e;
    private TextView numberIndicator;
    private LinearLayout dotIndicator;

    /** The page layout; 0 for the plain one. */
    public int l() {
        return 0;
    }

    /** Leaves the preview. */
    public void m() {
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ArrayList<IThumbViewInfo> items = getIntent().getParcelableArrayListExtra("imagePaths");
        if (items == null) {
            items = new ArrayList<>();
        }
        int position = getIntent().getIntExtra("position", 0);
        boolean singleFling = getIntent().getBooleanExtra("isSingleFling", false);
        Object type = getIntent().getSerializableExtra("type");

        FrameLayout frame = new FrameLayout(this);
        frame.setBackgroundColor(Color.BLACK);
        ViewGroup root = frame;
        if (l() != 0) {
            root = (ViewGroup) getLayoutInflater().inflate(l(), frame, false);
            frame.addView(root, new FrameLayout.LayoutParams(-1, -1));
            e = findPager(root);
        }
        if (e == null) {
            e = new ViewPager(this);
            frame.addView(e, 0, new FrameLayout.LayoutParams(-1, -1));
        }
        if (e.getId() == View.NO_ID) {
            e.setId(View.generateViewId());
        }
        for (IThumbViewInfo item : items) {
            d_4.add(BasePhotoFragment.newInstance(BasePhotoFragment.class, item, singleFling));
        }
        e.setAdapter(new FragmentStatePagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int i) {
                return d_4.get(i);
            }

            @Override
            public int getCount() {
                return d_4.size();
            }
        });
        e.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                updateIndicator();
            }
        });
        FrameLayout.LayoutParams indicatorParams = new FrameLayout.LayoutParams(-2, -2, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.bottomMargin = dp(24);
        if (type == GPreviewBuilder.IndicatorType.Number) {
            numberIndicator = new TextView(this);
            numberIndicator.setTextColor(Color.WHITE);
            frame.addView(numberIndicator, indicatorParams);
        } else if (d_4.size() > 1) {
            dotIndicator = new LinearLayout(this);
            for (int i = 0; i < d_4.size(); i++) {
                View dot = new View(this);
                LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dp(6), dp(6));
                dotParams.setMargins(dp(3), 0, dp(3), 0);
                dotIndicator.addView(dot, dotParams);
            }
            frame.addView(dotIndicator, indicatorParams);
        }
        setContentView(frame);
        if (position > 0 && position < d_4.size()) {
            e.setCurrentItem(position, false);
        }
        updateIndicator();
    }

    private void updateIndicator() {
        int current = e.getCurrentItem();
        if (numberIndicator != null) {
            numberIndicator.setText(d_4.isEmpty() ? "" : (current + 1) + "/" + d_4.size());
        }
        if (dotIndicator != null) {
            for (int i = 0; i < dotIndicator.getChildCount(); i++) {
                GradientDrawable dot = new GradientDrawable();
                dot.setShape(GradientDrawable.OVAL);
                dot.setColor(i == current ? Color.WHITE : 0x80FFFFFF);
                dotIndicator.getChildAt(i).setBackground(dot);
            }
        }
    }

    private static ViewPager findPager(View view) {
        if (view instanceof ViewPager) {
            return (ViewPager) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ViewPager found = findPager(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
