/*
 * Shows a selectable list of cleaner entries passed in through the fragment arguments and returns
 * the chosen ones to the caller. initView reads the serialized list and the "type" string from the
 * arguments, builds the adapter and state view, and wires the confirm button; loadData then hands
 * the list to the adapter or shows the empty state. Selection is kept as a flag on each bean,
 * toggled by item clicks and gathered by getSelectedItems on confirm, which sends the selection
 * and the unchanged "type" back as a fragment result.
 */
package top.torrovio.housekeeping.subfragment;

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
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;
import app.ui.status.EvaluationView;

import top.torrovio.base.entity.ProcessEntity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.housekeeping.R;
import top.torrovio.housekeeping.databinding.HousekeepingCleanListPageBinding;
import top.torrovio.housekeeping.viewmodel.KeepingCleanListPageViewModel;

public class KeepingCleanListPage extends BaseSupportFragment<HousekeepingCleanListPageBinding, KeepingCleanListPageViewModel> {

  public List<ProcessEntity.SysCleanerListBean> entities;
  public CleanListAdapter adapter;
  public EvaluationView statusView;

  public static KeepingCleanListPage newInstance(Bundle bundle) {
    Bundle args = new Bundle();
    args.putAll(bundle);
    KeepingCleanListPage fragment = new KeepingCleanListPage();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int getLayoutId() {
    return R.layout.housekeeping_clean_list_page;
  }

  @Override
  public KeepingCleanListPageViewModel createViewModel() {
    return new ViewModelProvider(this).get(KeepingCleanListPageViewModel.class);
  }


  @Override
  public int getVariableId() {
    return 41;
  }

  @Override
  public String getToolbarTitle() {
    return AppUtils.getStringById(R.string.foundation_select_clean);
  }

  @Override
  public void loadData() {
    // Relies on initView having already assigned statusView and adapter. A null or empty list
    // shows the empty state with the no-handler text configured in initView; otherwise the whole
    // list replaces the adapter's initially empty data.
    if (!AppUtils.isCollectionEmpty(entities)) {
      statusView.showContent();
      adapter.setNewData(entities);
    } else {
      statusView.showEmpty();
    }
  }

  @Override
  public void initView() {
    entities = getArguments() == null ? new ArrayList<>()
        : (List<ProcessEntity.SysCleanerListBean>) getArguments().getSerializable("entity");
    String type = getArguments().getString("type");
    // Starts with an empty list so no rows are drawn until loadData supplies the entries.
    adapter = new CleanListAdapter(Collections.emptyList());
    binding.recycleView.setAdapter(adapter);
    binding.recycleView.setHasFixedSize(true);
    adapter.setOnItemClickListener((adapter, view, position) -> {
      ProcessEntity.SysCleanerListBean bean = (ProcessEntity.SysCleanerListBean) adapter
          .getItem(position);
      // Selection lives on the bean itself, so flipping the flag and refreshing only this row is
      // enough for convert to redraw its icon and colour and for getSelectedItems to see the
      // change.
      bean.setSelected(!bean.isSelected());
      adapter.notifyItemChanged(position);
    });

    binding.determineBtn.setOnClickListener(
        new NoDoubleClickListener() {
          @Override
          public void onNoDoubleClick(View v) {
            // Confirming with nothing selected only shows a tip and leaves the page open.
            if (KeepingCleanListPage.this.adapter.getSelectedItems().size() == 0) {
              ToastUtils.showToast(AppUtils.getStringById(R.string.foundation_un_select_tips));
              return;
            }

            Bundle bundle = new Bundle();
            // getSelectedItems builds an ArrayList, which is why the cast to Serializable holds.
            // The caller receives the chosen beans under "entity" and the incoming "type" under
            // "type", the same keys this page reads its own input from.
            bundle.putSerializable("entity",
                (Serializable) KeepingCleanListPage.this.adapter.getSelectedItems());
            bundle.putString("type", type);
            KeepingCleanListPage.this.setFragmentResult(12110, bundle);
            KeepingCleanListPage.this.activity.a();
          }
        });

    EvaluationView.ListConfigBuilder builder = new EvaluationView.ListConfigBuilder(binding.rootLayout);
    builder.emptyText = AppUtils.getStringById(R.string.foundation_no_handler);
    builder.showLoadingState = false;
    builder.errorButtonVisible = false;
    statusView = builder.build();
    statusView.showLoading();
  }


  /**
   * Renders each cleaner by its real name, with the selected or unselected icon and title colour
   * chosen from the bean's flag.
   */
  public class CleanListAdapter extends BaseQuickAdapter<ProcessEntity.SysCleanerListBean, BaseViewHolder> {

    public CleanListAdapter(
        @Nullable List<ProcessEntity.SysCleanerListBean> data) {
      super(R.layout.foundation_item_title_divider, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper,
        ProcessEntity.SysCleanerListBean item) {
      helper.setText(R.id.title,
          item.getRealName()).setGone(R.id.selector, true);

      // Both branches set the icon and the colour, so a recycled row never keeps the previous
      // item's look.
      if (item.isSelected()) {
        helper.setImageResource(R.id.selector, R.drawable.foundation_selected);
        helper.setTextColor(R.id.title, AppUtils.getColorCompat(R.color.mainColor));
      } else {
        helper.setImageResource(R.id.selector, R.drawable.foundation_unselected);
        helper.setTextColor(R.id.title, AppUtils.getColorCompat(R.color.foundation_color_282828));
      }
    }

    /**
     * Scans the adapter's current data in order and returns a new list of the beans whose flag is
     * set. For example, three rows with the second and third selected yield those two, in list
     * order. An empty result is what blocks confirming.
     */
    public List<ProcessEntity.SysCleanerListBean> getSelectedItems() {
      List<ProcessEntity.SysCleanerListBean> result = new ArrayList<>();
      for (ProcessEntity.SysCleanerListBean item : mData) {
        if (item.isSelected()) {
          result.add(item);
        }
      }
      return result;
    }
  }

}
