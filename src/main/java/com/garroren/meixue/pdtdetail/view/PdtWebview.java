/*
 * Shows product-detail HTML in a WebView and decides when an enclosing scrolling container may
 * take touch events, using a ParentScrollProvider set through setParentScrollProvider. When a
 * touch goes down while the provider reports isBottom, the parent is asked not to intercept, so
 * the web content scrolls. Vertical moves hand the gesture back to the parent when the content is
 * pulled past its top, or when the content is pushed down while the parent is not yet at its
 * bottom. With no provider set, the parent is never asked to change interception.
 */
package com.garroren.meixue.pdtdetail.view;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * 商品详情资料
 */

public class PdtWebview extends WebView {

  public PdtWebview(Context context) {
    this(context, null);
  }

  public PdtWebview(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    WebSettings webSetting = getSettings();
    webSetting.setBuiltInZoomControls(false);
    webSetting.setSupportZoom(false);
    webSetting.setAllowFileAccess(false);
    webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
    webSetting.setJavaScriptEnabled(true);
    webSetting.setAppCacheEnabled(true);
    webSetting.setTextSize(WebSettings.TextSize.NORMAL);
    webSetting.setDatabaseEnabled(true);
    webSetting.setDomStorageEnabled(true);

    // Image autoloading is turned on only from KitKat up.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
      webSetting.setLoadsImagesAutomatically(true);
    }

    // The mixed-content mode only exists from Lollipop, and any exception it throws is printed
    // rather than stopping setup.
    try {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public void setContent(String content) {
    // Both the base URL and the history URL are null, so the string is rendered as UTF-8 HTML with
    // no origin page.
    loadDataWithBaseURL(null, content, "text/html", "utf-8", null);
  }

  // 在非全屏下，需要通知parent不能拦截滚动事件
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // The check runs once per gesture, on the down event; the event is still passed on to the
    // WebView unchanged.
    if (ev.getAction() == MotionEvent.ACTION_DOWN) {
      if (parentScrollProvider != null && parentScrollProvider.isBottom()) {
        setParentScrollDisallowInterceptTouchEvent(true);
      }
    }
    return super.dispatchTouchEvent(ev);
  }

  // 如果上下滑动，那么parentScroll也可以滑动。否则都不滑动了
  @Override
  @TargetApi(9)
  protected boolean overScrollBy(int deltaX, int deltaY, int scrollX, int scrollY, int scrollRangeX, int scrollRangeY,
                                 int maxOverScrollX, int maxOverScrollY, boolean isTouchEvent) {
    // The super call runs first so the WebView still scrolls itself, and its result is returned
    // untouched.
    boolean moved = super.overScrollBy(deltaX, deltaY, scrollX, scrollY, scrollRangeX, scrollRangeY,
            maxOverScrollX, maxOverScrollY, isTouchEvent);
    // Only mostly vertical moves change the parent's interception, e.g. deltaX 3 and deltaY 10;
    // horizontal drags keep whatever was set on touch down.
    if (Math.abs(deltaX) <= Math.abs(deltaY)) {
      if (scrollY == 0 && deltaY < 0) {
        // 滑到最上面有时候deltaY小于0
        setParentScrollDisallowInterceptTouchEvent(false);
      } else if (deltaY > 0 && parentScrollProvider != null && !parentScrollProvider.isBottom()) {
        // The content is moving down while the parent has not reached its bottom, so the parent
        // gets the gesture back and scrolls first.
        setParentScrollDisallowInterceptTouchEvent(false);
      }
    }
    return moved;
  }

  // 防止touchslop问题导致父控件不能滚动的问题
  @Override
  protected void onScrollChanged(int l, int t, int oldl, int oldt) {
    super.onScrollChanged(l, t, oldl, oldt);
    // This runs only on API level 8, where it repeats the top-edge and not-at-bottom rules using
    // scroll offsets.
    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.FROYO) {
      if (oldt >= 0 && t == 0) {
        setParentScrollDisallowInterceptTouchEvent(false);
      }else if (t > oldt && parentScrollProvider != null && !parentScrollProvider.isBottom()) {
        //同overScrollBy
        setParentScrollDisallowInterceptTouchEvent(false);
      }
    }
  }

  private void setParentScrollDisallowInterceptTouchEvent(boolean disallow) {
    // Both the provider and its container may be null, and in either case the request is skipped.
    if (parentScrollProvider != null && parentScrollProvider.getParentScroll() != null) {
      parentScrollProvider.getParentScroll().requestDisallowInterceptTouchEvent(disallow);
    }
  }

  /**
   * This is null until setParentScrollProvider is called.
   */
  private ParentScrollProvider parentScrollProvider;

  public void setParentScrollProvider(ParentScrollProvider parentScrollProvider) {
    this.parentScrollProvider = parentScrollProvider;
  }

  public interface ParentScrollProvider {
    ViewGroup getParentScroll();

    boolean isBottom();
  }
}
