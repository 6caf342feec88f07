// Stands in for androidx.databinding.ViewDataBinding (data binding runtime, not served): the base
// of the generated *Binding classes. It finds the bound views of an inflated layout
// (mapBindings), runs the generated executeBindings when a rebind is due, and watches the LiveData
// that executeBindings registers, so a new value marks the binding dirty and binds again.
//
// Layouts: the root view of a binding layout carries android:tag="layout/NAME_0" (NAME is the
// layout file's name); a bound view without an id in the generated view-id map carries
// android:tag="binding_N" (N its index in the generated constructor's bindings array); the root
// of an included layout carries its own "layout/NAME_0" tag.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.Map;
import java.util.WeakHashMap;

public abstract class ViewDataBinding extends BaseObservable {

    private static final String BINDING_TAG_PREFIX = "binding_";

    private static final Map<View, ViewDataBinding> ROOT_BINDINGS = new WeakHashMap<>();

    public final DataBindingComponent mBindingComponent;

    private final View mRoot;

    private final LiveDataListener[] mLocalFieldObservers;

    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());

    private boolean mPendingRebind;

    /** The binding whose layout includes this one's, or null. */
    private ViewDataBinding mContainingBinding;

    private boolean mIsExecutingPendingBindings;

    private boolean mInLiveDataRegisterObserver;

    private LifecycleOwner mLifecycleOwner;

    private OnStartListener mOnStartListener;

    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (this) {
                mPendingRebind = false;
            }
            if (mLifecycleOwner != null
                    && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                // Not visible yet: OnStartListener binds once the owner starts.
                return;
            }
            executePendingBindings();
        }
    };

    public ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mBindingComponent = (DataBindingComponent) bindingComponent;
        mRoot = root;
        mLocalFieldObservers = new LiveDataListener[localFieldCount];
    }

    public static int getBuildSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public View getRoot() {
        return mRoot;
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Called when the object held in a local field slot changed; true means "bind again". */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    protected abstract void executeBindings();

    /** Runs the pending bindings now, on the calling thread. */
    public void executePendingBindings() {
        // Runs this binding's own pass even when it is included; androidx hands the call to the
        // containing binding.
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /** Runs the pending bindings of an included binding as part of this one's pass. */
    protected static void executeBindingsOn(ViewDataBinding other) {
        other.executePendingBindings();
    }

    /** Marks included as a binding of an included layout: its rebinds run through this one's pass. */
    protected void setContainedBinding(ViewDataBinding included) {
        if (included != null) {
            included.mContainingBinding = this;
        }
    }

    /** Schedules executePendingBindings on the main thread, once per batch of changes. */
    protected void requestRebind() {
        if (mContainingBinding != null) {
            mContainingBinding.requestRebind();
            return;
        }
        if (mLifecycleOwner != null
                && !mLifecycleOwner.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        // Posts to a main-looper Handler, where androidx uses a Choreographer frame callback on
        // newer platforms.
        mUIThreadHandler.post(mRebindRunnable);
    }

    public LifecycleOwner getLifecycleOwner() {
        return mLifecycleOwner;
    }

    /**
     * The owner whose lifecycle the registered LiveData are observed with; bindings wait while it
     * is not started.
     */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        if (mLifecycleOwner == lifecycleOwner) {
            return;
        }
        if (mLifecycleOwner != null && mOnStartListener != null) {
            mLifecycleOwner.getLifecycle().removeObserver(mOnStartListener);
        }
        mLifecycleOwner = lifecycleOwner;
        if (lifecycleOwner != null) {
            // The listener holds this binding strongly; androidx's holds it through a weak
            // reference.
            mOnStartListener = new OnStartListener();
            lifecycleOwner.getLifecycle().addObserver(mOnStartListener);
        }
        for (LiveDataListener listener : mLocalFieldObservers) {
            if (listener != null) {
                listener.setLifecycleOwner(lifecycleOwner);
            }
        }
    }

    /** Removes the LiveData observers this binding holds. */
    public void unbind() {
        for (int i = 0; i < mLocalFieldObservers.length; i++) {
            if (mLocalFieldObservers[i] != null) {
                mLocalFieldObservers[i].unregister();
                mLocalFieldObservers[i] = null;
            }
        }
    }

    /**
     * Watches liveData in slot localFieldId (replacing what the slot watched before); null only
     * clears the slot. Returns whether the slot changed.
     */
    protected boolean updateLiveDataRegistration(int localFieldId, LiveData<?> observable) {
        // Only LiveData can be watched; androidx also watches Observable objects, lists and maps.
        mInLiveDataRegisterObserver = true;
        try {
            LiveDataListener listener = mLocalFieldObservers[localFieldId];
            if (observable == null) {
                if (listener == null) {
                    return false;
                }
                listener.unregister();
                mLocalFieldObservers[localFieldId] = null;
                return true;
            }
            if (listener != null) {
                if (listener.target == observable) {
                    return false;
                }
                listener.unregister();
            }
            listener = new LiveDataListener(localFieldId, observable);
            mLocalFieldObservers[localFieldId] = listener;
            listener.setLifecycleOwner(mLifecycleOwner);
            return true;
        } finally {
            mInLiveDataRegisterObserver = false;
        }
    }

    private void handleFieldChange(int localFieldId, Object object, int fieldId) {
        if (mInLiveDataRegisterObserver) {
            // The value observed on registering is the one executeBindings just read.
            return;
        }
        if (onFieldChange(localFieldId, object, fieldId)) {
            requestRebind();
        }
    }

    /** Marks root as this binding's root, so DataBindingUtil finds the binding from the view. */
    protected void setRootTag(View root) {
        // Kept in a static weak-keyed map rather than in the view's tag as in androidx.
        ROOT_BINDINGS.put(root, this);
    }

    protected void setRootTag(View[] roots) {
        for (View root : roots) {
            ROOT_BINDINGS.put(root, this);
        }
    }

    static ViewDataBinding getBinding(View view) {
        return view == null ? null : ROOT_BINDINGS.get(view);
    }

    public static int getColorFromResource(View view, int resourceId) {
        // Context.getColor needs API 23; androidx falls back to Resources.getColor below that.
        return view.getContext().getColor(resourceId);
    }

    public static boolean safeUnbox(Boolean boxed) {
        return boxed == null ? false : boxed;
    }

    public static int safeUnbox(Integer boxed) {
        return boxed == null ? 0 : boxed;
    }

    public static long safeUnbox(Long boxed) {
        return boxed == null ? 0L : boxed;
    }

    public static double safeUnbox(Double boxed) {
        return boxed == null ? 0.0 : boxed;
    }

    public static float safeUnbox(Float boxed) {
        return boxed == null ? 0f : boxed;
    }

    /**
     * Finds the bound views under root: index 0 is the root, "binding_N" tags give index N, ids
     * in viewsWithIds give their index, and an included layout's root (under a view whose index
     * has includes) is bound to its own binding, stored at the index includes gives.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root,
            int numBindings, IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(bindingComponent, root, bindings, includes, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(DataBindingComponent bindingComponent, View view,
            Object[] bindings, IncludedLayouts includes, SparseIntArray viewsWithIds, boolean isRoot) {
        if (!isRoot && getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot) {
            index = 0;
        } else if (tag != null && tag.startsWith(BINDING_TAG_PREFIX)) {
            index = parseIndex(tag.substring(BINDING_TAG_PREFIX.length()));
        }
        if (index < 0 && viewsWithIds != null && view.getId() != View.NO_ID) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && index < bindings.length && bindings[index] == null) {
            bindings[index] = view;
        }
        if (!(view instanceof ViewGroup)) {
            return;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        int indexInIncludes = includes != null && index >= 0 && index < includes.layouts.length
                && includes.layouts[index] != null ? index : -1;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if (indexInIncludes >= 0 && child.getTag() instanceof String) {
                String childTag = (String) child.getTag();
                String[] layouts = includes.layouts[indexInIncludes];
                boolean included = false;
                for (int k = 0; k < layouts.length; k++) {
                    if (childTag.equals("layout/" + layouts[k] + "_0")) {
                        int includeIndex = includes.indexes[indexInIncludes][k];
                        if (bindings[includeIndex] == null) {
                            bindings[includeIndex] = DataBindingUtil.bind(bindingComponent, child,
                                    includes.layoutIds[indexInIncludes][k]);
                        }
                        included = true;
                        break;
                    }
                }
                if (included) {
                    continue;
                }
            }
            mapBindings(bindingComponent, child, bindings, includes, viewsWithIds, false);
        }
    }

    private static int parseIndex(String digits) {
        try {
            return Integer.parseInt(digits);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** The layouts included under each bound view: their names, binding indexes and layout ids. */
    public static class IncludedLayouts {

        public final String[][] layouts;

        public final int[][] indexes;

        public final int[][] layoutIds;

        public IncludedLayouts(int bindingCount) {
            layouts = new String[bindingCount][];
            indexes = new int[bindingCount][];
            layoutIds = new int[bindingCount][];
        }

        public void setIncludes(int index, String[] layouts, int[] indexes, int[] layoutIds) {
            this.layouts[index] = layouts;
            this.indexes[index] = indexes;
            this.layoutIds[index] = layoutIds;
        }
    }

    /** Observes one LiveData with the binding's lifecycle owner and reports its changes. */
    private class LiveDataListener implements Observer<Object> {

        final int localFieldId;

        final LiveData<?> target;

        LifecycleOwner owner;

        LiveDataListener(int localFieldId, LiveData<?> target) {
            this.localFieldId = localFieldId;
            this.target = target;
        }

        @SuppressWarnings("unchecked")
        void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
            if (owner != null) {
                target.removeObserver(this);
            }
            owner = lifecycleOwner;
            if (lifecycleOwner != null) {
                boolean wasRegistering = mInLiveDataRegisterObserver;
                mInLiveDataRegisterObserver = true;
                try {
                    ((LiveData<Object>) target).observe(lifecycleOwner, this);
                } finally {
                    mInLiveDataRegisterObserver = wasRegistering;
                }
            }
        }

        void unregister() {
            target.removeObserver(this);
            owner = null;
        }

        @Override
        public void onChanged(Object value) {
            handleFieldChange(localFieldId, target, 0);
        }
    }

    /** Binds what is pending once the lifecycle owner starts. */
    private class OnStartListener implements LifecycleEventObserver {

        @Override
        public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_START) {
                executePendingBindings();
            }
        }
    }
}
