/*
 * Binds one assignment entity into one recycled row of the assignment list per convert call, using
 * the row layout fixed in the constructor. Text fields are copied from the entity, the edit
 * control shows only when the entity allows editing, and the status label is recoloured by status
 * code. Taps on the row and on the edit control both go to the adapter's child-click listener, so
 * the host tells them apart by view id.
 */
package top.torrovio.dravelor.adpater;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.dravelor.R;
import top.torrovio.dravelor.entity.AssignmentItemEntity;

public class AssignmentAdapter extends BaseQuickAdapter {

  public AssignmentAdapter(@Nullable List data) {
    super(R.layout.dravelor_assignment_item, data);
  }

  @Override
  public void convert(BaseViewHolder helper, Object item) {
    // Every item must be an AssignmentItemEntity; any other type throws ClassCastException here.
    AssignmentItemEntity entity = (AssignmentItemEntity) item;
    helper.setText(R.id.name, entity.getTaskName())
        .setText(R.id.status_name, entity.getStatusName())
        .setText(R.id.problem_num, entity.getProblemNum())
        .setText(R.id.rectification_rate, entity.getCompRate())
        .setText(R.id.type_name, entity.getTypeName())
        .setText(R.id.date, entity.getDate());
    helper.setVisible(R.id.edit, entity.isCanEdit());
    int status = entity.getStatus();
    // Codes 1, 2 and 3 each get their own colour, and anything else, such as 0 or 4, falls to
    // default. Because every branch sets a colour, a recycled row never keeps the previous item's
    // colour.
    switch (status) {
      case 1:
        helper.setTextColor(R.id.status_name, AppUtils.getColorCompat(R.color.foundation_color_D9414C));
        break;
      case 2:
        helper.setTextColor(R.id.status_name, AppUtils.getColorCompat(R.color.foundation_color_F8A300));
        break;
      case 3:
        helper.setTextColor(R.id.status_name, AppUtils.getColorCompat(R.color.mainColor));
        break;
      default:
        helper.setTextColor(R.id.status_name, AppUtils.getColorCompat(R.color.foundation_color_282828));
        break;
    }
    helper.addOnClickListener(R.id.item_root);
    helper.addOnClickListener(R.id.edit);
  }
}
