package dalrodor.page;

import f.p.a.e_2;
import f.p.a.j.d_2;

import app.dialog.MessageDialog;

import top.torrovio.dalrodor.subfragment.InspectionAddPage;

/**
 * Dialog callback for the inspection add page. Both buttons forward to the adapter, cast to d_2,
 * and then close the dialog.
 */
public class InspectionAddDialogCallback implements MessageDialog.Callback {
    private final e_2 adapter;
    private final MessageDialog dialog;

    public InspectionAddDialogCallback(InspectionAddPage page, e_2 adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        ((d_2) adapter).d();
        // Dismiss after the adapter call, so the dialog stays up if that call throws.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        ((d_2) adapter).e();
        dialog.dismiss();
    }


}
