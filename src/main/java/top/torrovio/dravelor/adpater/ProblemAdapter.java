/*
 * Fills one problem-report row per convert call with text from the entity, a status tag, an
 * optional video preview and an optional grid of pictures. Both media blocks share the pixel size
 * in imageSize. Each block is hidden when the entity has no video URL or no picture URLs, so a
 * recycled row never shows stale media. Taps on the row and on the phone view are forwarded to the
 * adapter's child-click listener.
 */
package top.torrovio.dravelor.adpater;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.repairservice.entity.ServiceItemEntity.ImageUI;
import top.torrovio.base.widget.NineGridView;
import top.torrovio.base.widget.video.VideoShowView;
import top.torrovio.foundation.widget.TagTextView;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.entity.ProblemItemEntity;

public class ProblemAdapter extends BaseQuickAdapter {

  /**
   * Holds 70 dp converted to pixels once per adapter. It is used as the width and height of the
   * video preview and as the size of each grid image.
   */
  public int imageSize = AppUtils.dpToPx(70);

  public ProblemAdapter(@Nullable List data) {
    super(R.layout.dravelor_problem_item, data);
  }

  @Override
  public void convert(BaseViewHolder helper, Object item) {
    // Items must be ProblemItemEntity instances; any other type throws ClassCastException.
    ProblemItemEntity entity = (ProblemItemEntity) item;
    helper.setText(R.id.name, entity.getLinkman())
        .setText(R.id.house_address, entity.getCommunityName())
        .setText(R.id.standard_name, entity.getStandardName())
        .setText(R.id.content, entity.getContent())
        .setText(R.id.line, entity.getLineName())
        .setText(R.id.time, entity.getCtDate());
    TagTextView status = helper.getView(R.id.status);
    status.setText(entity.getProcTaskName());

    String videoUrl = entity.getVideoUrl();
    VideoShowView videoShowView = helper.getView(R.id.video_show_view);
    // An empty string and null both count as no video and take the else branch.
    if (!TextUtils.isEmpty(videoUrl)) {
      videoShowView.setVisibility(View.VISIBLE);
      // The cast requires the video view's parent to be a LinearLayout. Placing it in another
      // container type would throw ClassCastException here.
      LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) videoShowView.getLayoutParams();
      layoutParams.width = imageSize;
      layoutParams.height = imageSize;
      videoShowView.setLayoutParams(layoutParams);
      // The spacer is shown when a video is present and removed when it is not.
      helper.setGone(R.id.video_img_space, true);
      videoShowView.setVideoUrl(videoUrl);
    } else {
      videoShowView.setVisibility(View.GONE);
      helper.setGone(R.id.video_img_space, false);
    }

    List<String> picUrls = entity.getPicUrls();
    NineGridView gridImageView = helper.getView(R.id.grid_image_view);
    if (AppUtils.isCollectionEmpty(picUrls)) {
      gridImageView.setVisibility(View.GONE);
    } else {
      // Each URL becomes an ImageUI in the same order, so three URLs give a three-element list for
      // the grid.
      ArrayList<ImageUI> imageUIList = new ArrayList<>();
      for (String picUrl : picUrls) {
        imageUIList.add(new ImageUI(picUrl));
      }
      gridImageView.setVisibility(View.VISIBLE);
      gridImageView.setImageWH(imageSize);
      gridImageView.loadImages(imageUIList, true);
    }
    helper.addOnClickListener(R.id.item_root);
    helper.addOnClickListener(R.id.phone);
  }
}
