package app.core.foundation.widget.tab;

/**
 * One tab of a process step's tab bar: the outgoing task it stands for, its title and icons (0 for
 * none).
 */
public interface ProcessTabEntity {
    int getId();

    String getOutId();

    String getTabTitle();

    /**
     * Drawable resource ids; 0 means no icon.
     */
    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
