/*
 * Binds a list of strings to the attention item layout, but binding reads nothing from the string
 * and only calls emptyHook, so a subclass that overrides the hook supplies any per-item work.
 */
package top.torrovio.neighbor.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import top.torrovio.neighbor.R;

public class AttentionAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

  public AttentionAdapter(@Nullable List<String> data) {
    super(R.layout.neighbor_attention_item, data);
  }

  @Override
  public void convert(@NonNull BaseViewHolder holder, String item) {

    emptyHook();
  }

  /**
   * 每项绑定时调用，默认不做处理
   */
  public void emptyHook() {

  }

}
