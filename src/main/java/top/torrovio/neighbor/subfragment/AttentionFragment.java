/*
 * Shows a list screen whose adapter is fed four empty strings built in initData, so it always
 * holds exactly four rows whatever the data. Tapping a row opens a new PersonFragment through
 * startFragment, and a repeat tap arriving too quickly is dropped. The view model comes from a
 * ViewModelProvider scoped to this fragment.
 */
package top.torrovio.neighbor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.LinkedList;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.neighbor.R;
import top.torrovio.neighbor.adapter.AttentionAdapter;
import top.torrovio.neighbor.databinding.NeighborAttentionBinding;
import top.torrovio.neighbor.viewmodel.AttentionViewModel;

public class AttentionFragment extends BaseSupportFragment<NeighborAttentionBinding, AttentionViewModel> {
    public static AttentionFragment newInstance() {
        Bundle bundle = new Bundle();
        AttentionFragment fragment = new AttentionFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.neighbor_attention;
    }

    @Override
    public AttentionViewModel createViewModel() {
        return new ViewModelProvider(this).get(AttentionViewModel.class);
    }


    @Override
    public void initData() {
        // Empty strings stand in for rows; the loop bound sets the count, so a bound of 4 gives
        // positions 0 to 3.
        LinkedList<String> list = new LinkedList<>();
        for (int i = 0; i < 4; i++) {
            list.add("");
        }
        BaseQuickAdapter adapter = new AttentionAdapter(list);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // isFastClick returns true for a tap that follows the last one too closely, and then
            // nothing happens. The position is never read, so every row opens the same kind of
            // PersonFragment.
            if (!NoDoubleClickListener.isFastClick()) {
                startFragment(PersonFragment.newInstance());
            }
        });
        binding.recycleView.setAdapter(adapter);

    }

    @Override
    public void initView() {

    }

    @Override
    public int getVariableId() {
        return 6;
    }

    @Override
    public String getTitle() {
        return "我的关注";
    }


}
