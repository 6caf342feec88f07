/*
 * Shows the parcelable items given to newInstance as a tappable list and returns the tapped one
 * under "entity" with result code 101. The items travel in the "content" argument, and initView
 * reads them back and hands them to the adapter.
 */
package top.torrovio.dravelor.subfragment;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProviders;

import java.util.ArrayList;
import java.util.Collections;

import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.dravelor.R;
import top.torrovio.dravelor.adpater.SinglePickAdapter;
import top.torrovio.dravelor.databinding.DravelorFragmentSinglePickBinding;
import top.torrovio.dravelor.entity.SinglePickEntity;
import top.torrovio.dravelor.viewmodel.AssignmentViewModel;

public class SinglePickFragment extends BaseSupportFragment<DravelorFragmentSinglePickBinding, AssignmentViewModel>
{
    public SinglePickAdapter adapter;
    public ArrayList<SinglePickEntity> items;

    public static SinglePickFragment newInstance(ArrayList<SinglePickEntity> items)
    {
        SinglePickFragment fragment = new SinglePickFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList("content", items);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int getLayoutId()
    {
        return R.layout.dravelor_fragment_single_pick;
    }

    @Override
    public AssignmentViewModel createViewModel()
    {
        return ViewModelProviders.of(this).get(AssignmentViewModel.class);
    }

    @Override
    public String getToolbarTitle()
    {
        return getString(R.string.dravelor_please_pick);
    }

    @Override
    public void initView()
    {
        // Without arguments the picker starts with an empty list instead of reading "content".
        if (getArguments() == null) {
            items = new ArrayList<>();
        } else {
            items = getArguments().getParcelableArrayList("content");
        }
        adapter = new SinglePickAdapter(Collections.emptyList());
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.setHasFixedSize(true);
        adapter.setNewData(items);
        // The lambda's adapter parameter shadows the field, so the item is read from the adapter
        // that raised the click and cast back to SinglePickEntity.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            SinglePickEntity item = (SinglePickEntity) adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putParcelable("entity", item);
            // Result code 101 is what the caller must match to tell this pick apart from its other
            // child results.
            setFragmentResult(101, bundle);
            activity.a();
        });
    }

    @Override
    public int getVariableId()
    {
        return 136;
    }
}
