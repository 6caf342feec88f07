/*
 * Shows a selectable list of roles passed in under "entity" and returns the chosen ones to the
 * previous page. Tapping a row flips the selected flag on the role object itself and redraws that
 * row. The action button collects every selected role, puts them with the incoming "type" string
 * into a bundle, sends it under request code 12110 and pops the page. initView must run before
 * initData, because it builds the adapter that initData fills.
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
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.util.ToastUtils;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.repairservice.R;
import top.torrovio.repairservice.databinding.RepairserviceRoleListBinding;
import top.torrovio.repairservice.viewmodel.ServiceRoleListViewModel;

public class ServiceRoleList extends BaseSupportFragment<RepairserviceRoleListBinding, ServiceRoleListViewModel>
{
    /**
     * Role objects taken from the "entity" argument; the selection flag is toggled on these same
     * objects, so a flag that is already set shows as chosen when the page opens.
     */
    public List<ProcessEntity.RoleListBean> roles;
    public RoleAdapter roleAdapter;

    /**
     * Copies the caller's bundle as is, so it must contain "entity" as a serializable role list
     * and "type".
     */
    public static ServiceRoleList newInstance(Bundle args)
    {
        Bundle bundle = new Bundle();
        bundle.putAll(args);
        ServiceRoleList fragment = new ServiceRoleList();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.repairservice_role_list;
    }

    @Override
    public int getVariableId()
    {
        return 98;
    }

    @Override
    public ServiceRoleListViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(ServiceRoleListViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return AppUtils.getStringById(R.string.foundation_select_role);
    }

    @Override
    public void initData()
    {
        // A null or empty role list leaves the adapter on the empty list it was created with.
        if (!AppUtils.isCollectionEmpty(roles))
        {
            roleAdapter.setNewData(roles);
        }
    }

    @Override
    public void initView()
    {
        // Without arguments an empty list is used.
        roles = getArguments() == null ? new ArrayList<ProcessEntity.RoleListBean>() :
                (List<ProcessEntity.RoleListBean>) getArguments().getSerializable("entity");
        // Read once here and echoed back unchanged in the result bundle.
        final String type = getArguments().getString("type");
        roleAdapter = new RoleAdapter(Collections.<ProcessEntity.RoleListBean>emptyList());

        binding.roleList.setAdapter(roleAdapter);
        binding.roleList.setHasFixedSize(true);
        roleAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener()
        {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position)
            {
                ProcessEntity.RoleListBean roleListBean = roleAdapter.getItem(position);
                // Each tap toggles, so tapping the same row twice leaves it unselected; only the
                // changed row is redrawn.
                roleListBean.setSelected(!roleListBean.isSelected());
                roleAdapter.notifyItemChanged(position);
            }
        });
        binding.actionButton.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View view)
            {
                // At least one role must be selected before anything is returned.
                if (roleAdapter.getSelectedRoles().size() == 0)
                {
                    ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_un_select_tips));
                    return;
                }
                Bundle bundle = new Bundle();
                // getSelectedRoles builds an ArrayList, which is Serializable, so this cast holds.
                bundle.putSerializable("entity", (Serializable) roleAdapter.getSelectedRoles());
                bundle.putString("type", type);
                setFragmentResult(12110, bundle);
                activity.pop();
            }
        });
    }

    public class RoleAdapter extends BaseQuickAdapter<ProcessEntity.RoleListBean, BaseViewHolder>
    {
        public RoleAdapter(@Nullable List<ProcessEntity.RoleListBean> data)
        {
            super(R.layout.foundation_item_title_divider, data);
        }

        /**
         * Builds a new list on each call, in adapter order: rows A, B, C with A and C selected
         * yield [A, C].
         */
        public List<ProcessEntity.RoleListBean> getSelectedRoles()
        {
            List<ProcessEntity.RoleListBean> result = new ArrayList<>();
            for (ProcessEntity.RoleListBean s : mData)
            {
                if (s.isSelected())
                {
                    result.add(s);
                }
            }
            return result;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, ProcessEntity.RoleListBean item)
        {
            // Title text, selector icon and title colour all follow the selected flag, so the row
            // is redrawn correctly after notifyItemChanged.
            helper.setText(R.id.title, item.getName()).setGone(R.id.selector, true);
            if (item.isSelected())
            {
                helper.setImageResource(R.id.selector, R.drawable.foundation_selected);
                helper.setTextColor(R.id.title, AppUtils.getColorCompat(R.color.mainColor));
            }
            else
            {
                helper.setImageResource(R.id.selector, R.drawable.foundation_unselected);
                helper.setTextColor(R.id.title, AppUtils.getColorCompat(R.color.foundation_color_282828));
            }
        }
    }
}
