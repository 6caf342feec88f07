// Stand-in for ZoomPreviewPicture's BasePhotoFragment (the library is not served): one preview
// page: the image of its IThumbViewInfo (field a_4) in an ImageView (field c), loaded with Glide.
// A tap on the image leaves the preview when the activity allows single taps to exit.
package com.previewlibrary.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.previewlibrary.GPreviewActivity;
import com.previewlibrary.enitity.IThumbViewInfo;

public class BasePhotoFragment extends Fragment {

    static final String KEY_ITEM = "key_item";
    static final String KEY_SINGLE_FLING = "isSingleFling";

    /** Told of taps on a video page; the app clears it before each preview. */
    public static View.OnClickListener h;

    public IThumbViewInfo a_4;
    public ImageView c;

    public static BasePhotoFragment newInstance(Class<? extends BasePhotoFragment> type, IThumbViewInfo item, boolean singleFling) {
        BasePhotoFragment fragment;
        try {
            fragment = type.newInstance();
        } catch (ReflectiveOperationException e) {
            fragment = new BasePhotoFragment();
        }
        Bundle args = new Bundle();
        args.putParcelable(KEY_ITEM, item);
        args.putBoolean(KEY_SINGLE_FLING, singleFling);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            a_4 = getArguments().getParcelable(KEY_ITEM);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        c = new ImageView(inflater.getContext());
        // A plain ImageView, so the page cannot be pinch-zoomed or dragged away, unlike the
        // library's page, whose image view zooms.
        c.setScaleType(ImageView.ScaleType.FIT_CENTER);
        root.addView(c, new FrameLayout.LayoutParams(-1, -1));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (a_4 != null) {
            Glide.with(this).load(a_4.getUrl()).into(c);
        }
        boolean singleFling = getArguments() != null && getArguments().getBoolean(KEY_SINGLE_FLING);
        if (singleFling) {
            c.setOnClickListener(v -> {
                if (getActivity() instanceof GPreviewActivity) {
                    ((GPreviewActivity) getActivity()).m();
                }
            });
        }
    }
}
