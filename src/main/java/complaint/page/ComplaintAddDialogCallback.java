package complaint.page;

import f.p.a.e_2;
import f.p.a.j.d_2;

import app.dialog.MessageDialog;

import top.torrovio.complaintservice.subfragment.ComplaintAddPage;

/**
 * Dialog callback for the complaint add page. Confirm calls d() and cancel calls e() on the
 * adapter, cast to d_2, and both then dismiss the dialog.
 */
public class ComplaintAddDialogCallback implements MessageDialog.Callback {
    private final e_2 adapter;
    private final MessageDialog dialog;

    public ComplaintAddDialogCallback(ComplaintAddPage page, e_2 adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ((d_2) adapter).d();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        ((d_2) adapter).e();
        dialog.dismiss();
    }


}
