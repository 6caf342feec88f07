/*
 * Hosts the house list. onCreate injects repairType from the intent and then loads
 * MyHousesListPage with it as the root page. Results from activities this one started are handed
 * on to the top fragment.
 */
package top.torrovio.feature.houses;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;


import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.feature.R;

@Route(path = "/feature/MyHouseActivity")
public class MyHouseActivity extends BaseSupportActivity
{
    @Autowired(name = "repair_type")
    public int repairType;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent reaches the fragment as null extras instead of failing here.
        getTopFragment().onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.feature_main);
        // Injection must come before the newInstance call below, or the page would receive a
        // repairType of 0.
        ARouter.getInstance().inject(this);
        // After recreation the fragment manager has already restored the page, so this check keeps
        // a second root from being added.
        if (findFragment(MyHousesListPage.class) == null)
        {
            loadRootFragment(R.id.container, MyHousesListPage.newInstance(repairType));
        }
    }
}
