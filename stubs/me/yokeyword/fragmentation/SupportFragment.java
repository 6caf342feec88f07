// Stands in for me.yokeyword.fragmentation.SupportFragment (Fragmentation, not served), built on
// androidx.fragment: a page of a single-activity fragment stack. start puts a page on top of this
// one (in the same container; this one is hidden and comes back on pop), startForResult also
// asks the new page for a result that arrives in onFragmentResult when it is popped; pop and
// popTo go back; back presses reach onBackPressedSupport of the top page first.
// Visibility: onLazyInitView once, when the page is first visible; onSupportVisible and
// onSupportInvisible each time it is shown or hidden (resumed, not hidden, the current page of
// its pager, its parent page visible);
// onEnterAnimationEnd once its view is made.
// The app's code uses the shrunk names beside the real ones, so both stand here: the stack calls
// the shrunk one, which hands on to the real one (s start, t startForResult, q setFragmentResult,
// m onFragmentResult, a onBackPressedSupport, h onLazyInitView, i onSupportVisible,
// g onSupportInvisible, f onEnterAnimationEnd).
package me.yokeyword.fragmentation;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

public class SupportFragment extends Fragment implements ISupportFragment {

    public SupportActivity _mActivity;

    private boolean supportVisible;

    private boolean lazyInitDone;

    private Bundle savedState;

    /** Who asked this page for a result, with which request code. */
    ISupportFragment resultTarget;

    int resultRequestCode;

    private int resultCode = RESULT_CANCELED;

    private Bundle resultData;

    /** The container this page was put in. */
    int containerId;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Activity activity = getActivity();
        if (activity instanceof SupportActivity) {
            _mActivity = (SupportActivity) activity;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        savedState = savedInstanceState;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Called at once, not when the enter animation ends as in Fragmentation.
        f(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden() && getUserVisibleHint() && parentVisible()) {
            dispatchVisible(true);
        }
    }

    /** A pager page is visible while it is the current page. */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isResumed() && !isHidden() && parentVisible()) {
            dispatchVisible(isVisibleToUser);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        dispatchVisible(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed() && getUserVisibleHint() && parentVisible()) {
            dispatchVisible(!hidden);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A page asked for a result gives it when it leaves the stack.
        if (resultTarget != null && isRemoving()) {
            ISupportFragment target = resultTarget;
            resultTarget = null;
            target.m(resultRequestCode, resultCode, resultData);
        }
    }

    private boolean parentVisible() {
        Fragment parent = getParentFragment();
        return !(parent instanceof SupportFragment) || ((SupportFragment) parent).isSupportVisible();
    }

    private void dispatchVisible(boolean visible) {
        if (supportVisible == visible) {
            return;
        }
        supportVisible = visible;
        if (visible && !lazyInitDone) {
            lazyInitDone = true;
            h(savedState);
        }
        if (visible) {
            i();
        } else {
            g();
        }
        if (isAdded()) {
            for (Fragment child : getChildFragmentManager().getFragments()) {
                if (child instanceof SupportFragment && !child.isHidden() && child.isResumed()
                        && child.getUserVisibleHint()) {
                    ((SupportFragment) child).dispatchVisible(visible);
                }
            }
        }
    }

    public final boolean isSupportVisible() {
        return supportVisible;
    }

    public void onLazyInitView(Bundle savedInstanceState) {
    }

    public void h(Bundle savedInstanceState) {
        onLazyInitView(savedInstanceState);
    }

    public void onSupportVisible() {
    }

    public void i() {
        onSupportVisible();
    }

    public void onSupportInvisible() {
    }

    public void g() {
        onSupportInvisible();
    }

    public void onEnterAnimationEnd(Bundle savedInstanceState) {
    }

    public void f(Bundle savedInstanceState) {
        onEnterAnimationEnd(savedInstanceState);
    }

    /** True when this page handled the back press itself. */
    public boolean onBackPressedSupport() {
        return false;
    }

    public boolean a() {
        return onBackPressedSupport();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
    }

    @Override
    public void m(int requestCode, int resultCode, Bundle data) {
        onFragmentResult(requestCode, resultCode, data);
    }

    /** The result the page that asked for one gets when this page is popped. */
    public void setFragmentResult(int resultCode, Bundle bundle) {
        this.resultCode = resultCode;
        this.resultData = bundle;
    }

    public void q(int resultCode, Bundle bundle) {
        setFragmentResult(resultCode, bundle);
    }

    /** Shows to on top of this page, in this page's container. */
    public void start(ISupportFragment to) {
        FragmentStack.start(stackManager(), this, (SupportFragment) to, animator());
    }

    public void s(ISupportFragment to) {
        start(to);
    }

    public void startForResult(ISupportFragment to, int requestCode) {
        SupportFragment page = (SupportFragment) to;
        page.resultTarget = this;
        page.resultRequestCode = requestCode;
        start(page);
    }

    public void t(ISupportFragment to, int requestCode) {
        startForResult(to, requestCode);
    }

    /**
     * Goes back to the topmost page of class targetClass (taking it away too if
     * includeTargetFragment) and starts to in its place.
     */
    @SuppressWarnings("unchecked")
    public void startWithPopTo(ISupportFragment to, Class<?> targetClass, boolean includeTargetFragment) {
        FragmentManager manager = stackManager();
        SupportFragment target = (SupportFragment) FragmentStack.find(manager, (Class) targetClass);
        FragmentStack.popTo(manager, targetClass, includeTargetFragment);
        manager.executePendingTransactions();
        SupportFragment top = FragmentStack.top(manager, containerId);
        if (top == null) {
            FragmentStack.loadRoot(manager, containerId, (SupportFragment) to);
        } else if (includeTargetFragment && top == target) {
            // The target is the root page: the new page takes its place.
            FragmentStack.replaceRoot(manager, target, (SupportFragment) to);
        } else {
            top.start(to);
        }
    }

    /** Takes the top page of this page's stack away. */
    public void pop() {
        stackManager().popBackStack();
    }

    /** Goes back to the topmost page of class targetClass (taking it away too if includeTargetFragment). */
    public void popTo(Class<?> targetClass, boolean includeTargetFragment) {
        FragmentStack.popTo(stackManager(), targetClass, includeTargetFragment);
    }

    public <T extends ISupportFragment> T findFragment(Class<T> fragmentClass) {
        return FragmentStack.find(stackManager(), fragmentClass);
    }

    /** Loads the first page of a child stack into containerId. */
    public void loadRootFragment(int containerId, ISupportFragment toFragment) {
        FragmentStack.loadRoot(getChildFragmentManager(), containerId, (SupportFragment) toFragment);
    }

    private FragmentManager stackManager() {
        return getParentFragmentManager();
    }

    private me.yokeyword.fragmentation.anim.FragmentAnimator animator() {
        return _mActivity != null ? _mActivity.getFragmentAnimator() : null;
    }
}
