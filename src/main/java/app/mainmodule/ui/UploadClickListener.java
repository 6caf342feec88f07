/*
 * After the double-click filter, opens the equipment activity through ARouter with its fragment
 * extra set to the upload page.
 */
package app.mainmodule.ui;

import android.view.View;

import app.ui.click.NoDoubleClickListener;

public class UploadClickListener extends NoDoubleClickListener
{

	public UploadClickListener(OfflineTipsCallback callback)
	{
	}

	@Override
	public void onNoDoubleClick(View view)
	{
		com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/equipment/EquipmentActivity")
				.withString("fragment", "UploadHomePage")
				.navigation();
	}
}
