package top.torrovio.rentalandsalescenter.subfragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bigkoo.convenientbanner.holder.Holder;

import o.a.a.image.GlideImageLoader;

import top.torrovio.rentalandsalescenter.entity.HouseDetailsEntity;

/**
 * One page of the house details banner: the image at the page's address (a path, or an image
 * record of the house whose path is shown).
 */
@SuppressWarnings("rawtypes")
public class NetworkImageHolderView implements Holder {

    public ImageView imageView;

    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // Center crop fills the whole banner page and trims the edges instead of leaving bars.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, Object data) {
        // An image record gives its path. Anything else, such as a plain path String, is used
        // through String.valueOf.
        String path = data instanceof HouseDetailsEntity.ImageVOListBean
                ? ((HouseDetailsEntity.ImageVOListBean) data).getPath() : String.valueOf(data);
        GlideImageLoader.loadBitmap(context, path, imageView);
    }
}
