/*
 * Binds one day row: the date text, a nested three-column grid and the day-wide selection flag.
 * The grid is backed by a new AlbumImageAdapter over that day's attachment list on every bind.
 * Cell clicks inside the grid are relayed through itemChildClickListener with the row position and
 * the cell position. Clicks on the day flag go to this adapter's own child-click listener, which
 * the fragment sets.
 */
package top.torrovio.garderix.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import photoalbum.listener.PositionListener;

import top.torrovio.feature.garderix.entity.AlbumImageItem;
import top.torrovio.feature.garderix.entity.AlbumItem;
import top.torrovio.garderix.R;

public class PhotoAlbumAdapter extends BaseQuickAdapter<AlbumItem, BaseViewHolder> {

  /**
   * Null until assigned; while it is null, cell clicks inside the grids are dropped.
   */
  public PositionListener itemChildClickListener;

  public PhotoAlbumAdapter(@Nullable List<AlbumItem> data) {
    super(R.layout.item_photo_album, data);
  }

  @Override
  public void convert(BaseViewHolder helper, AlbumItem item) {
    helper.setText(R.id.date_time, item.getCtDateStr());
    RecyclerView recyclerView = helper.getView(R.id.recycle_view);
    GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
    recyclerView.setLayoutManager(gridLayoutManager);
    BaseQuickAdapter<AlbumImageItem, BaseViewHolder> dateAdapter = new AlbumImageAdapter(item.getAttachmentList());
    dateAdapter.setOnItemChildClickListener((adapter, view, position) -> {
      if (itemChildClickListener != null) {
        // The row position is read at click time, so it stays correct if the row moved after
        // binding.
        itemChildClickListener.onItemPosition(view, helper.getAdapterPosition(), position);
      }
    });
    recyclerView.setAdapter(dateAdapter);

    // 按天选中
    int checkedFlag = R.drawable.mi_unselected_gray;
    if (item.isSelected()) {
      checkedFlag = R.drawable.mi_selected;
    }
    // As in the cell adapter, the day flag is shown while isShow is true.
    helper.setGone(R.id.date_selected_flag, item.isShow());
    helper.setImageResource(R.id.date_selected_flag, checkedFlag);

    helper.addOnClickListener(R.id.date_selected_flag);
  }

}
