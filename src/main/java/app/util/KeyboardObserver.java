/*
 * Two independent helpers for the soft keyboard. clearInputMethodViews uses reflection to null out
 * InputMethodManager's references to views of a given context. An observer instance measures the
 * decor view's visible height on every global layout and reports keyboard opening and closing to
 * its listener.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;

import java.lang.reflect.Field;

public class KeyboardObserver {

    public int previousHeight;

    public View decorView;

    public static void clearInputMethodViews(Context context) {
        if (context == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager == null) {
            return;
        }

        // Private InputMethodManager fields read by name; getDeclaredField searches only the
        // runtime class, and a missing field throws, which the catch prints before the loop moves
        // to the next name.
        final String[] views = {"mCurRootView", "mServedView", "mNextServedView"};

        for (final String field : views) {
            try {
                final Class<? extends InputMethodManager> except = inputMethodManager.getClass();
                Field f = except.getDeclaredField(field);
                if (!f.isAccessible()) {
                    f.setAccessible(true);
                }
                final Object view = f.get(inputMethodManager);
                if (view == null || !(view instanceof View)) {
                    continue;
                }
                // A view from another context ends the whole method, leaving any remaining fields
                // unchecked.
                if (((View) view).getContext() != context) {
                    return;
                }
                // Clearing the field drops the manager's reference to a view of this context.
                f.set(inputMethodManager, null);
            } catch (Throwable ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * The observer is not returned; the layout listener registered in its constructor keeps it
     * reachable. The listener is assigned after registration, and callbacks that find it null are
     * skipped.
     */
    public static void setListener(Activity activity, KeyboardListener listener) {
        KeyboardObserver observer = new KeyboardObserver(activity);
        observer.listener = listener;
    }

    public KeyboardObserver(final Activity activity) {
        this.decorView = activity.getWindow().getDecorView();
        this.decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect localRect = new Rect();
                decorView.getWindowVisibleDisplayFrame(localRect);
                int currentHeight = localRect.height();
                System.out.println("" + currentHeight);
                // The first callback only records a baseline height.
                if (previousHeight == 0) {
                    previousHeight = currentHeight;
                    return;
                }

                if (previousHeight == currentHeight) {
                    return;
                }

                // Changes of 200 px or less in either direction are ignored without moving the
                // baseline. Example: baseline 1920 and current 1100 report opened with 820 and
                // make 1100 the baseline; going back to 1920 then reports closed with 820.
                if ((previousHeight - currentHeight) > 200) {
                    if (listener != null) {
                        listener.onKeyboardOpened(previousHeight - currentHeight);
                    }

                    previousHeight = currentHeight;
                    return;
                }

                if ((currentHeight - previousHeight) > 200) {
                    if (listener != null) {
                        listener.onKeyboardClosed(currentHeight - previousHeight);
                    }

                    previousHeight = currentHeight;
                    return;
                }
            }
        });
    }

    public KeyboardListener listener;

    public interface KeyboardListener {
        void onKeyboardOpened(int keyboardHeight);
        void onKeyboardClosed(int keyboardHeight);
    }


}
