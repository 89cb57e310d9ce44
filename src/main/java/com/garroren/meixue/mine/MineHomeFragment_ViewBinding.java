/*
 * Connects MineHomeFragment to its inflated layout. The constructor finds each view by id in
 * source, casts it to the field's type and stores it in the fragment. For views that have a
 * handler, it also attaches a click listener that calls that handler. ButterKnife.bind in the
 * fragment's onCreateView creates this object. Views that carry a listener are kept in this
 * object's own fields as well, so unbind can detach them later. unbind clears every fragment field
 * and every listener, and it may be called only once.
 */
package com.garroren.meixue.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garroren.meixue.R;
import com.garroren.meixue.mine.view.MineBtnView;
import com.garroren.sdk.view.CircleImageView;

public class MineHomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null, which is how a second unbind is detected.
   */
  private MineHomeFragment target;

  /**
   * References to each of the 16 views given a click listener. They let unbind remove the
   * listeners after it has already nulled the fragment's own fields.
   */
  private View viewNewmsgWrapper;
  private View viewSetting;
  private View viewAllOrder;
  private View mineOrdermgrMbtn_1;
  private View mineOrdermgrMbtn_2;
  private View mineOrdermgrMbtn_3;
  private View mineOrdermgrMbtn_4;
  private View mineDelivermgrMbtn_1;
  private View mineDelivwemgrMbtn_2;
  private View mineDelivermgrMbtn_3;
  private View mineMygroupMbtn_1;
  private View mineMygroupMbtn_2;
  private View viewLoginWrapper;
  private View viewEmpower;
  private View tvLogin;
  private View tvRegister;

  /**
   * Must run on the main thread, since it calls setOnClickListener on views.
   */
  @UiThread
  public MineHomeFragment_ViewBinding(final MineHomeFragment target, View source) {
    this.target = target;

    // Reused for each lookup that needs a listener. Lookups without one use findRequiredViewAsType
    // directly.
    View view;
    // findRequiredView throws IllegalStateException if the id is missing from source. The
    // description string names the field and method in that error message.
    view = Utils.findRequiredView(source, R.id.view_newmsg_wrapper, "field 'mViewNewmsgWrapper' and method 'msgClick'");
    // castView throws if the view is not a RelativeLayout, so a changed view type in the layout
    // fails here at bind time rather than on later use.
    target.mViewNewmsgWrapper = Utils.castView(view, R.id.view_newmsg_wrapper, "field 'mViewNewmsgWrapper'", RelativeLayout.class);
    viewNewmsgWrapper = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's reset has
    // run on the main thread. A quick double tap therefore opens the message list once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.msgClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_setting, "field 'mViewSetting' and method 'settingClick'");
    // The fragment field is a plain View, so no cast is needed.
    target.mViewSetting = view;
    viewSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.settingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_all_order, "field 'mViewAllOrder' and method 'orderMgrBtnClick'");
    target.mViewAllOrder = view;
    viewAllOrder = view;
    // Hands the clicked view to orderMgrBtnClick, which picks the order tab from its id. All five
    // order views share that one handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMgrBtnClick(p0);
      }
    });
    // mine_ordermgr_mbtn_1 through _4 become positions 0 through 3 in the handler, and
    // view_all_order above also gives 0.
    view = Utils.findRequiredView(source, R.id.mine_ordermgr_mbtn_1, "field 'mViewDFK' and method 'orderMgrBtnClick'");
    target.mViewDFK = view;
    mineOrdermgrMbtn_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMgrBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ordermgr_mbtn_2, "field 'mViewAlreadPay' and method 'orderMgrBtnClick'");
    target.mViewAlreadPay = view;
    mineOrdermgrMbtn_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMgrBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ordermgr_mbtn_3, "field 'mViewDFH' and method 'orderMgrBtnClick'");
    target.mViewDFH = view;
    mineOrdermgrMbtn_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMgrBtnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_ordermgr_mbtn_4, "field 'mViewTakeDelivery' and method 'orderMgrBtnClick'");
    target.mViewTakeDelivery = view;
    mineOrdermgrMbtn_4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.orderMgrBtnClick(p0);
      }
    });
    // Cast to MineBtnView so the fragment field keeps its custom type. Each entry in this group
    // and in the group below gets its own handler.
    view = Utils.findRequiredView(source, R.id.mine_delivermgr_mbtn_1, "field 'mMineDelivermgrMbtn1' and method 'saleHelperClick'");
    target.mMineDelivermgrMbtn1 = Utils.castView(view, R.id.mine_delivermgr_mbtn_1, "field 'mMineDelivermgrMbtn1'", MineBtnView.class);
    mineDelivermgrMbtn_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.saleHelperClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_delivwemgr_mbtn_2, "field 'mMineDelivermgrMbtn2' and method 'deliverClick'");
    target.mMineDelivermgrMbtn2 = Utils.castView(view, R.id.mine_delivwemgr_mbtn_2, "field 'mMineDelivermgrMbtn2'", MineBtnView.class);
    mineDelivwemgrMbtn_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.deliverClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_delivermgr_mbtn_3, "field 'mMineDelivermgrMbtn3' and method 'transferClick'");
    target.mMineDelivermgrMbtn3 = Utils.castView(view, R.id.mine_delivermgr_mbtn_3, "field 'mMineDelivermgrMbtn3'", MineBtnView.class);
    mineDelivermgrMbtn_3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.transferClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mygroup_mbtn_1, "field 'mMineMygroupMbtn1' and method 'groupMemberClick'");
    target.mMineMygroupMbtn1 = Utils.castView(view, R.id.mine_mygroup_mbtn_1, "field 'mMineMygroupMbtn1'", MineBtnView.class);
    mineMygroupMbtn_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.groupMemberClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.mine_mygroup_mbtn_2, "field 'mMineMygroupMbtn2' and method 'teamKpiClick'");
    target.mMineMygroupMbtn2 = Utils.castView(view, R.id.mine_mygroup_mbtn_2, "field 'mMineMygroupMbtn2'", MineBtnView.class);
    mineMygroupMbtn_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.teamKpiClick();
      }
    });
    // Bound with no listener, so it is found and cast in one call and no reference is kept for
    // unbind.
    target.mMineMygroupMbtn3 = Utils.findRequiredViewAsType(source, R.id.mine_mygroup_mbtn_3, "field 'mMineMygroupMbtn3'", MineBtnView.class);
    // The fragment sets this view to GONE when logged out, and a GONE view receives no taps, so
    // the profile screen opens only while it is shown.
    view = Utils.findRequiredView(source, R.id.view_login_wrapper, "field 'mViewLoginWrapper' and method 'goUserProfileAct'");
    target.mViewLoginWrapper = view;
    viewLoginWrapper = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goUserProfileAct();
      }
    });
    // These display views have no handlers and are only assigned. unbind clears them through the
    // fragment fields alone.
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", CircleImageView.class);
    target.mTvNick = Utils.findRequiredViewAsType(source, R.id.tv_nick, "field 'mTvNick'", TextView.class);
    target.mTvLevelName = Utils.findRequiredViewAsType(source, R.id.tv_level_name, "field 'mTvLevelName'", TextView.class);
    target.mTvInvitationCode = Utils.findRequiredViewAsType(source, R.id.tv_invitation_code, "field 'mTvInvitationCode'", TextView.class);
    target.mTvStock = Utils.findRequiredViewAsType(source, R.id.tv_stock, "field 'mTvStock'", TextView.class);
    target.mViewStock = Utils.findRequiredViewAsType(source, R.id.view_stock, "field 'mViewStock'", FrameLayout.class);
    target.mTvAwardStock = Utils.findRequiredViewAsType(source, R.id.tv_award_stock, "field 'mTvAwardStock'", TextView.class);
    target.mViewAwardStock = Utils.findRequiredViewAsType(source, R.id.view_award_stock, "field 'mViewAwardStock'", FrameLayout.class);
    target.mTvMyFork = Utils.findRequiredViewAsType(source, R.id.tv_my_fork, "field 'mTvMyFork'", TextView.class);
    target.mViewMyFork = Utils.findRequiredViewAsType(source, R.id.view_my_fork, "field 'mViewMyFork'", FrameLayout.class);
    // The listener is attached whatever the login state, because empowerClick itself returns early
    // when not logged in.
    view = Utils.findRequiredView(source, R.id.view_empower, "field 'mViewEmpower' and method 'empowerClick'");
    target.mViewEmpower = Utils.castView(view, R.id.view_empower, "field 'mViewEmpower'", FrameLayout.class);
    viewEmpower = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.empowerClick();
      }
    });
    // Assigned without a cast because the field is a plain View.
    target.mViewNoLoginWrapper = Utils.findRequiredView(source, R.id.view_nologin_wrapper, "field 'mViewNoLoginWrapper'");
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'loginClick'");
    target.mTvLogin = Utils.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    tvLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.loginClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'registerClick'");
    target.mTvRegister = Utils.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    tvRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.registerClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment can still be reached after this.target is cleared below.
    MineHomeFragment target = this.target;
    // A second call finds target null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree. A later bind
    // assigns fresh ones.
    target.mViewNewmsgWrapper = null;
    target.mViewSetting = null;
    target.mViewAllOrder = null;
    target.mViewDFK = null;
    target.mViewAlreadPay = null;
    target.mViewDFH = null;
    target.mViewTakeDelivery = null;
    target.mMineDelivermgrMbtn1 = null;
    target.mMineDelivermgrMbtn2 = null;
    target.mMineDelivermgrMbtn3 = null;
    target.mMineMygroupMbtn1 = null;
    target.mMineMygroupMbtn2 = null;
    target.mMineMygroupMbtn3 = null;
    target.mViewLoginWrapper = null;
    target.mIvAvatar = null;
    target.mTvNick = null;
    target.mTvLevelName = null;
    target.mTvInvitationCode = null;
    target.mTvStock = null;
    target.mViewStock = null;
    target.mTvAwardStock = null;
    target.mViewAwardStock = null;
    target.mTvMyFork = null;
    target.mViewMyFork = null;
    target.mViewEmpower = null;
    target.mViewNoLoginWrapper = null;
    target.mTvLogin = null;
    target.mTvRegister = null;

    // Listeners are removed through this object's own references, because the fragment fields are
    // already null. Removing each one breaks the link from the view back to the fragment through
    // its anonymous listener.
    viewNewmsgWrapper.setOnClickListener(null);
    viewNewmsgWrapper = null;
    viewSetting.setOnClickListener(null);
    viewSetting = null;
    viewAllOrder.setOnClickListener(null);
    viewAllOrder = null;
    mineOrdermgrMbtn_1.setOnClickListener(null);
    mineOrdermgrMbtn_1 = null;
    mineOrdermgrMbtn_2.setOnClickListener(null);
    mineOrdermgrMbtn_2 = null;
    mineOrdermgrMbtn_3.setOnClickListener(null);
    mineOrdermgrMbtn_3 = null;
    mineOrdermgrMbtn_4.setOnClickListener(null);
    mineOrdermgrMbtn_4 = null;
    mineDelivermgrMbtn_1.setOnClickListener(null);
    mineDelivermgrMbtn_1 = null;
    mineDelivwemgrMbtn_2.setOnClickListener(null);
    mineDelivwemgrMbtn_2 = null;
    mineDelivermgrMbtn_3.setOnClickListener(null);
    mineDelivermgrMbtn_3 = null;
    mineMygroupMbtn_1.setOnClickListener(null);
    mineMygroupMbtn_1 = null;
    mineMygroupMbtn_2.setOnClickListener(null);
    mineMygroupMbtn_2 = null;
    viewLoginWrapper.setOnClickListener(null);
    viewLoginWrapper = null;
    viewEmpower.setOnClickListener(null);
    viewEmpower = null;
    tvLogin.setOnClickListener(null);
    tvLogin = null;
    // Clears the last listener, so no view still holds a listener created by this object.
    tvRegister.setOnClickListener(null);
    tvRegister = null;
  }
}
