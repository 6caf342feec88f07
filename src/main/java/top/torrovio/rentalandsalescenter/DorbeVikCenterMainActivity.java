/*
 * Activity registered under an ARouter path. It shows the feature_main layout, loads a
 * HomeCenterFragment as the root fragment in its container, and hands each touch decision to
 * whichever fragment is on top.
 */
package top.torrovio.rentalandsalescenter;

import android.os.Bundle;
import android.view.MotionEvent;

import com.alibaba.android.arouter.facade.annotation.Route;

import app.util.WindowResizeHelper;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.rentalandsalescenter.subfragment.HomeCenterFragment;

@Route(path = "/rentalandsalescenter/DorbeVikCenterMainActivity")
public class DorbeVikCenterMainActivity extends BaseSupportActivity {

    /**
     * The fragment on top must be a BaseSupportFragment; any other type fails the cast.
     */
    @Override
    public int getTouchResult(MotionEvent v) {
        return ((BaseSupportFragment)getTopFragment()).getTouchAction(v);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);

        // Runs after setContentView so that the container view exists when the root fragment is
        // attached.
        loadRootFragment(R.id.container, HomeCenterFragment.newInstance());
        new WindowResizeHelper(this, BaseApp.instance.statusBarHeight);
    }
}
