/*
 * Handles the confirm button of a building-choice dialog by asking the server to adopt the chosen
 * inspection group, using the entity's id and public-area flag. The request runs through the
 * fragment's RequestHelper. A failure shows the server's message as a toast. On success, a small
 * prompt dialog is built in code, stored on the fragment as requestHandle and shown. Its listener
 * pops the fragment, so leaving the page is tied to that prompt. Cancelling the choice does
 * nothing.
 */
package app.inspection.ui2;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.network.request.RequestHelper;
import app.util.ToastUtils;
import app.dialog.AutoDismissDialog;
import app.dialog.MessageDialog;
import app.inspection.api.InspectionApi;
import app.common.util.AppUtils;

import io.reactivex.Observable;

import top.torrovio.foundation.R;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.groupinspection.entity.InspectionEntity;
import top.torrovio.groupinspection.subfragment.ChooseBuildingFragment;

public class ChooseBuildingDialogListener implements MessageDialog.Callback
{
	public final ChooseBuildingFragment fragment;
	public final InspectionEntity entity;

	public ChooseBuildingDialogListener(ChooseBuildingFragment fragment, InspectionEntity entity)
	{
		this.fragment = fragment;
		this.entity = entity;
	}

	@Override
	public void onConfirm()
	{
		InspectionApi inspectionApi = ChooseBuildingFragment.getService(fragment, InspectionApi.class);
		Observable<ResponseBean<Integer>> call = inspectionApi.adoptGroup(entity.getId(), entity.isPublicArea());

		RequestHelper.FailureCallback<Integer> callback = new RequestHelper.FailureCallback<Integer>()
		{
			@Override
			public void onFailure(Throwable e, ResponseBean<Integer> errorResponse)
			{
				ToastUtils.showToast(errorResponse.getMsg());
			}

			@Override
			public void onSuccess(ResponseBean<Integer> response)
			{

				// The dialog is stored on the fragment first, and the local variable below aliases
				// it, so the listener and show() act on the instance the fragment holds.
				fragment.requestHandle = new AutoDismissDialog(ChooseBuildingFragment.contextOf(fragment));
				Dialog dialog = fragment.requestHandle;
				int resultImage = R.drawable.foundation_for_successful;
				// success prompt: an icon above a short message
				LinearLayout layout = new LinearLayout(dialog.getContext());
				// The prompt is a 120 dp square with the prompt background; a 35 dp icon is
				// centred in it, with a 14 sp caption under it.
				layout.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dpToPx(120), AppUtils.dpToPx(120)));
				layout.setBackgroundResource(R.drawable.foundation_prompt_backgournd);
				layout.setOrientation(LinearLayout.VERTICAL);
				layout.setGravity(Gravity.CENTER);
				ImageView imageView = new ImageView(dialog.getContext());
				imageView.setBackgroundResource(resultImage);
				imageView.setLayoutParams(new ViewGroup.LayoutParams(AppUtils.dpToPx(35), AppUtils.dpToPx(35)));
				layout.addView(imageView);
				TextView textView = new TextView(dialog.getContext());
				textView.setText("验房通过");
				textView.setGravity(Gravity.CENTER);
				textView.setTextSize(14.0F);
				textView.setTextColor(dialog.getContext().getResources().getColor(R.color.foundation_color_080808));
				layout.addView(textView);
				dialog.setContentView(layout);
				// Back presses and outside touches cannot close the prompt, so the page is left
				// only through the dialog's listener.
				dialog.setCancelable(false);
				dialog.setCanceledOnTouchOutside(false);
				fragment.requestHandle.listener = () -> fragment.pop();
				fragment.requestHandle.show();
			}
		};

		fragment.requestHelper.requestWithCallback(call, callback, true);
	}

	@Override
	public void onCancel()
	{
	}
}
