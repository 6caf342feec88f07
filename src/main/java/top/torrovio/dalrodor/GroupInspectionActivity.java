package top.torrovio.dalrodor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.dalrodor.subfragment.HomeFragment;
import top.torrovio.dalrodor.subfragment.InspectionFragment;
import top.torrovio.dalrodor.subfragment.UpcomingFragment;

/**
 * Reached by this route path. The activity reads the extras "fragment", "id", "type" and "title".
 */
@Route(path = "/dalrodor/DalroDorActivity")
public class GroupInspectionActivity extends BaseSupportActivity {

  /**
   * These names are the intent extra keys the injector reads, so a rename must also change every
   * caller that sets them.
   */
  @Autowired(name = "fragment")
  public String fragmentName;
  /**
   * Stays 0 when the "id" extra is absent, and that 0 is then passed to InspectionFragment.
   */
  @Autowired(name = "id")
  public int inspectionId;
  @Autowired(name = "type")
  public String typeCode;
  @Autowired(name = "title")
  public String title;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The theme is set before setContentView, so the inflated layout uses foundation_AppTheme.
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.dalrodor_main);

    // Injection must run before the fields are read below, or they keep their default values.
    ARouter.getInstance().inject(this);

    if (TextUtils.isEmpty(fragmentName)) {
      // A missing or empty "fragment" extra opens the home page.
      loadRootFragment(R.id.container, HomeFragment.newInstance());
    } else {
      // Any other non-empty fragment name loads nothing, which leaves the container empty.
      if (fragmentName.equals("InspectionFragment")) {
        loadRootFragment(R.id.container, InspectionFragment.newInstance(inspectionId));
      } else if (fragmentName.equals("UpcomingFragment")) {
        // typeCode must hold a decimal integer. A missing or non-numeric "type" extra makes
        // parseInt throw a NumberFormatException.
        loadRootFragment(R.id.container, UpcomingFragment.newInstance(Integer.parseInt(typeCode), 0, title));
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result goes to the current fragment with extras or null. A missing fragment would make
    // this call fail.
    getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
  }
}
