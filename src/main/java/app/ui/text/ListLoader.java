/*
 * Declares a type built from a context, a list of strings and an integer default.
 */
package app.ui.text;

import android.content.Context;

import java.util.List;

public class ListLoader {
  public ListLoader(Context c, List<String> list, int defValue) {
  }
}
