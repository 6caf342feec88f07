// Stands in for me.yokeyword.fragmentation.SupportActivity (Fragmentation, not served), built on
// androidx.fragment: the activity of a fragment stack. loadRootFragment puts the first page in a
// container; a back press goes to the top page first (onBackPressedSupport of the page), else
// the activity's onBackPressedSupport pops the top page, or finishes when only the root is left.
// Shrunk names the app's code uses stand beside the real ones: a onBackPressedSupport,
// b onCreateFragmentAnimator, k getTopFragment, l loadRootFragment.
package me.yokeyword.fragmentation;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class SupportActivity extends AppCompatActivity {

    private FragmentAnimator fragmentAnimator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragmentAnimator = b();
    }

    public FragmentAnimator onCreateFragmentAnimator() {
        // No animation here; Fragmentation's default is a DefaultVerticalAnimator.
        return new FragmentAnimator();
    }

    public FragmentAnimator b() {
        return onCreateFragmentAnimator();
    }

    public FragmentAnimator getFragmentAnimator() {
        return fragmentAnimator;
    }

    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getSupportFragmentManager(), containerId, (SupportFragment) toFragment);
    }

    public void l(int containerId, ISupportFragment toFragment) {
        loadRootFragment(containerId, toFragment);
    }

    /** The page on top of the stack (null before a root is loaded). */
    public ISupportFragment getTopFragment() {
        return FragmentStack.top(getSupportFragmentManager(), 0);
    }

    public ISupportFragment k() {
        return getTopFragment();
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(getSupportFragmentManager(), fragmentClass);
    }

    public void start(ISupportFragment toFragment) {
        SupportFragment top = FragmentStack.top(getSupportFragmentManager(), 0);
        if (top != null) {
            top.start(toFragment);
        }
    }

    public void pop() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onBackPressed() {
        if (FragmentStack.dispatchBackPressed(getSupportFragmentManager())) {
            return;
        }
        a();
    }

    /** Pops the top page, or finishes the activity when only the root page is left. */
    public void onBackPressedSupport() {
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            pop();
        } else {
            ActivityCompat.finishAfterTransition(this);
        }
    }

    public void a() {
        onBackPressedSupport();
    }
}
