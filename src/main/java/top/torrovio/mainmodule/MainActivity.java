package top.torrovio.mainmodule;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Route;

import top.torrovio.base.activity.BaseSupportActivity;

/**
 * The main screen after login: hosts the tabbed MainModuleFragment, and hands results of the pages
 * its tabs opened back to them.
 */
@Route(path = "/mainmodule/MainActivity")
public class MainActivity extends BaseSupportActivity {

    /**
     * After recreation the restored MainModuleFragment is already attached. Loading it again would
     * stack a second copy in fl_container.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mainmodule_activity_main);
        if (findFragment(MainModuleFragment.class) == null) {
            loadRootFragment(R.id.fl_container, MainModuleFragment.newInstance());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MainModuleFragment main = findFragment(MainModuleFragment.class);
        // When the main fragment is not attached yet, the result is dropped.
        if (main != null) {
            main.onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
        }
    }
}
