/*
 * Hosts the equipment screens in one activity reached through the route
 * "/equipment/EquipmentActivity". onCreate sets the theme and layout, lets ARouter fill the four
 * public fields from Intent extras, and picks the root fragment by the fragment name. A touch
 * outside a focused text field clears its focus and hides the keyboard. Activity results are
 * passed on to the top fragment.
 */
package top.torrovio.equipment;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.session.DataProviders;
import app.session.api.ConfigStore;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.equipment.subfragment.DeviceRepairDetailsFragment;
import top.torrovio.equipment.subfragment.DeviceRepairPage;
import top.torrovio.equipment.subfragment.UpcomingList;
import top.torrovio.equipment.subfragment.UploadHomePage;

@Route(path = "/equipment/EquipmentActivity")

public class EquipmentActivity extends BaseSupportActivity {

    @Autowired
    public String fragment;

    /**
     * Read only for DeviceRepairDetailsFragment, and it stays 0 when no "id" extra was sent.
     */
    @Autowired
    public int id;

    @Autowired(name = "type")
    public String type;

    @Autowired(name = "title")
    public String title;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (view instanceof EditText) {
                Rect rect = new Rect();
                view.getGlobalVisibleRect(rect);
                // Raw coordinates are relative to the screen, as is the global visible rect, so
                // they can be compared directly.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // 隐藏软键盘
                    imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                }
            }
        }
        // The touch is always passed on, so the view under it still receives the event.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Passes on the codes and the extras, or null when no Intent came back.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView so that the inflated layout uses its attributes.
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.equipment_root);
        // 绑定
        ARouter.getInstance().inject(this);
        // These fields are set only by the inject call just above, so that call must stay first.
        // An empty or null name loads EquipmentHome. A non-empty name matching no branch leaves
        // the container without a root fragment.
        if (TextUtils.isEmpty(fragment)) {
            loadRootFragment(R.id.container, EquipmentHome.newInstance());
        } else if ("DeviceRepairDetailsFragment".equals(fragment)) {
            loadRootFragment(R.id.container, DeviceRepairDetailsFragment.newInstance(id));
        } else if ("UpcomingList".equals(fragment)) {
            loadRootFragment(R.id.container, UpcomingList.newInstance(type, title));
        } else if ("DeviceRepairPage".equals(fragment)) {
            ConfigStore configStore = DataProviders.Holder.INSTANCE.getConfigStore();
            // The cache mode and string value come from the shared ConfigStore. The fixed values
            // 2, -1 and true, and the type and title extras, make up the other arguments.
            loadRootFragment(R.id.container, DeviceRepairPage.newInstance(2, configStore.getCacheMode(), configStore.getStringValue(), -1, true, type, title));
        } else if ("UploadHomePage".equals(fragment)) {
            loadRootFragment(R.id.container, UploadHomePage.newInstance());
        }
    }
}
