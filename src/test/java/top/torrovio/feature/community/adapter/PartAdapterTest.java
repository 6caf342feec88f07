package top.torrovio.feature.community.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.LinkedList;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.PartEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

@RunWith(RobolectricTestRunner.class)
public class PartAdapterTest {

    /**
     * The part list shows groups in the parent row layout; expanding a group puts its parts below
     * it in the child row layout, and a tap on a part's row reports that part's position.
     */
    @Test
    public void expandsGroupIntoChildRowsAndReportsChildTap() {
        // The activity supplies the themed context the rows inflate in.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PartAdapter adapter = new PartAdapter(new LinkedList<>());
        // bindToRecyclerView sets the list's adapter and also gives the adapter its list.
        adapter.bindToRecyclerView(list);
        // The one-slot array lets the lambda record the position. It stays -1 if no tap arrives.
        int[] tapped = {-1};
        adapter.setOnItemChildClickListener((quickAdapter, view, position) -> tapped[0] = position);

        PartEntity building = part(0, "1号楼");
        building.setChildren(new LinkedList<>(Arrays.asList(part(1, "大堂"), part(1, "电梯厅"))));
        adapter.setNewData(new LinkedList<>(Arrays.asList(building, part(0, "2号楼"))));
        layOut(list);
        // Before expanding, only the two groups are rows; the parts are not.
        assertEquals(2, list.getChildCount());

        adapter.expand(0);
        layOut(list);

        // 2 groups + 2 parts of the first group = 4 rows. The parts take positions 1 and 2, ahead
        // of the second group.
        assertEquals(4, adapter.getItemCount());
        View lobby = list.findViewHolderForAdapterPosition(1).itemView;
        assertNotNull(lobby.findViewById(R.id.part_sub));
        assertEquals("大堂", ((TextView) lobby.findViewById(R.id.title)).getText().toString());
        // The tap is on the part_sub child view, so it reaches the item-child listener with the
        // row's position, 1.
        lobby.findViewById(R.id.part_sub).performClick();
        assertEquals(1, tapped[0]);
    }

    private static PartEntity part(int parentId, String title) {
        PartEntity entity = new PartEntity();
        entity.setParentId(parentId);
        entity.setTitle(title);
        return entity;
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }
}
