package app.core.foundation.widget.tab;

/**
 * Told when a tab is selected, left or tapped again while selected.
 */
public interface ProcessTabSelectListener {
    void onTabSelect(int position);

    /**
     * Comes instead of onTabSelect when the tapped tab is already selected.
     */
    void onTabReselect(int position);

    void onTabUnselect(int position);
}
