/*
 * TimerTask that flips the soft keyboard's state when its timer fires, using the system
 * InputMethodManager from the stored context.
 */
package app.dialog;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import java.util.TimerTask;

import top.torrovio.foundation.widget.SearchViewLayout;

public class KeyboardShowTask extends TimerTask {
    public final Context context;

    public KeyboardShowTask(SearchViewLayout searchView, Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Toggles the keyboard: it shows the keyboard if hidden and hides it if shown.
        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
