// Stand-in for jaaksi pickerview's BasePickerView (the library is not served): a wheel of items.
// A vertical drag turns it; on release it settles on the nearest item and tells the selected
// listener. Items are drawn by PickerView; a formatter may change each item's text and a centre
// decoration marks the selected row (row setCenterPosition of the visible ones).
package org.jaaksi.pickerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public abstract class BasePickerView<T> extends View {

    public interface OnSelectedListener {
        void onSelected(BasePickerView<?> pickerView, int position);
    }

    public interface Formatter {
        CharSequence format(BasePickerView<?> pickerView, int position, CharSequence text);
    }

    public interface CenterDecoration {
        void drawIndicator(BasePickerView<?> pickerView, Canvas canvas, int left, int top, int right, int bottom);
    }

    protected final List<T> items = new ArrayList<>();
    protected int visibleItemCount = 5;
    protected int centerPosition = 2;
    protected int itemHeight;
    protected int selectedPosition;
    protected float offset;
    protected boolean circulation;
    private boolean dragging;
    private float lastY;
    private OnSelectedListener onSelectedListener;
    private Formatter formatter;
    private CenterDecoration centerDecoration;

    public BasePickerView(Context context) {
        this(context, null);
    }

    public BasePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemHeight = Math.round(45 * context.getResources().getDisplayMetrics().density);
    }

    public void setItems(List<? extends T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        selectedPosition = items.isEmpty() ? 0 : Math.min(selectedPosition, items.size() - 1);
        offset = 0;
        invalidate();
    }

    public List<T> getItems() {
        return items;
    }

    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedPosition);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /** Selects the item at once, without telling the listener. */
    public void setSelectedPosition(int position) {
        if (!items.isEmpty()) {
            selectedPosition = Math.max(0, Math.min(items.size() - 1, position));
        }
        offset = 0;
        invalidate();
    }

    public void setIsCirculation(boolean circulation) {
        this.circulation = circulation;
        invalidate();
    }

    public void setCenterPosition(int centerPosition) {
        this.centerPosition = Math.max(0, Math.min(visibleItemCount - 1, centerPosition));
        invalidate();
    }

    public void setCenterDecoration(CenterDecoration decoration) {
        centerDecoration = decoration;
        invalidate();
    }

    public void setOnSelectedListener(OnSelectedListener listener) {
        onSelectedListener = listener;
    }

    public void setFormatter(Formatter formatter) {
        this.formatter = formatter;
        invalidate();
    }

    /** True while the wheel is not being turned, so its selection can be read. */
    public boolean canSelected() {
        return !dragging;
    }

    /** The text of the item at a position, through the formatter. */
    protected CharSequence textAt(int position) {
        CharSequence text = itemText(items.get(position));
        return formatter != null ? formatter.format(this, position, text) : text;
    }

    protected CharSequence itemText(T item) {
        return String.valueOf(item);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * visibleItemCount, heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (h > 0) {
            itemHeight = Math.max(1, h / visibleItemCount);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int top = centerPosition * itemHeight;
        if (centerDecoration != null) {
            centerDecoration.drawIndicator(this, canvas, 0, top, getWidth(), top + itemHeight);
        }
        if (items.isEmpty()) {
            return;
        }
        for (int row = -1; row <= visibleItemCount; row++) {
            int position = selectedPosition + row - centerPosition;
            if (circulation) {
                position = ((position % items.size()) + items.size()) % items.size();
            } else if (position < 0 || position >= items.size()) {
                continue;
            }
            float rowTop = row * itemHeight + offset;
            float fraction = Math.min(1f, Math.abs(rowTop - top) / itemHeight);
            drawItem(canvas, position, rowTop, itemHeight, 1f - fraction);
        }
    }

    /** Draws one item in the row at top; closeness is 1 at the centre row, 0 a row or more away. */
    protected abstract void drawItem(Canvas canvas, int position, float top, int height, float closeness);

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                dragging = true;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                offset += event.getY() - lastY;
                lastY = event.getY();
                // Whole rows moved past the centre change the selection as the finger goes.
                while (Math.abs(offset) >= itemHeight) {
                    int step = offset > 0 ? -1 : 1;
                    if (!move(step)) {
                        offset = 0;
                        break;
                    }
                    offset += step * itemHeight;
                }
                invalidate();
                return true;
            // On release this stub only settles on the nearest row. The library's wheel also
            // flings on with the finger's speed before it settles.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (Math.abs(offset) > itemHeight / 2f) {
                    move(offset > 0 ? -1 : 1);
                }
                offset = 0;
                dragging = false;
                invalidate();
                if (onSelectedListener != null) {
                    onSelectedListener.onSelected(this, selectedPosition);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private boolean move(int step) {
        int next = selectedPosition + step;
        if (circulation) {
            selectedPosition = ((next % items.size()) + items.size()) % items.size();
            return true;
        }
        if (next < 0 || next >= items.size()) {
            return false;
        }
        selectedPosition = next;
        return true;
    }
}
