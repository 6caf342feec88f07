/*
 * Offers the form's assignment types as a single-choice list. An empty list only shows a toast;
 * otherwise each type's code and name go into a SinglePickEntity, and SinglePickFragment is
 * started for request code 1.
 */
package app.dravelor.problem;

import android.view.View;

import java.util.ArrayList;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.R;
import top.torrovio.dravelor.entity.AssignmentTypeEntity;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;
import top.torrovio.dravelor.subfragment.SinglePickFragment;

public class AssignmentTypeClick extends NoDoubleClickListener {

  public final AssignmentAddFragment fragment;

  public AssignmentTypeClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onNoDoubleClick(View v) {
    if (AppUtils.isCollectionEmpty(fragment.mTaskTypeList)) {
      ToastUtils.showToast(fragment.getString(R.string.dravelor_type_empty));
    } else {
      ArrayList<SinglePickEntity> data = new ArrayList<>();
      for (AssignmentTypeEntity type : fragment.mTaskTypeList) {
        // The entity id is the numeric type code, the same kind of value the submit handler
        // branches on as 1, 2 or 3.
        data.add(new SinglePickEntity(type.getType(), type.getTypeName()));
      }
      // Code 1 marks the result as a type choice; the topic picker uses 2.
      fragment.startForResult(SinglePickFragment.newInstance(data), 1);
    }
  }
}
