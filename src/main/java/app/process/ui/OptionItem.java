/*
 * Named choice with an integer value and a settable selected flag.
 */
package app.process.ui;

public interface OptionItem {
    String getName();

    int getValueInt();

    boolean isSelected();

    void setSelected(boolean selected);
}
