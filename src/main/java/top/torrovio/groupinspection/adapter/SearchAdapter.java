/*
 * Shows search results as one row per area: the area name above a nested three-column grid of that
 * area's rooms. Each convert call builds a new InspectionRoomAdapter for the row and forwards a
 * room tap to the shared listener as an InspectionEntity; taps made while the listener is null are
 * dropped.
 */
package top.torrovio.groupinspection.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.groupinspection.R;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.entity.SearchEntity;

public class SearchAdapter extends BaseQuickAdapter<SearchEntity, BaseViewHolder>
{
    /**
     * Read when a tap happens, not when a row is bound, so setting it later still reaches rows
     * already on screen.
     */
    public ItemClickListener listener;

    public SearchAdapter(@Nullable List<SearchEntity> data)
    {
        super(R.layout.groupinspection_search_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, SearchEntity item)
    {
        helper.setText(R.id.title, item.getAreaName());
        RecyclerView recyclerView = helper.getView(R.id.recyclerView);
        // Three cells per row: an area with seven rooms fills rows of 3, 3 and 1.
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        LinkedList<InspectionRoomAdapter.RoomItem> list = new LinkedList<>();
        // addAll throws if getHouseList returns null, so every entity needs a list, even an empty
        // one.
        list.addAll(item.getHouseList());
        final InspectionRoomAdapter inspectionRoomAdapter = new InspectionRoomAdapter(list);
        inspectionRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The clicked room must be an InspectionEntity, or this cast throws.
            InspectionEntity entity = (InspectionEntity) inspectionRoomAdapter.getData().get(position);
            if (null != listener)
            {
                listener.onItemClick(entity);
            }
        });
        recyclerView.setAdapter(inspectionRoomAdapter);
    }

    public interface ItemClickListener
    {
        void onItemClick(InspectionEntity entity);
    }
}
