package app.common.util.text.watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Watches the content text of one list row: once the row's text is set it lets go of the view
 * again, so a row that is bound again does not pile up watchers.
 */
public class ContentTextWatcher implements TextWatcher {

    public final RecyclerView.Adapter adapter;
    public final TextView textView;

    public ContentTextWatcher(RecyclerView.Adapter adapter, TextView textView) {
        this.adapter = adapter;
        this.textView = textView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Removed on the first change, so this watcher hears exactly one edit. Later changes to
        // the same view pass unseen until a new watcher is added.
        textView.removeTextChangedListener(this);
    }
}
