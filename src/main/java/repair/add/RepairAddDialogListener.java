package repair.add;

import f.p.a.e_2;
import f.p.a.j.d_2;

import app.dialog.MessageDialog;

import top.torrovio.repairservice.subfragment.RepairAddPage;

/**
 * Bridges the dialog buttons to the presenter. Each button calls a presenter method before closing
 * the dialog, so the presenter acts while the dialog is still showing.
 */
public class RepairAddDialogListener implements MessageDialog.Callback {

    public final e_2 presenter;
    public final MessageDialog dialog;

    public RepairAddDialogListener(RepairAddPage fragment, e_2 presenter, MessageDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        // The presenter must be a d_2, or this cast throws ClassCastException.
        d_2 p = (d_2) presenter;
        p.d();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        d_2 p = (d_2) presenter;
        p.e();
        dialog.dismiss();
    }
}
