/*
 * Opens a single-choice list of the form's topics. When the topic list is empty, a toast says
 * there is nothing to pick. Otherwise each topic's id and name are copied into a SinglePickEntity,
 * and SinglePickFragment is started for a result with request code 2.
 */
package app.dravelor.problem;

import android.view.View;

import java.util.ArrayList;

import app.common.util.AppUtils;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.R;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.entity.TopicItemEntity;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;
import top.torrovio.dravelor.subfragment.SinglePickFragment;

public class AssignmentSubjectClick extends NoDoubleClickListener {
  
  public final AssignmentAddFragment fragment;
  
  public AssignmentSubjectClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }


  @Override public void onNoDoubleClick(View v) {
    // This check runs before the loop, so an empty topic list never opens an empty picker.
    if (AppUtils.isCollectionEmpty(fragment.mTopicList)) {
      ToastUtils.showToast(fragment.getString(R.string.dravelor_subject_empty));
    } else {
      ArrayList<SinglePickEntity> data = new ArrayList<>();
      for (TopicItemEntity topic : fragment.mTopicList) {
        // The picked topic id becomes fragment.mTopicId, which submit requires for type-2 tasks.
        data.add(new SinglePickEntity(topic.getTopicId(), topic.getTopicName()));
      }
      // Request code 2 tells this pick apart from the type pick, which uses 1, when the result
      // returns to the fragment.
      fragment.startForResult(SinglePickFragment.newInstance(data), 2);
    }
  }
}
