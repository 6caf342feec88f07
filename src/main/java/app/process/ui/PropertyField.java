/*
 * Form field identified by a property id, with a required flag.
 */
package app.process.ui;

public interface PropertyField {
    String getPropertyId();

    boolean isRequired();
}
