/*
 * Click handler for an inspection row that dials the item's getUIPhone number through AppUtils,
 * using the adapter's context; a null or empty number does nothing.
 */
package o.a.a.phone;

import android.text.TextUtils;
import android.view.View;

import app.common.util.AppUtils;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.adapter.InspectionAdapter;

public class PhoneCallClickListener extends NoDoubleClickListener
{

  public final InspectionAdapter adapter;
  public final InspectionAdapter.InspectionItem item;

  public PhoneCallClickListener(InspectionAdapter inspectionAdapter, InspectionAdapter.InspectionItem inspectionItem)
  {
    this.adapter = inspectionAdapter;
    this.item = inspectionItem;
  }

  @Override
  public void onNoDoubleClick(View view)
  {
    if (!TextUtils.isEmpty(item.getUIPhone()))
    {
      AppUtils.dialPhone(adapter.mContext, item.getUIPhone());
    }
  }
}
