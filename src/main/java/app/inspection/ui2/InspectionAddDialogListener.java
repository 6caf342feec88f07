package app.inspection.ui2;

import com.yanzhenjie.permission.RequestExecutor;

import app.dialog.MessageDialog;

import top.torrovio.groupinspection.subfragment.InspectionAddPage;

/**
 * The confirm button calls execute() on the popup and the cancel button calls cancel(). Either way
 * the dialog is then dismissed.
 */
public class InspectionAddDialogListener implements MessageDialog.Callback
{
	public final RequestExecutor popup;
	public final MessageDialog dialog;

	public InspectionAddDialogListener(InspectionAddPage page, RequestExecutor popup, MessageDialog dialog)
	{
		this.popup = popup;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm()
	{

		popup.execute();
		dialog.dismiss();
	}

	@Override
	public void onCancel()
	{
		popup.cancel();
		dialog.dismiss();
	}
}
