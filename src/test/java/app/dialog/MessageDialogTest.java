package app.dialog;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageDialogTest {

    @Test
    public void confirmTellsTheListenerAndCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] calls = new int[2];
        MessageDialog dialog = new MessageDialog(activity);
        dialog.contentView.setText("是否删除评论");
        // A null right text keeps the default label checked below.
        dialog.setRightText(null);
        // Single-button mode hides the left button and the divider.
        dialog.setSingleButton(true);
        dialog.listener = new MessageDialog.Callback() {
            @Override
            public void onConfirm() {
                calls[0]++;
            }

            @Override
            public void onCancel() {
                calls[1]++;
            }
        };
        dialog.show();
        assertTrue(dialog.isShowing());
        assertEquals(dialog, ShadowDialog.getLatestDialog());
        assertEquals("确定", dialog.rightButton.getText().toString());
        assertEquals(View.GONE, dialog.leftButton.getVisibility());
        assertEquals(View.GONE, dialog.divider.getVisibility());

        // Confirm calls onConfirm only, never onCancel, and closes the dialog.
        dialog.rightButton.performClick();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backKeyDoesNotCloseIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MessageDialog dialog = new MessageDialog(activity);
        dialog.show();
        // true means the back key was consumed, so the dialog stays open.
        assertTrue(dialog.onKeyDown(android.view.KeyEvent.KEYCODE_BACK,
                new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_BACK)));
        assertTrue(dialog.isShowing());
    }
}
