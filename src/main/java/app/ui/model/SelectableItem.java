/*
 * Read-only contract for a choosable item that gives a name, an id and an integer value.
 */
package app.ui.model;

public interface SelectableItem {
  String getName();
  int getId();
  int getValueInt();
}
