/*
 * Click handler for an off-duty list row that dials the entry's phone number using the adapter's
 * context. onNoDoubleClick is the hook that the NoDoubleClickListener base invokes.
 */
package setting.offduty.click;

import android.view.View;

import app.common.util.AppUtils;
import app.ui.click.NoDoubleClickListener;

import top.torrovio.setting.adapter.OffdutyAdapter;
import top.torrovio.setting.entity.OffdutyEntity;

public class OffdutyCallListener extends NoDoubleClickListener {
    public final OffdutyAdapter adapter;
    public final OffdutyEntity entity;

    public OffdutyCallListener(OffdutyAdapter adapter, OffdutyEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onNoDoubleClick(View v) {
        AppUtils.dialPhone(adapter.mContext, entity.getPhone());
    }
}
