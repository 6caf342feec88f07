/*
 * Handles the visual side of dragging an image inside a NineGridChooseImage and shares all its
 * state through the grid's public fields. Drag start hides the original cell, places a 1.2x scaled
 * copy (dragImage) over it in dragParent and slides the trash area in. Each move records the
 * current target position in fixedState. Drag end either removes the item at fixedState when
 * dragRemoved was set, or restores the cell and discards the copy; in both cases it then hides the
 * trash.
 */
package o.a.a.grid;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemDragListener;

import top.torrovio.base.R;
import top.torrovio.base.widget.NineGridChooseImage;

public class NineGridDragListener implements OnItemDragListener
{

  public final NineGridChooseImage grid;

  public NineGridDragListener(NineGridChooseImage pGrid)
  {
    this.grid = pGrid;
  }

  @Override
  public void onItemDragEnd(RecyclerView.ViewHolder pViewHolder, int pI)
  {
    if (grid.dragListener != null)
    {
      grid.dragListener.onDragStateChanged();
    }

    ImageView image = pViewHolder.itemView.findViewById(R.id.image);
    image.setScaleX(1f);
    image.setScaleY(1f);


    if (grid.dragRemoved)
    {
      // fixedState holds the last target position from onItemDragMoving, or the start position if
      // the item never moved, so the item removed is the dragged one at its current index.
      grid.adapter.remove(grid.fixedState);
      if (grid.dragListener != null)
      {
        grid.dragListener.onImageRemoved();
      }
    } else
    {
      image.setAlpha(1f);
      grid.dragParent.removeView(grid.dragImage);
    }

    grid.hideTrash();
  }

  @Override
  public void onItemDragMoving(RecyclerView.ViewHolder pViewHolder, int pI, RecyclerView.ViewHolder pViewHolder1, int pI1)
  {
    View view = pViewHolder1.itemView.findViewById(R.id.image);
    view.getGlobalVisibleRect(grid.startRect);
    grid.fixedState = pI1;
  }

  @Override
  public void onItemDragStart(RecyclerView.ViewHolder pViewHolder, int pI)
  {
    if (grid.dragListener != null)
    {
      grid.dragListener.onDragStateChanged();
    }

    grid.fixedState = pI;

    // addView below would throw if the copy were still attached to dragParent from an earlier
    // drag, so it is detached first.
    grid.dragParent.removeView(grid.dragImage);
    grid.dragRemoved = false;

    grid.inTrash = false;
    grid.trashContainer.setVisibility(View.VISIBLE);

    ObjectAnimator.ofFloat(grid.trashContainer, "translationY", 0f).setDuration(200).start();

    ImageView image = pViewHolder.itemView.findViewById(R.id.image);
    grid.dragImage.setImageDrawable(image.getDrawable());
    grid.dragImage
        .setLayoutParams(new ViewGroup.LayoutParams(image.getWidth(), image.getHeight()));

    image.getGlobalVisibleRect(grid.startRect);
    grid.dragImage.setX(grid.startRect.left);
    grid.dragImage.setY(grid.startRect.top - grid.fixedHeight);
    grid.dragImage.setScaleX(1.2f);
    grid.dragImage.setScaleY(1.2f);
    grid.dragParent.addView(grid.dragImage);

    image.setAlpha(0f);
  }
}
