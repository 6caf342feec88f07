/*
 * Group with an integer id that holds an ordered list of property fields.
 */
package app.process.ui;

import java.util.List;

public interface ViewTypeGroup {
    int getId();

    List<PropertyField> getViewTypeList();
}
