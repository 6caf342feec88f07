/*
 * Hosts the message screens in one container and picks the fragment to show from the routed
 * extras. onCreate injects the extras first, then loads NoticeFragment,
 * SystemMessageDetailsFragment for fragmentId, or MessageMainModuleFragment at pageIndex. Each
 * load is skipped when the fragment manager already holds a fragment of that class. onNewIntent
 * reuses the running activity: "page" 1 moves the main module to tab 1 and refreshes that tab's
 * list, and "page" 2 opens a details fragment or refreshes or starts the notice fragment.
 */
package top.torrovio.message;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.util.WindowResizeHelper;

import lib.support.core.ui.util.FragmentUtils;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.SmartRefreshCommonFragment;
import top.torrovio.message.subfragment.NoticeFragment;
import top.torrovio.message.subfragment.NoticeMessageListFragment;
import top.torrovio.message.subfragment.SystemMessageDetailsFragment;
import top.torrovio.message.subfragment.SystemMessageListFragment;

@Route(path = "/message/MessageMainActivity")
public class MainActivity extends BaseSupportActivity {

  // NoticeFragment or SystemMessageDetailsFragment
  @Autowired
  public String fragmentName;

  // Message id
  @Autowired
  public int fragmentId;

  // Initial tab of the message main page
  @Autowired(name = "page")
  public int pageIndex = 0;

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before the fragmentName checks below; otherwise the fields still hold
    // their defaults and the main module always loads.
    ARouter.getInstance().inject(this);
    setTheme(R.style.foundation_AppTheme);
    setContentView(R.layout.message_main);

    if ("NoticeFragment".equals(fragmentName)) {
      // After a restore the fragment manager already holds the fragment, so this check keeps a
      // second root from being loaded.
      if (null == FragmentUtils.findFragment(getSupportFragmentManager(), NoticeFragment.class)) {
        loadRootFragment(R.id.fl_container, NoticeFragment.newInstance());
      }
    } else if ("SystemMessageDetailsFragment".equals(fragmentName)) {
      if (null == FragmentUtils.findFragment(getSupportFragmentManager(), SystemMessageDetailsFragment.class)) {
        loadRootFragment(R.id.fl_container, SystemMessageDetailsFragment.newInstance(fragmentId));
      }
    } else {
      // Any other fragmentName, including a null one when the extra is absent, opens the main
      // module at pageIndex.
      if (null == FragmentUtils.findFragment(getSupportFragmentManager(), MessageMainModuleFragment.class)) {
        loadRootFragment(R.id.fl_container, MessageMainModuleFragment.newInstance(pageIndex));
      }
    }

    new WindowResizeHelper(this, BaseApp.instance.statusBarHeight);
  }

  @Override
  public void onNewIntent(Intent newIntent) {
    super.onNewIntent(newIntent);

    if (null == newIntent) {
      return;
    }

    if (null == newIntent.getExtras()) {
      return;
    }

    Bundle bundle = newIntent.getExtras();
    // A missing "page" gives -1, which matches neither branch, so the intent is ignored.
    int page = bundle.getInt("page", -1);

    if (1 == page) {
      if (getTopFragment() instanceof MessageMainModuleFragment) {
        MessageMainModuleFragment fragment = (MessageMainModuleFragment) getTopFragment();
        // The tab is moved only when it is not already on tab 1, which avoids a redundant select.
        if (fragment.binding.tabs.getCurrentPosition() != page) {
          fragment.binding.tabs.updateSelectedTab(
              (int) fragment.binding.tabs.currentPosition, page,
              fragment.binding.tabs.autoHideBadge);
          fragment.binding.tabs.selectTab(page,
              fragment.binding.tabs.smoothScroll);
        }

        SmartRefreshCommonFragment sub;
        if (page == 0) {
          sub = (SystemMessageListFragment) fragment.pagerAdapter.fragments
              .get(page);
        } else {
          sub = (NoticeMessageListFragment) fragment.pagerAdapter.fragments
              .get(page);
        }
        // A tab that has never loaded is lazy-loaded first; onRetry then reloads its data in every
        // case.
        if (!sub.loaded) {
          sub.onLazyLoad();
        }
        sub.onRetry();
      } else {
        // When the top fragment is not the main module, a new one opened at tab 1 is pushed on
        // top.
        MessageMainModuleFragment fragment = MessageMainModuleFragment.newInstance(page);
        start(fragment);
      }
    }

    if (2 == page) {
      String fragment = bundle.getString("fragment");
      int id = bundle.getInt("id", -1);
      // The details screen opens only for a non-negative id; a missing id (-1) falls through to
      // the notice handling.
      if ("SystemMessageDetailsFragment".equals(fragment) && id > -1) {
        SystemMessageDetailsFragment fragment1 = SystemMessageDetailsFragment.newInstance(id);
        start(fragment1);
        return;
      }

      // An existing NoticeFragment on top is refreshed, so repeated intents do not stack copies.
      if (getTopFragment() instanceof NoticeFragment) {
        ((NoticeFragment) getTopFragment()).onRetry();
      } else {
        NoticeFragment fragment1 = NoticeFragment.newInstance();
        start(fragment1);
      }
    }
  }
}
