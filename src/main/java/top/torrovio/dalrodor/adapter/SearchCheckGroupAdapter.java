/*
 * Forms the middle level of the region search tree. Each row shows a SearchEntity's name and a
 * compact InspectionRoomAdapter listing its sub-regions. A tap on a sub-region is forwarded to the
 * listener received from SearchAdapter.
 */
package top.torrovio.dalrodor.adapter;

import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.LinkedList;
import java.util.List;

import app.common.util.AppUtils;

import top.torrovio.base.adapter.InspectionRoomAdapter;
import top.torrovio.dalrodor.R;
import top.torrovio.dalrodor.entity.SearchEntity;

public class SearchCheckGroupAdapter extends BaseQuickAdapter {

    /**
     * May be null; taps are then ignored.
     */
    public SearchAdapter.OnRegionSelectListener listener;
    public SearchCheckGroupAdapter(@Nullable List data) {
        super(R.layout.dalrodor_search_group_item, data);
    }

    @Override
    public void convert(BaseViewHolder helper, Object item) {
        SearchEntity object = (SearchEntity) item;
        helper.setText(R.id.dalrodor_textview, object.getRegionName());
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) ((TextView) helper.getView(R.id.dalrodor_textview)).getLayoutParams();
        // Only the first group sits flush at the top. Every later group gets a 24dp top gap that
        // separates it from the group above.
        if (helper.getAdapterPosition() == 0) {
            layoutParams.setMargins(0, 0, 0, 0);
        } else {
            layoutParams.setMargins(0, AppUtils.dpToPx(24), 0, 0);
        }
        RecyclerView recyclerView = (RecyclerView) helper.getView(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // Copying into a LinkedList typed for RoomItem lets the room adapter accept the
        // SearchEntity list. This compiles only because SearchEntity is a RoomItem.
        LinkedList<InspectionRoomAdapter.RoomItem> roomItems = new LinkedList<>();
        roomItems.addAll(object.getRegionList());
        final InspectionRoomAdapter inspectionRoomAdapter = new InspectionRoomAdapter(roomItems);
        inspectionRoomAdapter.compact = true;
        inspectionRoomAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The tapped entry is read back from the room adapter's own data by position and cast
            // to SearchEntity. The cast holds because every entry was added from getRegionList.
            final SearchEntity regionItem = (SearchEntity) inspectionRoomAdapter.getData().get(position);
            if (listener != null) {
                listener.onRegionSelected(regionItem);
            }
        });

        recyclerView.setAdapter(inspectionRoomAdapter);
    }
}
