package top.torrovio.feature.community.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

import app.common.util.text.watcher.ContentTextWatcher;

import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.TroubleshootDetailsEntity;

public class TroubleShootDetailsAdapter extends BaseQuickAdapter {

    public TroubleShootDetailsAdapter(@Nullable List data) {
        super(R.layout.feature_trouble_details_item, data);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
        TroubleshootDetailsEntity.TrackRecordListBean entity = (TroubleshootDetailsEntity.TrackRecordListBean) item;

        TextView textView = helper.getView(R.id.content);
        // The listener is added on every layout pass without being removed, so each pass attaches
        // another ContentTextWatcher and sets the text again.
        textView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            // The watcher is added before setText so that it sees the content once the view has
            // been laid out.
            textView.addTextChangedListener(new ContentTextWatcher(this, textView));
            textView.setText(entity.getContent());
        });

        helper.setText(R.id.date, entity.getTrackRecordCtDateStr());
    }

}
