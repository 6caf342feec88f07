/*
 * Callbacks from a list row for a checked-state change and a click, each identified by the row
 * position.
 */
package top.torrovio.message.listener;

public interface ItemActionListener
{
    void onItemCheckChanged(int position, boolean isChecked);

    void onItemClick(int position);
}
