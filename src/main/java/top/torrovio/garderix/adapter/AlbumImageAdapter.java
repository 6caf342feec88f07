/*
 * Binds one photo cell of a day's grid: it sizes the image to a square about a third of the screen
 * wide and loads it with Glide, from a local file or from a remote URL. It then sets the cloud
 * badge and the selection flag from the item. Clicks on the flag and on the image go to this
 * adapter's child-click listener, which the day adapter forwards to the fragment with both
 * positions.
 */
package top.torrovio.garderix.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.File;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.garderix.R;

public class AlbumImageAdapter extends BaseQuickAdapter<AlbumImageItem, BaseViewHolder> {

  public AlbumImageAdapter(@Nullable List<AlbumImageItem> data) {
    super(R.layout.item_album_img, data);
  }

  @Override
  public void convert(BaseViewHolder helper, AlbumImageItem item) {
    ImageView showImg = helper.getView(R.id.item_album_img_show_img);

    ViewGroup.LayoutParams layoutParams = showImg.getLayoutParams();
    // Uses the full display width, not the list's. For example, on a 1080 px screen each cell is
    // 360 px minus dpToPx(3), and the height is set to the same value so cells stay square.
    int width = Resources.getSystem().getDisplayMetrics().widthPixels / 3 - AppUtils.dpToPx(3);
    layoutParams.width = width;
    layoutParams.height = width;
    showImg.setLayoutParams(layoutParams);

    if (item.isLocalImage()) {
      File file = new File(item.getUrl());
      Glide.with(mContext).load(file).into(showImg);
    } else {
      Glide.with(mContext).load(item.getUrl()).placeholder(R.drawable.img_placeholder).into(showImg);
    }
    // The cloud badge is visible only for photos that are not local.
    helper.setGone(R.id.item_album_img_cloud, !item.isLocalImage());
    int checkedFlag = R.drawable.mi_unselected;
    if (item.isSelected()) {
      checkedFlag = R.drawable.mi_selected;
    }
    // The flag is shown while isShow is true, i.e. the flag's visibility follows isShow.
    helper.setGone(R.id.item_album_img_selected_flag, item.isShow());
    helper.setImageResource(R.id.item_album_img_selected_flag, checkedFlag);

    helper.addOnClickListener(R.id.item_album_img_selected_flag);
    helper.addOnClickListener(R.id.item_album_img_show_img);
  }
}
