/*
 * Picks the first page of the login flow from the "fragment" extra. No value or an empty one opens
 * the company chooser, "LoginFragment" opens the login page, and "ChangePwdFragment" opens the
 * change-password page. Swipe-back is turned off for this activity.
 */
package top.torrovio.feature.login;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.login.fragment.ChangePwdFragment;
import top.torrovio.feature.login.fragment.CompanyChooseFragment;
import top.torrovio.feature.login.fragment.LoginFragment;

@Route(path = "/login/LoginActivity")
public class LoginMainActivity extends BaseSupportActivity
{
    @Autowired
    public String fragment;

    @Override
    public boolean isKeepAlive()
    {
        return true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Injection runs before the branch below reads fragment, which stays null until then.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.feature_main);

        setSwipeBackEnable(false);
        // TextUtils.isEmpty covers both a null and an empty string.
        if (TextUtils.isEmpty(fragment))
        {
            loadRootFragment(R.id.container, CompanyChooseFragment.newInstance());
        }
        else
        {
            // Names are matched exactly, including case.
            if (fragment.equals("LoginFragment"))
            {
                loadRootFragment(R.id.container, LoginFragment.newInstance());
            }
            else if (fragment.equals("ChangePwdFragment"))
            {
                loadRootFragment(R.id.container, ChangePwdFragment.newInstance());
            }
        }
    }
}
