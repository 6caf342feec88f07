/*
 * A text view that switches between a selected and an unselected look: compound drawable,
 * background, text color and, optionally, text all follow the selected flag. The constructor reads
 * both looks from XML attributes, sizes the drawables and then applies the starting state. Every
 * state change (select, unselect, toggle, setStatus or a click) first sets the flag and then runs
 * updateDrawables before updateColors. Clicks toggle only once the view is registered as its own
 * click listener, which the class itself does not do.
 */
package top.torrovio.equipment.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import app.common.util.AppUtils;

import top.torrovio.equipment.R;

public class InspectionTextView extends AppCompatTextView implements View.OnClickListener {

  /**
   * Drawable size in pixels from XML. When either value is 0 or less, the drawables are sized from
   * the selected drawable's minimum size instead.
   */
  public int drawableWidth;
  public int drawableHeight;
  /**
   * Side of the text the drawable sits on: 0 left, 1 top, 2 right, any other value bottom.
   */
  public int position;
  public ColorStateList selectedColor;
  public ColorStateList unselectedColor;

  public Drawable selectDrawable;
  public Drawable unselectDrawable;

  public boolean selected;

  public Drawable selectBackground;
  public Drawable unselectBackground;

  public String selectText;
  public String unselectText;

  public InspectionTextView(Context context) {
    this(context, null);
  }

  public InspectionTextView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public InspectionTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.InspectionTextView);
    drawableWidth = typedArray.getDimensionPixelSize(R.styleable.InspectionTextView_it_drawable_w, 0);
    drawableHeight = typedArray.getDimensionPixelSize(R.styleable.InspectionTextView_it_drawable_h, 0);
    position = typedArray.getInt(R.styleable.InspectionTextView_it_drawable_position, 0);
    selectedColor = typedArray.getColorStateList(R.styleable.InspectionTextView_it_selected_color);
    unselectedColor = typedArray.getColorStateList(R.styleable.InspectionTextView_it_unselected_color);

    selectDrawable = typedArray.getDrawable(R.styleable.InspectionTextView_it_select_drawable);
    unselectDrawable = typedArray.getDrawable(R.styleable.InspectionTextView_it_unselect_drawable);

    // Starting state from XML, unselected when the attribute is absent.
    selected = typedArray.getBoolean(R.styleable.InspectionTextView_it_default_status, false);

    selectBackground = typedArray.getDrawable(R.styleable.InspectionTextView_it_select_back);
    unselectBackground = typedArray.getDrawable(R.styleable.InspectionTextView_it_unselect_back);

    selectText = typedArray.getString(R.styleable.InspectionTextView_it_select_text);
    unselectText = typedArray.getString(R.styleable.InspectionTextView_it_unselect_text);
    // Recycling must follow all reads, since the TypedArray is unusable afterwards.
    typedArray.recycle();

    // Drawables passed to setCompoundDrawables need explicit bounds or they draw with zero size.
    // Both select and unselect drawables must be declared in XML, because both are used here
    // without a null check.
    if (drawableHeight > 0 && drawableWidth > 0) {
      selectDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
      unselectDrawable.setBounds(0, 0, drawableWidth, drawableHeight);
    }
    else {
      selectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
      unselectDrawable.setBounds(0, 0, selectDrawable.getMinimumWidth(), selectDrawable.getMinimumHeight());
    }

    // Applies the starting state, so the view is drawn correctly before any select or toggle call.
    updateDrawables();
    updateColors();
    setIncludeFontPadding(false);
    setGravity(Gravity.CENTER);
  }

  public final void updateDrawables() {
    // Only one drawable is shown at a time, and the other three sides are cleared.
    final Drawable status = selected ? selectDrawable : unselectDrawable;
    if (this.position == 0) {
      setCompoundDrawables(status, null, null, null);
    }
    else if (this.position == 1) {
      setCompoundDrawables(null, status, null, null);
    }
    else if (this.position == 2) {
      setCompoundDrawables(null, null, status, null);
    }
    else {
      setCompoundDrawables(null, null, null, status);
    }
    // The background switches only when both backgrounds are given; with one or none, the view
    // keeps the background it already had.
    if (unselectBackground != null && selectBackground != null) {
      setBackgroundDrawable(selected ? selectBackground : unselectBackground);
    }
  }

  public final void updateColors() {
    // Missing colors fall back to the app main color when selected and to the fixed ARGB color
    // 0xFF282828 when unselected. The fallback is stored in the field, so later calls reuse it.
    if (this.selectedColor == null) {
      this.selectedColor = ColorStateList.valueOf(AppUtils.getColorCompat(R.color.mainColor));
    }
    if (this.unselectedColor == null) {
      this.unselectedColor = ColorStateList.valueOf(0xFF282828);
    }
    setTextColor(selected ? selectedColor : unselectedColor);
    // The text is swapped only when both texts are non-empty; otherwise the view keeps the text it
    // already shows.
    if (!TextUtils.isEmpty(selectText) && !TextUtils.isEmpty(unselectText)) {
      setText(selected ? selectText : unselectText);
    }
  }

  public void select() {
    selected = true;
    updateDrawables();
    updateColors();
  }

  public void unselect() {
    selected = false;
    updateDrawables();
    updateColors();
  }

  public void toggle() {
    // true --> false
    // false --> true
    selected = !selected;
    updateDrawables();
    updateColors();
  }

  /**
   * General form of select and unselect: stores the given state, then redraws.
   */
  public void setStatus(boolean status) {
    selected = status;
    updateDrawables();
    updateColors();
  }

  public boolean getCurrentStatus() {
    return selected;
  }

  /**
   * Does the same as toggle. It runs only if a caller has registered this view as its own click
   * listener.
   */
  @Override
  public void onClick(View v) {
    selected = !selected;
    updateDrawables();
    updateColors();
  }
}
