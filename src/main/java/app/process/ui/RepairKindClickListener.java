/*
 * Click handler for the repair-kind field. It asks the complaint container's select listener to
 * pick a value for that field and ignores rapid repeated taps.
 */
package app.process.ui;

import android.view.View;
import android.widget.EditText;

import app.ui.click.NoDoubleClickListener;

import top.torrovio.base.widget.process.ProcessComplaintContainer;

public class RepairKindClickListener extends NoDoubleClickListener {
    public final ProcessComplaintContainer container;
    public final EditText editText;

    public RepairKindClickListener(ProcessComplaintContainer container, EditText editText) {
        this.container = container;
        this.editText = editText;
    }

    @Override
    public void onNoDoubleClick(View v) {
        // Passes the fixed key repairKindId and the container's taskOutId, read at click time.
        container.selectListener.onHandlerSelect(editText, "repairKindId", container.taskOutId);
    }
}
