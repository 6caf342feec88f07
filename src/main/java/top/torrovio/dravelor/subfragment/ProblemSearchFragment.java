/*
 * Collects search filters for problem records (line, community and a date range) and hands them
 * back as a result bundle. initData loads the line options into lineList, and the line picker and
 * community picker each return their choice through onFragmentResult under codes 14 and 3. The
 * four filter fields start at -1, meaning "not chosen". The reset action sets them back to -1, and
 * the commit button sends them as they are under code 308, so any unset filter travels as -1.
 */
package top.torrovio.dravelor.subfragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProviders;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import app.common.util.AppUtils;
import app.network.request.FailureCallback;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import dravelor.api.QualityApi;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.widget.picker.TimeRangeVerticalPicker;
import top.torrovio.base.widget.titlebar.NavigatorTitleBar;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.databinding.DravelorFragmentProblemSearchBinding;
import top.torrovio.dravelor.entity.LineEntity;
import top.torrovio.dravelor.entity.ProblemSearchEntity;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.viewmodel.AssignmentViewModel;

public class ProblemSearchFragment extends BaseSupportFragment<DravelorFragmentProblemSearchBinding,
        AssignmentViewModel> {
    public int communityId = -1;
    public int lineId = -1;
    public long startDate = -1;
    public long endDate = -1;
    /**
     * Stays null until the base-data request succeeds with data. While it is null or empty, the
     * line picker only shows a toast.
     */
    public List<LineEntity> lineList;

    @Override
    public int getLayoutId() {
        return R.layout.dravelor_fragment_problem_search;
    }

    @Override
    public int getVariableId() {
        return 129;
    }

    @Override
    public AssignmentViewModel createViewModel() {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    public void initData() {
        // Fetches the base data that feeds the line picker. Only getLineList is read from the
        // response.
        Observable<ResponseBean<ProblemSearchEntity>> request = requestHelper.createApi(QualityApi.class).getProblemSearchBaseData();
        requestHelper.requestWithCallback(request, new FailureCallback<ProblemSearchEntity>() {
            @Override
            public void onSuccess(ResponseBean<ProblemSearchEntity> dataBean) {
                ProblemSearchEntity data = dataBean.getData();
                if (data != null) {
                    lineList = data.getLineList();
                }
            }

            @Override
            public void onFailure(Throwable throwable, ResponseBean<ProblemSearchEntity> data) {

            }
        }, false);
    }

    @Override
    public void initView() {
        NavigatorTitleBar.ActionList actionList = new NavigatorTitleBar.ActionList();
        // Reset returns all four filters to the -1 sentinel and clears the visible texts, so that
        // a following commit carries no filter.
        actionList.add(new NavigatorTitleBar.TextAction(getString(R.string.foundation_reset)) {
            @Override
            public void performAction(View view) {
                lineId = -1;
                communityId = -1;
                startDate = -1;
                endDate = -1;
                binding.lineEdit.setText("");
                binding.selectCommunity.setText("");
                TimeRangeVerticalPicker datePicker = binding.datePicker;
                EditText startDateEdit = datePicker.startEditText;
                // The picker's edit texts are null-checked before being cleared.
                if (startDateEdit != null) {
                    startDateEdit.setText("");
                }
                EditText endDateEdit = datePicker.endEditText;
                if (endDateEdit != null) {
                    endDateEdit.setText("");
                }
            }
        });
        binding.titleBar.actionColor = Color.parseColor("#ffffff");
        binding.titleBar.setActions(actionList);

        binding.titleBar.backView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                _mActivity.a();
            }
        });
        binding.datePicker.setDateRange(10);
        // A type 0 callback stores select as startDate, and a type 1 callback stores unSelect as
        // endDate. Callbacks of any other type are ignored.
        binding.datePicker.setSelectCallback((select, unSelect, type) -> {
            if (type == 0) {
                startDate = select;
            }
            if (type == 1) {
                endDate = unSelect;
            }
        });

        binding.lineEdit.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                if (AppUtils.isCollectionEmpty(lineList)) {
                    ToastUtils.showToast(getString(R.string.dravelor_line_empty));
                    return;
                }
                // Each line becomes a pick entry built from its id and lineName. The chosen entry
                // comes back under code 14.
                ArrayList<SinglePickEntity> list = new ArrayList<>();
                for (LineEntity entity : lineList) {
                    SinglePickEntity singlePickEntity = new SinglePickEntity(entity.getId(), entity.getLineName());
                    list.add(singlePickEntity);
                }
                t(SinglePickFragment.newInstance(list), 14);
            }
        });
        binding.selectCommunity.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // ARouter opens the community screen with request code 3. The chosen community
                // returns as a serializable under my_community.
                com.alibaba.android.arouter.launcher.ARouter.getInstance()
                        .build("/community/CommunityMainActivity")
                        .navigation(_mActivity, 3);
            }
        });

        binding.commitButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                Bundle bundle = new Bundle();
                // Line id travels under the key id, not lineId.
                bundle.putInt("communityId", communityId);
                bundle.putInt("id", lineId);
                bundle.putLong("startDate", startDate);
                bundle.putLong("endDate", endDate);
                // The result is sent under code 308 before _mActivity.a() is called.
                q(308, bundle);
                _mActivity.a();
            }
        });

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        if (requestCode == 14) {
            // Reads the picked entry from the parcelable entity. Its id is converted to an int
            // through its string form before it is stored as lineId.
            SinglePickEntity entity = data.getParcelable("entity");
            lineId = Integer.parseInt(String.valueOf(entity.getId()));
            binding.lineEdit.setText(entity.getName());
        } else if (requestCode == 3) {
            // A null my_community leaves the community filter and its text unchanged.
            CommunityEntity.ListBean listBean = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (listBean != null) {
                communityId = listBean.getId();
                binding.selectCommunity.setText(listBean.getName());
            }
        }
    }

}
