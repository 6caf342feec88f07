/*
 * Base fragment for data-bound pages. It wraps the subclass layout in a vertical white container,
 * which can also hold a titled toolbar, a collapsing app bar and a status-bar-height placeholder,
 * then binds the view model to the layout. Loading is lazy: checkLazyLoad runs onLazyLoad only
 * when created, lazyInitDone and visible are all true and loaded is false. Each callback that sets
 * one of those flags calls the check again. Observers on the config name, the login state and an
 * optional per-class live data clear loaded, so the next passing check loads again. Network calls
 * go through the shared RequestHelper, and onDestroy disposes what it holds.
 */
package top.torrovio.base.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.ColorInt;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.common.util.AppUtils;
import app.network.request.RequestHelper;
import app.session.impl.LiveDataRegistry;
import app.session.DataProviders;
import app.util.KeyboardHelper;
import app.util.Logger;
import app.util.ToastUtils;
import app.ui.click.NoDoubleClickListener;

import io.reactivex.Observable;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportActivity;
import me.yokeyword.fragmentation.SupportFragment;
import me.yokeyword.fragmentation_swipeback.SwipeBackFragment;

import top.torrovio.base.BaseApp;
import top.torrovio.base.R;
import top.torrovio.base.viewmodel.BaseViewModel;
import top.torrovio.foundation.datasource.network.bean.ResponseBean;
import top.torrovio.foundation.widget.CollapsingAppBar;
import top.torrovio.foundation.widget.FixStatusBarToolbar;

/**
 * T is the binding for getLayoutId(); V is the view model put into the binding variable
 * getVariableId().
 */
public abstract class BaseSupportFragment<T extends ViewDataBinding, V extends BaseViewModel> extends SwipeBackFragment implements RequestHelper.ViewHost {

  /**
   * Lifecycle owner and view model are set on it only when it is non-null.
   */
  public T binding;

  /**
   * The inflated getLayoutId() layout; onCreateView returns the swipe-back wrapper around
   * contentLayout instead.
   */
  public View rootView;

  public V viewModel;

  public RequestHelper requestHelper = new RequestHelper(this);

  /**
   * Set at the end of h(), after initView and initData have run; one of the four gates in
   * checkLazyLoad.
   */
  public boolean lazyInitDone = false;

  /**
   * True from i() until g(), so a hidden page never starts its lazy load.
   */
  public boolean visible = false;

  /**
   * Set once onLazyLoad has run; the login, config-name and class-name observers clear it so the
   * next passing check loads again.
   */
  public boolean loaded = false;

  /**
   * Set in f(); the last of the four gates that the lazy load needs.
   */
  public boolean created = false;

  /**
   * 是否订阅了liveData
   */
  public boolean observing = false;

  /**
   * Holds whatever the request helper passes in through setCompositeDisposable.
   */
  public io.reactivex.disposables.CompositeDisposable compositeDisposable;

  public Context context;

  /**
   * Vertical root holding the toolbar, the app bar or content, and the placeholder;
   * attachToSwipeBack wraps it.
   */
  public LinearLayout contentLayout;

  /**
   * Non-null only when getToolbarTitle() returned a title, which is why setToolbarVisible and
   * setShowBack check it.
   */
  public FixStatusBarToolbar statusBarToolbar;

  /**
   * Non-null only when getTitle() returned a title; it then holds rootView as its child.
   */
  public CollapsingAppBar appBar;

  /**
   * The host activity, the same as _mActivity; set when the fragment attaches.
   */
  public SupportActivity activity;

  public KeyboardHelper keyboardHelper = new KeyboardHelper(this);

  @Override
  public void onAttach(@NonNull Context context) {
    super.onAttach(context);
    activity = _mActivity;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    context = getContext();
    contentLayout = new LinearLayout(context);
    contentLayout.setOrientation(LinearLayout.VERTICAL);
    contentLayout.setBackgroundColor(Color.WHITE);
    // addView order sets the stacking: the toolbar goes first and the content after it; the
    // placeholder is inserted later at index 0, so it ends up above both.
    if (getToolbarTitle() != null) {
      initStatusBarToolbar(new FixStatusBarToolbar(context), getToolbarTitle());
      contentLayout.addView(statusBarToolbar);
    }
    ViewGroup.LayoutParams linearParams = new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    );
    // With a title, the layout is inflated against appBar so it gets the app bar's kind of layout
    // params, then added by hand; without one it has no parent and gets match-parent params here.
    if (getTitle() != null) {
      initAppBar(new CollapsingAppBar(context), getTitle());
      rootView = LayoutInflater.from(context).inflate(getLayoutId(), appBar, false);
      appBar.addView(rootView);
      contentLayout.addView(appBar, linearParams);
    } else {
      rootView = LayoutInflater.from(context).inflate(getLayoutId(), null);
      contentLayout.addView(rootView, linearParams);
    }
    // The placeholder is as tall as the status bar height stored on BaseApp and painted with
    // getToolbarColor(), which moves everything below it down by that many pixels.
    if (hasStatusBarPlaceholder()) {
      int height = BaseApp.instance.statusBarHeight;
      View statusBarPlaceholder = new View(_mActivity);
      statusBarPlaceholder
          .setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height));
      statusBarPlaceholder.setBackgroundColor(getToolbarColor());

      contentLayout.addView(statusBarPlaceholder, 0);
    }

    // The view model is created only after the view exists; with this fragment as lifecycle owner,
    // LiveData used in the layout follows the fragment.
    binding = DataBindingUtil.bind(rootView);
    // Runs on every onCreateView, so a recreated view gets a fresh view model.
    viewModel = createViewModel();
    if (binding != null) {
      binding.setLifecycleOwner(this);
      binding.setVariable(getVariableId(), viewModel);
    }
    Logger.logMessage("onCreateView");
    return attachToSwipeBack(contentLayout);
  }

  @Override
  public Context getCurrentContext() {
    // RequestHelper gets the host activity rather than getContext().
    return _mActivity;
  }

  @Override
  public void setCompositeDisposable(io.reactivex.disposables.CompositeDisposable compositeDisposable) {
    this.compositeDisposable = compositeDisposable;
  }

  /**
   * The two-argument form equals the three-argument one with showLoading set to true.
   */
  public <T, B extends RequestHelper.SuccessCallback<T>> void request(
      Observable<ResponseBean<T>> apiCall, B successCallback) {
    requestHelper.requestWithCallback(apiCall, successCallback, true);
  }

  public <T, B extends RequestHelper.SuccessCallback<T>> void request(
      Observable<ResponseBean<T>> apiCall,
      B successCallback, boolean showLoading) {
    requestHelper.requestWithCallback(apiCall, successCallback, showLoading);
  }

  /**
   * Only toasts: when showToast is true it shows the server message of the error or success bean,
   * and it does nothing else with the result.
   */
  public <T> void requestWithToast(Observable<ResponseBean<T>> apiCall, boolean showLoading,
      boolean showToast) {
    requestHelper
        .requestWithCallback(apiCall, new RequestHelper.FailureCallback<T>() {
          @Override
          public void onFailure(Throwable throwable, ResponseBean<T> errorBean) {
            if (showToast) {
              ToastUtils.showToast(errorBean.getMsg());
            }
          }

          @Override
          public void onSuccess(ResponseBean<T> successBean) {
            if (showToast) {
              ToastUtils.showToast(successBean.getMsg());
            }
          }
        }, showLoading);
  }

  /**
   * Null or empty means observeClassName registers nothing; a subclass returns a key to be
   * reloaded when that live data emits.
   */
  public String getClassName() {
    return null;
  }

  /**
   * All four flags must hold. For example, if i() sets visible before h() has finished, nothing
   * loads until h()'s own call. loaded is set afterwards, so later checks do nothing until an
   * observer clears it.
   */
  public final void checkLazyLoad() {
    if (visible && lazyInitDone && !loaded && created) {
      onLazyLoad();
      loaded = true;
    }
  }

  /**
   * User info is shown before the data load starts.
   */
  public void onLazyLoad() {
    showUserInfo();
    loadData();
  }

  /**
   * Shows the signed-in user on a page that has them; runs with each lazy load, so again after a
   * login or account change has cleared loaded.
   */
  public void showUserInfo() {
  }

  /**
   * The first load of a page's data; runs from onLazyLoad once the page is created, initialised
   * and visible.
   */
  public void loadData() {
  }

  /**
   * Runs right after initView, when the view is built.
   */
  public void initData() {
  }

  /**
   * A tap on the retry button of the page's state view; a page without one has nothing to retry.
   */
  public void onRetryClick() {
  }

  public void startFragment(ISupportFragment fragment) {
    s(fragment);
  }

  public void startFragmentForResult(ISupportFragment fragment, int requestCode) {
    t(fragment, requestCode);
  }

  public <T> T getService(Class<T> classInterface) {
    return requestHelper.createApi(classInterface);
  }

  /**
   * Returns only the status bar height stored on BaseApp, with no toolbar height added.
   */
  public int getToolbarHeight() {
    return BaseApp.instance.statusBarHeight;
  }

  /**
   * The spacer is sized to the status bar height and painted the main colour. A tap on the back
   * container, passed through a NoDoubleClickListener, calls the activity's a().
   */
  public void initAppBar(CollapsingAppBar appBar, String title) {
    this.appBar = appBar;
    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.MATCH_PARENT, BaseApp.instance.statusBarHeight);
    appBar.statusBarSpacer.setBackgroundColor(
        AppUtils.getColorCompat(top.torrovio.foundation.R.color.mainColor));
    appBar.statusBarSpacer.setLayoutParams(params);
    this.appBar.backContainer.setOnClickListener(new NoDoubleClickListener() {
      @Override
      public void onNoDoubleClick(View v) {
        _mActivity.a();
      }
    });
    this.appBar.setTitle(title);
  }

  /**
   * False keeps the user on the page: a back press is taken here and goes no further.
   */
  public boolean isBackEnabled() {
    return true;
  }

  @Override
  public boolean onBackPressedSupport() {
    // When isBackEnabled() is false this returns true, reporting the press as handled; otherwise
    // the library's default handling decides.
    return !isBackEnabled() || super.onBackPressedSupport();
  }

  /**
   * Returning true inserts a status-bar-height view, coloured with getToolbarColor(), at the top
   * of contentLayout.
   */
  public boolean hasStatusBarPlaceholder() {
    return false;
  }

  @ColorInt
  public int getToolbarColor() {
    return Color.WHITE;
  }

  /**
   * A non-null title wraps the layout in a CollapsingAppBar; it is read only in onCreateView, so a
   * later change has no effect on the current view.
   */
  public String getTitle() {
    return null;
  }

  /**
   * A non-null title puts a FixStatusBarToolbar above the content; it is read only in
   * onCreateView.
   */
  public String getToolbarTitle() {
    return null;
  }

  /**
   * Shows or hides the toolbar that a getToolbarTitle() puts above the content; a page without one
   * has nothing to hide.
   */
  public void setToolbarVisible(boolean visible) {
    if (statusBarToolbar != null) {
      statusBarToolbar.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
  }

  /**
   * Shows or hides the back arrow of the toolbar that a getToolbarTitle() puts above the content.
   */
  public void setShowBack(boolean show) {
    if (statusBarToolbar != null) {
      statusBarToolbar.setBackImageVisible(show);
    }
  }

  /**
   * Runs from onCreateView before the toolbar is added. Back taps call the activity's a(), and
   * right taps do nothing.
   */
  public void initStatusBarToolbar(FixStatusBarToolbar statusBarToolbar, String title) {
    this.statusBarToolbar = statusBarToolbar;

    statusBarToolbar.initView(BaseApp.instance.statusBarHeight, R.drawable.foundation_return_white,
        -1, title);
    this.statusBarToolbar.setmFixStatusBarToolbarClick(new FixStatusBarToolbar.ToolbarClickListener() {
      @Override
      public void onBackClick() {
        _mActivity.a();
      }

      @Override
      public void onRightClick() {

      }
    });
  }

  /**
   * Registers at most once, because observing is set before the observer is added. Each emission
   * only clears loaded, so the reload waits for the next checkLazyLoad, such as when the page
   * becomes visible again.
   */
  public void observeClassName() {
    if (!TextUtils.isEmpty(getClassName()) && !observing) {
      observing = true;
      ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
          .getOrCreateLiveData(getClassName(), String.class)
          .observe(this, s -> {
            loaded = false;
            Logger.logMessage("getClassName() = " + getClassName());
          });
    }
  }

  /**
   * A user who is not logged in is sent to the login activity; the fragment is not started and is
   * not kept for after login.
   */
  public void startFragmentIfLoggedIn(ISupportFragment fragment, int requestCode) {
    if (!DataProviders.Holder.INSTANCE.getUserStore().isLogin()) {
      AppUtils.openLoginActivity();
    } else {
      t(fragment, requestCode);
    }
  }

  /**
   * A page with no parent fragment starts the fragment itself.
   */
  public void startFragmentInParent(SupportFragment fragment) {
    // A child page starts the new fragment through its parent rather than itself.
    SupportFragment parentFragment = (SupportFragment) getParentFragment();
    if (parentFragment != null) {
      parentFragment.s(fragment);
    } else {
      s(fragment);
    }
  }

  /**
   * Same as startFragmentInParent, with a request code.
   */
  public void startFragmentForResultInParent(SupportFragment fragment, int requestCode) {
    SupportFragment parentFragment = (SupportFragment) getParentFragment();
    if (parentFragment != null) {
      parentFragment.t(fragment, requestCode);
    } else {
      t(fragment, requestCode);
    }
  }

  @Override
  public void f(Bundle savedInstanceState) {
    super.f(savedInstanceState);
    // Sets the created gate and retries the lazy load, in case visibility and init came first.
    created = true;
    checkLazyLoad();
  }

  @Override
  public void i() {
    super.i();
    // Each time the page turns visible the check runs, but it loads only while loaded is false.
    visible = true;
    Logger.logMessage("onSupportVisible");
    checkLazyLoad();

  }

  @Override
  public void g() {
    super.g();
    // Only visibility is cleared; loaded stays set, so coming back does not reload unless an
    // observer cleared it.
    visible = false;
  }

  @Override
  public void h(@Nullable Bundle savedInstanceState) {
    super.h(savedInstanceState);
    // initView and initData run before the observers and before lazyInitDone is set, so the first
    // loadData always comes after them.
    initView();
    initData();
    DataProviders.Holder.INSTANCE.getConfigStore().getNameLiveData()
        .observe(this, typhoon -> {
          // An empty config name is ignored; any other value clears loaded.
          if (!TextUtils.isEmpty(typhoon)) {
            loaded = false;
          }
        });
    // Any change in login state clears loaded, so the next passing check runs showUserInfo and
    // loadData again.
    DataProviders.Holder.INSTANCE.getUserStore().getLoginState()
        .observe(this, account -> loaded = false);
    observeClassName();
    // Set last, so the check below sees all of this setup.
    lazyInitDone = true;
    checkLazyLoad();
    Logger.logMessage("onLazyInitView");
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposes the request helper's composite. Only a fragment that set observing removes its
    // class-name live data from the registry.
    requestHelper.compositeDisposable.dispose();
    if (observing) {
      ((LiveDataRegistry) DataProviders.Holder.INSTANCE.getLiveDataHub())
          .removeLiveData(getClassName());
    }
    if(binding!=null){
      binding.unbind();
    }
  }

  public int getTouchAction(MotionEvent ev) {
    return 0;
  }

  @LayoutRes
  public abstract int getLayoutId();

  /**
   * Binding variable id (a BR field) that receives viewModel.
   */
  public abstract int getVariableId();

  /**
   * Called on each onCreateView, right after the layout is bound.
   */
  public abstract V createViewModel();

  /**
   * Called from h() before initData.
   */
  public abstract void initView();
}
