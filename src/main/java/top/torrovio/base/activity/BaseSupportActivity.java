/*
 * Base activity for swipe-back screens. On creation it makes the status bar transparent with
 * content laid out beneath it, replaces the global Fragmentation configuration, and appends a weak
 * reference to itself to a static stack that getTopActivity reads and onDestroy removes from. It
 * also observes the login state and finishes itself once that state is false, unless a subclass
 * returns true from isKeepAlive. On each touch-down, getTouchResult lets subclasses pass the event
 * on untouched, swallow it, or let the keyboard be hidden first.
 */
package top.torrovio.base.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.session.DataProviders;
import app.util.Logger;
import app.common.util.AppUtils;

import me.yokeyword.fragmentation.Fragmentation;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedList;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;
import me.yokeyword.fragmentation.anim.FragmentAnimator;
import me.yokeyword.fragmentation_swipeback.SwipeBackActivity;

public class BaseSupportActivity extends SwipeBackActivity
{
    /**
     * Shared by all instances in creation order; the weak references do not keep destroyed
     * activities alive.
     */
    public static LinkedList<WeakReference<Activity>> activityStack = new LinkedList<>();
    public WeakReference<Activity> activityRef = null;

    public static Activity getTopActivity()
    {
        // The last entry belongs to the most recently created activity still listed; the result is
        // null when the stack is empty or that activity was already collected.
        return !activityStack.isEmpty() && activityStack.getLast() != null ? activityStack.getLast().get() : null;
    }

    @Override
    public FragmentAnimator b()
    {
        return new DefaultHorizontalAnimator();
    }

    @Override
    public boolean e()
    {
        return super.e();
    }

    /**
     * Subclasses return true to stay open after the login state turns false.
     */
    public boolean isKeepAlive()
    {
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        View decor = getWindow().getDecorView();
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Lays content out under the status bar; with the transparent status bar colour set next,
        // the content shows through it.
        decor.setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        // swipe back from the left edge
        b_3.b.setEdgeOrientation(1);
        Fragmentation.FragmentationBuilder config = new Fragmentation.FragmentationBuilder();
        config.mode = 2;
        config.debug = false;
        // Every created activity replaces the global Fragmentation instance with a fresh
        // configuration.
        Fragmentation.INSTANCE = new Fragmentation(config);
        // The same reference object is kept so onDestroy removes exactly this entry, because
        // WeakReference does not override equals and LinkedList.remove therefore matches by
        // identity.
        activityRef = new WeakReference<>(this);
        activityStack.add(activityRef);
        logActivityStack("add");
        DataProviders.Holder.INSTANCE.getUserStore().getLoginState().observe(this, isLogin -> {
            Logger.logMessage("BaseSupportActivity:" + isLogin);
            // A null value means no login state is known yet, so only an explicit false finishes
            // the screen.
            if (null != isLogin && !isLogin)
            {
                if (!isKeepAlive())
                {
                    finish();
                }
            }
        });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs)
    {
        return super.onCreateView(name, context, attrs);
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        activityStack.remove(activityRef);
        logActivityStack("remove");
    }

    public final void logActivityStack(String tag)
    {
        Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
        while (iterator.hasNext()) {
            String.valueOf(iterator.next().get());
            Logger.logEnd();
        }
    }

    /**
     * The default of 0 is neither pass-through (1) nor swallow (2), so every touch-down hides the
     * keyboard.
     */
    public int getTouchResult(MotionEvent event) {
        return 0;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // getTouchResult can run twice for one touch-down. A result of 1 dispatches normally. A
        // result of 2 consumes the event so no view receives it. Any other result hides the
        // keyboard and then dispatches.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getTouchResult(event) == 1) {
                return super.dispatchTouchEvent(event);
            }
            if (getTouchResult(event) == 2) {
                return true;
            } else {
                AppUtils.hideKeyboard(this);
            }
        }
        return super.dispatchTouchEvent(event);
    }


}
