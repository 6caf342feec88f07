/*
 * Hosts one of three fragments in R.id.container, chosen by route parameters that ARouter injects
 * from the launching intent. After inflating the layout, onCreate injects the fields first,
 * because the fragment choice reads them. Activity results are passed on as a request code, a
 * result code and the extras Bundle.
 */
package top.torrovio.brirorex;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.brirorex.subfragment.HomeFragment;
import top.torrovio.brirorex.subfragment.InspectionFragment;
import top.torrovio.brirorex.subfragment.UpcomingFragment;

@Route(path = "/brirorex/BriroRexActivity")
public class BriroRexActivity extends BaseSupportActivity {

    @Autowired public String fragment;

    @Autowired(name = "id") public int inspectionId;

    @Autowired(name = "type") public String type;

    @Autowired(name = "title") public String title;

    @Autowired(name = "isFromMain") public boolean isFromMain;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The extras Bundle is passed only when a data Intent came back; otherwise null is passed.
        k().m(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.brirorex_root);

        // router instance must exist before the fields are injected
        if (ARouter.getInstance() == null) {
            throw null;
        }
        // Fills fragment, inspectionId, type, title and isFromMain from the intent extras; every
        // branch below depends on these values.
        ARouter.getInstance().inject(this);

        // A null or empty fragment name falls back to HomeFragment.
        if (TextUtils.isEmpty(fragment)) {
            l(R.id.container, HomeFragment.newInstance());
        } else {
            // Any other non-empty name matches neither branch, so this method adds no fragment.
            if (fragment.equals("InspectionFragment")) {
                l(R.id.container, InspectionFragment.newInstance(inspectionId));
            } else if(fragment.equals("UpcomingFragment")){
                // type must hold a decimal integer, for example "3" gives 3; a null or non-numeric
                // type makes Integer.parseInt throw NumberFormatException.
                l(R.id.container, UpcomingFragment.newInstance(Integer.parseInt(type),title,isFromMain));
            }
        }
    }
}
