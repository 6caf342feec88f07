/*
 * Hosts the housekeeping screens in one container and chooses the root fragment from the
 * "fragment" value ARouter injects: a detail page for an id, a list page, or otherwise the home
 * fragment. Results delivered to the activity are passed on to the fragment on top.
 */
package top.torrovio.housekeeping;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import d.a.a.a.g.f_2;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.housekeeping.subfragment.KeepingDetailPage;
import top.torrovio.housekeeping.subfragment.KeepingListPage;

@Route(path = "/housekeeping/HouseKeepingMainActivity")
public class HouseKeepingActivity extends BaseSupportActivity {
  @Autowired
  public String fragment;

  @Autowired(name = "id")
  public int keepingId;

  @Autowired(name = "type")
  public String pageType;

  /**
   * The result's extras, or null when no Intent came back, go to the top fragment's
   * onFragmentResult.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    getTopFragment()
        .onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.housekeeping_root);

    // Injection has to run before the branch below, which reads fragment, keepingId and pageType.
    ARouter.getInstance().inject(this);

    if ("KeepingDetailPage".equals(fragment)) {
      if (f_2.p0(getSupportFragmentManager(), KeepingDetailPage.class) == null) {
        loadRootFragment(R.id.container, KeepingDetailPage.newInstance(keepingId));
      }
    } else if ("KeepingListPage".equals(fragment)) {
      // Unlike the other two branches, this one loads the list page without first checking p0.
      loadRootFragment(R.id.container, KeepingListPage.newInstanceWithOptions(1, pageType, true));
    } else if (f_2.p0(getSupportFragmentManager(), HouseKeepingHome.class) == null) {
      loadRootFragment(R.id.container, HouseKeepingHome.newInstance());
    }
  }
}
