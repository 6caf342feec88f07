package top.torrovio.message.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import o.a.a.image.GlideImageLoader;
import top.torrovio.message.R;

/** The pictures a notice's thumbnail is picked from; a tap picks one, the picked one shows a mark. */
public class NoticePicAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * -1 means no picture is picked.
     */
    public int selectIndex = -1;

    public NoticePicAdapter(@Nullable List<String> data) {
        super(R.layout.message_notice_pic_item, data);
        // Redraws all rows so the old mark hides and the new one shows.
        setOnItemClickListener((adapter, view, position) -> {
            selectIndex = position;
            notifyDataSetChanged();
        });
    }

    /**
     * Does not redraw; set it before the data is shown or notify afterwards.
     */
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    /** The picked picture, or "" when none is picked. */
    public String getThumbnail() {
        // An index beyond the data, such as after the list shrinks, also gives "".
        return selectIndex >= 0 && selectIndex < getData().size() ? getData().get(selectIndex) : "";
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, String item) {
        ImageView image = helper.getView(R.id.thumb);
        GlideImageLoader.loadBitmap(mContext, item, image);
        // The adapter position minus the header count is the data index that selectIndex holds.
        helper.setVisible(R.id.selected, helper.getAdapterPosition() - getHeaderLayoutCount() == selectIndex);
    }
}
