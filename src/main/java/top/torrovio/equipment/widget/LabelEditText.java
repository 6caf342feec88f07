/*
 * An edit text that shows its entry as tags while unfocused and as plain text while focused. While
 * focused, afterTextChanged saves the raw text in originalText and splits it into tokens, each
 * ending with the unit. Losing focus sets editingDisabled, wraps each token in a TagSpan over
 * joinedText and shows the result. Gaining focus clears the flag and restores originalText. Each
 * focus branch sets the flag before calling setText, because the watcher reads the flag to decide
 * whether to parse again.
 */
package top.torrovio.equipment.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatEditText;


import app.dialog.TagSpan;

import top.torrovio.equipment.R;

public class LabelEditText extends AppCompatEditText {

  public String unit;
  public String joinedText = "";
  public String originalText = "";

  /**
   * Starts true, so text set before the first focus is only stored as originalText and never split
   * into tokens.
   */
  public boolean editingDisabled = true;

  public String[] tokens;

  public SpannableString spannableText;

  public LabelEditText(Context context) {
    this(context, null);
  }

  public LabelEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public LabelEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabelEditText);
    unit = typedArray.getString(R.styleable.LabelEditText_unit);
    typedArray.recycle();

    // A missing unit becomes empty, so appending it to tokens leaves them unchanged.
    if (null == unit) {
      unit = "";
    }

    setTextColor(0xFF282828);
    setHintTextColor(0xFF8F8F8F);
    setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
    setMaxLines(2);
    setBackground(null);
    addTextChangedListener(textWatcher);
    setOnFocusChangeListener(focusListener);
    setFocusable(true);
    setFocusableInTouchMode(true);
  }

  public String getOriginalStr() {
    return originalText;
  }

  /**
   * Walks the tokens in order, taking each one to be followed by exactly one space in joinedText,
   * so every span starts one character past the previous token. For example, tokens "3kg" and
   * "5kg" get spans 0 to 3 and 4 to 7.
   */
  public final void applySpans() {
    if (tokens == null) {
      return;
    }
    int start = 0;
    for (String token : tokens) {
      int end = start + token.length();
      // A new TagSpan is made for each token, because setSpan with a span that is already attached
      // only moves its range.
      TagSpan span = new TagSpan(0xFF008B5B, 0xFF008B5B, 4);
      span.spanPaddingFactor = 10;
      span.spanExtraHeight = 5;
      // INCLUSIVE_EXCLUSIVE makes text typed at a tag's start join the tag, while text typed at
      // its end does not.
      spannableText.setSpan(span, start, end, android.text.Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
      start = end + 1; // wrapping each tag with space
    }
    // Showing the spanned text fires the watcher, which skips parsing because editingDisabled is
    // already true.
    setText(spannableText);
  }

  public TextWatcher textWatcher = new TextWatcher() {
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
      // Skips the text set by setText while unfocused, so showing the tags does not overwrite
      // originalText. Text set before any tokens exist is kept as originalText.
      if (LabelEditText.this.editingDisabled) {
        if (tokens == null) {
          LabelEditText.this.originalText = s.toString();
        }
        return;
      }
      // The raw text is saved before separators are rewritten, so refocusing shows exactly what
      // the user typed.
      LabelEditText.this.originalText = s.toString();
      String validate = s.toString();
      // Only one kind of separator is replaced: the first found in the order comma, full-width
      // comma, semicolon, full-width semicolon. For example, "3,5;7" becomes "3 5;7", which splits
      // into "3" and "5;7".
      if (validate.contains(",")) {
        validate = validate.replace(",", " ");
      }
      else if (validate.contains("，")) {
        validate = validate.replace("，", " ");
      }
      else if (validate.contains(";")) {
        validate = validate.replace(";", " ");
      }
      else if (validate.contains("；")) {
        validate = validate.replace("；", " ");
      }
      // Runs of spaces collapse to one, so "3  5" gives two tokens rather than an empty middle
      // one. A leading space still gives an empty first token, and that token gets no unit.
      String replace = validate.replaceAll(" +", " ");
      String regex = " ";
      String[] split = replace.split(regex);
      // Each non-empty token gets the unit appended; with unit "kg", "3 5" becomes "3kg" and
      // "5kg".
      for (int i = 0; i < split.length; i++) {
        if (!TextUtils.isEmpty(split[i])) {
          split[i] = split[i] + unit;
        }
      }
      tokens = split;
      if (tokens.length > 0) {
        // Rejoining with single spaces produces the layout that applySpans relies on when it steps
        // one character past each token.
        LabelEditText.this.joinedText = TextUtils.join(regex, tokens);
        LabelEditText.this.spannableText = new SpannableString(joinedText);
      }
    }
  };

  public OnFocusChangeListener focusListener = (v, hasFocus) -> {
    if (hasFocus) {
      LabelEditText.this.editingDisabled = false;
      // The flag was cleared first, so the watcher parses the restored raw text again and rebuilds
      // the tokens.
      setText(originalText);
    }
    else {
      LabelEditText.this.editingDisabled = true;
      applySpans();
      clearFocus();
    }
  };
}
