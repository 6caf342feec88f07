/*
 * Callback receiving two strings whose meaning each caller chooses, such as an event tag and a
 * value.
 */
package location.listeners;

@FunctionalInterface
public interface SelectListener {
    void onSelected(String id, String name);
}
