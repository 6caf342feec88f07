/*
 * Shows one of four states in the place the content view occupies: the original content, a loading
 * view, an empty-data view or an error view. ListConfigBuilder gathers options with resource-based
 * defaults. build() copies them into a new instance, can switch a SmartRefreshLayout's refresh or
 * load-more off, and creates a StatusSwitcher that remembers the content view's slot. Each show
 * method inflates its layout once, reapplies the current public fields on every call and hands the
 * view to the switcher, while showContent puts the original view back. Clicks on the empty and
 * error buttons reach the configured OnStateViewClickListener.
 */
package app.ui.status;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import app.common.util.AppUtils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import top.torrovio.foundation.R;

/**
 * 简述：对外提供参数配置
 */
public class EvaluationView {

  /**
   * 正在加载，默认加载的布局
   */
  public static final int LOADING_LAYOUT = R.layout.foundation_layout_manager_loading;
  /**
   * 空数据页面，默认显示的布局
   */
  public static final int EMPTY_LAYOUT = R.layout.foundation_layout_manager_empty;
  /**
   * 错误页面，默认显示的布局
   */
  public static final int ERROR_LAYOUT = R.layout.foundation_layout_manager_error;

  /**
   * Default id of the empty layout's button; the click listener is attached to whatever
   * emptyButtonId holds.
   */
  public static final int EMPTY_BUTTON_ID = R.id.status_layout_manager_bt_status_empty_click;

  public static final int ERROR_BUTTON_ID = R.id.status_layout_manager_bt_status_error_click;

  /**
   * Colour resource that the builder resolves into both default button text colours.
   */
  public static final int MAIN_COLOR = R.color.mainColor;

  /**
   * Colour resource resolved into backgroundColor, which only the default layouts receive.
   */
  public static final int WHITE_COLOR = R.color.foundation_color_ffffff;

  public static final int EMPTY_IMAGE = R.drawable.foundation_message;

  public static final int ERROR_IMAGE = R.drawable.foundation_system_crash;

  /**
   * Image size and top margin shared by the empty and error views; an image width of 0 leaves the
   * layout's own image params untouched.
   */
  public int imageHeight;
  public int imageWidth;
  public int imageMarginTop;
  /**
   * Top margin for the loading progress bar; 0 keeps the layout as inflated, and the builder has
   * no setter for it.
   */
  public int loadingMarginTop;

  /**
   * 加载中的布局id
   */
  @LayoutRes
  public int loadingLayoutId;
  @LayoutRes
  public int emptyLayoutId;
  @LayoutRes
  public int errorLayoutId;

  /**
   * Each state view is inflated on its first show call and reused afterwards; each is null until
   * then.
   */
  public View loadingView;
  public View emptyView;
  public View errorView;

  /**
   * The constructor sets all of these except emptyText to null, and the builder has no value for
   * them, so they change the views only when assigned on the instance before a show call.
   */
  public String loadingText;
  public String emptyText;
  public String errorText;
  public String emptyButtonText;
  public String errorButtonText;

  @DrawableRes
  public int emptyImageRes;
  @DrawableRes
  public int errorImageRes;

  /**
   * Ids used to find the view that receives the state click listener.
   */
  @IdRes
  public int emptyButtonId;
  @IdRes
  public int errorButtonId;

  public boolean emptyButtonVisible;
  public boolean errorButtonVisible;

  /**
   * Resolved colour values, not resource ids.
   */
  public int emptyButtonTextColor;
  public int errorButtonTextColor;
  public int backgroundColor;

  /**
   * Created lazily by inflate() from the root view's context.
   */
  public LayoutInflater inflater;
  public View rootView;
  /**
   * Swapper built once in the constructor for rootView's slot; every show method goes through it.
   */
  public StatusSwitcher holder;
  /**
   * May be null, in which case no button gets a click handler.
   */
  public OnStateViewClickListener listener;
  /**
   * When false, showLoading and showEmpty return without changing the screen; showError has no
   * such switch.
   */
  public boolean showLoadingState;
  public boolean showEmptyState;
  public boolean fitsSystemWindows;

  /**
   * Copies the builder's values, so changes made to the builder later do not affect this instance.
   */
  private EvaluationView(ListConfigBuilder builder) {
    rootView = builder.view;
    imageHeight = builder.imageHeight;
    imageWidth = builder.imageWidth;
    imageMarginTop = builder.imageMarginTop;
    loadingMarginTop = builder.loadingMarginTop;

    loadingLayoutId = builder.loadingLayoutId;
    loadingView = null;
    loadingText = null;

    emptyButtonId = builder.emptyButtonId;
    emptyLayoutId = builder.emptyLayoutId;
    emptyView = null;
    emptyText = builder.emptyText;
    emptyButtonText = null;
    emptyButtonTextColor = builder.emptyButtonTextColor;
    emptyButtonVisible = builder.emptyButtonVisible;
    emptyImageRes = builder.emptyImageRes;

    errorButtonId = builder.errorButtonId;
    errorLayoutId = builder.errorLayoutId;
    errorView = null;
    errorText = null;
    errorButtonText = null;
    errorButtonTextColor = builder.errorButtonTextColor;
    errorButtonVisible = builder.errorButtonVisible;
    errorImageRes = builder.errorImageRes;
    backgroundColor = builder.backgroundColor;

    listener = builder.listener;
    showLoadingState = builder.showLoadingState;
    showEmptyState = builder.showEmptyState;
    fitsSystemWindows = builder.fitsSystemWindows;
    // A list in a refresh layout: the config may switch its pull-to-refresh and load more off.
    if (builder.asListView && rootView instanceof SmartRefreshLayout) {
      if (!builder.refreshEnabled) {
        ((SmartRefreshLayout) rootView).setEnableRefresh(false);
      }
      if (!builder.loadMoreEnabled) {
        ((SmartRefreshLayout) rootView).setEnableLoadMore(false);
      }
    }
    // Built last from the configured root view; StatusSwitcher throws IllegalArgumentException if
    // that view has no parent, no content container above it and is not a ViewGroup.
    holder = new StatusSwitcher(rootView);
  }

  /**
   * Collects options on public fields with defaults; the setters return the builder for chaining,
   * and each build() call makes a fresh instance with its own StatusSwitcher.
   */
  public static final class ListConfigBuilder {
    public OnStateViewClickListener listener;

    public int imageHeight = 0;
    public int imageWidth = 0;
    public int imageMarginTop = 0;
    public int loadingMarginTop = 0;

    @LayoutRes
    public int loadingLayoutId;
    @LayoutRes
    public int emptyLayoutId;
    @LayoutRes
    public int errorLayoutId;

    @DrawableRes
    public int emptyImageRes;
    @DrawableRes
    public int errorImageRes;

    @IdRes
    public int emptyButtonId;
    @IdRes
    public int errorButtonId;

    public String emptyText;

    public boolean emptyButtonVisible;
    public boolean errorButtonVisible;

    public int emptyButtonTextColor;
    public int errorButtonTextColor;
    //页面的背景颜色
    public int backgroundColor;

    // false: the view is no list, its refresh layout is left as it is
    public boolean asListView = true;
    /**
     * No setter here changes refreshEnabled; it is turned off only by assigning the field.
     */
    public boolean refreshEnabled = true;
    public boolean loadMoreEnabled = true;
    // false: showLoading leaves the view as it is
    public boolean showLoadingState = true;
    // false: showEmpty leaves the view as it is
    public boolean showEmptyState = true;
    // the state views fit the system windows (padded by the status bar) unless this is false
    public boolean fitsSystemWindows = true;

    public View view;

    /**
     * Fills in the default layouts, images, button ids and colours; the colours are read once,
     * here, from the view's resources.
     */
    public ListConfigBuilder(@NonNull View v) {
      view = v;
      loadingLayoutId = LOADING_LAYOUT;
      emptyLayoutId = EMPTY_LAYOUT;
      errorLayoutId = ERROR_LAYOUT;

      emptyImageRes = EMPTY_IMAGE;
      errorImageRes = ERROR_IMAGE;

      emptyButtonId = EMPTY_BUTTON_ID;
      errorButtonId = ERROR_BUTTON_ID;

      emptyButtonVisible = true;
      emptyButtonTextColor = v.getContext().getResources().getColor(MAIN_COLOR);

      errorButtonVisible = true;
      errorButtonTextColor = v.getContext().getResources().getColor(MAIN_COLOR);

      backgroundColor = v.getContext().getResources().getColor(WHITE_COLOR);
    }

    /**
     * The instance copies the builder's state at the moment of this call, so the setters must come
     * first.
     */
    @CheckResult
    public @NonNull EvaluationView build() {
      return new EvaluationView(this);
    }

    public ListConfigBuilder setClickListener(OnStateViewClickListener listener) {
      this.listener = listener;
      return this;
    }

    public ListConfigBuilder setAsListView(boolean asListView) {
      this.asListView = asListView;
      return this;
    }

    public ListConfigBuilder setLoadingEnabled(boolean loadingEnabled) {
      this.showLoadingState = loadingEnabled;
      return this;
    }

    public ListConfigBuilder setEmptyEnabled(boolean emptyEnabled) {
      this.showEmptyState = emptyEnabled;
      return this;
    }

    public ListConfigBuilder setLoadMoreEnabled(boolean loadMoreEnabled) {
      this.loadMoreEnabled = loadMoreEnabled;
      return this;
    }

    /**
     * Resolves the string at once with the view's resources; an unknown id throws
     * Resources.NotFoundException.
     */
    public ListConfigBuilder setEmptyText(@StringRes int emptyText) {
      this.emptyText = view.getContext().getResources().getString(emptyText);
      return this;
    }
    /**
     * 设置空数据显示的iamgeView 一般都是默认的显示位置
     * imageHeight !=0 UI图上换算dp高度
     * imageWidth !=0 UI图上换算dp 宽度
     * imageMarginTop 不用更主view的centerY或者content的centerY差值，换算成dp
     * emptyImageRes 默认显示的图标id
     */
    public ListConfigBuilder setEmptyImage(@DrawableRes int emptyImageRes,int imageHeight ,int imageWidth,int imageMarginTop) {
      // Each size passes through AppUtils.dpToPx before it is stored, and showError reads the same
      // fields, so these settings size the error image too.
      this.imageHeight =AppUtils.dpToPx( imageHeight);
      this.imageWidth =AppUtils.dpToPx( imageWidth);
      this.imageMarginTop =AppUtils.dpToPx( imageMarginTop);
      this.emptyImageRes = emptyImageRes;
      return this;
    }
  }


  /**
   * Inflates with no parent, so the layout root takes its size from the content view's saved
   * params when the switcher adds it.
   */
  public final View inflate(@LayoutRes int resource) {
    if (inflater == null) {
      inflater = LayoutInflater.from(rootView.getContext());
    }
    View view = inflater.inflate(resource, null);
    view.setFitsSystemWindows(fitsSystemWindows);
    return view;
  }

  public void showEmpty() {
    if (!showEmptyState) {
      return;
    }
    // Inflated once; later calls restyle the same view, so field changes made between calls take
    // effect on the next showEmpty.
    if (emptyView == null) {
      emptyView = inflate(emptyLayoutId);
    }
    // Only the default layout gets backgroundColor; a custom layout keeps its own background.
    if(emptyLayoutId == EMPTY_LAYOUT){
      emptyView.setBackgroundColor(backgroundColor);
    }
    View bt = emptyView.findViewById(emptyButtonId);
    // A new EmptyClickListener is set on each call; with no listener nothing is attached here.
    if (bt != null && listener != null) {
      bt.setOnClickListener(new EmptyClickListener(this));
    }
    // Null or empty text keeps whatever text the layout defines.
    if (!TextUtils.isEmpty(emptyText)) {
      TextView textView = (TextView) emptyView.findViewById(R.id.status_layout_manager_tv_status_empty_content);
      if (textView != null) {
        textView.setText(emptyText);
      }
    }
    ImageView imageView = (ImageView) emptyView.findViewById(R.id.status_layout_manager_iv_status_empty_img);
    if(imageView!=null){
      imageView.setImageResource(emptyImageRes);
    }


    // Replaces the image's params whole when a positive width is set: width 120, height 80 and
    // margin 40 give a 120 by 80 image pushed 40 down, while a margin of 0 adds none.
    if (imageWidth > 0 && imageHeight >= 0 && imageView != null) {
      //根据当前布局属性设置iamgeView 一般显示内容都再中间
      LinearLayout.LayoutParams imageParams=new LinearLayout.LayoutParams(imageWidth,imageHeight);
      //view更主布局的中心Y点距离差
      if(imageMarginTop>0)
        imageParams.setMargins(0,imageMarginTop,0,0);
      imageView.setLayoutParams(imageParams);
    }
    // This lookup uses the fixed EMPTY_BUTTON_ID, not emptyButtonId, so with a custom id the click
    // handler above still attaches, but visibility, text and colour are applied only to a view
    // that carries the default id.
    TextView emptyClickButton = ((TextView) emptyView.findViewById(EMPTY_BUTTON_ID));
    if (emptyClickButton != null) {
      if (emptyButtonVisible) {
        emptyClickButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(emptyButtonText)) {
          emptyClickButton.setText(emptyButtonText);
        }
        emptyClickButton.setTextColor(emptyButtonTextColor);
      } else {
        emptyClickButton.setVisibility(View.GONE);
      }
    }
    // Puts the empty view into the content view's slot, replacing whichever state is shown now.
    holder.switchTo(emptyView);
  }

  /**
   * Follows the same steps as showEmpty for the error layout, but has no enabled flag, so it
   * always switches.
   */
  public void showError() {
    if (errorView == null) {
      errorView = inflate(errorLayoutId);
    }
    if(errorLayoutId == ERROR_LAYOUT){
      errorView.setBackgroundColor(backgroundColor);
    }
    View bt = errorView.findViewById(errorButtonId);
    if (bt != null && listener != null) {
      bt.setOnClickListener(new ErrorClickListener(this));
    }
    // errorText starts null, so this runs only after the field has been assigned.
    if (!TextUtils.isEmpty(errorText)) {
      TextView textView = (TextView) errorView.findViewById(R.id.status_layout_manager_tv_status_error_content);
      if (textView != null) {
        textView.setText(errorText);
      }
    }
    ImageView imageView = (ImageView) errorView.findViewById(R.id.status_layout_manager_iv_status_error_image);
    if(imageView!=null){
      imageView.setImageResource(errorImageRes);
    }


    if (imageWidth > 0 && imageHeight >= 0 && imageView != null) {

      //根据当前布局属性设置iamgeView 一般显示内容都再中间
      LinearLayout.LayoutParams imageParams=new LinearLayout.LayoutParams(imageWidth,imageHeight);
      //view更主布局的中心Y点距离差
      if(imageMarginTop>0)
        imageParams.setMargins(0,imageMarginTop,0,0);
      imageView.setLayoutParams(imageParams);
    }
    // As in showEmpty, the styling targets the fixed ERROR_BUTTON_ID.
    TextView errorClickButton = ((TextView) errorView.findViewById(ERROR_BUTTON_ID));
    if (errorClickButton != null) {
      if (errorButtonVisible) {
        errorClickButton.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(errorButtonText)) {
          errorClickButton.setText(errorButtonText);
        }
        errorClickButton.setTextColor(errorButtonTextColor);
      } else {
        errorClickButton.setVisibility(View.GONE);
      }
    }
    holder.switchTo(errorView);
  }

  /**
   * Inflates the loading layout once, sets its background and text, can move the progress bar
   * down, then switches to it.
   */
  public void showLoading() {
    if (!showLoadingState) {
      return;
    }
    if (loadingView == null) {
      loadingView = inflate(loadingLayoutId);
    }
    if(loadingLayoutId == LOADING_LAYOUT){
      loadingView.setBackgroundColor(backgroundColor);
    }
    if (!TextUtils.isEmpty(loadingText)) {
      TextView textView = (TextView) loadingView.findViewById(R.id.status_layout_manager_tv_status_loading_content);
      if (textView != null) {
        textView.setText(loadingText);
      }
    }
    // A positive margin requires the loading layout to contain this progress bar id; its params
    // become wrap-content with that top margin.
    if(loadingMarginTop>0){
      //加载数据视图的设置
      ProgressBar pb=(ProgressBar) loadingView.findViewById(R.id.status_layout_manager_pb_status_loading);
      LinearLayout.LayoutParams imageParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
      imageParams.setMargins(0,loadingMarginTop,0,0);
      pb.setLayoutParams(imageParams);
    }
    holder.switchTo(loadingView);
  }

  /**
   * holder.view is the original content view, which goes back into its slot with its saved params.
   */
  public void showContent() {
    holder.switchTo(holder.view);
  }
}
