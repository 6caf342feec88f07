/*
 * Passes a click on to onNoDoubleClick only when more than 500 ms have passed since the last click
 * seen by any instance, since lastClickTime is static; a faster click goes to Logger.logEnd
 * instead.
 */
package app.ui.click;

import android.view.View;

import app.util.Logger;

/**
 * @title: 防止重复点击事件的方法，防抖动
 */
public abstract class NoDoubleClickListener implements View.OnClickListener {

  public static final String TAG = "NoDoubleListener";
  public static long lastClickTime;
  public static final int MIN_CLICK_DELAY_TIME = 500; // 最小间隔时间 单位毫秒

  public abstract void onNoDoubleClick(View v);

  /**
   * 是否是快速点击
   */
  public static boolean isFastClick() {
    long currentClickTime = System.currentTimeMillis();
    // With the last click at 1000 ms and this one at 1500 ms, the difference of 500 still counts
    // as fast.
    boolean isFastClick = (currentClickTime - lastClickTime <= MIN_CLICK_DELAY_TIME)?true:false;
    // Updated even for a dropped click, so taps that each come under 500 ms apart keep being
    // dropped.
    lastClickTime = currentClickTime;
    return isFastClick;
  }

  @Override
  public void onClick(View v) {
    if (!isFastClick()) {
      onNoDoubleClick(v);
    }else{
      Logger.logEnd();
    }
  }

}
