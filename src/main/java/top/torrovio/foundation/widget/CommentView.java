/*
 * Provides a comment input row: an EditText with a send button that appears only while the soft
 * keyboard is open and text is present. initView inflates the row, wires the send click and
 * registers a KeyboardObserver listener. Opening the keyboard attaches textWatcher; closing it
 * detaches the watcher, hides the send button and restores the edit's right margin. The mShow flag
 * pairs these events so that a repeated open or close is ignored. The hosting context must be an
 * Activity, because initView and showInput cast it.
 */
package top.torrovio.foundation.widget;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;
import app.util.KeyboardObserver;
import app.util.Logger;

import top.torrovio.foundation.R;

public class CommentView extends ConstraintLayout {

    public TextView sendButton;
    public EditText contentEdit;
    /**
     * Set at the end of initView; showInput does nothing while it is false.
     */
    public boolean inited;
    public KeyboardChangeListener keyBoardChangeListener;
    public SendCallBack sendCallBack;
    /**
     * True between a handled keyboard open and close; the watcher shows the send button only while
     * it is set.
     */
    public boolean editing = false;
    public String content = "";
    public boolean autoFocus = false;
    public boolean mShow = false;
    /**
     * Field initialisers run before the constructor body, so this margin and the hint are already
     * set when initView reads them.
     */
    public int sendMargin = AppUtils.dpToPx(16);
    /**
     * Only showInput checks this; setInputEnabled does not change it.
     */
    public boolean inputAllowed = true;
    public String hint = AppUtils.getStringById(R.string.foundation_say);

    public CommentView(Context context) {
        super(context);
        initView();
    }

    public CommentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Focuses the input with the given hint and opens the soft keyboard.
     *
     * @param hint String
     */
    public void showInput(String hint) {
        if (!inited) {
            return;
        }
        if (!inputAllowed) {
            return;
        }
        // autoFocus is passed to the send callback and cleared after a send that reached a
        // callback.
        autoFocus = true;
        contentEdit.setHint(hint);
        contentEdit.requestFocus();
        InputMethodManager imm = (InputMethodManager)
                ((Activity) getContext()).getSystemService(Context.INPUT_METHOD_SERVICE);
        View view = ((Activity) getContext()).getCurrentFocus();
        if (view != null && imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.foundation_comment, null);
        sendButton = view.findViewById(R.id.foundation_edit_send);
        contentEdit = view.findViewById(R.id.foundation_edit_content);
        sendButton.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                // Reads the text at click time and hands it to the callback if one is set, then
                // always empties the field and restores the stored hint; clearing the text also
                // runs the watcher, if attached, which hides the send button.
                content = contentEdit.getText().toString();
                Logger.logMessage(new StringBuilder("请输入文本").append(content).toString());
                if (sendCallBack != null) {
                    sendCallBack.onSend(content, autoFocus);
                    autoFocus = false;
                }
                content = "";
                contentEdit.setText("");
                contentEdit.setHint(hint);
            }
        });
        // Starts with the right margin that belongs to the hidden send button.
        LayoutParams lp = (LayoutParams) contentEdit.getLayoutParams();
        lp.rightMargin = sendMargin;
        contentEdit.setLayoutParams(lp);
        addView(view);
        KeyboardObserver.setListener((Activity) getContext(), new KeyboardObserver.KeyboardListener() {
            @Override
            public void onKeyboardOpened(int keyboardHeightInPx) {
                // Ignores an open event while already shown, so the watcher is added only once per
                // open.
                if (mShow) {
                    return;
                }
                if (keyBoardChangeListener != null) {
                    keyBoardChangeListener.onKeyboardShow(keyboardHeightInPx);
                }
                editing = true;
                // Text left from an earlier session makes the send button appear at once instead
                // of waiting for the next edit.
                if (contentEdit.getText().length() > 0) {
                    sendButton.setVisibility(View.VISIBLE);
                }
                contentEdit.addTextChangedListener(textWatcher);
                mShow = true;
            }

            @Override
            public void onKeyboardClosed(int keyboardHeightInPx) {
                // Ignores a close that has no matching open.
                if (!mShow) {
                    return;
                }
                LayoutParams lp = (LayoutParams) contentEdit.getLayoutParams();
                lp.rightMargin = sendMargin;
                contentEdit.setLayoutParams(lp);
                if (keyBoardChangeListener != null) {
                    keyBoardChangeListener.onKeyboardHide(keyboardHeightInPx);
                }
                editing = false;
                sendButton.setVisibility(GONE);
                sendButton.clearFocus();
                contentEdit.removeTextChangedListener(textWatcher);
                mShow = false;
            }
        });
        inited = true;
        setInputEnabled(true);
    }

    /**
     * Disabling swaps in the no-say hint and removes focusability and the cursor; enabling
     * restores the stored hint.
     */
    public final void setInputEnabled(boolean editing) {
        if (!editing) {
            contentEdit.setHint(R.string.foundation_no_say);
        } else {
            contentEdit.setHint(hint);
        }
        contentEdit.setEnabled(editing);
        contentEdit.setFocusable(editing);
        contentEdit.setFocusableInTouchMode(editing);
        contentEdit.setCursorVisible(editing);
    }

    public void reset() {
        // Clears autoFocus, the text and content, and leaves the keyboard state alone.
        setAutoFocus(false);
        content = "";
        contentEdit.setText("");
        contentEdit.setHint(hint);
    }

    public String getContent() {
        return contentEdit.getText().toString();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        KeyboardObserver.clearInputMethodViews(getContext());
    }

    public void setAutoFocus(boolean autoFocus) {
        this.autoFocus = autoFocus;
    }

    public void setHint(String hint) {
        // Only stored; the field shows it after the next send, reset or setInputEnabled(true).
        this.hint = hint;
    }

    public void setKeyBordChange(KeyboardChangeListener listener) {
        keyBoardChangeListener = listener;
    }

    public void setSendCallBack(SendCallBack sendCallBack) {
        this.sendCallBack = sendCallBack;
    }

    public void setmShow(boolean mShow) {
        // Overrides the guard used by the keyboard listener, which decides whether the next open
        // or close event is skipped or handled.
        this.mShow = mShow;
    }

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Non-empty text while editing shows the button and drops the margin to 0; any other
            // case hides the button and puts sendMargin back, for example after deleting the last
            // character.
            if (s.length() > 0 && editing) {
                sendButton.setVisibility(View.VISIBLE);
                LayoutParams lp = (LayoutParams) contentEdit.getLayoutParams();
                lp.rightMargin = 0;
                contentEdit.setLayoutParams(lp);
            } else {
                sendButton.setVisibility(GONE);
                LayoutParams lp = (LayoutParams) contentEdit.getLayoutParams();
                lp.rightMargin = sendMargin;
                contentEdit.setLayoutParams(lp);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            Logger.logMessage(new StringBuilder("afterTextChanged").append(s.toString()).toString());

        }
    };

    /**
     * Notified when the soft keyboard opens or closes.
     */
    public interface KeyboardChangeListener {

        void onKeyboardShow(int height);

        void onKeyboardHide(int height);
    }

    /**
     * Receives the entered text when send is tapped.
     */
    public interface SendCallBack {

        void onSend(String text, boolean autoFocuse);
    }
}
