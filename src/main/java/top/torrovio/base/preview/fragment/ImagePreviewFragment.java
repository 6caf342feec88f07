/*
 * Shows one image, taken from the "url" argument, in an ImageView loaded through Glide.
 */
package top.torrovio.base.preview.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;

import java.io.File;

import top.torrovio.base.R;

public class ImagePreviewFragment extends Fragment {

    public String url;
    public ImageView imageView;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // Whitespace is trimmed so the leading-slash test in onCreateView sees the real first
            // character.
            url = getArguments().getString("url").trim();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.base_fragment_image_preview, container, false);
        imageView = view.findViewById(R.id.image_view);


        if (!TextUtils.isEmpty(url)) {
            // A value starting with "/" is loaded as a local File; anything else, such as an http
            // address, goes to Glide as a string. A null or empty url leaves the view blank.
            if (url.startsWith("/")) {
                File f = new File(url);
                Glide.with(getContext()).load(f).into(imageView);
            } else {
                Glide.with(getContext()).load(url).into(imageView);
            }
        }
        return view;
    }
}
