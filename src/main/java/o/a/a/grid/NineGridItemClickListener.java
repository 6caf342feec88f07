/*
 * Reports a tap on a grid image to the grid's imageListener, passing the tapped item's adapter
 * position and the adapter's full data list; nothing happens when no listener is set.
 */
package o.a.a.grid;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

import top.torrovio.base.widget.NineGridChooseImage;

public class NineGridItemClickListener implements View.OnClickListener
{

  public final NineGridChooseImage.ImageAdapter owner;
  public final BaseViewHolder holder;

  public NineGridItemClickListener(NineGridChooseImage.ImageAdapter pImageAdapter, BaseViewHolder pBaseViewHolder)
  {
    this.owner = pImageAdapter;
    this.holder = pBaseViewHolder;
  }

  @Override
  public void onClick(View pView)
  {
    if (owner.grid.imageListener != null)
    {
      // The position is read at click time, so it reflects any reordering that happened after the
      // holder was bound.
      owner.grid.imageListener.onImagesChanged(holder.getAdapterPosition(), owner.grid.adapter.getData());
    }
  }
}
