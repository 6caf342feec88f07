/*
 * Shows every home module in a three-column grid and opens the one that is tapped. newInstance
 * stores the module list in the arguments Bundle under the key "list", and initView reads it back
 * with that same key, so the two must stay in step. A tap first passes a fast-click check. It then
 * dispatches on drillType to a web page, a WeChat mini program or an in-app route.
 */
package top.torrovio.mainmodule.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.feature.share.WXShareManager;
import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.adapter.HomeCateAdapter;
import top.torrovio.mainmodule.adapter.SimpleDividerItemDecoration;
import top.torrovio.mainmodule.databinding.MainmoduleAllCateBinding;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;
import top.torrovio.mainmodule.viewmodel.AllCateViewModel;

public class AllCateFragment extends BaseSupportFragment<MainmoduleAllCateBinding, AllCateViewModel> {

    /**
     * putSerializable accepts the list because LinkedList and its HomeModuleListBean elements are
     * both Serializable.
     */
    public static AllCateFragment newInstance(LinkedList<HomeModuleListBean> list){
        Bundle bundle = new Bundle();
        bundle.putSerializable("list",list);
        AllCateFragment fragment = new AllCateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }
    /**
     * It is created on the first mini-program tap and then reused for later ones.
     */
    public WXShareManager shareManager;
    public LinkedList<HomeModuleListBean> moduleList;
    @Override
    public int getLayoutId() {
        return R.layout.mainmodule_all_cate;
    }

    @Override
    public AllCateViewModel createViewModel() {
        return new ViewModelProvider(this).get(AllCateViewModel.class);
    }

    @Override
    public int getVariableId() {
        return 3;
    }

    @Override
    public void initView() {
        if (getArguments()!=null){
            // This cast is unchecked: whatever was stored under "list" is assumed to be this type.
            // When the list is null or empty, the recycler gets no adapter, so the screen shows
            // nothing.
            moduleList = (LinkedList<HomeModuleListBean>)getArguments().getSerializable("list");
            if (!AppUtils.isListEmpty(moduleList)) {
                HomeCateAdapter adapter = new HomeCateAdapter(moduleList);
                binding.recycleView.setLayoutManager(new GridLayoutManager(context, 3));
                // The span count of 3 matches the grid's column count. The divider thickness is
                // 0.5dp converted to pixels as a float.
                binding.recycleView.addItemDecoration(new SimpleDividerItemDecoration(context, null, AppUtils.dpToPxFloat(0.5f), 3));
                binding.recycleView.setAdapter(adapter);
                adapter.setOnItemClickListener((adapter1, view, position) -> {
                    // When isFastClick returns true the tap is dropped, so a quick double tap
                    // opens the target only once.
                    if (!NoDoubleClickListener.isFastClick()) {
                        // The item is read from the adapter's own data, so the position indexes
                        // the list the adapter displays.
                        HomeModuleListBean bean = adapter.getData().get(position);
                        // 1: web page, 2: WeChat mini program, otherwise: in-app route
                        if (bean.getDrillType() == 1) {
                            AppUtils.openWebPage(bean.getUrl(), null);
                        } else if (bean.getDrillType() == 2) {
                            if (shareManager == null) {
                                shareManager = new WXShareManager();
                            }
                            WXShareManager.launchMiniProgram(bean.getWxAppid(), bean.getWxUrl(), shareManager);
                        } else {
                            AppUtils.navigateToRoute(bean.getAndroidPath());
                        }
                    }
                });
            }
        }
    }

    @Override
    public void loadData() {

    }

    @Override
    public String getToolbarTitle() {
        return "全部";
    }
}
