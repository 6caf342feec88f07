/*
 * Forwards a date picker's selection to a ProcessContainer. It adds the text field, its start and
 * end icons and the field key fixed at construction, which lets one container handler serve
 * several date fields.
 */
package app.process.ui;

import android.widget.EditText;
import android.widget.ImageView;

import java.util.Date;

import org.jaaksi.pickerview.picker.TimePicker;

import app.picker.DatePickerUtils;

import top.torrovio.base.widget.process.ProcessContainer;

public final class ProcessDateSelectListener implements DatePickerUtils.OnDateSelectedListener {

    public final ProcessContainer container;
    public final EditText editText;
    public final ImageView startIcon;
    public final ImageView endIcon;
    public final String fieldKey;

    public ProcessDateSelectListener(ProcessContainer container, EditText editText, ImageView startIcon, ImageView endIcon, String fieldKey) {
        this.container = container;
        this.editText = editText;
        this.startIcon = startIcon;
        this.endIcon = endIcon;
        this.fieldKey = fieldKey;
    }

    @Override
    public final void onDateSelected(TimePicker dialog, Date chooseDate, String value) {
        // The arguments are passed through unchanged, with the view references first.
        container.onDateSelected(editText, startIcon, endIcon, fieldKey, dialog, chooseDate, value);
    }
}
