package app.inspection.ui2;

import f.p.a.e_2;
import f.p.a.j.d_2;

import app.dialog.MessageDialog;

import top.torrovio.groupinspection.subfragment.InspectionAddPage;

/**
 * The confirm button calls d() on the popup and the cancel button calls e(). Either way the dialog
 * is then dismissed.
 */
public class InspectionAddDialogListener implements MessageDialog.Callback
{
	public final e_2 popup;
	public final MessageDialog dialog;

	public InspectionAddDialogListener(InspectionAddPage page, e_2 popup, MessageDialog dialog)
	{
		this.popup = popup;
		this.dialog = dialog;
	}

	@Override
	public void onConfirm()
	{

		((d_2) popup).d();
		dialog.dismiss();
	}

	@Override
	public void onCancel()
	{
		((d_2) popup).e();
		dialog.dismiss();
	}
}
