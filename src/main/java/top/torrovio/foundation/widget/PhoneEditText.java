package top.torrovio.foundation.widget;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A mobile number field that groups the digits as they are typed ("138 0000 0000").
 * getPhoneText() gives the text as shown, getPhone() the digits alone.
 */
public class PhoneEditText extends AppCompatEditText implements TextWatcher {

    /**
     * Set while afterTextChanged rewrites the text, so the change that rewrite fires returns at
     * once instead of recursing.
     */
    public boolean formatting;

    public PhoneEditText(Context context) {
        this(context, null);
    }

    public PhoneEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_PHONE);
        // 11 digits and the two spaces between their groups.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
        addTextChangedListener(this);
    }

    public String getPhoneText() {
        return getText() == null ? "" : getText().toString();
    }

    /**
     * Only spaces are removed; any other character the phone keyboard lets in stays.
     */
    public String getPhone() {
        return getPhoneText().replace(" ", "");
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (formatting) {
            return;
        }
        // Regroups from the bare digits, so an edit anywhere in the field re-spaces the whole
        // number.
        String digits = s.toString().replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            // A space goes before the 4th and 8th character: "13800000000" becomes "138 0000
            // 0000".
            if (i == 3 || i == 7) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
        }
        // Replacing only on a difference stops the second pass from editing text that is already
        // grouped.
        if (!grouped.toString().equals(s.toString())) {
            formatting = true;
            s.replace(0, s.length(), grouped);
            formatting = false;
        }
    }
}
