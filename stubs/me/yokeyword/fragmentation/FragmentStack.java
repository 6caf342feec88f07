// Part of the stand-in for Fragmentation (not served): the fragment stack transactions that
// SupportActivity and SupportFragment share, on androidx.fragment's back stack. The root page is
// added without a back stack entry; every started page adds one entry, so popping the back stack
// takes the top page away and shows the page below again.
package me.yokeyword.fragmentation;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

import java.util.List;

final class FragmentStack {

    private FragmentStack() {
    }

    static String tag(Fragment fragment) {
        return fragment.getClass().getName();
    }

    static void loadRoot(FragmentManager manager, int containerId, SupportFragment root) {
        root.containerId = containerId;
        manager.beginTransaction()
                .add(containerId, root, tag(root))
                .commitAllowingStateLoss();
    }

    static void replaceRoot(FragmentManager manager, SupportFragment root, SupportFragment to) {
        to.containerId = root.containerId != 0 ? root.containerId : root.getId();
        manager.beginTransaction()
                .remove(root)
                .add(to.containerId, to, tag(to))
                .commitAllowingStateLoss();
    }

    static void start(FragmentManager manager, SupportFragment from, SupportFragment to, FragmentAnimator animator) {
        int containerId = from.containerId != 0 ? from.containerId
                : (from.getView() != null && from.getView().getParent() instanceof android.view.View
                        ? ((android.view.View) from.getView().getParent()).getId() : from.getId());
        to.containerId = containerId;
        FragmentTransaction transaction = manager.beginTransaction();
        if (animator != null && (animator.enter != 0 || animator.exit != 0)) {
            transaction.setCustomAnimations(animator.enter, animator.exit, animator.popEnter, animator.popExit);
        }
        transaction.add(containerId, to, tag(to))
                .hide(from)
                .addToBackStack(tag(to))
                .commitAllowingStateLoss();
    }

    /** The page shown on top in containerId: the last added one that is not hidden. */
    static SupportFragment top(FragmentManager manager, int containerId) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            Fragment fragment = fragments.get(i);
            if (fragment instanceof SupportFragment && !fragment.isHidden() && !fragment.isRemoving()
                    && (containerId == 0 || fragment.getId() == containerId)) {
                return (SupportFragment) fragment;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    static <T extends ISupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
        List<Fragment> fragments = manager.getFragments();
        for (int i = fragments.size() - 1; i >= 0; i--) {
            if (fragmentClass.isInstance(fragments.get(i))) {
                return (T) fragments.get(i);
            }
        }
        return null;
    }

    /** Pops back to the back stack entry of targetClass (it too when inclusive). */
    static void popTo(FragmentManager manager, Class<?> targetClass, boolean includeTargetFragment) {
        String name = targetClass.getName();
        for (int i = manager.getBackStackEntryCount() - 1; i >= 0; i--) {
            if (name.equals(manager.getBackStackEntryAt(i).getName())) {
                manager.popBackStack(name, includeTargetFragment ? FragmentManager.POP_BACK_STACK_INCLUSIVE : 0);
                return;
            }
        }
        // The target is a root page (no entry of its own): go back to it by popping every entry.
        if (manager.getBackStackEntryCount() > 0 && find(manager, (Class) targetClass) != null) {
            manager.popBackStack(manager.getBackStackEntryAt(0).getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }

    /** Gives the back press to the top page (and the top pages of its child stacks, deepest first). */
    static boolean dispatchBackPressed(FragmentManager manager) {
        SupportFragment top = top(manager, 0);
        if (top == null) {
            return false;
        }
        if (top.isAdded() && dispatchBackPressed(top.getChildFragmentManager())) {
            return true;
        }
        if (top.a()) {
            return true;
        }
        if (top.isAdded() && top.getChildFragmentManager().getBackStackEntryCount() > 0) {
            top.getChildFragmentManager().popBackStack();
            return true;
        }
        return false;
    }
}
