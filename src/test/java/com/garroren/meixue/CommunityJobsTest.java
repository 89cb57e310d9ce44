/*
 * Robolectric tests that run the community screens end to end: they tap rows, drag the
 * SmartRefreshLayout to refresh or load more, and use the image picker. They compare what the
 * RecyclerViews show with the server's own answers, which api() fetches over OkHttp as the
 * logged-in member. Holding the server object's lock pauses requests mid-flight, which is how
 * upload progress is caught on screen. The helpers under "helpers" share the row lookup, the
 * gesture and the waiting logic. The tests under "rules" check paging, follow and publish
 * behaviour more narrowly.
 */
package com.garroren.meixue;

import android.Manifest;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.garroren.meixue.community.comment.CommentListAct;
import com.garroren.meixue.community.comment.CommentListPresenter;
import com.garroren.meixue.community.home.CommunituPresenter;
import com.garroren.meixue.community.home.CommunituHomeFragment;
import com.garroren.meixue.community.publish.CommunituPublishAct;
import com.garroren.meixue.event.UpdateCommunityListEvent;
import com.garroren.meixue.home.HomeAct;
import com.garroren.meixue.photolook.PhotoLookAct;
import com.garroren.sdk.TimeUtil;
import com.garroren.sdk.profile.UserProfileMgr;
import com.garroren.sdk.view.MyViewPager;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The community jobs (feed, follow, comments, publish with photos, photo viewer), run
 * through the screens against the stand-in server, then the rules they rest on.
 */
public class CommunityJobsTest extends JobTest {

    /** What a feed row shows, in order: nick, time, text, comment count, follow state. */
    private static final int[] POST = {R.id.tv_nick, R.id.tv_time, R.id.tv_content, R.id.tv_comment, R.id.tv_follow};

    /**
     * Ten new posts fill the first page of ten; the three posts the server already had then come
     * on page two, for 13 in all.
     */
    @Test
    public void feedShowsPostsNewestFirstAndPagesToTheEnd() throws Exception {
        HomeAct home = login();
        for (int i = 1; i <= 10; i++) {
            api("community.add", "content", "帖子" + i, "imgs", "");
        }
        RecyclerView rv = openFeed(home);
        waitFor(() -> count(rv) == 10);
        // The expected time is computed by the same TimeUtil from the server's own timestamp, so
        // the check does not depend on the clock.
        JsonObject newest = page(1).get(0).getAsJsonObject();
        assertEquals(Arrays.asList("美雪", TimeUtil.getCommunityTime(newest.get("gmt_create").getAsLong()), "帖子10",
                "0评论", "未关注"), shown(row(rv, 0), POST));
        // Newest first means the first post added, 帖子1, is the last row of the first page.
        assertEquals("帖子1", text(row(rv, 9), R.id.tv_content));

        pullUp(rv);
        waitFor(() -> count(rv) == 13);
        // Page two's third item is the oldest post and sits in row 12, which is 10 + 2.
        JsonObject oldest = page(2).get(2).getAsJsonObject();
        assertEquals(Arrays.asList("小雪", TimeUtil.getCommunityTime(oldest.get("gmt_create").getAsLong()),
                "新到的面霜，质地很细腻，推荐给大家。", "1评论", "未关注"), shown(row(rv, 12), POST));
        assertEquals(2, ((RecyclerView) row(rv, 12).findViewById(R.id.rv_imgs)).getAdapter().getItemCount());
        assertEquals("周末的护肤小分享。", text(row(rv, 10), R.id.tv_content));

        // The last page said no more: a pull up asks for nothing, though a third page now exists.
        for (int i = 11; i <= 18; i++) {
            api("community.add", "content", "帖子" + i, "imgs", "");
        }
        // Eight more posts would make a third page, but the list has stopped asking for more.
        pullUp(rv);
        settle();
        // The count stays at 13, so no request went out.
        assertEquals(13, count(rv));
    }

    @Test
    public void followAndUnfollowShowOnThePostAndTheMineCount() throws Exception {
        HomeAct home = login();
        View root = home.getWindow().getDecorView();
        RecyclerView rv = openFeed(home);
        tap(row(rv, 0).findViewById(R.id.tv_follow));
        waitFor(() -> "已关注".equals(followText(rv, 0)));
        assertEquals("已关注小雪", ShadowToast.getTextOfLatestToast());
        // Switching to the mine tab makes it show the count again, which is waited for because it
        // comes from the server.
        tap(root.findViewById(R.id.bottom_bbv2));
        waitFor(() -> "1".equals(((TextView) root.findViewById(R.id.tv_my_fork)).getText().toString()));

        // Returns to the community tab; rv is the same list, so its rows are tapped again
        // directly.
        tap(root.findViewById(R.id.bottom_bbv1));
        tap(row(rv, 0).findViewById(R.id.tv_follow));
        waitFor(() -> "未关注".equals(followText(rv, 0)));
        assertEquals("已取消关注小雪", ShadowToast.getTextOfLatestToast());
        tap(root.findViewById(R.id.bottom_bbv2));
        waitFor(() -> "0".equals(((TextView) root.findViewById(R.id.tv_my_fork)).getText().toString()));
    }

    @Test
    public void commentsListSendAndReply() {
        HomeAct home = login();
        RecyclerView feed = openFeed(home);
        tap(row(feed, 2).findViewById(R.id.tv_comment));
        CommentListAct act = next(home, CommentListAct.class);
        RecyclerView rv = act.findViewById(R.id.rv_list);
        waitFor(() -> count(rv) == 1);
        assertEquals("看起来不错！", text(row(rv, 0), R.id.tv_content));
        assertTrue(act.findViewById(R.id.view_send_wrapper).isShown());

        EditText input = act.findViewById(R.id.et_input);
        input.setText("   ");
        // The toast count before the tap shows below that a blank send produces no toast at all.
        int toasts = ShadowToast.shownToastCount();
        tap(act.findViewById(R.id.tv_send));
        settle();
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(1, count(rv));
        // The blank text is left in the box instead of being cleared.
        assertEquals("   ", input.getText().toString());

        input.setText("很喜欢");
        tap(act.findViewById(R.id.tv_send));
        waitFor(() -> count(rv) == 2);
        // A new comment goes to the top of the list, and the box is emptied on success.
        assertEquals("很喜欢", text(row(rv, 0), R.id.tv_content));
        assertEquals("", input.getText().toString());
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());

        // The reply icon on a row makes the next send a reply to that row's author, shown in the
        // hint and prefixed to the content.
        tap(row(rv, 1).findViewById(R.id.iv_comment));
        assertEquals("回复美雪", input.getHint().toString());
        input.setText("谢谢");
        tap(act.findViewById(R.id.tv_send));
        waitFor(() -> count(rv) == 3);
        assertEquals("回复美雪：谢谢", text(row(rv, 0), R.id.tv_content));
    }

    @Test
    public void publishWithPickedPhotosHeadsTheFeed() throws Exception {
        HomeAct home = login();
        pictures(3);
        RecyclerView feed = openFeed(home);
        tap(home.findViewById(R.id.view_camera));
        CommunituPublishAct act = next(home, CommunituPublishAct.class);
        RecyclerView grid = act.findViewById(R.id.rv_upload);

        // The stand-in server answers one request at a time (its handle is synchronized): held
        // here, it keeps the uploads in flight, so each picked image shows its progress.
        synchronized (server) {
            // With the lock held, the picks start their uploads, but no answer can come back yet.
            pick(act, 0, 1, 2);
            waitFor(() -> visibleProgress(grid) == 3);
        }
        // Four tiles means the three uploaded images plus the add tile.
        waitFor(() -> visibleProgress(grid) == 0 && count(grid) == 4);
        // The thumbnails' fixed size stays theirs: a later load on this screen sizes to its view.
        assertEquals(-1, Glide.with(act).load("x").getOverrideWidth());
        tap(row(grid, 1).findViewById(R.id.iv_del));
        // After deleting one image, two images and the add tile remain.
        assertEquals(3, count(grid));

        ((EditText) act.findViewById(R.id.et_content)).setText("今天的新品");
        tap(act.findViewById(R.id.tv_confirm));
        waitFor(act::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The finished publish refreshes the feed, adding the new post to the three earlier ones.
        waitFor(() -> count(feed) == 4 && "今天的新品".equals(text(row(feed, 0), R.id.tv_content)));
        assertEquals(2, ((RecyclerView) row(feed, 0).findViewById(R.id.rv_imgs)).getAdapter().getItemCount());

        // The picked pictures are PNG; each went up compressed to JPEG.
        JsonArray imgs = page(1).get(0).getAsJsonObject().getAsJsonArray("img");
        for (JsonElement img : imgs) {
            byte[] jpeg = get(img.getAsString());
            // The first two bytes are joined big-endian, with & 0xff preventing sign extension;
            // FFD8 is the JPEG start-of-image marker.
            assertEquals(0xFFD8, (jpeg[0] & 0xff) << 8 | (jpeg[1] & 0xff));
        }
    }

    @Test
    public void photoViewerOpensThePostsImagesAtTheTappedOne() throws Exception {
        HomeAct home = login();
        RecyclerView feed = openFeed(home);
        RecyclerView imgs = row(feed, 0).findViewById(R.id.rv_imgs);
        tap(imgs.findViewHolderForAdapterPosition(1).itemView);
        PhotoLookAct act = next(home, PhotoLookAct.class);
        MyViewPager pager = act.findViewById(R.id.viewpager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        List<String> expected = new ArrayList<>();
        for (JsonElement img : page(1).get(0).getAsJsonObject().getAsJsonArray("img")) {
            expected.add(img.getAsString());
        }
        assertEquals(expected, act.getIntent().getStringArrayListExtra(PhotoLookAct.EXTRA_IMAGES));
    }

    // ---- rules

    @Test
    public void pagingSaysNoMoreAtOnceOnALastFirstPageAndEachRefreshStartsOver() throws Exception {
        RecyclerView rv = openFeed(login());
        for (int i = 1; i <= 10; i++) {
            api("community.add", "content", "帖子" + i, "imgs", "");
        }
        // Ten posts were added after the first load, yet the pull up asks for nothing and the
        // count stays 3.
        pullUp(rv);
        settle();
        assertEquals(3, count(rv));

        // The refresh a finished publish asks for pages again, like a pull down does.
        EventBus.getDefault().post(new UpdateCommunityListEvent());
        waitFor(() -> count(rv) == 10);
        pullUp(rv);
        waitFor(() -> count(rv) == 13);
        // A pull down starts again from page one, so the list shrinks back to the ten newest.
        pullDown(rv);
        waitFor(() -> count(rv) == 10);
        assertEquals("帖子10", text(row(rv, 0), R.id.tv_content));
        // After the reset, a pull up loads page two again.
        pullUp(rv);
        waitFor(() -> count(rv) == 13);
    }

    @Test
    public void aRefreshReplacesAPendingLoadMoreAndALoadMoreDuringARefreshClosesItsFooter() {
        List<String> calls = new ArrayList<>();
        CommentListPresenter comments = new CommentListPresenter(recorder(CommentListPresenter.ICallback.class, calls), 1);
        assertRefreshReplacesLoadMore(comments::loadMore, comments::refresh, calls);
        calls.clear();
        CommunituPresenter feed = new CommunituPresenter(recorder(CommunituPresenter.ICallback.class, calls));
        assertRefreshReplacesLoadMore(feed::loadMore, feed::refresh, calls);
        calls.clear();
        feed.refresh();
        feed.loadMore();
        // Right after refresh and loadMore, only loadMore's completion has been recorded; the
        // refresh's comes later.
        assertEquals(Arrays.asList("onReqCompleted 3"), calls);
        waitFor(() -> calls.contains("onReqCompleted 2"));
    }

    @Test
    public void followTypeComesFromTheTappedPostsOwnState() throws Exception {
        // Logged out, the server refuses and the post keeps its state.
        RecyclerView guest = openFeed(Robolectric.buildActivity(HomeAct.class).setup().get());
        tap(row(guest, 0).findViewById(R.id.tv_follow));
        waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("未关注", followText(guest, 0));

        RecyclerView rv = openFeed(login());
        tap(row(rv, 0).findViewById(R.id.tv_follow));
        waitFor(() -> "已关注".equals(followText(rv, 0)));
        // Post 1 is by the same author but keeps its own state until a refresh, so its tap follows
        // again (type 1) rather than unfollowing.
        assertEquals("未关注", followText(rv, 2));
        tap(row(rv, 2).findViewById(R.id.tv_follow));
        waitFor(() -> "已关注".equals(followText(rv, 2)));
        // The second follow of the same author leaves the follow count at 1.
        assertEquals(1, api("user.info.get").get("my_follow_count").getAsInt());

        pullDown(rv);
        // After a refresh the post by the followed author shows followed and row 1 shows not
        // followed, so each post's state comes from the server.
        waitFor(() -> "已关注".equals(followText(rv, 2)) && "未关注".equals(followText(rv, 1)));
    }

    @Test
    public void publishChecksTextThenImagesThenUploads() throws Exception {
        HomeAct home = login();
        pictures(1);
        openFeed(home);
        tap(home.findViewById(R.id.view_camera));
        CommunituPublishAct act = next(home, CommunituPublishAct.class);
        tap(act.findViewById(R.id.tv_confirm));
        assertEquals("请输入这一刻的想法", ShadowToast.getTextOfLatestToast());
        ((EditText) act.findViewById(R.id.et_content)).setText("想法");
        tap(act.findViewById(R.id.tv_confirm));
        assertEquals("请选择要上传的图片", ShadowToast.getTextOfLatestToast());
        // Holding the lock keeps the single upload pending while the third check is tried.
        synchronized (server) {
            pick(act, 0);
            waitFor(() -> visibleProgress(act.findViewById(R.id.rv_upload)) == 1);
            tap(act.findViewById(R.id.tv_confirm));
            assertEquals("图片还在上传中请稍等", ShadowToast.getTextOfLatestToast());
        }
        waitFor(() -> visibleProgress(act.findViewById(R.id.rv_upload)) == 0);
    }

    // ---- helpers

    /** Opens the community tab and waits for its first page. */
    private static RecyclerView openFeed(HomeAct home) {
        tap(home.findViewById(R.id.bottom_bbv1));
        RecyclerView rv = home.getSupportFragmentManager().findFragmentByTag(CommunituHomeFragment.class.getName())
                .getView().findViewById(R.id.rv_list);
        waitFor(() -> count(rv) > 0);
        return rv;
    }

    /** A user's tap; ButterKnife's click guard is released once the main looper runs. */
    private static void tap(View view) {
        // performClick returns true only when a click listener ran, so a view with no handler
        // fails the test.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int count(RecyclerView rv) {
        return rv.getAdapter().getItemCount();
    }

    /** Scrolls the row into view and returns it. */
    private static View row(RecyclerView rv, int pos) {
        // Scrolling only asks for a layout; the holder exists once the layout has run, which is
        // why the lookup waits for it.
        rv.scrollToPosition(pos);
        waitFor(() -> rv.findViewHolderForAdapterPosition(pos) != null);
        return rv.findViewHolderForAdapterPosition(pos).itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static List<String> shown(View row, int... ids) {
        List<String> list = new ArrayList<>();
        for (int id : ids) {
            list.add(text(row, id));
        }
        return list;
    }

    private static String followText(RecyclerView rv, int pos) {
        return text(row(rv, pos), R.id.tv_follow);
    }

    /**
     * Counts only the children laid out now, so tiles scrolled off screen are not counted.
     */
    private static int visibleProgress(RecyclerView grid) {
        int n = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            View pb = grid.getChildAt(i).findViewById(R.id.iv_progressbar);
            n += pb != null && pb.getVisibility() == View.VISIBLE ? 1 : 0;
        }
        return n;
    }

    /** A finger drags the list up until it is at the end, then once more. */
    private static void pullUp(RecyclerView rv) {
        // atEnd is read before each drag, so one more drag happens once the end is reached; that
        // drag triggers load more. The cap of 100 ends a list that never reaches its end.
        for (int i = 0; i < 100; i++) {
            boolean atEnd = !rv.canScrollVertically(1);
            drag((SmartRefreshLayout) rv.getParent(), -0.6f);
            if (atEnd) {
                return;
            }
        }
    }

    /** A finger drags the list down until it is at the top, then once more. */
    private static void pullDown(RecyclerView rv) {
        for (int i = 0; i < 100; i++) {
            boolean atTop = !rv.canScrollVertically(-1);
            drag((SmartRefreshLayout) rv.getParent(), 0.6f);
            if (atTop) {
                return;
            }
        }
    }

    /**
     * Upward drags start at 80% of the height and downward ones at 20%, leaving room to move.
     * Example: height 1000, part -0.6 gives a start at y 800, five moves of 120 each down to 200,
     * then UP there at t + 300 ms.
     */
    private static void drag(ViewGroup layout, float part) {
        long t = SystemClock.uptimeMillis();
        float x = layout.getWidth() / 2f, y = layout.getHeight() * (part < 0 ? 0.8f : 0.2f);
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, MotionEvent.ACTION_MOVE, x, y + layout.getHeight() * part * i / 5, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, x, y + layout.getHeight() * part, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper run for a short while, for answers that should not come. */
    private static void settle() {
        // Waits 300 ms of wall-clock time while the looper keeps running, so any late answer would
        // have shown.
        long end = System.currentTimeMillis() + 300;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Writes n PNG pictures (600 x 800) into the device's Pictures folder, the first newest. */
    private static void pictures(int n) throws Exception {
        // Each pixel's colour comes from the picture's index plus x % 256, so every picture has
        // its own content and none is a flat colour.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        for (int i = 0; i < n; i++) {
            BufferedImage img = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < 800; y++) {
                for (int x = 0; x < 600; x++) {
                    img.setRGB(x, y, 0x204060 * (i + 1) + x % 256);
                }
            }
            File f = new File(dir, "photo" + i + ".png");
            ImageIO.write(img, "png", f);
            // Modification times fall as i rises, for n = 3 that is 3000000, 2000000 and 1000000
            // ms, so the picker lists photo0 first.
            f.setLastModified(1000000L * (n - i));
        }
    }

    /** Taps the "+" tile, ticks the given pictures in the picker, taps 完成 and hands its result back. */
    private static void pick(CommunituPublishAct act, int... cells) {
        RecyclerView grid = act.findViewById(R.id.rv_upload);
        // The last tile of the upload grid is the "+" tile that opens the picker.
        tap(row(grid, count(grid) - 1));
        // The picker needs storage read permission before it lists the pictures, so it is granted
        // before the picker activity is built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowActivity.IntentForResult started = shadowOf(act).getNextStartedActivityForResult();
        assertEquals(ImageGridActivity.class.getName(), started.intent.getComponent().getClassName());
        ImageGridActivity picker = Robolectric.buildActivity(ImageGridActivity.class, started.intent).setup().get();
        GridView cellsView = picker.findViewById(android.R.id.list);
        for (int c : cells) {
            // A position is the same as the picture's rank in the picker, and the same value is
            // passed as its id.
            cellsView.performItemClick(cellsView.getChildAt(c), c, c);
        }
        tap(picker.findViewById(android.R.id.button1));
        assertTrue(picker.isFinishing());
        // Hands the picker's result to the publish screen, as if the picker had returned to it.
        shadowOf(act).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** Calls a gateway method on the server directly, as the logged-in member. */
    private JsonObject api(String method, String... kv) throws Exception {
        // The session goes in the query string; with no pairs the call is a GET, and otherwise the
        // pairs are sent as a POST form.
        Request.Builder b = new Request.Builder().url(RuntimeEnvironment.getApplication().getString(R.string.server_url) + "/api/gateway/router?method=" + method
                + "&session=" + UserProfileMgr.getInstance().getSession());
        if (kv.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            // kv alternates key and value, so an odd count throws ArrayIndexOutOfBoundsException
            // at the last key.
            for (int i = 0; i < kv.length; i += 2) {
                form.add(kv[i], kv[i + 1]);
            }
            b.post(form.build());
        }
        return new JsonParser().parse(new String(fetch(b.build()), "UTF-8")).getAsJsonObject();
    }

    private JsonArray page(int page) throws Exception {
        // The page number is added to the method string, so it ends up in the URL query beside it.
        return api("community.list&page=" + page).getAsJsonArray("comms");
    }

    private byte[] get(String url) throws Exception {
        return fetch(new Request.Builder().url(url).build());
    }

    private static byte[] fetch(Request request) throws Exception {
        // A new client is made for each call, and try-with-resources closes the response once its
        // body has been read into bytes.
        try (okhttp3.Response r = new OkHttpClient().newCall(request).execute()) {
            return r.body().bytes();
        }
    }
}
