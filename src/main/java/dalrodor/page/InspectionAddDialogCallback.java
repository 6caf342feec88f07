package dalrodor.page;

import com.yanzhenjie.permission.RequestExecutor;

import app.dialog.MessageDialog;

import top.torrovio.dalrodor.subfragment.InspectionAddPage;

/**
 * Dialog callback for the inspection add page. Both buttons forward to the adapter and then close
 * the dialog.
 */
public class InspectionAddDialogCallback implements MessageDialog.Callback {
    private final RequestExecutor adapter;
    private final MessageDialog dialog;

    public InspectionAddDialogCallback(InspectionAddPage page, RequestExecutor adapter, MessageDialog dialog) {
        this.adapter = adapter;
        this.dialog = dialog;
    }

    @Override
    public void onConfirm() {
        adapter.execute();
        // Dismiss after the adapter call, so the dialog stays up if that call throws.
        dialog.dismiss();
    }

    @Override
    public void onCancel() {
        adapter.cancel();
        dialog.dismiss();
    }


}
