/*
 * Hosts the complaint screens in one container, picking the root fragment in onCreate after
 * ARouter has injected the launch extras. A fragment name of ComplaintDetailPage opens the detail
 * page for the injected id. An empty name, or any other name, opens the service home list built
 * from the type and isFromMain extras. Activity results are passed on with their extras.
 */
package top.torrovio.complaintservice;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import app.util.WindowResizeHelper;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.complaintservice.subfragment.ComplaintDetailPage;

/**
 * Registered under this ARouter path; callers open it with the fragment, id, type and isFromMain
 * extras.
 */
@Route(path = "/complaintservice/ComplaintServiceActivity")
public class ComplaintServiceActivity extends BaseSupportActivity {

    @Autowired
    public String fragmentName;
    @Autowired (name = "id")
    public int itemId;
    @Autowired (name = "type")
    public String serviceType;
    @Autowired (name = "isFromMain")
    public boolean fromMain;


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data Intent is passed on as a null Bundle rather than being dereferenced.
        k().m(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.complaintservice_root);
        // Injection must run before the branch below, because the branch reads fragmentName,
        // itemId, serviceType and fromMain.
        ARouter.getInstance().inject(this);

        if (TextUtils.isEmpty(fragmentName)) {
            l(R.id.container, ServiceHome.newInstance(serviceType, fromMain));
        } else {
            if (fragmentName.equals("ComplaintDetailPage")) {
                l(R.id.container, ComplaintDetailPage.newInstance(itemId));
            } else {
                // Only this branch, reached with a non-empty name other than ComplaintDetailPage,
                // attaches the window resize helper to the content view.
                l(R.id.container, ServiceHome.newInstance(serviceType, fromMain));
                int contentId = android.R.id.content;
                new WindowResizeHelper(this, contentId);
            }
        }
    }
}
