/*
 * Binds posts to the person item layout, and the only thing it sets is the image grid, which is
 * shown with the post's images when it has any and hidden when it has none.
 */
package top.torrovio.neighbor.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.base.widget.NineGridView;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.entity.WeChatMomentEntity;

public class PersonAdapter extends BaseQuickAdapter<WeChatMomentEntity, BaseViewHolder> {

  public PersonAdapter(@Nullable List<WeChatMomentEntity> data) {
    super(R.layout.neighbor_person_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, WeChatMomentEntity item) {

    NineGridView nineGridView = holder.itemView.findViewById(R.id.base_ninegridlayout);

    // A null or empty list hides the grid, and that branch also stops a recycled row from keeping
    // the previous post's images.
    if (item.getImageList() != null && item.getImageList().size() > 0) {
      nineGridView.setVisibility(View.VISIBLE);
      nineGridView.setImageList(item.getImageList());
    } else {
      nineGridView.setVisibility(View.GONE);
    }
  }
}
