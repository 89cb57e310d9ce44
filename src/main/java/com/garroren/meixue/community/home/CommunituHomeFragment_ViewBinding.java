/*
 * Wires the feed fragment to its layout: the list and the refresh layout are looked up by id into
 * the fragment's fields, and the camera view both fills its field and gets a click listener that
 * calls goPublish. unbind undoes both.
 */
package com.garroren.meixue.community.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.garroren.meixue.R;

public class CommunituHomeFragment_ViewBinding implements Unbinder {
  private CommunituHomeFragment target;

  private View viewCamera;

  @UiThread
  public CommunituHomeFragment_ViewBinding(final CommunituHomeFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mRefreshLayout'", SmartRefreshLayout.class);
    // Looking up and casting in two steps keeps the plain view in viewCamera, so the listener can
    // be removed from it again in unbind.
    view = Utils.findRequiredView(source, R.id.view_camera, "field 'mViewCamera' and method 'goPublish'");
    target.mViewCamera = Utils.castView(view, R.id.view_camera, "field 'mViewCamera'", FrameLayout.class);
    viewCamera = view;
    // DebouncingOnClickListener drops clicks that come in close succession, so a quick double tap
    // opens the publish screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.goPublish();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommunituHomeFragment target = this.target;
    // Clearing target first makes a repeated unbind throw, and removing the listener stops the
    // detached view from calling the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mViewCamera = null;

    viewCamera.setOnClickListener(null);
    viewCamera = null;
  }
}
