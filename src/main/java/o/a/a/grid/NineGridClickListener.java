/*
 * Forwards a click to the owning grid's addClickListener and does nothing when no such listener is
 * registered on the grid.
 */
package o.a.a.grid;

import android.view.View;

import top.torrovio.base.widget.NineGridChooseImage;

public class NineGridClickListener implements View.OnClickListener
{

  public final NineGridChooseImage.ImageAdapter owner;

  public NineGridClickListener(NineGridChooseImage.ImageAdapter pImageAdapter)
  {
    this.owner = pImageAdapter;
  }

  @Override
  public void onClick(View pView)
  {
    if (owner.grid.addClickListener != null)
    {
      owner.grid.addClickListener.onAddClick();
    }
  }
}
