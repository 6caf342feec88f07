/*
 * Hosts the repair-service screens in one container and picks the first page from the route
 * extras. When the "fragment" extra equals "ServiceDetailPage", it shows the detail page for the
 * given id; otherwise it shows the home page built from the "type" and "isFromMain" extras.
 */
package top.torrovio.repairservice;

import android.content.Intent;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import d.a.a.a.g.f_2;

import com.alibaba.android.arouter.launcher.ARouter;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.repairservice.subfragment.ServiceDetailPage;

@Route(path = "/repairservice/RepairServiceActivity")
public class RepairServiceActivity extends BaseSupportActivity {

    @Autowired(name = "id")
    public int targetId;
    @Autowired(name = "type")
    public String routeType;
    @Autowired(name = "fragment")
    public String fragmentName;
    @Autowired(name = "isFromMain")
    public boolean fromMain;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A missing result Intent is passed on as a null Bundle, not as an empty one.
        k().m(requestCode, resultCode, null == data ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // setTheme is called before setContentView so that the inflated root layout uses the
        // foundation theme.
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.repairservice_root);

        // inject the @Autowired route extras
        // Must run before the fragment choice below, which reads the injected fields.
        ARouter.getInstance().inject(this);

        if ("ServiceDetailPage".equals(fragmentName)) {
            // A new page is added only when this check, made with the fragment manager and the
            // page class, returns null.
            if (f_2.p0(getSupportFragmentManager(), ServiceDetailPage.class) == null) {
                // targetId stays 0 when no "id" extra was sent, because injection keeps the
                // field's prior value.
                l(R.id.container, ServiceDetailPage.newInstance(targetId));
            }
        } else {
            if (f_2.p0(getSupportFragmentManager(), RepairServiceHome.class) == null) {
                // routeType is null when no "type" extra was sent, and fromMain stays false when
                // no "isFromMain" extra was sent.
                l(R.id.container, RepairServiceHome.newInstance(routeType, fromMain));
            }
        }
    }
}
