/*
 * Drives the team, KPI, transfer, delivery and message screens through their views, logged in as
 * the seeded first member whose stock starts at 200. Data the screens need is set up, and some
 * results are checked, through direct HTTP requests to the server's gateway, outside the app.
 * `call` posts form fields and fails the test unless the reply says success. `downline` registers
 * members under share code SC1001, and `transfer` moves stock by creating a transfer and then
 * confirming it. The view helpers tap, type, drag and read text, and `result` hands a picker
 * screen's result back to the screen that started it. Message and KPI figures in the assertions
 * follow from those set-up steps.
 */
package com.garroren.meixue;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garroren.meixue.delivermgr.deliver.ConfirmDialog;
import com.garroren.meixue.delivermgr.deliver.DeliverAct;
import com.garroren.meixue.delivermgr.deliver.ProductSelectAct;
import com.garroren.meixue.delivermgr.salehelper.SaleHelperPresenter;
import com.garroren.meixue.delivermgr.salehelper.SaleHelperRequest;
import com.garroren.meixue.delivermgr.salehelper.SaleProductSelectAct;
import com.garroren.meixue.group.selectmember.SelectMemberListAct;
import com.garroren.meixue.group.showmember.MyGroupAct;
import com.garroren.meixue.group.teamkip.ListPresenter;
import com.garroren.meixue.group.teamkip.TeamKipAct;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.message.MsgListAct;
import com.garroren.meixue.mine.MineHomeFragment;
import com.garroren.meixue.trade.orderlist.OrderListAct;
import com.garroren.meixue.trade.transfer.TransferAct;
import com.garroren.meixue.trade.transfer_confirm.TransferConfirmAct;
import com.garroren.sdk.profile.UserProfileMgr;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The team and stock jobs (my team, team KPI, stock transfer, retail delivery, messages), run as a
 * user runs them, logged in as the seeded first member, against the stand-in server.
 */
public class TeamJobsTest extends JobTest {

    /**
     * A single client is shared by every gateway call in these tests.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();

    /** Posts a gateway request to the stand-in server (set-up and checks outside the app). */
    private static JsonObject call(String method, String session, String... kv) throws IOException {
        FormBody.Builder body = new FormBody.Builder();
        // kv holds alternating field names and values, so ("tel", t, "key", "register") adds two
        // form fields; an odd count throws on kv[i + 1].
        for (int i = 0; i < kv.length; i += 2) {
            body.add(kv[i], kv[i + 1]);
        }
        // The base address comes from the app's server_url string resource, and the session goes
        // in the query string only when one is given, as for code sending and registration.
        String url = RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/api/gateway/router?method=" + method
                + (session == null ? "" : "&session=" + session);
        // The reply body must be a JSON object; anything else throws while parsing, before the
        // success check.
        JsonObject r = new JsonParser().parse(HTTP.newCall(new Request.Builder().url(url).post(body.build()).build())
                .execute().body().string()).getAsJsonObject();
        // On failure the whole reply is used as the assertion message, so the server's error text
        // shows in the test report.
        assertTrue(r.toString(), r.get("success").getAsBoolean());
        return r;
    }

    /**
     * The verification code is taken as the last six characters of the server's message, so a
     * message ending in "…123456" yields "123456"; a shorter message throws.
     */
    private static String code(String message) {
        return message.substring(message.length() - 6);
    }

    /**
     * Counts the members this test instance has registered so far. JUnit builds a new instance for
     * each test, so numbering restarts at 0 in every test.
     */
    private int registered;

    /** Registers n more members with the first member's share code (会员i, tel 139000000(10+i)); returns the last one's session. */
    private String downline(int n) throws IOException {
        String session = null;
        // With registered = 0 and n = 2 this registers tel 13900000010 as 会员0 and 13900000011 as
        // 会员1; a later call continues at 会员2.
        for (int i = registered; i < registered + n; i++) {
            String tel = "139000000" + (10 + i);
            // Each registration needs its own code, requested with key "register" and read back
            // from the reply message.
            String code = code(call("phone.code.send", null, "tel", tel, "key", "register").get("message").getAsString());
            // The register reply's data is the new member's session, so the value returned belongs
            // to the last member registered.
            session = call("register", null, "tel", tel, "pwd", "pw", "nick", "会员" + i, "share_code", "SC1001", "code", code)
                    .get("data").getAsString();
        }
        // Advanced only after the loop, because the loop bounds are read from the old value.
        registered += n;
        return session;
    }

    /**
     * Reads a member's stock from the server, independently of anything the app shows.
     */
    private static double stock(String session) throws IOException {
        return call("user.info.get", session).get("stock").getAsDouble();
    }

    /** Opens the mine tab of the home screen and taps the given row; returns the screen it opens. */
    private static <T extends Activity> T fromMine(HomeAct home, int row, Class<T> cls) {
        // The mine tab is selected first so its fragment is shown and its view exists before the
        // row is looked up in it.
        tap(home.findViewById(R.id.bottom_bbv2));
        tap(home.getSupportFragmentManager().findFragmentByTag(MineHomeFragment.class.getName()).getView().findViewById(row));
        return next(home, cls);
    }

    private static RecyclerView list(Activity act) {
        return act.findViewById(R.id.rv_list);
    }

    private static int rows(Activity act) {
        return list(act).getAdapter().getItemCount();
    }

    /** Scrolls the list to its end and pulls up, as a user asks for the next page. */
    private static void pullUp(Activity act) {
        // Scrolls well past the end so the list sits at its bottom; only then does an upward drag
        // count as a pull-up for the next page.
        list(act).scrollBy(0, 100000);
        // Moving the finger from y 400 to y 100 is an upward drag; the reverse, as used for
        // refresh below, is a pull-down.
        drag(act.findViewById(R.id.refreshlayout), 400, 100);
    }

    private static void drag(View v, float fromY, float toY) {
        // All three events share one down time, with event times 0, 50 and 100 ms after it,
        // forming one gesture.
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, fromY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 50, toY, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 50, toY, 0));
    }

    private static void type(Activity act, int id, String text) {
        ((EditText) act.findViewById(id)).setText(text);
    }

    private static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }

    /**
     * Runs everything already queued on the main looper.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a view, lets the main looper run, and returns the latest toast. */
    private static String tap(View v) {
        v.performClick();
        idle();
        // If the tap raises no toast, this returns whatever toast came before it, or null when
        // none has shown since the last reset.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Touches the get-code button (VerifyView tv_get_verify_code) where it is drawn, as a finger
     * does, and waits for the toast that carries the code; returns the code.
     */
    private static String getCode(View button) {
        // Cleared first so the wait below can only be satisfied by the toast this touch produces.
        ShadowToast.reset();
        int[] at = new int[2];
        button.getLocationInWindow(at);
        // The centre of the button in window coordinates. Sending the events to the root view
        // makes them go through normal hit testing, unlike performClick.
        float x = at[0] + button.getWidth() / 2f, y = at[1] + button.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        button.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // The toast is expected to name the member's phone, and the code is read from its end.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().contains(MEMBER_TEL));
        return code(ShadowToast.getTextOfLatestToast());
    }

    /** Hands the result the picker set back to the screen that started it. */
    private static void result(Activity from, Activity picker) {
        // The picker must already have finished itself after setting its result.
        assertTrue(picker.isFinishing());
        // Takes the intent the screen started for a result and delivers the picker's result code
        // and data for it, as the framework would on return.
        shadowOf(from).receiveResult(shadowOf(from).peekNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Moves n of the first member's stock to a downline member through the server's own requests. */
    private static void transfer(String session, int toUid, String tel, int n) throws IOException {
        // The create step returns an id. The confirm step needs that id, the same count and
        // recipient, and a fresh code sent to the first member's phone with key "auth".
        String id = call("transfer.stock.create", session, "to_uid", "" + toUid, "num", "" + n, "tel", tel).get("transfer_id").getAsString();
        String code = code(call("phone.code.send", null, "tel", MEMBER_TEL, "key", "auth").get("message").getAsString());
        call("transfer.stock.confirm", session, "transfer_id", id, "num", "" + n, "to_uid", "" + toUid, "code", code);
    }

    /** Picks the first member in SelectMemberListAct and hands the choice back to the transfer screen. */
    private static void pickMember(TransferAct transfer) {
        tap(transfer.findViewById(R.id.view_member_select));
        SelectMemberListAct select = next(transfer, SelectMemberListAct.class);
        // Waits until rows are laid out so there is a first child to tap.
        waitFor(() -> list(select).getChildCount() > 0);
        // Confirming before choosing anyone shows a toast and keeps the picker open.
        assertEquals("请选择一个会员", tap(select.findViewById(R.id.tv_confirm)));
        assertFalse(select.isFinishing());
        tap(list(select).getChildAt(0));
        tap(select.findViewById(R.id.tv_confirm));
        result(transfer, select);
        // The first row is the first member registered under this share code, 会员0.
        assertEquals("会员0", text(transfer, R.id.tv_name));
    }

    /** Picks the current period's first gift in SaleProductSelectAct and hands it back. */
    private static void pickGift(DeliverAct deliver) {
        tap(deliver.findViewById(R.id.view_sale_helper_wrapper));
        SaleProductSelectAct gift = next(deliver, SaleProductSelectAct.class);
        // The current period is expected to offer exactly two gifts, and the first of them is
        // chosen.
        waitFor(() -> list(gift).getChildCount() == 2);
        tap(list(gift).getChildAt(0));
        result(deliver, gift);
        assertTrue(texts(deliver.findViewById(R.id.view_sale_helper_wrapper)).contains("定制化妆包"));
    }

    private static DeliverAct openDeliver(HomeAct home) {
        DeliverAct deliver = fromMine(home, R.id.mine_delivwemgr_mbtn_2, DeliverAct.class);
        // Waits for the stock figure to load; 200.0 is the seeded member's stock, and the main
        // product starts preset.
        waitFor(() -> text(deliver, R.id.tv_stock).equals("200.0"));
        assertEquals("玫瑰保湿面霜", text(deliver, R.id.tv_product_title));
        return deliver;
    }

    private static View confirmDialog(DeliverAct deliver) {
        // The dialog is found by its class-name tag once shown; the idle lets its view be created
        // before it is returned.
        waitFor(() -> deliver.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName()) != null);
        idle();
        return ((DialogFragment) deliver.getSupportFragmentManager().findFragmentByTag(ConfirmDialog.class.getName())).getView();
    }

    @Test
    public void myTeamCountsMembersAndPages() throws Exception {
        // Twelve members with a page size of ten: the first page shows 10 rows, the header counts
        // all 12, and one pull-up brings the other 2.
        downline(12);
        MyGroupAct team = fromMine(login(), R.id.mine_mygroup_mbtn_1, MyGroupAct.class);
        waitFor(() -> rows(team) == 10);
        assertEquals("团队成员(12)", text(team, R.id.tv_count));
        assertTrue(texts(list(team)).contains("会员0"));
        pullUp(team);
        waitFor(() -> rows(team) == 12);
    }

    @Test
    public void teamKpiShowsDownlineFiguresAndPages() throws Exception {
        downline(11);
        HomeAct home = login();
        // Five stock goes to uid 3 with phone 13900000010, the first downline member, so the first
        // KPI row shows 库存 5.
        transfer(UserProfileMgr.getInstance().getSession(), 3, "13900000010", 5);
        TeamKipAct kpi = fromMine(home, R.id.mine_mygroup_mbtn_2, TeamKipAct.class);
        waitFor(() -> rows(kpi) == 10);
        String first = texts(list(kpi).getChildAt(0));
        assertTrue(first, first.contains("会员0") && first.contains("普通会员") && first.contains("库存 5 · 已付款订单 0 笔 · 零售 0 件"));
        pullUp(kpi);
        // The eleventh member arrives only with the second page.
        waitFor(() -> rows(kpi) == 11);
    }

    @Test
    public void transferMovesStockToTheChosenMember() throws Exception {
        // The new member's session is kept to check its stock on the server at the end.
        String member = downline(1);
        HomeAct home = login();
        TransferAct transfer = fromMine(home, R.id.mine_delivermgr_mbtn_3, TransferAct.class);
        assertEquals("200.0", text(transfer, R.id.tv_stock));
        pickMember(transfer);
        type(transfer, R.id.et_phone_num, "13900000010");
        type(transfer, R.id.et_deal_count, "15");
        tap(transfer.findViewById(R.id.tv_confirm));
        // The confirm tap checks with the server before the confirmation screen starts, so the
        // test waits for that start.
        waitFor(() -> shadowOf(transfer).peekNextStartedActivity() != null);
        TransferConfirmAct confirm = next(transfer, TransferConfirmAct.class);
        assertEquals("15", text(confirm, R.id.tv_trans_num));
        assertEquals("200.0", text(confirm, R.id.tv_ori_stock));
        // The confirmation screen shows the stock after the transfer: 200 − 15 = 185.
        assertEquals("185.0", text(confirm, R.id.tv_after_stock));

        type(confirm, R.id.et_code_verify, getCode(confirm.findViewById(R.id.tv_get_verify_code)));
        tap(confirm.findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        assertEquals("转让成功", ShadowToast.getTextOfLatestToast());
        // The refresh event reloads the profile, which the mine tab shows.
        waitFor(() -> UserProfileMgr.getInstance().getUserProfileModel().mStock == 185);
        assertEquals("185.0", text(home, R.id.tv_stock));
        next(confirm, HomeAct.class);
        // The receiving member now holds exactly the 15 transferred.
        assertEquals(15, stock(member), 0);
    }

    @Test
    public void transferChecksItsFields() throws Exception {
        // Two members exist, so 13900000011 belongs to 会员1 and not to 会员0, who is picked below.
        downline(2);
        TransferAct transfer = fromMine(login(), R.id.mine_delivermgr_mbtn_3, TransferAct.class);
        type(transfer, R.id.et_phone_num, "13900000011");
        type(transfer, R.id.et_deal_count, "5");
        // With no member chosen, filled phone and count fields are still refused.
        assertEquals("请填写相关信息", tap(transfer.findViewById(R.id.tv_confirm)));
        pickMember(transfer);
        // A count made only of a space counts as empty.
        type(transfer, R.id.et_deal_count, " ");
        assertEquals("请填写相关信息", tap(transfer.findViewById(R.id.tv_confirm)));
        type(transfer, R.id.et_deal_count, "5");
        type(transfer, R.id.et_phone_num, "");
        assertEquals("请填写相关信息", tap(transfer.findViewById(R.id.tv_confirm)));
        // The server refuses a phone that is not the chosen member's; the screen stays.
        type(transfer, R.id.et_phone_num, "13900000011");
        // Reset so the wait below matches only the server's refusal.
        ShadowToast.reset();
        tap(transfer.findViewById(R.id.tv_confirm));
        waitFor(() -> "手机号与会员不符".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(transfer).peekNextStartedActivity());

        type(transfer, R.id.et_phone_num, "13900000010");
        tap(transfer.findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(transfer).peekNextStartedActivity() != null);
        TransferConfirmAct confirm = next(transfer, TransferConfirmAct.class);
        // An empty code is refused on the screen itself and nothing further starts.
        assertEquals("请填写验证码", tap(confirm.findViewById(R.id.tv_confirm)));
        assertNull(shadowOf(confirm).peekNextStartedActivity());
    }

    @Test
    public void deliverSendsTheOrderForARetailCustomer() throws Exception {
        HomeAct home = login();
        DeliverAct deliver = openDeliver(home);
        tap(deliver.findViewById(R.id.main_product_item));
        ProductSelectAct main = next(deliver, ProductSelectAct.class);
        // Lets the picker's list lay out so its second row exists to tap.
        idle();
        tap(list(main).getChildAt(1));
        result(deliver, main);
        assertEquals("氨基酸洁面乳", text(deliver, R.id.tv_product_title));
        pickGift(deliver);
        tap(deliver.findViewById(R.id.tv_num_plus));
        tap(deliver.findViewById(R.id.tv_num_plus));
        // Plus, plus, minus from the starting quantity of 1 leaves 2.
        tap(deliver.findViewById(R.id.tv_num_minus));
        assertEquals("2", text(deliver, R.id.tv_num));
        type(deliver, R.id.et_consignee, "李四");
        type(deliver, R.id.et_phone_num, "13912345678");
        type(deliver, R.id.et_address, "杭州市西湖区文三路1号");
        type(deliver, R.id.et_message, "放门卫");
        tap(deliver.findViewById(R.id.tv_confirm));
        View dialog = confirmDialog(deliver);
        // The dialog title joins the consignee and phone with a comma.
        assertEquals("李四,13912345678", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());

        ((EditText) dialog.findViewById(R.id.et_code_verify)).setText(getCode(dialog.findViewById(R.id.tv_get_verify_code)));
        tap(dialog.findViewById(R.id.tv_confirm));
        waitFor(() -> shadowOf(deliver).peekNextStartedActivity() != null);
        assertEquals("零售单已确认，等待发货", ShadowToast.getTextOfLatestToast());
        // Confirming holds the order's quantity from stock: 200 − 2 = 198, and the mine tab shows
        // the reloaded figure.
        waitFor(() -> UserProfileMgr.getInstance().getUserProfileModel().mStock == 198);
        assertEquals("198.0", text(home, R.id.tv_stock));

        // The order waits in the order list's 待发货 tab.
        Activity orders = fromMine(next(deliver, HomeAct.class), R.id.mine_ordermgr_mbtn_3, OrderListAct.class);
        waitFor(() -> texts(orders.getWindow().getDecorView()).contains("李四"));
        String shown = texts(orders.getWindow().getDecorView());
        assertTrue(shown, shown.contains("待发货") && shown.contains("氨基酸洁面乳") && shown.contains("定制化妆包"));
    }

    @Test
    public void deliverChecksItsFieldsAndKeepsTheQuantityAtLeastOne() throws Exception {
        DeliverAct deliver = openDeliver(login());
        type(deliver, R.id.et_consignee, "李四");
        type(deliver, R.id.et_phone_num, "13912345678");
        type(deliver, R.id.et_address, "杭州市西湖区文三路1号");
        type(deliver, R.id.et_message, "放门卫");
        assertEquals("请填写相关信息", tap(deliver.findViewById(R.id.tv_confirm)));
        pickGift(deliver);
        // A message made only of a space counts as empty, even with a gift chosen.
        type(deliver, R.id.et_message, " ");
        assertEquals("请填写相关信息", tap(deliver.findViewById(R.id.tv_confirm)));
        type(deliver, R.id.et_message, "放门卫");

        tap(deliver.findViewById(R.id.tv_num_minus));
        tap(deliver.findViewById(R.id.tv_num_minus));
        // Minus at 1 does nothing, so two taps still leave 1.
        assertEquals("1", text(deliver, R.id.tv_num));
        tap(deliver.findViewById(R.id.tv_confirm));
        View dialog = confirmDialog(deliver);
        // The order went with quantity 1: that much stock is now held for it.
        assertEquals(1, call("retail.info.get", UserProfileMgr.getInstance().getSession()).get("hold_stock").getAsDouble(), 0);
        // The dialog refuses an empty code and the screen starts nothing.
        assertEquals("请输入验证码", tap(dialog.findViewById(R.id.tv_confirm)));
        assertNull(shadowOf(deliver).peekNextStartedActivity());
    }

    @Test
    public void messagesShowNewestFirstAndPage() throws Exception {
        downline(1);
        HomeAct home = login();
        String me = UserProfileMgr.getInstance().getSession();
        // Ten transfers of 1 take stock from 200 to 190, each leaving a message; the retail order
        // checked below holds 1 more, giving 189 and an eleventh message.
        for (int i = 0; i < 10; i++) {
            transfer(me, 3, "13900000010", 1);
        }
        // Product 1 as the main item and 13 as the gift, quantity 1.
        String id = call("retail.order.add", me, "pid", "1", "retail_pids", "13", "receive_name", "李四", "receive_tel", "13912345678", "address", "杭州市西湖区文三路1号",
                "num", "1").get("retail_order_id").getAsString();
        String code = code(call("phone.code.send", null, "tel", MEMBER_TEL, "key", "auth").get("message").getAsString());
        call("retail.order.check", me, "retail_order_id", id, "code", code);

        MsgListAct msgs = fromMine(home, R.id.view_newmsg_wrapper, MsgListAct.class);
        waitFor(() -> rows(msgs) == 10);
        String first = texts(list(msgs).getChildAt(0));
        // Newest first: the retail confirmation, at stock 189, heads page one.
        assertTrue(first, first.contains("零售单已确认") && first.contains("当前库存189"));
        pullUp(msgs);
        waitFor(() -> rows(msgs) == 11);
        // Scrolling binds the holder at position 10, the oldest message (the first transfer, at
        // stock 199), so it can be read.
        list(msgs).scrollToPosition(10);
        idle();
        String last = texts(list(msgs).findViewHolderForAdapterPosition(10).itemView);
        assertTrue(last, last.contains("库存转出") && last.contains("当前库存199"));
    }

    @Test
    public void pagingStopsAtTheLastPageAndARefreshStartsOver() throws Exception {
        // Exactly ten members fill page one, after which the list treats paging as finished.
        downline(10);
        MyGroupAct team = fromMine(login(), R.id.mine_mygroup_mbtn_1, MyGroupAct.class);
        waitFor(() -> rows(team) == 10);
        // Page 1 said there is no more: a pull at the end asks nothing, so the new member stays unseen.
        downline(1);
        pullUp(team);
        // A fixed half-second wait gives any request that was wrongly sent time to land before the
        // count is checked.
        long until = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > until);
        assertEquals(10, rows(team));
        // A pull down at the top reloads page 1 and the count; paging works again after it.
        list(team).scrollToPosition(0);
        idle();
        // A downward drag from 100 to 400 at the top of the list is the pull-down refresh.
        drag(team.findViewById(R.id.refreshlayout), 100, 400);
        waitFor(() -> text(team, R.id.tv_count).equals("团队成员(11)"));
        // The refresh reloads only page one, so 10 rows show although 11 members exist.
        assertEquals(10, rows(team));
        pullUp(team);
        waitFor(() -> rows(team) == 11);
    }

    @Test
    public void aRefreshReplacesAPendingLoadMore() {
        login();
        List<String> calls = new ArrayList<>();
        // Both list presenters are checked by the same helper, each with a callback that records
        // its calls into calls.
        ListPresenter kpi = new ListPresenter(recorder(ListPresenter.ICallback.class, calls));
        assertRefreshReplacesLoadMore(kpi::loadMore, kpi::refresh, calls);
        // Cleared so the second check sees only the gift presenter's calls.
        calls.clear();
        SaleHelperPresenter gifts = new SaleHelperPresenter(recorder(SaleHelperPresenter.ICallback.class, calls), SaleHelperRequest.TIME_NOW);
        assertRefreshReplacesLoadMore(gifts::loadMore, gifts::refresh, calls);
    }
}
