/*
 * Router-addressed activity that picks which neighbor screen to show from a "fragment" string in
 * its launch intent. onCreate first injects the intent extras into the annotated fields, then sets
 * the layout and compares fragment against fixed names. It passes the matching fragment, built
 * from postId, commentId, pageFrom, imageList, communityId or communityName, to l with the
 * container id. Touch events and activity results are forwarded through calls on the object k()
 * returns.
 */
package top.torrovio.neighbor;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;

import app.util.WindowResizeHelper;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

import top.torrovio.base.BaseApp;
import top.torrovio.base.activity.BaseSupportActivity;
import top.torrovio.base.fragment.BaseSupportFragment;
import top.torrovio.neighbor.subfragment.AttentionFragment;
import top.torrovio.neighbor.subfragment.HomeFragment;
import top.torrovio.neighbor.subfragment.HomeMomentFragment;
import top.torrovio.neighbor.subfragment.MomentDetailsFragment;
import top.torrovio.neighbor.subfragment.MomentReplyFragment;
import top.torrovio.neighbor.subfragment.PublishMomentFragment;

@Route(path = "/neighbor/NeighborMainActivity")
public class NeighborMainActivity extends BaseSupportActivity
{
    @Autowired
    public String fragment = "";

    @Autowired
    public int communityId;

    @Autowired
    public String communityName;

    @Autowired
    public ArrayList<String> imageList;

    @Autowired
    public int commentId;
    /**
     * Filled from the extra named page_from, not pageFrom.
     */
    @Autowired(name = "page_from")
    public int pageFrom = 0;

    @Autowired(name = "postId")
    public int postId;

    @Override
    public int getTouchResult(MotionEvent event)
    {
        return((BaseSupportFragment) k()).getTouchAction(event);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A null result intent forwards null extras instead of calling getExtras on null.
        k().m(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // inject the @Autowired extras through the router
        // The fields must be injected before the fragment choice below reads them. Otherwise every
        // launch would see the default values.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.neighbor_main);
        new WindowResizeHelper(this, BaseApp.instance.statusBarHeight);

        // TextUtils.isEmpty covers both the empty default and the null that injection leaves when
        // no fragment extra is sent, and both open HomeFragment; a name that matches none of the
        // branches below passes nothing to l.
        if (TextUtils.isEmpty(fragment))
        {
            l(R.id.container, HomeFragment.newInstance());
        }
        else if (fragment.equals("AttentionFragment"))
        {
            l(R.id.container, AttentionFragment.newInstance());
        }
        else if (fragment.equals("MyMomentFragment"))
        {
            l(R.id.container, HomeMomentFragment.newInstance());
        }
        else if (fragment.equals("MomentDetailsFragment"))
        {
            // Only postId is passed, so it must be in the intent; otherwise it stays 0.
            l(R.id.container, MomentDetailsFragment.newInstance(postId));
        }
        else if (fragment.equals("MomentReplyFragment"))
        {
            // commentId and pageFrom both come from the intent; a missing commentId stays 0.
            l(R.id.container, MomentReplyFragment.newInstanceFrom(commentId, pageFrom));
        }
        else if (fragment.equals("PublishMomentFragment"))
        {
            if (getIntent() != null)
            {
                imageList = getIntent().getStringArrayListExtra("imageList");
            }
            l(R.id.container, PublishMomentFragment.newInstance(imageList, communityId, communityName));
        }
    }

}
