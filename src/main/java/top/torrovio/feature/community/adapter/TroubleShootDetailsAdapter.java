/*
 * Binds tracking records to rows of content and date. The content text is set by a one-shot layout
 * listener that is stored in the text view's tag under R.id.content, so a later bind of the same
 * view can cancel it.
 */
package top.torrovio.feature.community.adapter;

import android.view.ViewTreeObserver;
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
        // The listener runs once after layout; a pending listener from an earlier bind of this view
        // is removed first.
        Object oldListener = textView.getTag(R.id.content);
        if (oldListener instanceof ViewTreeObserver.OnGlobalLayoutListener) {
            textView.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) oldListener);
        }
        ViewTreeObserver.OnGlobalLayoutListener listener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Clearing the tag marks that no listener is pending for this view.
                textView.setTag(R.id.content, null);
                // The watcher is attached before setText, so it observes this content change.
                textView.addTextChangedListener(new ContentTextWatcher(TroubleShootDetailsAdapter.this, textView));
                textView.setText(entity.getContent());
            }
        };
        textView.setTag(R.id.content, listener);
        textView.getViewTreeObserver().addOnGlobalLayoutListener(listener);

        // The date is set immediately, unlike the content.
        helper.setText(R.id.date, entity.getTrackRecordCtDateStr());
    }

}
