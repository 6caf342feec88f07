/*
 * Builds a numbering label from an integer, such as "7. " for 7, and passes it to the paint's
 * measureText.
 */
package app.ui.text;

import android.text.TextPaint;

public class NumberedLabel {
  public final String text;

  public NumberedLabel(TextPaint textPaint, int i) {
    text = Integer.toString(i).concat(". ");
    textPaint.measureText(text);
  }
}
