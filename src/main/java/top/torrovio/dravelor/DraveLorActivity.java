/*
 * Hosts this module's screens in R.id.container, choosing the first fragment from the "fragment"
 * extra and placing it with l. With no value it shows DraveLorHome; "ProblemListFragment" shows a
 * problem list for the parsed type, and "ProblemDetailFragment" shows the detail screen for the id
 * extra. Results from started activities are passed to onFragmentResult on the object k() returns,
 * together with the extras of the returned intent.
 */
package top.torrovio.dravelor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.dravelor.subfragment.ProblemDetailFragment;
import top.torrovio.dravelor.subfragment.ProblemListFragment;

/**
 * The fragment, type, title and id fields are filled from intent extras by the generated injector
 * when ARouter's inject runs.
 */
@Route(path = "/dravelor/DraveLorActivity")
public class DraveLorActivity extends BaseSupportActivity {
    @Autowired
    public String fragment;
    @Autowired(name = "type")
    public String type;
    @Autowired(name = "title")
    public String title;
    @Autowired(name = "id")
    public int id;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when no intent comes back; only its extras bundle is passed on, or null.
        k().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.dravelor_main_activity);
        // Injection has to run after super.onCreate and before fragment is read below; otherwise
        // the fields keep their defaults and the home screen is always shown.
        ARouter.getInstance().inject(this);
        if (TextUtils.isEmpty(fragment)) {
            DraveLorHome home = new DraveLorHome();
            home.setArguments(new Bundle());
            l(R.id.container, home);
        } else {
            // Any other fragment value matches neither branch, and nothing is placed in the
            // container.
            if (fragment.equals("ProblemListFragment")) {
                // the type extra may arrive as a decimal string
                int problemType;
                if (!TextUtils.isEmpty(type)) {
                    try {
                        // Example: "2.0" is parsed as the double 2.0 and cast to 2, while "3" is
                        // parsed directly. A value such as "abc" throws, is caught, and falls back
                        // to 0.
                        problemType = type.contains(".") ? (int) Double.parseDouble(type) : Integer.parseInt(type);
                    } catch (Exception e) {
                        e.printStackTrace(System.out);
                        problemType = 0;
                    }
                } else {
                    problemType = 0;
                }
                l(R.id.container, ProblemListFragment.newInstance(0, title, problemType));
            } else if (fragment.equals("ProblemDetailFragment")) {
                ProblemDetailFragment detailFragment = new ProblemDetailFragment();
                Bundle args = new Bundle();
                // id is 0 when the extra was absent, since the injector falls back to the field's
                // default value.
                args.putInt("id", id);
                detailFragment.setArguments(args);
                l(R.id.container, detailFragment);
            }
        }
    }

}
