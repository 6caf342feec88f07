/*
 * Hosts the setting screens in a single container and picks the root fragment from extras injected
 * by the router.
 */
package top.torrovio.setting;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.setting.subfragment.ChooseBuildingFragment;
import top.torrovio.setting.subfragment.HomeFragment;
import top.torrovio.setting.subfragment.OffdutyFragment;

@Route(path = "/setting/SettingMainActivity")
public class SettingMainActivity extends BaseSupportActivity {

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.setting_main);

    // Injection must run before fragmentName is read. Without it the field stays null and the home
    // page is always shown.
    ARouter.getInstance().inject(this);
    // Without a "fragment" extra the home page is shown
    if (TextUtils.isEmpty(fragmentName)) {
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    } else {
      // Only two names are recognized. Any other non-empty name loads no root fragment.
      if (fragmentName.equals("OffdutyFragment")) {
        loadRootFragment(R.id.container, OffdutyFragment.newInstance());
      }
      if (fragmentName.equals("ChooseBuildingFragment")) {
        // If the extra is missing, communityId keeps the field's default of 0.
        loadRootFragment(R.id.container, ChooseBuildingFragment.newInstanceForCommunity(communityId));
      }
    }
  }

  @Autowired public String fragmentName;
  @Autowired public int communityId;
}
