/*
 * Edits a list of users passed in under "entity" and returns the edited list. Rows can be removed
 * with their delete button. The add text opens RoleSearchList, and each user it returns under
 * 12110 is appended unless a row with the same id is already present. The confirm button returns
 * the whole current list with the incoming "type" under request code 12110 and pops the page.
 * initView must run before initData, which loads the argument list into the adapter that initView
 * creates.
 */
package top.torrovio.repairservice.subfragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceRoleUserPageBinding;
import top.torrovio.repairservice.viewmodel.ServiceRoleUserPageViewModel;

public class ServiceRoleUserPage extends BaseSupportFragment<RepairserviceRoleUserPageBinding,
        ServiceRoleUserPageViewModel>
{
    /**
     * Starting users from the "entity" argument, handed to the adapter in initData.
     */
    public List<ProcessEntity.TaskOutListBean.AuditListBean> auditList;
    public UserAdapter userAdapter;
    /**
     * Read in initView and echoed back unchanged in the result bundle.
     */
    public String type;

    public static ServiceRoleUserPage newInstance(Bundle args)
    {
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        ServiceRoleUserPage fragment = new ServiceRoleUserPage();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_role_user_page;
    }

    @Override
    public int getVariableId()
    {
        return 99;
    }

    @Override
    public ServiceRoleUserPageViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServiceRoleUserPageViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.foundation_select_user);
    }

    @Override
    public void initData()
    {
        // Loads the argument list as the adapter's starting data, which rows are then added to or
        // removed from.
        userAdapter.setNewData(auditList);
    }

    @Override
    public void initView()
    {
        auditList = (List<ProcessEntity.TaskOutListBean.AuditListBean>) AppUtils.getSerializableArg(getArguments(), "entity");
        type = getArguments().getString("type");
        userAdapter = new UserAdapter(Collections.<ProcessEntity.TaskOutListBean.AuditListBean>emptyList());

        binding.recycleView.setAdapter(userAdapter);
        binding.recycleView.setHasFixedSize(true);
        userAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
        {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
            {
                // Child clicks do not go through NoDoubleClickListener, so this fast-click check
                // keeps a double tap from deleting two rows.
                if (NoDoubleClickListener.isFastClick())
                {
                    return;
                }
                if (view.getId() == R.id.delete)
                {
                    adapter.remove(position);
                }
            }
        });
        binding.addText.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // Search results come back through onFragmentResult under the same code 12110.
                startForResult(RoleSearchList.newInstance(), 12110);
            }
        });
        binding.determineButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                Bundle bundle = new Bundle();
                // Returns every row left, including users added from search; no selection is
                // needed, so an empty list can be returned too.
                bundle.putSerializable("entity", (Serializable) userAdapter.getData());
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                activity.pop();
            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);
        // The result code is not checked; any result for 12110 that carries data is taken as one
        // user to add.
        if (requestCode == 12110 && data != null)
        {
            ProcessEntity.TaskOutListBean.AuditListBean audit = (ProcessEntity.TaskOutListBean.AuditListBean) data.getSerializable("entity");
            for (ProcessEntity.TaskOutListBean.AuditListBean item : userAdapter.getData())
            {
                // Duplicate check by id: if a user with id 5 is already listed and id 5 comes
                // back, nothing is added.
                if (item.getId() == audit.getId())
                {
                    return;
                }
            }
            userAdapter.addData(audit);
        }
    }

    public class UserAdapter extends BaseQuickAdapter<ProcessEntity.TaskOutListBean.AuditListBean, BaseViewHolder>
    {
        public UserAdapter(@Nullable List<ProcessEntity.TaskOutListBean.AuditListBean> data)
        {
            super(R.layout.foundation_role_user_item, data);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ProcessEntity.TaskOutListBean.AuditListBean item)
        {
            helper.setText(R.id.name, item.getName());
            // Registers the delete view as a child-click target, so its taps reach
            // onItemChildClick with the row position.
            helper.addOnClickListener(R.id.delete);
        }
    }
}
