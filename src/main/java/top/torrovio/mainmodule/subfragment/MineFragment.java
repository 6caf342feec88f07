/*
 * Shows the signed-in user's profile page. The banner is stretched by the status bar height. The
 * name, role tags and round avatar come from the user store. Four entries route to other screens
 * through ARouter paths. The estate entry opens a community picker for a result under
 * communityRequestCode. When the picker answers with result code 1111 and a community under
 * "my_community", onFragmentResult forwards that community's id to the building chooser in the
 * settings screen. loadData is empty, so on this page the user data is filled in by showUserInfo.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.List;

import app.session.DataProviders;
import app.ui.click.NoDoubleClickListener;
import o.a.a.image.GlideImageLoader;
import app.common.util.AppUtils;

import top.torrovio.base.BaseApp;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.community.entity.CommunityEntity;
import top.torrovio.foundation.datasource.network.base_entity.UserInfoEntity;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.databinding.MainmoduleFragmentMineBinding;
import top.torrovio.mainmodule.viewmodel.MineViewModule;

public class MineFragment extends BaseSupportFragment
{
    /**
     * Request code used both by the estate click and by the check in onFragmentResult. It is a
     * mutable static, so reassigning it changes both the request sent and the one accepted.
     */
    public static int communityRequestCode = 90;

    public static MineFragment newInstance()
    {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.mainmodule_fragment_mine;
    }

    @Override
    public BaseViewModel createViewModel()
    {
        return new ViewModelProvider(this).get(MineViewModule.class);
    }

    @Override
    public void initView()
    {
        setToolbarVisible(false);
        // extend the banner under the status bar
        ViewGroup.LayoutParams params = ((MainmoduleFragmentMineBinding) binding).banner.getLayoutParams();
        // Adds the status bar height to the banner's current height, so running this again would
        // stretch the banner a second time.
        params.height += BaseApp.instance.statusBarHeight;
        ((MainmoduleFragmentMineBinding) binding).banner.setLayoutParams(params);
        ((MainmoduleFragmentMineBinding) binding).minePost.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Opens the moment list in the neighbor screen with request code 12137.
                // onFragmentResult here does not check for that code.
                ARouter.getInstance().build("/neighbor/NeighborMainActivity").withString("fragment", "MyMomentFragment").navigation(_mActivity, 12137);
            }
        });
        ((MainmoduleFragmentMineBinding) binding).mineSet.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                ARouter.getInstance().build("/setting/SettingMainActivity").navigation();
            }
        });
        ((MainmoduleFragmentMineBinding) binding).mineOffday.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "OffdutyFragment").navigation();
            }
        });
        ((MainmoduleFragmentMineBinding) binding).mineEstate.setOnClickListener(new NoDoubleClickListener()
        {
            @Override
            public void onNoDoubleClick(View v)
            {
                // Passes all_community as false, unlike the neighbor page, which passes true. The
                // pick comes back through onFragmentResult under communityRequestCode.
                ARouter.getInstance().build("/community/CommunityMainActivity").withBoolean("all_community", false).navigation(_mActivity, communityRequestCode);
            }
        });
    }

    @Override
    public void showUserInfo()
    {
        super.showUserInfo();
        UserInfoEntity userInfoEntity = DataProviders.Holder.INSTANCE.getUserStore().getUserInfo();
        ((MainmoduleFragmentMineBinding) binding).name.setText(userInfoEntity.getName());

        // Roles are joined as "role, " and the trailing comma and space are then cut off. For
        // example, ["owner","tenant"] builds "owner, tenant, " and shows "owner, tenant". When
        // AppUtils.isListEmpty reports the list as empty, the tag view is left untouched.
        List<String> roleList = userInfoEntity.getRoleList();
        if (!AppUtils.isListEmpty(roleList))
        {
            StringBuilder builder = new StringBuilder();
            for (String role : roleList)
            {
                builder.append(role).append(",").append(" ");
            }
            String tags = builder.toString();
            ((MainmoduleFragmentMineBinding) binding).mainmoduleTag.setText(tags.substring(0, tags.length() - 2));
        }
        GlideImageLoader.loadCircleImageDefault(context, userInfoEntity.getAvatar(), ((MainmoduleFragmentMineBinding) binding).mainmoduleImage);
    }

    @Override
    public int getVariableId()
    {
        return 122;
    }

    @Override
    public void loadData()
    {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        super.onFragmentResult(requestCode, resultCode, data);

        // All three checks must hold: a non-null bundle, result code 1111 and the estate request
        // code. Any other result only reaches super.
        if (null != data && resultCode == 1111 && requestCode == communityRequestCode)
        {
            CommunityEntity.ListBean community = (CommunityEntity.ListBean) data.getSerializable("my_community");
            if (null != community)
            {
                int id = community.getId();
                // Only the community id travels on, and the chooser receives it as communityId.
                ARouter.getInstance().build("/setting/SettingMainActivity").withString("fragment", "ChooseBuildingFragment").withInt("communityId", id).navigation();
            }
        }
    }
}
