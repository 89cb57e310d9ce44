/*
 * Drives the shopping screens through Robolectric against the stub server that JobTest starts
 * before each test, then checks the rules those screens depend on. A job test builds an activity,
 * polls with waitFor while the main looper delivers the server's answers, taps views with tap, and
 * reads started screens with opened or next. Both of those consume the activity's next started
 * intent, so each later check sees only newer starts. The helpers at the end read private fields
 * by reflection (adapter data, pull-layout flags, the Glide request) where the screens offer no
 * getter. The login profile is cleared by JobTest before each test, so every test begins logged
 * out.
 */
package com.garroren.meixue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.garroren.meixue.adapter.BaseItemModel;
import com.garroren.meixue.adapter.BizAdapter;
import com.garroren.meixue.adapter.holder.*;
import com.garroren.meixue.adapter.holder_model.*;
import com.garroren.meixue.delivermgr.salehelper.SaleHelperAct;
import com.garroren.meixue.group.showmember.MyGroupAct;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.login.LoginAct;
import com.garroren.meixue.ms.MsHomeAdapter;
import com.garroren.meixue.pdtdetail.PdtDetailAct;
import com.garroren.meixue.pdtdetail.sku.SkuDialog;
import com.garroren.meixue.trade.orderlist.OrderListAct;
import com.garroren.meixue.trade.orderlist.OrderPresenter;
import com.garroren.meixue.trade.orderlist.RetailFragment;
import com.garroren.meixue.trade.pay.TradeCheckOutAct;
import com.garroren.meixue.webview.MyWebViewAct;
import com.garroren.meixue.zdemo.DemoAct;
import com.garroren.sdk.http.okhttp.HttpManager;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.profile.UserProfileModel;
import com.garroren.sdk.utils.CommonUtil;
import com.garroren.sdk.utils.PriceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.Request;
import stubserver.StubServer;

import static com.garroren.meixue.ms.MsHomeAdapter.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/**
 * The shopping jobs (home feed, product detail, buy, pay, orders, gift zone) run as a
 * user runs them against the stand-in server, then the rules they rest on.
 */
public class ShoppingJobsTest extends JobTest {

    // ---------------------------------------------------------------- jobs

    @Test
    public void homeFeedShowsTheAdsHeaderPagesTheGridAndOpensItsTargets() {
        // Built logged out, so the gated targets tapped below open LoginAct instead of their
        // screens.
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rv_list);
        // Waiting on both the ten products and the carousel makes sure the header rows exist
        // before their order is checked.
        waitFor(() -> count(rv, TYPE_PRODUCT) == 10 && count(rv, TYPE_LOOPER) == 1);
        // Only the first eight positions are compared: position 7 is the first product, and
        // everything after it is grid.
        assertEquals(Arrays.asList(TYPE_LOOPER, TYPE_ICON_1x5, TYPE_LINE, TYPE_TITLE_BAR, TYPE_CAPSILE, TYPE_LINE, TYPE_1x2_ADS, TYPE_PRODUCT),
                types(rv).subList(0, 8));
        // texts collects only shown TextViews, so each label must be laid out and visible, not
        // merely bound.
        String shown = texts(rv);
        for (String s : new String[]{"公司简介", "礼品专区", "我的团队", "会员协议", "限时活动"}) {
            assertTrue(shown, shown.contains(s));
        }
        // The banner's first child is its ViewPager; its adapter holds one page per ad, three
        // here.
        ViewPager carousel = (ViewPager) ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(3, carousel.getAdapter().getCount());

        // Each opened call removes the intent it checks, so the next opened sees only the start
        // caused by the following tap.
        carousel.getChildAt(0).performClick();
        assertTrue(opened(home, MyWebViewAct.class).getStringExtra("url").endsWith("/html/ad_spring.html"));
        tap(home.findViewById(R.id.icon_item1));
        assertTrue(opened(home, MyWebViewAct.class).getStringExtra("url").endsWith("/html/company_introduction.html"));
        tap(home.findViewById(R.id.icon_item2));
        opened(home, SaleHelperAct.class);
        // Logged out, both icon 3 and the message entry lead to LoginAct.
        tap(home.findViewById(R.id.icon_item3));
        opened(home, LoginAct.class);
        tap(home.findViewById(R.id.view_newmsg_wrapper));
        opened(home, LoginAct.class);
        // Scrolling to position 7 brings the row holding view_project_wrapper into the layout so
        // it can be found and tapped.
        rv.scrollToPosition(7);
        idle();
        assertTrue(texts(rv), texts(rv).contains("新品试用 会员福利"));
        tap(home.findViewById(R.id.view_project_wrapper));
        assertEquals("新品试用", opened(home, MyWebViewAct.class).getStringExtra("title"));

        // Scrolling to the end of the grid loads page 2; a pull up on the last page finds no more.
        rv.scrollBy(0, 100000);
        // Page 2 adds three products, so a count of 13 means it has been appended to the first
        // ten.
        waitFor(() -> count(rv, TYPE_PRODUCT) == 13);
        // The flag is still false after page 2; only the next pull up, which finds no further
        // page, sets it while the count stays 13.
        assertFalse(state(home, "mNoMoreData"));
        drag(home.findViewById(R.id.refreshlayout), -300);
        assertTrue(state(home, "mNoMoreData"));
        assertEquals(13, count(rv, TYPE_PRODUCT));
        // Idling lets the layout settle after the drag so the last holder can be found; it is
        // product 13, whose id is the iid extra.
        idle();
        rv.findViewHolderForAdapterPosition(rv.getAdapter().getItemCount() - 1).itemView.performClick();
        assertEquals(13, opened(home, PdtDetailAct.class).getIntExtra("iid", 0));

        // Logged in, the gated targets open.
        HomeAct in = login();
        // login returns a second HomeAct built from LoginAct's intent, this time with a member
        // profile.
        RecyclerView rv2 = in.findViewById(R.id.rv_list);
        waitFor(() -> count(rv2, TYPE_ICON_1x5) == 1 && in.findViewById(R.id.icon_item3) != null);
        // Guards that loading the second home did not add a header row to the first home's list.
        assertEquals("the first home's header, after the second home's ads", 1, count(rv, TYPE_ICON_1x5));
        // Logged in, icon 3 opens MyGroupAct and the message entry opens DemoAct.
        tap(in.findViewById(R.id.icon_item3));
        opened(in, MyGroupAct.class);
        tap(in.findViewById(R.id.view_newmsg_wrapper));
        opened(in, DemoAct.class);
    }

    @Test
    public void productDetailShowsBothPagesAndTheTopBarMovesBetweenThem() {
        // detail returns only after the title is filled from the server's answer, so the other
        // fields are loaded too.
        PdtDetailAct act = detail(3);
        assertEquals("玻尿酸精华液", text(act, R.id.tv_title));
        assertEquals("高浓度补水精华", text(act, R.id.tv_content));
        // The price arrives in fen and is formatted by PriceUtils, as
        // priceShowsFenAsYuanWithTwoDecimals checks.
        assertEquals("¥198.00", text(act, R.id.tv_price));
        assertEquals(2, ((ViewPager) ((ViewGroup) act.findViewById(R.id.pdt_item_banner)).getChildAt(0)).getAdapter().getCount());
        // The description goes into the WebView through loadDataWithBaseURL, whose last data the
        // shadow keeps.
        assertTrue(shadowOf((WebView) act.findViewById(R.id.webview_pdt)).getLastLoadDataWithBaseURL().data.contains("<h3>玻尿酸精华液</h3>"));

        // Selecting the description tab scrolls psv down to it; selecting the product tab scrolls
        // it back to 0.
        View product = act.findViewById(R.id.tv_topbar_product), tuwen = act.findViewById(R.id.tv_topbar_tuwen);
        assertTrue(product.isSelected());
        tap(tuwen);
        assertTrue(tuwen.isSelected() && !product.isSelected());
        assertTrue(act.findViewById(R.id.psv).getScrollY() > 0);
        tap(product);
        assertTrue(product.isSelected() && !tuwen.isSelected());
        assertEquals(0, act.findViewById(R.id.psv).getScrollY());
        // The back view finishes the activity rather than starting another.
        tap(act.findViewById(R.id.view_back));
        assertTrue(act.isFinishing());
    }

    @Test
    public void giftIsNotSoldAndTheSkuDialogBuysTheMatchingSku() throws Exception {
        // Product 13 is a gift: both buy buttons show a toast and neither opens the SKU dialog.
        PdtDetailAct gift = detail(13);
        tap(gift.findViewById(R.id.tv_buy_imm));
        assertEquals("礼品商品不支持直接购买", ShadowToast.getTextOfLatestToast());
        tap(gift.findViewById(R.id.tv_add_cart));
        // A count of 2 means each of the two taps showed exactly one toast.
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(gift.getSupportFragmentManager().findFragmentByTag(SkuDialog.class.getSimpleName()));

        PdtDetailAct act = detail(3);
        View dialog = skuDialog(act);
        ViewGroup panel = dialog.findViewById(R.id.ll_sku_panel_wrapper);
        // texts ends each text with a space, hence the trailing space; each property name is
        // followed by its values.
        assertEquals("规格 30ml 50ml 包装 单瓶 礼盒 ", texts(panel));
        tap(button(panel, "50ml"));
        tap(button(panel, "礼盒"));
        // With 50ml and the gift box chosen, price, title and image all switch to that SKU.
        assertEquals("¥328.00", text(dialog, R.id.tv_price));
        assertEquals("已选择50ml 礼盒", text(dialog, R.id.tv_title).trim());
        assertTrue(glideModel(dialog.findViewById(R.id.iv_product)).endsWith("/files/p3b.png"));
        // One plus tap raises the quantity to 2, which shows up below as a total of two pieces.
        tap(dialog.findViewById(R.id.tv_num_plus));

        // Logged out, confirm opens LoginAct; the dialog stays open, so after login the same
        // confirm goes on to checkout.
        tap(dialog.findViewById(R.id.tv_confirm));
        opened(act, LoginAct.class);
        // Only the profile that login sets is needed here; the home it returns is not used.
        login();
        tap(dialog.findViewById(R.id.tv_confirm));
        // The checkout starts only after the server answers, so the test polls with peek, which
        // leaves the intent for opened.
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        Intent checkout = opened(act, TradeCheckOutAct.class);
        // EXTRA_OBJ carries the order as JSON; its total is in fen, 2 × 32800 for two pieces at
        // ¥328.00.
        JsonObject order = new JsonParser().parse(checkout.getStringExtra(TradeCheckOutAct.EXTRA_OBJ)).getAsJsonObject();
        assertEquals(34, order.getAsJsonArray("products").get(0).getAsJsonObject().get("sku_id").getAsInt());
        assertEquals("two pieces", 2 * 32800, order.get("total_fee").getAsInt());
        // After the main looper runs, the dialog is gone from the fragment manager.
        idle();
        assertNull(act.getSupportFragmentManager().findFragmentByTag(SkuDialog.class.getSimpleName()));
    }

    @Test
    public void payingUnpaidFailsAndTheOrderStaysToPay() {
        // Checkout needs a member, so login comes first.
        login();
        // SKU 31 of product 3 is the 30ml single bottle, as the row text below confirms.
        TradeCheckOutAct out = checkout(3, 31);
        String shown = texts(out.findViewById(R.id.rv_list));
        assertTrue(shown, shown.contains("玻尿酸精华液 30ml 单瓶 ¥198.00"));
        // Without the PaidPayTask shadow, paying ends in a failure toast.
        tap(out.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));

        // EXTRA_POSITION 0 opens the first tab, where the unpaid order is expected to still be
        // listed.
        OrderListAct list = Robolectric.buildActivity(OrderListAct.class,
                new Intent().putExtra(OrderListAct.EXTRA_POSITION, 0)).setup().get();
        waitFor(() -> page(list).contains("玻尿酸精华液"));
        assertTrue(page(list).contains("待付款"));
    }

    @Test
    @Config(shadows = PaidPayTask.class)
    public void payingPaidShowsSuccessRefreshesTheProfileAndGoesHome() {
        login();
        TradeCheckOutAct out = checkout(1, 11);
        tap(out.findViewById(R.id.tv_confirm_pay));
        waitFor(() -> "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The current profile object is kept so that a new object replacing it shows that the
        // refresh has landed.
        UserProfileModel before = UserProfileMgr.getInstance().getUserProfileModel();
        // Advancing the clock by one second runs tasks the success path posted with a delay; plain
        // idle would not reach them.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        waitFor(() -> UserProfileMgr.getInstance().getUserProfileModel() != before);
        // After success the title changes and the go-home button opens HomeAct.
        assertEquals("支付成功", text(out, R.id.tv_topbar_title));
        tap(out.findViewById(R.id.tv_go_home));
        opened(out, HomeAct.class);
    }

    @Test
    public void orderListOpensOnTheGivenTabAndEachTabListsItsOrders() throws Exception {
        // A retail order is created through the API so the order tabs have something to list.
        HomeAct home = login();
        retailOrder();
        // The bottom tab leads to the member page, whose second order button opens OrderListAct on
        // tab 1.
        tap(home.findViewById(R.id.bottom_bbv2));
        tap(home.findViewById(R.id.mine_ordermgr_mbtn_2));
        // Built from the captured intent, so the tab position it carries reaches the new list.
        OrderListAct list = Robolectric.buildActivity(OrderListAct.class, opened(home, OrderListAct.class)).setup().get();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_trade)).getCurrentItem());
        assertTrue(tab(list, 1).isSelected());
        // rows is -1 until the page's view exists, so the wait covers both creation and loading.
        waitFor(() -> rows(list) == 3);
        assertTrue(page(list), page(list).contains("已付款") && page(list).contains("柔雾唇釉"));

        // Tab 2 lists the retail order together with its gift line.
        tap(tab(list, 2));
        waitFor(() -> page(list).contains("赠品：定制化妆包"));
        assertTrue(page(list).contains("待发货"));
        // Tab 3 is checked by the arguments of its fragment rather than by content.
        tap(tab(list, 3));
        idle();
        Fragment sent = fragment(list);
        assertTrue(sent instanceof RetailFragment);
        assertEquals("sended", sent.getArguments().getString(RetailFragment.EXTRA_TAB));
    }

    @Test
    public void giftZoneListsEachPeriodAndOpensTheProduct() {
        // The gift zone opens on its middle tab; each tab lists the products of one period.
        SaleHelperAct act = Robolectric.buildActivity(SaleHelperAct.class).setup().get();
        assertTrue(tab(act, 1).isSelected());
        waitFor(() -> page(act).contains("定制化妆包") && page(act).contains("温和卸妆水"));
        tap(tab(act, 0));
        waitFor(() -> page(act).contains("香氛身体乳") && page(act).contains("护手霜套装"));
        tap(tab(act, 2));
        waitFor(() -> page(act).contains("柔雾唇釉") && page(act).contains("轻薄气垫粉底"));
        // fragment finds the current page through vp_trade, the pager id this screen shares with
        // the order list.
        RecyclerView rv = fragment(act).getView().findViewById(R.id.rv_list);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        // The first row of tab 2 is product 8, passed as the iid extra.
        assertEquals(8, opened(act, PdtDetailAct.class).getIntExtra("iid", 0));
    }

    // ---------------------------------------------------------------- rules

    @Test
    public void skuDialogMatchesOneChoicePerPropertyToItsSku() {
        // A SKU matches only when every property has exactly one selected value.
        PdtDetailAct act = detail(3);
        View dialog = skuDialog(act);
        ViewGroup panel = dialog.findViewById(R.id.ll_sku_panel_wrapper);
        View confirm = dialog.findViewById(R.id.tv_confirm);
        // One property alone matches no SKU: confirm does nothing.
        tap(button(panel, "30ml"));
        tap(confirm);
        assertNull(shadowOf(act).getNextStartedActivity());
        // 30ml with the gift box matches a SKU at ¥228.00.
        tap(button(panel, "礼盒"));
        assertEquals("¥228.00", text(dialog, R.id.tv_price));
        // Another value of the same property replaces the first.
        tap(button(panel, "50ml"));
        assertFalse(button(panel, "30ml").isSelected());
        assertEquals("¥328.00", text(dialog, R.id.tv_price));
        // A value tapped again is cleared and no longer counts.
        tap(button(panel, "50ml"));
        assertEquals("请选择规格 包装", text(dialog, R.id.tv_title).trim());
        // Single bottle replaces gift box, but with no size chosen confirm still starts nothing.
        tap(button(panel, "单瓶"));
        tap(confirm);
        assertNull(shadowOf(act).getNextStartedActivity());
        // 30ml with single bottle matches at ¥198.00; confirm then goes to LoginAct because the
        // user is logged out.
        tap(button(panel, "30ml"));
        assertEquals("¥198.00", text(dialog, R.id.tv_price));
        tap(confirm);
        opened(act, LoginAct.class);
    }

    @Test
    public void priceShowsFenAsYuanWithTwoDecimals() {
        // 1250 fen is ¥12.50; 5 fen is padded to ¥0.05.
        assertEquals("¥12.50", PriceUtils.getPriceValue(1250));
        assertEquals("¥0.05", PriceUtils.getPriceValue(5));
    }

    @Test
    public void homeGridRetriesAFailedPageAndRefreshStartsOver() throws Exception {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rv_list);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 10);
        // With the server down, the load-more started by the scroll fails: the loading flag drops
        // and the count stays 10.
        server.stop();
        rv.scrollBy(0, 100000);
        assertTrue(state(home, "mLoading"));
        waitFor(() -> !state(home, "mLoading"));
        assertEquals(10, count(rv, TYPE_PRODUCT));
        // Reassigned so that the After method stops the new server, not the one already stopped.
        server = StubServer.start(Uri.parse(home.getString(R.string.server_url)).getPort());
        // A pull up retries page 2; position count−3 holding id 11 means page 2 follows 10 with no
        // gap or repeat.
        drag(home.findViewById(R.id.refreshlayout), -300);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 13);
        assertEquals(11, ((ProductModel) item(rv, rv.getAdapter().getItemCount() - 3)).mId);

        // A pull down from the top refreshes: the list is back to ten products ending at id 10,
        // not appended to.
        rv.scrollToPosition(0);
        idle();
        drag(home.findViewById(R.id.refreshlayout), 300);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 10);
        assertEquals(10, ((ProductModel) item(rv, rv.getAdapter().getItemCount() - 1)).mId);
    }

    @Test
    public void aRefreshReplacesAPendingLoadMore() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rv_list);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 10);
        // Held, the server keeps the load-more in flight while the refresh comes.
        synchronized (server) {
            rv.scrollBy(0, 100000);
            ((SmartRefreshLayout) home.findViewById(R.id.refreshlayout)).autoRefresh();
            idle();
            assertFalse(state(home, "mLoading"));
        }
        // Outside the lock the server answers; the count stays 10, so the late page 2 was not
        // appended.
        waitFor(() -> !state(home, "mRefreshing"));
        assertEquals(10, count(rv, TYPE_PRODUCT));
        // A fresh pull up afterwards still loads page 2 normally.
        drag(home.findViewById(R.id.refreshlayout), -300);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 13);

        // OrderPresenter keeps the same rule; recorder logs each callback with its int arguments,
        // and login supplies the member its requests need.
        login();
        List<String> calls = new ArrayList<>();
        OrderPresenter orders = new OrderPresenter(recorder(OrderPresenter.ICallback.class, calls), "be_pay");
        assertRefreshReplacesLoadMore(orders::loadMore, orders::refresh, calls);
    }

    @Test
    public void gridStripsFollowEachDrawnItemAfterAScroll() {
        HomeAct home = Robolectric.buildActivity(HomeAct.class).setup().get();
        RecyclerView rv = home.findViewById(R.id.rv_list);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 10);
        // The first scroll loads page 2, the second scrolls to the end of the now longer list.
        rv.scrollBy(0, 100000);
        waitFor(() -> count(rv, TYPE_PRODUCT) == 13);
        rv.scrollBy(0, 100000);
        idle();
        List<String> drawn = new ArrayList<>();
        // The Canvas subclass records the top-left of every rectangle wider than zero that the
        // decoration draws.
        rv.getItemDecorationAt(0).onDraw(new Canvas() {
            @Override
            public void drawRect(float left, float top, float right, float bottom, Paint paint) {
                if (right > left) {
                    drawn.add(left + "," + top);
                }
            }
        }, rv, null);
        List<String> expected = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            View child = rv.getChildAt(i);
            if (rv.getChildViewHolder(child).getItemViewType() == TYPE_PRODUCT) {
                // Span index 0 is the left column, whose strip starts at the child's right edge;
                // right-column strips start half the gap before the child's left edge.
                boolean left = ((GridLayoutManager.LayoutParams) child.getLayoutParams()).getSpanIndex() == 0;
                // dip2px returns an int, so /2 truncates: 15 gives 7, and a child at left 540 then
                // expects 533. The float casts match how the recorded floats print.
                expected.add((float) (left ? child.getRight() : child.getLeft() - CommonUtil.dip2px(5) / 2) + "," + (float) child.getTop());
            }
        }
        // Without products on screen, both lists would be empty and equal, proving nothing.
        assertFalse(expected.isEmpty());
        assertEquals(expected, drawn);
    }

    @Test
    public void checkoutWithoutAnOrderOpensWithNothingToPay() {
        // An empty EXTRA_OBJ gives the checkout no order, so the pay tap shows no toast at all.
        TradeCheckOutAct out = Robolectric.buildActivity(TradeCheckOutAct.class,
                new Intent().putExtra(TradeCheckOutAct.EXTRA_OBJ, "")).setup().get();
        tap(out.findViewById(R.id.tv_confirm_pay));
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void adaptersPickTheHolderOfEachModel() {
        // A plain Activity is enough as context for both adapters.
        Activity act = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView rv = new RecyclerView(act);
        // Two spans, so full-width rows take 2 and grid products take 1.
        rv.setLayoutManager(new GridLayoutManager(act, 2));
        MsHomeAdapter home = new MsHomeAdapter(act);
        rv.setAdapter(home);
        // One model of each home type, in the order the holder classes are listed below.
        home.reset(Arrays.asList(new LooperModel(), new Icon1x4Model(), new BundleLineModel(5), new TitleBarModel(),
                new CapsuleModel(), new Ads1x2Model(), new ProductModel()));
        List<Class<?>> holders = Arrays.asList(HolderLooper.class, HolderIcon1x4.class, HolderBundleLine.class, HolderTitle.class,
                HolderCapsule.class, HolderAds1x2.class, HolderProduct.class);
        GridLayoutManager.SpanSizeLookup spans = ((GridLayoutManager) rv.getLayoutManager()).getSpanSizeLookup();
        for (int i = 0; i < holders.size(); i++) {
            assertEquals(holders.get(i), home.onCreateViewHolder(rv, home.getItemViewType(i)).getClass());
            // Position 6 is the ProductModel, the only one sharing a row.
            assertEquals(i == 6 ? 1 : 2, spans.getSpanSize(i));
        }
        // BizAdapter picks holders for the two order-list models in the same way.
        BizAdapter biz = new BizAdapter(act);
        biz.reset(Arrays.asList(new OrderListProductModel(), new OrderListRetailModel()));
        assertEquals(HolderOrderProductItem.class, biz.onCreateViewHolder(rv, biz.getItemViewType(0)).getClass());
        assertEquals(HolderOrderRetailItem.class, biz.onCreateViewHolder(rv, biz.getItemViewType(1)).getClass());
    }

    // ---------------------------------------------------------------- helpers

    /** The Alipay stand-in answering paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean showLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            return result;
        }
    }

    static void idle() {
        // Runs the tasks due now; tasks delayed into the future need idleMainLooper with a time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A tap, then the main looper runs so the next tap is not taken for a double tap. */
    static void tap(View view) {
        // performClick returns true only when a click listener ran, so tapping a view without one
        // fails the test.
        assertTrue(view.performClick());
        idle();
    }

    /** A finger drag of dy pixels over the view. */
    static void drag(View view, float dy) {
        // Down, move and up at the view's centre 50 ms apart; a negative dy drags upward (load
        // more), a positive one downward (refresh).
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, y + dy, 0));
        idle();
    }

    /** The activity the given one started last, after checking its class. */
    static Intent opened(Activity from, Class<? extends Activity> cls) {
        // getNextStartedActivity removes the intent it returns, unlike the peek used in waitFor
        // conditions.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    static String text(Object root, int id) {
        // The root is either an Activity or a View; any other type fails the cast.
        View view = root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
        return ((TextView) view).getText().toString();
    }

    static List<Integer> types(RecyclerView rv) {
        // Reads the adapter, not the laid-out children, so off-screen items count too.
        Integer[] types = new Integer[rv.getAdapter().getItemCount()];
        for (int i = 0; i < types.length; i++) {
            types[i] = rv.getAdapter().getItemViewType(i);
        }
        return Arrays.asList(types);
    }

    static int count(RecyclerView rv, int type) {
        int n = 0;
        for (int t : types(rv)) {
            n += t == type ? 1 : 0;
        }
        return n;
    }

    static BaseItemModel item(RecyclerView rv, int position) {
        try {
            // mData is private to BaseAdapter, so it is read by reflection; a renamed field turns
            // into an AssertionError.
            Field data = com.garroren.meixue.adapter.BaseAdapter.class.getDeclaredField("mData");
            data.setAccessible(true);
            return ((List<BaseItemModel>) data.get(rv.getAdapter())).get(position);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** A state flag of the home feed's pull layout (mLoading, mNoMoreData). */
    static boolean state(HomeAct home, String name) {
        try {
            // Reads SmartRefreshLayout's private flags directly; any reflection failure becomes an
            // AssertionError.
            Field f = SmartRefreshLayout.class.getDeclaredField(name);
            f.setAccessible(true);
            return f.getBoolean(home.findViewById(R.id.refreshlayout));
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The address Glide was last asked to load into the view. */
    static String glideModel(ImageView view) throws Exception {
        // Glide keeps its request as the view's tag; the request's model field holds what was
        // loaded.
        Object request = view.getTag();
        Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return String.valueOf(model.get(request));
    }

    static PdtDetailAct detail(int id) {
        // The product id travels in the iid extra; the wait on the title covers the server's
        // answer.
        PdtDetailAct act = Robolectric.buildActivity(PdtDetailAct.class,
                new Intent(RuntimeEnvironment.getApplication(), PdtDetailAct.class).putExtra("iid", id)).setup().get();
        waitFor(() -> ((TextView) act.findViewById(R.id.tv_title)).length() > 0);
        return act;
    }

    /** Opens the SKU dialog with the buy button; returns its view. */
    static View skuDialog(PdtDetailAct act) {
        // The dialog is found by its tag, the simple name of SkuDialog.
        tap(act.findViewById(R.id.tv_buy_imm));
        DialogFragment dialog = (DialogFragment) act.getSupportFragmentManager().findFragmentByTag(SkuDialog.class.getSimpleName());
        assertNotNull(dialog);
        return dialog.getView();
    }

    static View button(ViewGroup panel, String name) {
        ArrayList<View> views = new ArrayList<>();
        // Text matching is by case-insensitive substring, so the size check rejects a name that
        // fits more than one button.
        panel.findViewsWithText(views, name, View.FIND_VIEWS_WITH_TEXT);
        assertEquals(name, 1, views.size());
        return views.get(0);
    }

    /** Buys one piece of the SKU on the product's detail (logged in); returns the checkout it opens. */
    static TradeCheckOutAct checkout(int pid, int sku) {
        PdtDetailAct act = detail(pid);
        // Calls the detail's buy handler directly with the SKU and quantity 1, skipping the
        // dialog.
        act.mINeedProcessOnAct.buyImmediateyClick(sku, 1);
        waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
        TradeCheckOutAct out = next(act, TradeCheckOutAct.class);
        // Rows appear only after the checkout loads its data.
        waitFor(() -> texts(out.findViewById(R.id.rv_list)).length() > 0);
        return out;
    }

    /** A retail order of the member, confirmed and waiting to be sent, made through the server's API. */
    static void retailOrder() throws Exception {
        // Adds the retail order, then sends a phone code for the member.
        JsonObject add = call("retail.order.add", "pid", "1", "retail_pids", "13", "receive_name", "王芳", "receive_tel", "13900000000", "address", "上海市长宁区1号", "num", "1");
        String sent = call("phone.code.send", "tel", MEMBER_TEL, "key", "auth").get("message").getAsString();
        // The code is taken as the last six characters of the send answer's message and confirms
        // the order.
        call("retail.order.check", "retail_order_id", add.get("retail_order_id").getAsString(), "code", sent.substring(sent.length() - 6));
    }

    static JsonObject call(String method, String... form) throws Exception {
        // form holds key, value pairs in turn; an odd length would throw on the last key.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        // Posts synchronously on the test thread to the gateway router, naming the API method in
        // the query string.
        Request request = new Request.Builder().url("http://203.0.113.10:8999/api/gateway/router?method=" + method).post(body.build()).build();
        JsonObject answer = new JsonParser().parse(HttpManager.getOkHttpClient().newCall(request).execute().body().string()).getAsJsonObject();
        // Every call must answer with success true, or the test fails with the whole answer as its
        // message.
        assertTrue(answer.toString(), answer.get("success").getAsBoolean());
        return answer;
    }

    /** The tab of a ScrollIndicatorView screen. */
    static View tab(Activity act, int position) {
        // The indicator's first child holds one view per tab.
        return ((ViewGroup) ((ViewGroup) act.findViewById(R.id.incicator_trade)).getChildAt(0)).getChildAt(position);
    }

    /** The fragment of the pager's current page. */
    static Fragment fragment(Activity act) {
        ViewPager pager = act.findViewById(R.id.vp_trade);
        // FragmentPagerAdapter tags each page as android:switcher:<pager id>:<position>; the
        // lookup is null until that page is attached.
        return ((android.support.v4.app.FragmentActivity) act).getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + pager.getId() + ":" + pager.getCurrentItem());
    }

    static int rows(Activity act) {
        Fragment f = fragment(act);
        // -1 marks a page not yet created, so it never matches an expected row count.
        return f == null || f.getView() == null ? -1 : ((RecyclerView) f.getView().findViewById(R.id.rv_list)).getAdapter().getItemCount();
    }

    /** The texts of the pager's current page. */
    static String page(Activity act) {
        Fragment f = fragment(act);
        // An empty string keeps contains checks false until the page exists.
        return f == null || f.getView() == null ? "" : texts(f.getView());
    }
}
