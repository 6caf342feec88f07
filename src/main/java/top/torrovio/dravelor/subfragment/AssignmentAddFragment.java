/*
 * Shows a form for creating or editing one work assignment, filled from the task-form request for
 * the id passed in the arguments. initView reads the id and status and attaches a click handler
 * object for each row and button, each given this fragment. loadData then fills the type and topic
 * lists, the name, type, month, community and topic, and decides which controls stay editable.
 * Picker results come back through onFragmentResult by request code and update the shared
 * mTaskType, mTopicId and mCommunityId fields. updateTypeVisibility shows only the row that
 * matches the chosen type and clears the rows it hides.
 */
package top.torrovio.dravelor.subfragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import dravelor.api.QualityApi;
import app.dravelor.problem.AssignmentTypeClick;
import app.dravelor.problem.AssignmentSubjectClick;
import app.dravelor.problem.AssignmentCommunityClick;
import app.dravelor.problem.AssignmentDateClick;
import app.dravelor.problem.AssignmentSubmitClick;
import app.dravelor.problem.AssignmentFinishClick;
import app.dravelor.problem.AssignmentDeleteClick;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentAddBinding;
import top.torrovio.dravelor.entity.AssignmentBaseDataEntity;
import top.torrovio.dravelor.entity.AssignmentTypeEntity;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.entity.TopicItemEntity;
import top.torrovio.dravelor.viewmodel.AssignmentAddViewModel;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * 工作安排添加
 */
public class AssignmentAddFragment extends BaseSupportFragment<DravelorFragmentAssignmentAddBinding, AssignmentAddViewModel> {

    /**
     * Static accessors that hand the fragment's host activity, binding, context and service lookup
     * to callers outside the class; several of them return the same value under different names.
     */
    public static SupportActivity hostActivityOf(AssignmentAddFragment fragment) {
        return fragment._mActivity;
    }

    public static DravelorFragmentAssignmentAddBinding bindingOf(AssignmentAddFragment fragment) {
        return fragment.binding;
    }

    public static Context appContextOf(AssignmentAddFragment fragment) {
        return fragment.context;
    }

    public static <T> T apiServiceOf(AssignmentAddFragment fragment, Class<T> service) {
        return fragment.getService(service);
    }

    public static SupportActivity hostActivity(AssignmentAddFragment fragment) {
        return fragment._mActivity;
    }

    public static SupportActivity activityOf(AssignmentAddFragment fragment) {
        return fragment._mActivity;
    }

    public static Context contextOf(AssignmentAddFragment fragment) {
        return fragment.context;
    }

    public static <T> T apiOf(AssignmentAddFragment fragment, Class<T> service) {
        return fragment.getService(service);
    }

    public static SupportActivity supportActivityOf(AssignmentAddFragment fragment) {
        return fragment._mActivity;
    }
    /**
     * Type and topic choices from the last successful form response; they stay null until
     * loadData's request succeeds with data.
     */
    public List<AssignmentTypeEntity> mTaskTypeList;
    public List<TopicItemEntity> mTopicList;
    /**
     * Id of the assignment being edited, read from the "id" argument; 0, which is also the result
     * when there are no arguments, selects the new-assignment branch of loadData.
     */
    public int mId = 0;
    /**
     * Type code last passed to updateTypeVisibility, coming from the form response or from a type
     * pick.
     */
    public int mTaskType = 0;
    /**
     * Selected topic and community ids; each goes back to 0 whenever its clear method runs.
     */
    public int mTopicId = 0;
    public int mCommunityId = 0;
    /**
     * Set from the "status" argument in initView. 1 leaves every field editable, 2 locks type,
     * topic and community, and other values lock everything.
     */
    public int mStatus = -1;
    public Map<String, Object> params = new HashMap<>();
    
    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_assignment_add;
    }
    
    @Override
    public int getVariableId() {
        return 4;
    }
    
    @Override
    public AssignmentAddViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AssignmentAddViewModel.class);
    }
    
    @Override
    public String getToolbarTitle() {
        return getString(R.string.dravelor_add_assignment);
    }
    
    @Override
    public void loadData() {
        // Requests the form for mId, so the arguments must already have been read in initView;
        // with mId still 0 the form is fetched and shown as a new assignment.
        requestHelper.requestWithCallback(requestHelper.createApi(QualityApi.class).getTaskForm(mId), new FailureCallback<AssignmentBaseDataEntity>() {
            @Override
            public void onSuccess(ResponseBean<AssignmentBaseDataEntity> responseBean) {
                AssignmentBaseDataEntity data = responseBean.getData();
                // With null data nothing on screen changes and the lists keep their previous
                // values.
                if (data != null) {
                    // 类型列表
                    mTaskTypeList = data.getTaskTypeList();
                    // 话题列表
                    mTopicList = data.getTopicList();
                    
                    // The server's flags alone decide whether delete and finish are offered, for
                    // new and existing assignments alike.
                    binding.deleteBtn.setVisibility(data.isShowDelete() ? View.VISIBLE : View.GONE);
                    binding.finishBtn.setVisibility(data.isShowEnd() ? View.VISIBLE : View.GONE);
                    // 名称
                    binding.nameEdit.setText(data.getTaskName());
                    // For a new assignment the first type in the list becomes the default: if its
                    // type is 3, only the community row shows and month and topic are cleared. An
                    // empty or null list leaves the type row and the rows below it untouched.
                    if (mId == 0) {
                        // 新增界面
                        List<AssignmentTypeEntity> typeList = data.getTaskTypeList();
                        if (!AppUtils.isCollectionEmpty(typeList)) {
                            AssignmentTypeEntity type = typeList.get(0);
                            updateTypeVisibility(type.getType());
                            binding.typeView.setChooseContent(type.getTypeName());
                        }
                        // A new assignment is always fully editable and savable, whatever mStatus
                        // holds.
                        binding.nameEdit.setEnabled(true);
                        binding.monthView.setMode(0);
                        binding.typeView.setMode(0);
                        binding.subjectView.setMode(0);
                        binding.communityView.setMode(0);
                        binding.commitBtn.setVisibility(View.VISIBLE);
                    } else {
                        // 不是新增界面
                        if (data.isShowSave()) {
                            binding.commitBtn.setVisibility(View.VISIBLE);
                            if (mStatus == 1) {
                                binding.nameEdit.setEnabled(true);
                                binding.monthView.setMode(0);
                                binding.typeView.setMode(0);
                                binding.subjectView.setMode(0);
                                binding.communityView.setMode(0);
                            } else if (mStatus == 2) {
                                binding.nameEdit.setEnabled(true);
                                binding.monthView.setMode(0);
                                binding.typeView.setMode(1);
                                binding.subjectView.setMode(1);
                                binding.communityView.setMode(1);
                            } else {
                                binding.nameEdit.setEnabled(false);
                                binding.typeView.setMode(1);
                                binding.monthView.setMode(1);
                                binding.subjectView.setMode(1);
                                binding.communityView.setMode(1);
                            }
                        } else {
                            binding.nameEdit.setEnabled(false);
                            binding.typeView.setMode(1);
                            binding.monthView.setMode(1);
                            binding.subjectView.setMode(1);
                            binding.communityView.setMode(1);
                            binding.commitBtn.setVisibility(View.GONE);
                        }
                        
                        // 更新类型下子view的可见性
                        updateTypeVisibility(data.getType());
                        // 类型
                        int taskType = data.getType();
                        List<AssignmentTypeEntity> taskTypeList = data.getTaskTypeList();
                        // If the list is null or no entry has the form's type, the type row shows
                        // an empty string.
                        String typeName = "";
                        if (taskTypeList != null) {
                            for (AssignmentTypeEntity entity : taskTypeList) {
                                if (entity.getType() == taskType) {
                                    typeName = entity.getTypeName();
                                    break;
                                }
                            }
                        }
                        binding.typeView.setChooseContent(typeName);
                        // 月份
                        binding.monthView.setChooseContent(data.getMonth());
                        // 小区
                        mCommunityId = data.getCommunityId();
                        binding.communityView.setChooseContent(data.getCommunityName());
                        // 话题
                        mTopicId = data.getTopicId();
                        int topicId = data.getTopicId();
                        List<TopicItemEntity> topicList = data.getTopicList();
                        // The topic name is looked up the same way as the type name, falling back
                        // to an empty string.
                        String topicName = "";
                        if (topicList != null) {
                            for (TopicItemEntity entity : topicList) {
                                if (entity.getTopicId() == topicId) {
                                    topicName = entity.getTopicName();
                                    break;
                                }
                            }
                        }
                        binding.subjectView.setChooseContent(topicName);
                    }
                }
            }
            
            @Override
            public void onFailure(Throwable throwable, ResponseBean<AssignmentBaseDataEntity> responseBean) {
            
            }
        }, false);
    }
    
    @Override
    public void initView() {
        // Missing arguments give 0 for both values, and getInt also returns 0 for an absent key;
        // status 0 falls into the branch that locks every control.
        mId = getArguments() == null ? 0 : getArguments().getInt("id");
        mStatus = getArguments() == null ? 0 : getArguments().getInt("status");
        
        binding.typeView.setOnClickListener(new AssignmentTypeClick(this));
        binding.subjectView.setOnClickListener(new AssignmentSubjectClick(this));
        binding.communityView.setOnClickListener(new AssignmentCommunityClick(this));
        binding.monthView.setOnClickListener(new AssignmentDateClick(this));
        binding.commitBtn.setOnClickListener(new AssignmentSubmitClick(this));
        binding.finishBtn.setOnClickListener(new AssignmentFinishClick(this));
        binding.deleteBtn.setOnClickListener(new AssignmentDeleteClick(this));
    }
    
    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // A picker that closes without a bundle leaves the form unchanged.
        if (data == null) {
            return;
        }
        // Code 1 carries a picked type, whose id goes through updateTypeVisibility. For example,
        // with type 2 and a topic chosen, picking 2 again clears month and community but keeps the
        // topic, while picking 3 clears the topic.
        if (requestCode == 1) {
            SinglePickEntity entity = data.getParcelable("entity");
            updateTypeVisibility(entity.getId());
            binding.typeView.setChooseContent(entity.getName());
        } else if (requestCode == 2) {
            SinglePickEntity entity = data.getParcelable("entity");
            binding.subjectView.setChooseContent(entity.getName());
            mTopicId = entity.getId();
        } else if (requestCode == 3) {
            // Code 3 carries a community under "my_community"; a null value leaves the current
            // community in place.
            CommunityEntity.ListBean community = (CommunityEntity.ListBean)data.getSerializable("my_community");
            if (community != null) {
                mCommunityId = community.getId();
                binding.communityView.setChooseContent(community.getName());
            }
        }
    }
    
    /**
     * Stores the type and shows the single row it uses: 1 month, 2 topic, 3 community; any other
     * code hides all three. Each hidden row is cleared at the time of the call, so a later type
     * change drops choices made for the old type.
     */
    public final void updateTypeVisibility(int taskType) {
        mTaskType = taskType;
        switch (taskType) {
            case 1:
                binding.monthView.setVisibility(View.VISIBLE);
                binding.subjectView.setVisibility(View.GONE);
                binding.communityView.setVisibility(View.GONE);
                clearCommunity();
                clearTopic();
                break;
            case 2:
                binding.monthView.setVisibility(View.GONE);
                binding.subjectView.setVisibility(View.VISIBLE);
                binding.communityView.setVisibility(View.GONE);
                clearMonth();
                clearCommunity();
                break;
            case 3:
                binding.monthView.setVisibility(View.GONE);
                binding.subjectView.setVisibility(View.GONE);
                binding.communityView.setVisibility(View.VISIBLE);
                clearMonth();
                clearTopic();
                break;
            default:
                binding.monthView.setVisibility(View.GONE);
                binding.subjectView.setVisibility(View.GONE);
                binding.communityView.setVisibility(View.GONE);
                clearCommunity();
                clearTopic();
                clearMonth();
                break;
        }
    }
    
    /**
     * The month has no id field here, so only its shown text is reset.
     */
    public final void clearMonth() {
        binding.monthView.setChooseContent("");
    }
    
    /**
     * Resets both the stored id and the shown text so they stay in step.
     */
    public final void clearTopic() {
        mTopicId = 0;
        binding.subjectView.setChooseContent("");
    }
    
    public final void clearCommunity() {
        mCommunityId = 0;
        binding.communityView.setChooseContent("");
    }
}
