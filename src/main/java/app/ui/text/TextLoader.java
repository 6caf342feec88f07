/*
 * Declares a type constructed from a context and a string.
 */
package app.ui.text;

import android.content.Context;

public class TextLoader {
  public TextLoader(Context c, String text) {
  }
}
