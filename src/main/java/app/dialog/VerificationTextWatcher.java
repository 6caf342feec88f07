package app.dialog;

import android.text.Editable;
import android.text.TextWatcher;

import top.torrovio.foundation.widget.VerificationCodeView;

/**
 * Moves typed or pasted characters from the hidden input into the code slot list.
 */
public class VerificationTextWatcher implements TextWatcher {

    public final VerificationCodeView codeView;

    public VerificationTextWatcher(VerificationCodeView codeView) {
        this.codeView = codeView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (null == editable || editable.length() <= 0) {
            return;
        }
        // Clearing the input re-enters this watcher with empty text, which the check above ends
        // early.
        codeView.mInputEdit.setText("");
        // Input arriving when all slots are full is dropped.
        if (codeView.codeList.size() >= codeView.codeLength) {
            return;
        }
        String contentText = editable.toString();
        if (codeView.autoUpCase) {
            contentText = contentText.toUpperCase();
        }
        // Cuts off input longer than the remaining slots; e.g. pasting 8 characters into an empty
        // 6-slot code keeps the first 6.
        int remaining = codeView.codeLength - codeView.codeList.size();
        if (contentText.length() > remaining) {
            contentText = contentText.substring(0, remaining);
        }
        // Only the remaining slots are filled, so the list never grows past codeLength.
        for (int index = 0; index < contentText.length(); index++) {
            codeView.codeList.add(String.valueOf(contentText.charAt(index)));
        }
        VerificationCodeView.refreshCodeViews(codeView);
    }
}
