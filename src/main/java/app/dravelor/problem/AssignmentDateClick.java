/*
 * Lets the user pick a month for the assignment. A click shows a future-date picker in month
 * steps, and the chosen date is formatted as yyyy-MM, written into the form's month field, and the
 * picker is then dismissed.
 */
package app.dravelor.problem;

import android.view.View;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.jaaksi.pickerview.picker.TimePicker;

import app.picker.DatePickerUtils;
import app.picker.PickerDialog;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.dravelor.databinding.DravelorFragmentAssignmentAddBinding;
import top.torrovio.dravelor.subfragment.AssignmentAddFragment;

public class AssignmentDateClick extends NoDoubleClickListener {

  public final AssignmentAddFragment fragment;
  
  public AssignmentDateClick(AssignmentAddFragment fragment) {
    this.fragment = fragment;
  }
  
  @Override public void onNoDoubleClick(View v) {
    // The method reference sends the user's selection back to onDateSelected; the pattern and
    // Calendar.MONTH given here set how the picker itself shows dates.
    DatePickerUtils.createFutureDatePicker(fragment.getContext(), 3, "yyyy-MM", "请选择日期", Calendar.MONTH, this::onDateSelected).show();
  }

  public void onDateSelected(TimePicker dialog, Date date, String formatedDate) {
    // Formats the Date itself rather than using formatedDate, so the field always holds yyyy-MM: a
    // day in the seventh month becomes "<year>-07". The submit handler reads this text back as the
    // month parameter.
    String d = new SimpleDateFormat("yyyy-MM").format(date);
    ((DravelorFragmentAssignmentAddBinding) AssignmentAddFragment.bindingOf(fragment)).monthView.setChooseContent(d);
    // the picker that delivered the date
    ((PickerDialog)dialog.iPickerDialog).dismiss();
  }
}
