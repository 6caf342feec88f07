/*
 * Shows the result text of a request on the OfflineUploaded screen's tips view. A failed request
 * shows the fixed backlog error tip. A successful one shows the response's data string.
 */
package app.equipment.callback;

import android.text.TextUtils;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;

import top.torrovio.equipment.R;
import top.torrovio.equipment.databinding.EquipmentOfflineUploadedBinding;
import top.torrovio.equipment.subfragment.OfflineUploaded;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class OfflineUploadedCallback implements RequestHelper.FailureCallback<String> {

  public final OfflineUploaded uploaded;

  public OfflineUploadedCallback(OfflineUploaded uploaded) {
    this.uploaded = uploaded;
  }

  @Override
  public void onFailure(Throwable throwable, ResponseBean<String> s) {
    ((EquipmentOfflineUploadedBinding) OfflineUploaded.getBindingForFailure(uploaded)).tips.setText(R.string.equipment_backblog_error_tip);
  }

  @Override
  public void onSuccess(ResponseBean<String> s) {
    // Null or empty data falls back to the same error tip used on failure, so the tips view never
    // stays blank after a response.
    String tips = TextUtils.isEmpty(s.getData()) ? AppUtils.getStringById(R.string.equipment_backblog_error_tip) : s.getData();
    ((EquipmentOfflineUploadedBinding) OfflineUploaded.getBindingForSuccess(uploaded)).tips.setText(tips);
  }
}
