/*
 * Reports the outcome of uploading one offline table record back to its OfflineUpload screen.
 * Position, table, index and files are captured when the request is made, so each callback
 * instance serves one upload. A failure, or a response code other than 200, stores a label under
 * position in labelsById and passes the table back to an upload method. A 200 response stores the
 * file list under position in filesById and sets the view model's totalCount to position.
 */
package app.equipment.callback;

import java.io.FileNotFoundException;
import java.util.List;

import app.network.request.RequestHelper;

import top.torrovio.equipment.R;
import top.torrovio.equipment.subfragment.OfflineUpload;
import top.torrovio.equipment.viewmodel.OfflineUploadViewModel;
import top.torrovio.foundation.datasource.db.entity.OfflineTable;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

public class OfflineUploadCallback implements RequestHelper.FailureCallback<Object> {

  public final OfflineUpload.OfflineUploadTask parent;
  public final int position;
  public final OfflineTable table;
  public final int index;
  public final List files;

  public OfflineUploadCallback(OfflineUpload.OfflineUploadTask parent, int position, OfflineTable table, int index, List files) {
    this.parent = parent;
    this.position = position;
    this.table = table;
    this.index = index;
    this.files = files;
  }

  @Override
  public void onFailure(Throwable throwable, ResponseBean<Object> responseBean) {
    // A missing local file gets its own file-not-found label, kept apart from network messages.
    if (throwable instanceof FileNotFoundException) {
      parent.offlineUpload.labelsById.put(position, parent.offlineUpload.getString(R.string.equipment_file_not_found));
    } else {
      // Traced cases: a null responseBean with a null throwable gives the net-can-not-work text. A
      // null responseBean with a throwable gives the throwable's message. A non-null responseBean
      // gives the net-can-not-work text.
      parent.offlineUpload.labelsById.put(position, responseBean == null ? throwable == null ? parent.offlineUpload.getString(R.string.equipment_net_can_not_work) : throwable.getMessage() : parent.offlineUpload.getString(R.string.equipment_net_can_not_work));
    }
    // The failure path passes index to uploadTableOf, while the non-200 path below calls
    // uploadTable without it.
    OfflineUpload.uploadTableOf(parent.offlineUpload, table, position, index);
  }

  @Override
  public void onSuccess(ResponseBean<Object> responseBean) {
    // Only code 200 counts as success; any other code uses the server's msg as the label.
    if (responseBean.getCode() == 200) {
      parent.offlineUpload.filesById.put(position, files);
      ((OfflineUploadViewModel) parent.offlineUpload.viewModel).totalCount.setValue(position);
    } else {
      parent.offlineUpload.labelsById.put(position, responseBean.getMsg());
      parent.offlineUpload.uploadTable(table, position);
    }

  }
}
