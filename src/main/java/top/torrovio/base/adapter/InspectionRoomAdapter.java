/*
 * Draws base_inspection_room_item rows as coloured tiles for items that implement RoomItem. The
 * tile colour is chosen from the item's status: 1 gives dark text on a light grey tile, 2 a gold
 * tile, 3 a blue tile, and any other value a green tile, each with white text except status 1.
 * Setting the public compact flag before binding makes tiles 40dp high with 25dp horizontal and
 * 8dp vertical margins, and remaps status 3 to the default green.
 */
package top.torrovio.base.adapter;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import core.app.utils.ViewUtils;

import top.torrovio.base.R;

public class InspectionRoomAdapter extends BaseQuickAdapter
{
    /**
     * Read on every bind, so changing it only affects rows bound afterwards.
     */
    public boolean compact = false;

    public InspectionRoomAdapter(@Nullable List data)
    {
        super(R.layout.base_inspection_room_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item)
    {
        RoomItem room = (RoomItem) item;
        TextView textView = helper.getView(R.id.name);
        int status = room.getStatus();
        if (compact)
        {
            // The cast to RecyclerView.LayoutParams holds only when the name TextView is the row's
            // root view inside the RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) textView.getLayoutParams();
            layoutParams.height = ViewUtils.dpToPx(40);
            int horizontalMargin = ViewUtils.dpToPx(25);
            int verticalMargin = ViewUtils.dpToPx(8);
            layoutParams.setMargins(horizontalMargin, verticalMargin, horizontalMargin, verticalMargin);
            // in compact mode status 3 is drawn like the default state
            if (status == 3)
            {
                status = 4;
            }
        }
        int color = Color.WHITE;
        GradientDrawable drawable;
        // Example: status 2 gives a gold fill with white text. A compact row with status 3 becomes
        // status 4 and falls through to the green else branch, as do 0 and negative values.
        if (status == 1)
        {
            color = 0xff282828;
            drawable = ViewUtils.createShape(0xfff3f4f9, 0, 1.0f);
        } else if (status == 2)
        {
            drawable = ViewUtils.createShape(0xffbea376, 0, 1.0f);
        } else if (status == 3)
        {
            drawable = ViewUtils.createShape(0xff408ff6, 0, 1.0f);
        } else
        {
            drawable = ViewUtils.createShape(0xff05b977, 0, 1.0f);
        }
        textView.setTextColor(color);
        textView.setBackground(drawable);
        textView.setText(room.getTitle());
    }

    public interface RoomItem
    {
        int getStatus();

        String getTitle();
    }
}
