/*
 * Builds one editable inspection entry from a layout: a part selector, a word-limited text field,
 * a voice recorder and a sortable photo grid. The constructor wires the recorder and the photo
 * delegate only when they are given. Clicks on the part selector and the delete button go to an
 * ItemActionListener that is assigned afterwards. On delete, the entry reports whether it holds
 * any input, so the listener can ask for confirmation before removing it.
 */
package app.inspection.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.photopicker.widget.BGASortableNinePhotoLayout;

import com.allen.library.SuperTextView;

import app.ui.click.NoDoubleClickListener;
import app.common.widget.audio.voice.VoiceHelper;
import app.common.widget.audio.voice.VoiceListener;

import top.torrovio.base.R;
import top.torrovio.foundation.widget.WordLimitEditText;
import top.torrovio.foundation.widget.audio.BetterViewAnimator;

public class InspectionContentItem implements View.OnClickListener {
    public View rootView;
    public SuperTextView partSelectView;
    public WordLimitEditText contentEdit;
    public BetterViewAnimator voiceLayout;
    public TextView deleteView;
    public BGASortableNinePhotoLayout photoLayout;
    public ItemActionListener listener;
    public Context context;
    public int typeId;
    /**
     * Sent back as the position argument of onDeleteClick, so it identifies this entry to the
     * listener.
     */
    public int index;
    public int position;
    public BetterViewAnimator.RecordCallback audioListener;
    public String title;
    public String text;
    public BGASortableNinePhotoLayout.Delegate photoDelegate;

    public InspectionContentItem(Context context, int typeId, int index, BetterViewAnimator.RecordCallback audioListener, BGASortableNinePhotoLayout.Delegate photoDelegate) {
        this.context = context;
        this.typeId = typeId;
        this.index = index;
        this.audioListener = audioListener;
        this.photoDelegate = photoDelegate;
        // Inflated with no parent, so the root params from the layout are dropped; the next lines
        // set match-parent width and wrap-content height for a LinearLayout host.
        rootView = LayoutInflater.from(context).inflate(R.layout.base_inspection_add_content_item, null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rootView.setLayoutParams(params);

        partSelectView = rootView.findViewById(R.id.item_select_part);
        contentEdit = rootView.findViewById(R.id.word_edit_text);
        voiceLayout = rootView.findViewById(R.id.voice_layout);
        deleteView = rootView.findViewById(R.id.content_delete);
        photoLayout = rootView.findViewById(R.id.add_photos);

        partSelectView.setOnClickListener(this);

        if (this.audioListener != null) {
            // attach the recorder to the voice layout; -1 means the recorder's default setup
            voiceLayout.recordCallback = this.audioListener;
            if (typeId != -1) {
                voiceLayout.voiceHelper = new VoiceHelper(typeId);
            } else {
                voiceLayout.voiceHelper = new VoiceHelper();
            }
            voiceLayout.voiceHelper.listener = new VoiceListener(voiceLayout);
        }

        deleteView.setOnClickListener(this);

        if (this.photoDelegate != null) {
            photoLayout.setDelegate(photoDelegate);
        }
    }

    @Override
    public void onClick(View v) {
        if (NoDoubleClickListener.isFastClick()) {
            return;
        }
        // Clicks that arrive before a listener is assigned are ignored, because the constructor
        // never sets one.
        if (listener == null) return;
        if (v.getId() == R.id.item_select_part) {
            listener.onPartSelect(this);
        } else if (v.getId() == R.id.content_delete) {
            // Any recorded audio, photo, text or chosen part means the deletion needs
            // confirmation. An entry with none of these is reported as deletable straight away.
            if (voiceLayout.getMediaFile() != null ||
                    (photoLayout != null && photoLayout.getItemCount() > 0) ||
                    !TextUtils.isEmpty(contentEdit.getValue()) ||
                    !TextUtils.isEmpty(partSelectView.getRightString())
            ) {
                listener.onDeleteClick(deleteView, index, true);
            } else {
                listener.onDeleteClick(deleteView, index, false);
            }
        }
    }

    /**
     * Callbacks from the entry to its owner: part selection passes the entry itself, and deletion
     * passes the delete view, the entry's index and the confirmation flag.
     */
    public interface ItemActionListener {
        void onPartSelect(InspectionContentItem item);

        void onDeleteClick(View v, int position, boolean isNeedConfirm);
    }
}
