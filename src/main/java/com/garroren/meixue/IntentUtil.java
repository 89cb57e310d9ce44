/*
 * Starts the app's screens from a FragmentActivity: each jump method builds an explicit Intent for
 * one target activity, adds any extras, and starts it from the passed activity. Many methods first
 * call isLogin, which opens the login screen itself and returns false when the user profile
 * manager reports no login, so the requested screen is then not started. Bundle-taking methods
 * copy the caller's bundle into the intent, so the caller sets the keys the target reads. The
 * ForActResult-style and select methods use startActivityForResult, so the answer returns to the
 * caller's onActivityResult under the given request code.
 */
package com.garroren.meixue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.garroren.meixue.address.AddressAddAct;
import com.garroren.meixue.address.AddressMgrAct;
import com.garroren.meixue.community.comment.CommentListAct;
import com.garroren.meixue.community.publish.CommunituPublishAct;
import com.garroren.meixue.delivermgr.deliver.DeliverAct;
import com.garroren.meixue.delivermgr.deliver.ProductSelectAct;
import com.garroren.meixue.delivermgr.salehelper.SaleHelperAct;
import com.garroren.meixue.delivermgr.salehelper.SaleProductSelectAct;
import com.garroren.meixue.group.selectmember.SelectMemberListAct;
import com.garroren.meixue.group.showmember.MyGroupAct;
import com.garroren.meixue.group.teamkip.TeamKipAct;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.login.LoginAct;
import com.garroren.meixue.login.LoginVerifyCodeAct;
import com.garroren.meixue.login.RegisterAct;
import com.garroren.meixue.message.MsgListAct;
import com.garroren.meixue.pdtdetail.PdtDetailAct;
import com.garroren.meixue.photolook.PhotoLookAct;
import com.garroren.meixue.setting.SettingAct;
import com.garroren.meixue.trade.orderlist.OrderListAct;
import com.garroren.meixue.trade.pay.TradeCheckOutAct;
import com.garroren.meixue.trade.transfer.TransferAct;
import com.garroren.meixue.trade.transfer_confirm.TransferConfirmAct;
import com.garroren.meixue.userprofile.UserProfilAct;
import com.garroren.meixue.webview.MyWebViewAct;
import com.garroren.meixue.zdemo.DemoAct;
import com.garroren.sdk.profile.UserProfileMgr;

public class IntentUtil {

    public  static void jumpHome(FragmentActivity act){
        Intent intent = new Intent(act,HomeAct.class);
        act.startActivity(intent);
    }

    /**
     * The web view screen receives the page address and title under the extra keys "url" and
     * "title"; the receiving activity must read these exact keys to get them.
     */
    public  static void jumpWebView(FragmentActivity act,String url,String title){
        Intent intent = new Intent(act, MyWebViewAct.class);
        intent.putExtra("url",url);
        intent.putExtra("title",title);
        act.startActivity(intent);
    }

    /**
     * 商品详情
     * @param act
     * @param pdtId
     */
    public static void jumpPdtDetail(FragmentActivity act,int pdtId){
        Intent intent = new Intent(act,PdtDetailAct.class);
        // The product id travels as an int extra under the key "iid", which the detail screen must
        // read with the same key and type.
        intent.putExtra("iid",pdtId);
        act.startActivity(intent);
    }

    public static void jumpLogin(FragmentActivity act){
        Intent intent=new Intent(act,LoginAct.class);
        act.startActivity(intent);
    }
    public static void jumpRegister(FragmentActivity act){
        Intent intent=new Intent(act, RegisterAct.class);
        act.startActivity(intent);
    }
    public static void jumpLoginVerify(FragmentActivity act){
        Intent intent=new Intent(act, LoginVerifyCodeAct.class);
        act.startActivity(intent);
    }
    /*
    *地址管理
     */
    public static void jumpAddressMgr(FragmentActivity act){
        Intent intent=new Intent(act, AddressMgrAct.class);
        act.startActivity(intent);
    }
    /**
     * 增加地址
     * @param act
     */
    public static void jumpAddressAdd(FragmentActivity act){
        Intent intent=new Intent(act, AddressAddAct.class);
        act.startActivity(intent);
    }

    public static void jumpSetting(FragmentActivity act){
        Intent intent=new Intent(act, SettingAct.class);
        act.startActivity(intent);
    }

    /*
    订单列表
     */
    public static void jumpOrderList(FragmentActivity act, Bundle bundle){
        // When not logged in, isLogin has already started the login screen, so returning here
        // leaves that as the only screen started.
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, OrderListAct.class);
        // putExtras copies every entry of the caller's bundle into the intent, so the caller
        // decides which keys the order list receives.
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * 结算
     * @param act
     * @param bundle
     */
    public static void jumpTradeCheckOut(FragmentActivity act, Bundle bundle){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, TradeCheckOutAct.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
    /**
     * 圈子
     * @param act
     */
    public static void jumpMyGroup(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act,MyGroupAct.class);
        act.startActivity(intent);
    }

    public static void jumpMemberListForActResult(FragmentActivity act,int code){
        Intent intent=new Intent(act,SelectMemberListAct.class);
        // Whatever the member list screen returns reaches the calling activity's onActivityResult,
        // matched by the request code passed in as code.
        act.startActivityForResult(intent,code);
    }

    /**
     * 下线转账
     * @param act
     */
    public static void jumpOfflineTransfer(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, TransferAct.class);
        act.startActivity(intent);
    }
    /**
     * 转账确认
     * @param act
     * @param bundle
     */
    public static void jumpTransferConfirm(FragmentActivity act,Bundle bundle) {
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, TransferConfirmAct.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }
    /**
     * 代发货
     * @param act
     */
    public static void jumpDeliver(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, DeliverAct.class);
        act.startActivity(intent);
    }

    /**
     * 销售助手
     * @param act
     */
    public static void jumpSaleHelper(FragmentActivity act){
        // Unlike the deliver screen above, this screen opens without a login check.
        Intent intent=new Intent(act, SaleHelperAct.class);
        act.startActivity(intent);
    }

    /**
     * 销售助手选择商品
     * @param act
     * @param code
     */
    public static void jumpSaleProductSelect(FragmentActivity act,int code){
        Intent intent = new Intent(act, SaleProductSelectAct.class);
        // The result comes back to act's onActivityResult under code, which the caller must use to
        // tell it apart from other requests.
        act.startActivityForResult(intent,code);
    }

    /**
     * 选择主产品
     * @param act
     * @param code
     */
    public static void jumpMainProductSelect(FragmentActivity act,int code){
        // Same result flow as the sale product select, but it opens ProductSelectAct.
        Intent intent = new Intent(act, ProductSelectAct.class);
        act.startActivityForResult(intent,code);
    }

    /**
     * 消息列表
     * @param act
     */
    public static void jumpMsgList(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, MsgListAct.class);
        act.startActivity(intent);
    }

    /**
     * 团队kpi
     * @param act
     */
    public static void jumpTeamKpi(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, TeamKipAct.class);
        act.startActivity(intent);
    }

    /**
     * 发帖
     * @param act
     */
    public static void jumpPublish(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, CommunituPublishAct.class);
        act.startActivity(intent);
    }

    /**
     * 评论
     * @param act
     * @param actId
     */
    public static void jumpComment(FragmentActivity act,int actId){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, CommentListAct.class);
        // The id is passed as an int extra under the key "act_id".
        intent.putExtra("act_id",actId);
        act.startActivity(intent);
    }


    public static void jumpPhotoLook(FragmentActivity act,Bundle bundle){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, PhotoLookAct.class);
        intent.putExtras(bundle);
        act.startActivity(intent);
    }

    /**
     * 我的个人资料
     * @param act
     */
    public static void jumpUserProfile(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, UserProfilAct.class);
        act.startActivity(intent);
    }

    public static void jumpDemoAct(FragmentActivity act){
        if(!isLogin(act)) return;
        Intent intent=new Intent(act, DemoAct.class);
        act.startActivity(intent);
    }


    /**
     * Returns true when UserProfileMgr reports a logged-in user. Otherwise it starts LoginAct from
     * act as a side effect and returns false, so callers must stop when they get false rather than
     * open the login screen again.
     */
    public static boolean isLogin( FragmentActivity act){
        if (!UserProfileMgr.getInstance().isLogin()){
            jumpLogin(act);
            return  false;
        }
        return true;
    }

}
