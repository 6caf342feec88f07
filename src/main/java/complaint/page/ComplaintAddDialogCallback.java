package complaint.page;

import com.yanzhenjie.permission.RequestExecutor;

import app.dialog.MessageDialog;

import top.torrovio.complaintservice.subfragment.ComplaintAddPage;

/**
 * Dialog callback for the complaint add page. Confirm goes on with the permission request and
 * cancel ends it; both then dismiss the dialog.
 */
public class ComplaintAddDialogCallback implements MessageDialog.Callback {
    private final RequestExecutor adapter;
    private final MessageDialog dialog;

    public ComplaintAddDialogCallback(ComplaintAddPage page, RequestExecutor adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        adapter.execute();
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        adapter.cancel();
        dialog.dismiss();
    }


}
