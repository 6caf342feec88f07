package top.torrovio.mainmodule.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;

import top.torrovio.mainmodule.R;
import top.torrovio.mainmodule.entity.HomeCateEntity.HomeModuleListBean;

/**
 * Module grid cell: the module's icon (from its url, a placeholder while it loads or when it has
 * none) above its name.
 */
public class HomeCateAdapter extends BaseQuickAdapter<HomeModuleListBean, BaseViewHolder> {

    public HomeCateAdapter(@Nullable List<HomeModuleListBean> data) {
        super(R.layout.mainmodule_item_home_cate, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, HomeModuleListBean item) {
        helper.setText(R.id.item_home_name, item.getName());
        ImageView icon = helper.getView(R.id.item_home_icon);
        GlideImageLoader.loadBitmapWithPlaceholder(icon.getContext(), R.drawable.mainmodule_cate_icon, item.getIcon(), icon);
    }
}
