/*
 * Lets the user process one complaint. loadData fetches the audit form for complaintId, replaces
 * the receipt outcome's property list on the way, stores the entity in the view model and binds it
 * to the process container. Taps on selector fields in the container reach itemClickListener,
 * which opens a picker page under request code 12110, and onFragmentResult writes the picked value
 * back into the container's views and maps according to the result code. The confirm button posts
 * the container's body as JSON; on success it returns result 12110 with no data, calls
 * activity.a(), and posts the ServiceHome key through the live-data hub.
 */
package top.torrovio.complaintservice.subfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.lifecycle.ViewModelProvider;

import app.common.util.AppUtils;
import complaint.api.ComplaintApi;
import app.network.request.FailureCallback;
import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.treeview.TreeNode;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.base.widget.process.ProcessComplaintContainer;
import top.torrovio.complaintservice.R;
import top.torrovio.complaintservice.databinding.ComplaintserviceHandlePageBinding;
import top.torrovio.complaintservice.viewmodel.ComplaintHandlePageViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;

/**
 * @desc: 投诉处理页面.
 */
public class ComplaintHandlePage extends BaseSupportFragment {
  /**
   * Read from the "id" argument in initView; used both for the form request and for the audit
   * post.
   */
  public int complaintId;


  /**
   * Routes a selector tap by its type key; a tap with any other type opens nothing.
   */
  public ProcessComplaintContainer.HandlerSelectListener itemClickListener = (view, type, id) -> {
    if ("auditUserId".equals(type) || "auditRoleId".equals(type)) {
      ProcessEntity entity = ((ComplaintHandlePageViewModel) viewModel).processEntity.getValue();
      List<ProcessEntity.TaskOutListBean> taskOutList = entity.getTaskOutList();
      for (ProcessEntity.TaskOutListBean taskOutListBean : taskOutList) {
        // Ids are compared with ==, and the break means only the first matching outcome opens the
        // audit list, of users or of roles depending on the type.
        if (taskOutListBean.getId() == id) {
          Bundle bundle = new Bundle();
          if ("auditUserId".equals(type)) {
            bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditUserList());
          } else {
            bundle.putSerializable("entity", (Serializable) taskOutListBean.getAuditRoleList());
          }
          // onFragmentResult reads a "type" key from the result data to find which field to fill.
          bundle.putString("type", type);
          ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "AuditUserListPage").navigation(activity, 12110);
          break;
        }
      }

    } else if ("complaintTypeId".equals(type)) {
      Bundle bundle = new Bundle();
      bundle.putString("type", type);
      // Complaint types go to the tree picker page with treeType 0, using the type tree held by
      // the view model's entity.
      bundle.putSerializable("entity", (Serializable) ((ComplaintHandlePageViewModel) viewModel).processEntity.getValue().getComplaintTypeTree());
      ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "ProcessAreaPage").withInt("treeType", 0).navigation(activity, 12110);
    } else if ("repairKindId".equals(type)) {
      Bundle bundle = new Bundle();
      bundle.putString("type", type);
      bundle.putSerializable("entity", (Serializable) ((ComplaintHandlePageViewModel) viewModel).processEntity.getValue().getRepairKindList());
      ARouter.getInstance().build("/feature/ProcessActivity").with(bundle).withString("fragment", "RepairKindList").navigation(activity, 12110);
    }
  };

  public static ComplaintHandlePage newInstance(int id) {
    Bundle args = new Bundle();
    args.putInt("id", id);
    ComplaintHandlePage fragment = new ComplaintHandlePage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.complaintservice_handle_page;
  }

  @Override
  public int getVariableId() {
    return 16;
  }

  @Override
  public BaseViewModel createViewModel() {
    return new ViewModelProvider(this).get(ComplaintHandlePageViewModel.class);
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.foundation_complaint_handle);
  }

  @Override
  public void loadData() {
    // flatMap adjusts the form before the callback sees it; Observable.just passes the same
    // response on, whether or not it has data.
    Observable<ResponseBean<ProcessEntity>> complaintDetail = requestHelper.createApi(ComplaintApi.class).getAuditForm(complaintId).flatMap(response -> {
      if (response.getData() != null) {
        ProcessEntity entity = response.getData();
        List<ProcessEntity.TaskOutListBean> taskOutList = entity.getTaskOutList();
        // The receipt outcome gets its own visible property list.
        for (ProcessEntity.TaskOutListBean taskOutListBean : taskOutList) {
          if (taskOutListBean.getOutName().equals(AppUtils.getStringById(top.torrovio.foundation.R.string.foundation_receipt))) {
            // An outcome matches when its name equals the receipt string resource; its list
            // becomes remark marked true and imageList marked false.
            ArrayList<ProcessEntity.TaskOutListBean.VisiblePropertyListBean> list = new ArrayList<>();
            list.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(true, "remark"));
            list.add(new ProcessEntity.TaskOutListBean.VisiblePropertyListBean(false, "imageList"));
            taskOutListBean.setVisiblePropertyList(list);
          }
        }
      }
      return Observable.just(response);
    });
    requestHelper.requestWithCallback(complaintDetail, new FailureCallback<ProcessEntity>() {
      // Failures are ignored, so the container stays unbound and the view model's entity stays
      // unset.
      @Override
      public void onFailure(final Throwable t, final ResponseBean<ProcessEntity> response) {

      }

      @Override
      public void onSuccess(final ResponseBean<ProcessEntity> response) {

        ProcessEntity entity = response.getData();
        // The view model keeps the entity because itemClickListener later reads outcome and
        // selector lists from it.
        if (entity != null) {
          ((ComplaintHandlePageViewModel) viewModel).processEntity.setValue(entity);
          ((ComplaintserviceHandlePageBinding) binding).processContainer.bindData(entity, itemClickListener);
        }
      }

    }, false);
  }

  @Override
  public void initView() {
    complaintId = AppUtils.getIntArg(getArguments(), "id");
    ((ComplaintserviceHandlePageBinding) binding).determineBtn.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(final View v) {
        // Nothing is sent when getBody returns null.
        Map<String, Object> body = ((ComplaintserviceHandlePageBinding) binding).processContainer.getBody();
        if (body != null) {
          Logger.logMessage(body.toString());
          // The map is serialized with Gson and sent as a UTF-8 JSON request body.
          RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(body));
          Observable<ResponseBean<Object>> auditCall = requestHelper.createApi(ComplaintApi.class).postAudit(complaintId, requestBody);
          requestHelper.requestWithCallback(auditCall, new FailureCallback<Object>() {
            @Override
            public void onFailure(final Throwable t, final ResponseBean<Object> response) {
              // Shows the message from the failed response.
              ToastUtils.showToast(response.getMsg());
            }

            @Override
            public void onSuccess(final ResponseBean<Object> response) {
              // A result of 12110 with null data is what the detail page's onFragmentResult
              // reloads on.
              setFragmentResult(12110, null);
              activity.a();
              // Posts the ServiceHome key to its live-data observers.
              ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub()).getOrCreateLiveData("top.torrovio.complaintservice.ServiceHome", Object.class).setValue("top.torrovio.complaintservice.ServiceHome");
            }

          }, true);
        }
      }
    });
  }

  @Override
  public void onFragmentResult(final int requestCode, final int resultCode, final Bundle data) {
    super.onFragmentResult(requestCode, resultCode, data);

    // Each branch below needs data; the "type" value names the container field that started the
    // pick.
    if (data != null) {
      String type = AppUtils.getStringArg(data, "type");

      // 1213: an audit user or role was picked. Its name fills the field, the jump arrow gives way
      // to the delete icon, and its id goes into inputMap under the type key.
      if (requestCode == 12110 && resultCode == 1213) {

        ProcessEntity.TaskOutListBean.AuditListBean auditListBean = (ProcessEntity.TaskOutListBean.AuditListBean) AppUtils.getSerializableArg(data, "entity");
        ProcessComplaintContainer container = ((ComplaintserviceHandlePageBinding) binding).processContainer;

        Map<String, View> viewHashMap = container.viewMap;
        View view = viewHashMap.get(type);
        // The row view is looked up by type in viewMap and must exist there, since view is
        // dereferenced before any check.
        EditText selectHandler = view.findViewById(top.torrovio.foundation.R.id.select_handler);
        ImageView imageView = view.findViewById(top.torrovio.foundation.R.id.jump);
        ImageView delete = view.findViewById(top.torrovio.foundation.R.id.delete);
        if (null != selectHandler) {
          selectHandler.setText(auditListBean.getName());
          imageView.setVisibility(View.GONE);
          delete.setVisibility(View.VISIBLE);
          container.inputMap.put(type, auditListBean.getId());
        }
      }

      // 1214: a tree node was picked. Only a RepairTypeTreeBean payload is used; its name is shown
      // if the field's EditText is found, and its value is stored in valueMap under the type key.
      if (requestCode == 12110 && resultCode == 1214) {

        TreeNode node = (TreeNode) AppUtils.getSerializableArg(data, "entity");
        ProcessComplaintContainer container = ((ComplaintserviceHandlePageBinding) binding).processContainer;
        if (node.getNodeEntity() != null) {
          EditText text = container.findEditText(type);
          if (node.getNodeEntity() instanceof ProcessEntity.RepairTypeTreeBean) {
            ProcessEntity.RepairTypeTreeBean repairTypeTreeBean = (ProcessEntity.RepairTypeTreeBean) node.getNodeEntity();
            if (text != null) {
              text.setText(repairTypeTreeBean.getName());
            }
            container.valueMap.put(type, repairTypeTreeBean.getValue());
          }
        }
      }

      // 1215: a repair kind was picked. Its name always fills the "isRepair" row, while its int
      // value is stored in valueMap under the returned type key.
      if (requestCode == 12110 && resultCode == 1215) {

        ProcessEntity.RepairKindListBean processKind = (ProcessEntity.RepairKindListBean) AppUtils.getSerializableArg(data, "entity");
        ProcessComplaintContainer container = ((ComplaintserviceHandlePageBinding) binding).processContainer;

        Map<String, View> viewHashMap = container.viewMap;
        View view = viewHashMap.get("isRepair");
        EditText selectHandler = view.findViewById(top.torrovio.foundation.R.id.select_handler);
        if (null != selectHandler) {
          selectHandler.setText(processKind.getName());
        }
        container.valueMap.put(type, processKind.getValueInt());
      }
    }
  }
}
