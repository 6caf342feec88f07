/*
 * Connects a confirmation dialog to a pending permission RequestExecutor. Confirming continues the
 * pending request and cancelling aborts it. In both cases the dialog is dismissed afterwards.
 */
package repair.add;

import com.yanzhenjie.permission.RequestExecutor;

import app.dialog.MessageDialog;

import top.torrovio.repairservice.subfragment.RepairAddPage;

public class RepairAddDialogListener implements MessageDialog.Callback {

    public final RequestExecutor presenter;
    public final MessageDialog dialog;

    /**
     * The fragment argument is not stored; only the executor and dialog are kept.
     */
    public RepairAddDialogListener(RepairAddPage fragment, RequestExecutor presenter, MessageDialog dialog) {
        this.presenter = presenter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        RequestExecutor p = presenter;
        p.execute();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        RequestExecutor p = presenter;
        p.cancel();
        dialog.dismiss();
    }
}
