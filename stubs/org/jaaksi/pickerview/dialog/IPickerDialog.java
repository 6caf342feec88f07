// Stand-in for jaaksi pickerview's IPickerDialog, under its own name (the library is not
// served): showDialog() shows the dialog, onCreate(picker) builds it around the picker's view.
package org.jaaksi.pickerview.dialog;

import org.jaaksi.pickerview.picker.BasePicker;

public interface IPickerDialog {
    void showDialog();

    void onCreate(BasePicker picker);
}
