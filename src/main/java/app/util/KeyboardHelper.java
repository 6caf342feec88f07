package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * A page's keyboard: hide() puts the soft keyboard away and leaves the page, the way picker pages
 * close once a choice is made.
 */
public class KeyboardHelper {

    public final SupportFragment fragment;

    public KeyboardHelper(SupportFragment fragment) {
        this.fragment = fragment;
    }

    public void hide() {
        View view = fragment.getView();
        // Without a view there is no window token to hide the keyboard from, so only the pop runs.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) view.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // The pop runs whether or not there was a view, so the page closes in both cases.
        fragment.pop();
    }
}
