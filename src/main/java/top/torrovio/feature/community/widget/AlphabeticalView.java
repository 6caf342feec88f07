/*
 * Draws a list of letters as fixed-height rows centred vertically in the view and lets the user
 * select one by touching or dragging. setLetters supplies the list and selects its first entry.
 * onDraw lays out the rows and circles the current letter, and onTouchEvent maps the touch Y onto
 * the same rows. Each selection during a touch is reported to the listener with isMove true. 300
 * ms after the finger lifts, a background thread reports it again with isMove false on the UI
 * thread.
 */
package top.torrovio.feature.community.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;

import java.util.LinkedList;

import app.common.util.AppUtils;
import app.util.Logger;

import top.torrovio.feature.R;

public class AlphabeticalView extends View {

  public LinkedList<String> letters;

  public String currentLetter = "";

  /**
   * Cached by onDraw; onTouchEvent reads viewHeight, so touches before the first draw use 0.
   */
  public int viewWidth, viewHeight;

  public Rect textBounds = new Rect();

  public Paint textPaint;

  public Paint highlightPaint;

  public OnLetterChangeListener changeListener;

  /**
   * Delayed release callback; interrupting it during its 300 ms sleep cancels that callback.
   */
  public Thread selectionThread;

  // 内圈的半径
  public int circleRadius = AppUtils.dpToPx(10);

  // 根据字母多少，调整每个字母的高度
  public int itemHeight;

  /**
   * While true, touches outside the letter rows are still handled, so a drag may run past either
   * end.
   */
  public boolean isDragging;

  public AlphabeticalView(Context context) {
    this(context, null);
  }

  public AlphabeticalView(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public AlphabeticalView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    // 圈圈占的高度

    int outerRingHeight = AppUtils.dpToPx(20);
    int innerRingHeight = circleRadius * 2;

    // 调整每个字母的间距
    int passionHeight = AppUtils.dpToPx(2);
    // Row height is the circle diameter plus 2 dp above and below: 2 + 20 + 2 = 24 dp.
    itemHeight = passionHeight * 2 + innerRingHeight;

    isDragging = false;

    textPaint = new Paint();
    textPaint.setAntiAlias(true);
    textPaint.setTextSize(AppUtils.spToPx(14));
    textPaint.setColor(Color.BLACK);

    highlightPaint = new Paint();
    highlightPaint.setAntiAlias(true);
    highlightPaint.setTextSize(AppUtils.spToPx(10));
    highlightPaint.setColor(AppUtils.getColorCompat(R.color.mainColor));
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();

    if (selectionThread != null) {
      selectionThread.interrupt();
    }
  }

  @Override
  public void onDraw(Canvas canvas) {
    super.onDraw(canvas);

    if (letters == null || letters.size() <= 0) {
      return;
    }

    viewHeight = getHeight();
    viewWidth = getWidth();

    // With viewHeight 400, 5 letters and itemHeight 24 px, the block is 120 tall and starts at Y
    // 200 - 60 = 140.
    int letterBlockHeight = itemHeight * letters.size();
    int dym = letterBlockHeight / 2;
    int cym = viewHeight / 2;

    // 打印字母循环
    for (int i = 0; i < letters.size(); i++) {
      // Bounds cover only the first character of the entry.
      textPaint.getTextBounds(letters.get(i), 0, 1, textBounds);
      int textWidth = textBounds.width();
      int textHeight = textBounds.height();
      int px = 0;
      A:
      {
        px = viewWidth / 2;
      }
      int py = 0;
      A:
      {
        // py is the text baseline; in the example, with text height 10, row 0 gives 140 + 0 + 12 -
        // 5 = 147, and the circle below is then centred at 142.
        py =
            /*z字母的整体Y*/(cym - dym) + /*单个字母占的空间*/(itemHeight * i) + itemHeight / 2 - textHeight / 2;
      }

      if (letters.get(i).equals(currentLetter)) {
        textPaint.setColor(Color.WHITE);

        // 圈圈的Y
        int circleCenterY = py - textHeight / 2;
        canvas.drawCircle(px, circleCenterY, circleRadius, highlightPaint);
      } else {
        textPaint.setColor(Color.BLACK);
      }

      // 绘制文字
      canvas.drawText(letters.get(i), px - textWidth / 2, py, textPaint);
    }
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (letters == null || letters.size() <= 0) {
      return false;
    }

    float x = event.getX();
    float y = event.getY();

    // 过滤在控件外滑动的效果
    int letterBlockHeight = itemHeight * letters.size();
    int dym = letterBlockHeight / 2;
    int cym = viewHeight / 2;
    int startY = cym - dym;
    int endY = cym + dym;
    // Touches above the block, or in the last half row, are ignored when no drag is in progress so
    // a drag can only start on a letter.
    if (!isDragging && (y < startY || y > endY - itemHeight / 2)) {
      return false;
    }

    switch (event.getAction()) {
      case MotionEvent.ACTION_MOVE:
      case MotionEvent.ACTION_DOWN:

        isDragging = true;

        if (selectionThread != null) {
          selectionThread.interrupt();
          Logger.logMessage("mThread.interrupt()");
        }

        int halfHeight = itemHeight / 2;
        // Adding half a row picks the nearest row start: with startY 140, Y 150 gives (10 + 12) /
        // 24 = 0 and Y 160 gives 32 / 24 = 1. Clamping then keeps drags past the ends on the first
        // or last letter.
        int index = (int) ((y - startY + halfHeight) / itemHeight);
        if (index < 0) {
          index = 0;
        }
        if (index > letters.size() - 1) {
          index = letters.size() - 1;
        }

        currentLetter = letters.get(index);
        // Fired on every DOWN and MOVE even if the letter is unchanged, so the listener must be
        // set before touches arrive.
        changeListener.onLetterChanged(true, currentLetter);
        invalidate();
        break;
      case MotionEvent.ACTION_UP:
        isDragging = false;
        // Requires the view's context to be an Activity; an interrupt during the sleep skips the
        // isMove false callback.
        selectionThread = new Thread(new Runnable() {
          @Override
          public void run() {
            try {
              Thread.sleep(300);
              ((Activity) getContext()).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                  changeListener.onLetterChanged(false, currentLetter);
                }
              });
            } catch (InterruptedException e) {
              e.printStackTrace();
            }
          }
        });
        selectionThread.start();
        invalidate();
        break;
    }
    return true;
  }

  public void setLetterListener(OnLetterChangeListener changeListener) {
    this.changeListener = changeListener;
  }

  /**
   * 设置字母的选定
   *
   * @param letter 字母值
   */
  public void setCurrentLetter(String letter) {
    // letter must not be null; the view redraws only when the letter changes.
    if (!letter.equals(currentLetter)) {
      currentLetter = letter;
      invalidate();
    }
  }

  public void setLetters(LinkedList<String> letters) {
    this.letters = letters;
    // The list must not be empty, since its first entry becomes the selection.
    currentLetter = letters.get(0);
    invalidate();
  }

  public interface OnLetterChangeListener {

    void onLetterChanged(boolean isMove, String letter);
  }
}
