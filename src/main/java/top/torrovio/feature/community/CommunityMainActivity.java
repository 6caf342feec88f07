/*
 * Opens one community screen per launch: extras are injected into the fields, then onCreate picks
 * a root fragment by the fragment extra and passes it the matching fields. With no fragment name
 * it shows CommunityFragment. Activity results are forwarded to the top fragment as a Bundle.
 */
package top.torrovio.feature.community;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;
import top.torrovio.feature.community.entity.QueryEntity;
import top.torrovio.feature.community.fragment.CommunityFragment;
import top.torrovio.feature.community.fragment.SearchFragment;
import top.torrovio.feature.community.fragment.SelectAreaFragment;
import top.torrovio.feature.community.fragment.SelectHouseFragment;
import top.torrovio.feature.community.fragment.SelectOwnerFragment;
import top.torrovio.feature.community.fragment.SelectPartFragment;
import top.torrovio.feature.community.fragment.TemplatePage;
import top.torrovio.feature.community.fragment.TroubleShootDetailsFragment;
import top.torrovio.feature.community.fragment.TroubleshootFragment;

/**
 * 物业所有业务入口类
 */
@Route(path = "/community/CommunityMainActivity")
public class CommunityMainActivity extends BaseSupportActivity {
    @Autowired(name = "all_community")
    public boolean allCommunity = false;
    @Autowired
    public boolean modify;
    @Autowired
    public String fragmentName;
    @Autowired(name = "type")
    public int type;
    @Autowired
    public int communityId;
    @Autowired
    public int hardbound = 0;
    @Autowired
    public int currentId = 0;
    @Autowired
    public int houseId;
    @Autowired(name = "idPath")
    public String idPath;
    /**
     * Not injected by annotation; onCreate reads it from the "queryEntities" serializable extra,
     * and only for SearchFragment.
     */
    public ArrayList<QueryEntity> queryEntities;
    @Autowired(name = "id")
    public int targetId;

    /**
     * Shares the "type" extra key with the int type field, so which of the two receives a value
     * depends on the extra's stored type.
     */
    @Autowired(name = "type")
    public String typeName;

    @Autowired(name = "title")
    public String title;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to whichever fragment getTopFragment returns; a null data Intent
        // becomes a null Bundle rather than an empty one.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must run before the branch below, because every fragment choice and argument
        // comes from the injected fields.
        ARouter.getInstance().inject(this);
        // The theme is set before setContentView so the inflated layout uses it.
        setTheme(R.style.foundation_AppTheme);
        setContentView(R.layout.feature_main);
        // A null or empty fragment name falls back to CommunityFragment, built from allCommunity
        // and modify.
        if (TextUtils.isEmpty(fragmentName)) {
            loadRootFragment(R.id.container, CommunityFragment.newInstance(allCommunity, true, modify));
        } else {
            // Names are matched exactly and case-sensitively, and a name that matches none of the
            // branches loads no root fragment into the container.
            if (fragmentName.equals("SelectAreaFragment")) {
                loadRootFragment(R.id.container, SelectAreaFragment.newInstance(communityId, currentId, true));
            } else if (fragmentName.equals("SearchFragment")) {
                Intent intent = getIntent();
                if (intent != null) {
                    queryEntities = (ArrayList<QueryEntity>) intent.getSerializableExtra("queryEntities");
                }
                // queryEntities stays null when the extra is absent, and that null is passed on to
                // the fragment.
                loadRootFragment(R.id.container, SearchFragment.newInstance(queryEntities, type));
            } else if (fragmentName.equals("SelectHouseFragment")) {
                loadRootFragment(R.id.container, SelectHouseFragment.newInstance(communityId, idPath, true));
            } else if ("SelectOwnerFragment".equals(fragmentName)) {
                loadRootFragment(R.id.container, SelectOwnerFragment.newInstance(houseId));
            } else if (fragmentName.equals("SelectPartFragment")) {
                // A serializable "entity" list selects the list-based factory; without it, the
                // flag-based factory receives type, true and hardbound.
                ArrayList houseEntities = getIntent() == null ? null : (ArrayList) getIntent().getSerializableExtra("entity");
                if (houseEntities != null) {
                    loadRootFragment(R.id.container, SelectPartFragment.newInstance(type, houseEntities));
                } else {
                    loadRootFragment(R.id.container, SelectPartFragment.newInstanceWithFlags(type, true, hardbound));
                }
            } else if ("TemplatePage".equals(fragmentName)) {
                loadRootFragment(R.id.container, TemplatePage.newInstance(type));
            } else if ("TroubleshootFragment".equals(fragmentName)) {
                loadRootFragment(R.id.container, TroubleshootFragment.newInstance(typeName, title));
            } else if ("TroubleShootDetailsFragment".equals(fragmentName)) {
                loadRootFragment(R.id.container, TroubleShootDetailsFragment.newInstance(targetId));
            }
        }
    }

}
