// Stand-in for the app's backend (gateway API, ads, promotions, image upload, html pages), state in memory from seed.json.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public class StubServer implements HttpHandler {
    static final int PAGE = 10;
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final Map<String, String> LIST_KEYS = new HashMap<>();
    static {
        String[] kv = {"community.list", "comms", "comment.list", "comms", "order.list", "orders", "retail.list", "orders",
                "member.list.get", "data", "my.team.ach.get", "data", "msg.list", "msg_list", "product.list", "products",
                "/api/promotionlist/get", "products", "trade.confirm", "products", "retail.info.get", "product", "user.address", "addresses"};
        for (int i = 0; i < kv.length; i += 2) LIST_KEYS.put(kv[i], kv[i + 1]);
    }

    static class Member { int uid, parent; String tel, pwd, nick, avatar, level, level_name, share_code; double stock, reward_stock; long ago, time; Set<Integer> follows = new HashSet<>(); }
    static class Val { String id, name; }
    static class Prop { String name; List<Val> data; }
    static class Sku { int id, price, stock; List<String> ids; String img; }
    static class Product { int id, type; String name, desc, detail; List<String> imgs; List<Prop> props; List<Sku> skus; }
    static class Item { int id, uid, pid, sku, num; }
    static class Order { int id, uid; String status; long ago, time; List<Item> items; }
    static class Comment { int id, uid, parent; String content; long ago, time; }
    static class Post { int id, uid; String content; List<String> imgs; long ago, time; List<Comment> comments = new ArrayList<>(); }
    static class Promo { int pid, time_id, price; }
    static class Transfer { int id, from, to, num; boolean done; }
    static class Retail { int id, uid, pid, gift, num; String name, tel, address, remark, status; long time; }
    static class Msg { int id, uid; String title, msg; long time; }
    static class Seed { List<Member> members; Member newcomer; List<Product> products; List<Order> orders; List<Post> posts; List<Promo> promotions; Map<String, JsonObject> ads; Map<String, String[]> pages; }
    static class Fail extends RuntimeException { Fail(String m) { super(m); } }

    Seed s;
    HttpServer http;
    int seq = 100;
    final Random rnd = new Random();
    final Map<String, Integer> sessions = new HashMap<>();
    final Map<String, String> codes = new HashMap<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<Integer, Item> carts = new HashMap<>();
    final Map<Integer, Transfer> transfers = new HashMap<>();
    final List<Retail> retails = new ArrayList<>();
    final List<Msg> msgs = new ArrayList<>();

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]));
        System.out.println("StubServer listening on http://127.0.0.1:" + args[0]);
    }

    /** Starts a server with fresh state from stubs/server/seed.json on 127.0.0.1:port. */
    public static StubServer start(int port) throws IOException {
        StubServer sv = new StubServer();
        String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), StandardCharsets.UTF_8);
        sv.s = GSON.fromJson(text, Seed.class);
        long now = now();
        for (Member m : sv.s.members) m.time = now - m.ago;
        for (Order o : sv.s.orders) o.time = now - o.ago;
        for (Post p : sv.s.posts) { p.time = now - p.ago; for (Comment c : p.comments) c.time = now - c.ago; }
        Matcher mt = Pattern.compile("/files/(\\w+\\.png)").matcher(text);
        while (mt.find()) sv.files.put(mt.group(1), png(mt.group(1)));
        sv.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        sv.http.createContext("/", sv);
        sv.http.start();
        return sv;
    }

    public void stop() { http.stop(0); }

    static long now() { return System.currentTimeMillis() / 1000; }

    static byte[] png(String name) throws IOException {
        BufferedImage img = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Color c = Color.getHSBColor((name.hashCode() & 0xff) / 255f, 0.35f, 0.95f);
        for (int y = 0; y < 240; y++) for (int x = 0; x < 240; x++) img.setRGB(x, y, (y > 200 ? c.darker() : c).getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            Map<String, String> p = new HashMap<>();
            parse(ex.getRequestURI().getRawQuery(), p);
            byte[] body = read(ex.getRequestBody());
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] upload = null;
            if (ct != null && ct.startsWith("multipart/")) upload = filePart(body, ct);
            else parse(new String(body, StandardCharsets.UTF_8), p);
            if (path.startsWith("/files/")) {
                byte[] f = files.get(path.substring(7));
                send(ex, f == null ? 404 : 200, path.endsWith(".png") ? "image/png" : "image/jpeg", f == null ? new byte[0] : f);
            } else if (path.startsWith("/html/")) {
                String html = html(path.substring(6).replace(".html", ""), p);
                send(ex, html == null ? 404 : 200, "text/html;charset=utf-8", (html == null ? "not found" : html).getBytes(StandardCharsets.UTF_8));
            } else {
                String m = path.equals("/api/gateway/router") ? p.get("method") : path;
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("success", true);
                try {
                    call(m, p, r, upload);
                } catch (Fail f) {
                    r.clear();
                    r.put("success", false);
                    r.put("err_code", 1);
                    r.put("err_msg", f.getMessage());
                    r.put("message", f.getMessage());
                    if (LIST_KEYS.containsKey(m)) r.put(LIST_KEYS.get(m), new ArrayList<>());
                }
                String base = "http://" + ex.getRequestHeaders().getFirst("Host");
                send(ex, 200, "application/json;charset=utf-8", GSON.toJson(abs(GSON.toJsonTree(r), base)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    void call(String m, Map<String, String> p, Map<String, Object> r, byte[] upload) {
        Member u;
        switch (String.valueOf(m)) {
            case "phone.code.send": {
                String tel = req(p, "tel"), code = String.format("%06d", rnd.nextInt(1000000));
                codes.put(tel + "|" + req(p, "key"), code);
                // The code goes back to the client in the reply message, whereas a real
                // verification service sends it to the phone by SMS and does not return it.
                r.put("message", "验证码已发送至" + tel + "：" + code);
                break;
            }
            case "register": {
                String tel = req(p, "tel"), pwd = req(p, "pwd"), nick = req(p, "nick");
                if (byTel(tel) != null) throw new Fail("该手机号已注册");
                Member parent = byShare(req(p, "share_code"));
                if (parent == null) throw new Fail("邀请码不存在");
                useCode(tel, "register", req(p, "code"));
                u = new Member();
                u.uid = s.members.size() + 1;
                u.parent = parent.uid;
                u.tel = tel; u.pwd = pwd; u.nick = nick; u.time = now();
                u.avatar = s.newcomer.avatar; u.level = s.newcomer.level; u.level_name = s.newcomer.level_name;
                u.share_code = "SC" + (1000 + u.uid);
                while (byShare(u.share_code) != null) u.share_code = String.valueOf(100000 + rnd.nextInt(900000));
                s.members.add(u);
                r.put("data", login(u));
                r.put("message", "注册成功");
                break;
            }
            case "login":
                u = byTel(req(p, "tel"));
                if (u == null || !u.pwd.equals(p.get("pwd"))) throw new Fail("手机号或密码错误");
                r.put("data", login(u));
                break;
            case "phone.code.login":
                u = byTel(req(p, "tel"));
                if (u == null) throw new Fail("该手机号未注册");
                useCode(u.tel, "login", req(p, "code"));
                r.put("data", login(u));
                r.put("message", "登录成功");
                break;
            case "user.info.get": {
                if (!p.containsKey("session")) throw new Fail("");
                u = me(p);
                Member parent = member(u.parent);
                put(r, "uid", String.valueOf(u.uid), "avatar", u.avatar, "nick", u.nick, "level", u.level, "level_name", u.level_name,
                        "gmt_create", fmt(u.time, "yyyy-MM-dd HH:mm:ss"), "share_code", u.share_code, "tel_num", u.tel,
                        "parent_id", String.valueOf(u.parent), "parent_nick", parent == null ? "" : parent.nick,
                        "my_follow_count", u.follows.size(), "reward_stock", u.reward_stock, "stock", u.stock);
                break;
            }
            case "user.address":
                me(p);
                r.put("addresses", new ArrayList<>());
                break;
            case "change.share.code": {
                u = me(p);
                String sc = req(p, "share_code").trim();
                if (sc.length() < 4 || sc.length() > 6) throw new Fail("邀请码须为4-6位");
                Member other = byShare(sc);
                if (other != null && other != u) throw new Fail("该邀请码已被使用");
                u.share_code = sc;
                r.put("message", "邀请码已修改为" + sc);
                break;
            }
            case "product.list": {
                int type = p.containsKey("type") ? num(p, "type") : 0;
                List<Object> rows = new ArrayList<>();
                for (Product d : s.products)
                    if (type == 0 || d.type == type) rows.add(map("id", d.id, "title", d.name, "price", minPrice(d), "img", d.imgs.get(0)));
                page(r, "products", rows, p);
                break;
            }
            case "product.detail": {
                Product d = product(num(p, "id"));
                Map<String, Object> skuMap = new LinkedHashMap<>();
                int max = 0;
                for (Sku k : d.skus) {
                    max = Math.max(max, k.price);
                    skuMap.put(String.join(":", k.ids), map("id", k.id, "props", skuName(d, k), "stock", k.stock, "price", k.price, "img_url", k.img, "props_ids", k.ids));
                }
                put(r, "id", d.id, "name", d.name, "desc", d.desc, "status", "on_sale", "type", d.type, "imgs", d.imgs, "detail", d.detail,
                        "max_price", max, "min_price", minPrice(d), "sku_props", d.props, "sku_map", skuMap);
                break;
            }
            case "/api/promotionlist/get": {
                int t = num(p, "time_id");
                LocalDate from = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(t);
                String desc = (t < 0 ? "已结束 " : t == 0 ? "进行中 " : "即将开始 ") + from.getMonthValue() + "月" + from.getDayOfMonth() + "日-"
                        + from.plusDays(6).getMonthValue() + "月" + from.plusDays(6).getDayOfMonth() + "日";
                List<Object> rows = new ArrayList<>();
                for (Promo o : s.promotions) {
                    if (o.time_id != t) continue;
                    Product d = product(o.pid);
                    rows.add(map("id", d.id, "img", d.imgs.get(0), "title", d.name, "price", o.price, "time_desc", desc));
                }
                page(r, "products", rows, p);
                break;
            }
            case "/api/adslist/get": {
                JsonObject ads = s.ads.get(req(p, "id"));
                if (ads == null) throw new Fail("广告位不存在");
                for (Map.Entry<String, JsonElement> e : ads.entrySet()) r.put(e.getKey(), e.getValue());
                break;
            }
            case "cart.add": {
                u = me(p);
                Product d = product(num(p, "pid"));
                if (d.type != 1) throw new Fail("礼品商品不支持直接购买");
                Sku k = sku(d, num(p, "sku_id"));
                Item c = new Item();
                c.id = seq++; c.uid = u.uid; c.pid = d.id; c.sku = k.id; c.num = num(p, "num");
                if (c.num < 1 || c.num > k.stock) throw new Fail("库存不足");
                carts.put(c.id, c);
                r.put("data", String.valueOf(c.id));
                r.put("message", "已加入购物车");
                break;
            }
            case "trade.confirm": {
                u = me(p);
                Order o = new Order();
                o.items = new ArrayList<>();
                for (String id : req(p, "cart_ids").split(",")) {
                    Item c = carts.get(Integer.valueOf(id.trim()));
                    if (c == null || c.uid != u.uid) throw new Fail("购物车商品不存在");
                    o.items.add(c);
                }
                List<Object> rows = new ArrayList<>();
                for (Item c : o.items) {
                    carts.remove(c.id);
                    Product d = product(c.pid);
                    Sku k = sku(d, c.sku);
                    rows.add(map("pid", d.id, "sku_id", k.id, "img", k.img, "name", d.name, "sku_name", skuName(d, k), "price", k.price, "cart_id", c.id));
                }
                o.id = seq++; o.uid = u.uid; o.status = "be_pay"; o.time = now();
                s.orders.add(o);
                put(r, "order_id", String.valueOf(o.id), "total_fee", fee(o), "products", rows);
                break;
            }
            case "trade.pay": {
                u = me(p);
                Order o = null;
                for (Order x : s.orders) if (String.valueOf(x.id).equals(p.get("order_id")) && x.uid == u.uid) o = x;
                if (o == null || !o.status.equals("be_pay")) throw new Fail("订单不存在或不可支付");
                r.put("data", String.format("out_trade_no=%d&subject=%s&total_amount=%.2f&timestamp=%d",
                        o.id, product(o.items.get(0).pid).name, fee(o) / 100.0, now()));
                break;
            }
            case "order.list": {
                u = me(p);
                String tab = req(p, "tab");
                List<Order> list = new ArrayList<>();
                for (Order o : s.orders) if (o.uid == u.uid && o.status.equals(tab)) list.add(o);
                list.sort((a, b) -> Long.compare(b.time, a.time));
                List<Object> rows = new ArrayList<>();
                for (Order o : list) {
                    Item c = o.items.get(0);
                    Product d = product(c.pid);
                    int n = 0;
                    for (Item i : o.items) n += i.num;
                    rows.add(map("id", String.valueOf(o.id), "product_name", d.name, "product_img", d.imgs.get(0), "sku_name", skuName(d, sku(d, c.sku)),
                            "time_desc", fmt(o.time, "yyyy-MM-dd HH:mm"), "status_desc", tab.equals("paid") ? "已付款" : "待付款", "total_fee", fee(o), "total_num", n));
                }
                page(r, "orders", rows, p);
                break;
            }
            case "community.list": {
                Integer viewer = sessions.get(p.get("session"));
                Member v = viewer == null ? null : member(viewer);
                List<Post> list = new ArrayList<>(s.posts);
                list.sort((a, b) -> a.time != b.time ? Long.compare(b.time, a.time) : b.id - a.id);
                List<Object> rows = new ArrayList<>();
                for (Post o : list) {
                    Member a = member(o.uid);
                    rows.add(map("id", o.id, "uid", o.uid, "nick", a.nick, "avatar", a.avatar, "content", o.content, "comment_count", o.comments.size(),
                            "gmt_create", o.time, "img", o.imgs, "is_followed", v != null && v.follows.contains(o.uid) ? 1 : 0));
                }
                page(r, "comms", rows, p);
                break;
            }
            case "community.add": {
                u = me(p);
                Post o = new Post();
                o.id = seq++; o.uid = u.uid; o.content = req(p, "content"); o.time = now();
                o.imgs = new ArrayList<>();
                for (String i : String.valueOf(p.get("imgs")).split(",")) if (!i.isEmpty() && !i.equals("null")) o.imgs.add(i);
                s.posts.add(o);
                r.put("message", "发布成功");
                r.put("data", o.id);
                break;
            }
            case "comment.list": {
                Post o = post(num(p, "id"));
                List<Object> rows = new ArrayList<>();
                for (int i = o.comments.size() - 1; i >= 0; i--) {
                    Comment c = o.comments.get(i);
                    Member a = member(c.uid);
                    rows.add(map("id", c.id, "uid", c.uid, "nick", a.nick, "avatar", a.avatar, "content", c.content,
                            "gmt_create", fmt(c.time, "yyyy-MM-dd HH:mm:ss"), "time_desc", fmt(c.time, "MM-dd HH:mm")));
                }
                page(r, "comms", rows, p);
                break;
            }
            case "comment.add": {
                u = me(p);
                Post o = post(num(p, "community_id"));
                Comment c = new Comment();
                c.id = seq++; c.uid = u.uid; c.time = now(); c.content = req(p, "content");
                c.parent = p.containsKey("parent_id") ? num(p, "parent_id") : 0;
                Member to = member(c.parent);
                if (to != null) c.content = "回复" + to.nick + "：" + c.content;
                o.comments.add(c);
                r.put("message", "评论成功");
                r.put("data", c.id);
                break;
            }
            case "follow.action": {
                u = me(p);
                Member to = member(num(p, "follow_uid"));
                if (to == null) throw new Fail("用户不存在");
                boolean follow = num(p, "type") == 1;
                if (follow) u.follows.add(to.uid); else u.follows.remove(to.uid);
                r.put("message", (follow ? "已关注" : "已取消关注") + to.nick);
                break;
            }
            case "/api/img/post": {
                if (upload == null) throw new Fail("没有上传文件");
                String name = "u" + (seq++) + ".jpg";
                files.put(name, upload);
                r.put("data", "/files/" + name);
                break;
            }
            case "member.list.get":
            case "my.team.ach.get": {
                u = me(p);
                boolean ach = m.equals("my.team.ach.get");
                List<Object> rows = new ArrayList<>();
                for (Member d : s.members) {
                    if (d.parent != u.uid) continue;
                    String desc = "手机 " + d.tel + " · " + fmt(d.time, "yyyy-MM-dd") + " 加入";
                    if (ach) {
                        int orders = 0, sent = 0;
                        for (Order o : s.orders) if (o.uid == d.uid && o.status.equals("paid")) orders++;
                        for (Retail o : retails) if (o.uid == d.uid && !o.status.equals("check")) sent += o.num;
                        desc = "库存 " + n(d.stock) + " · 已付款订单 " + orders + " 笔 · 零售 " + sent + " 件";
                    }
                    rows.add(map("member_id", d.uid, "name", d.nick, "avatar", d.avatar, "level", d.level_name, "desc", desc));
                }
                r.put("count", rows.size());
                page(r, "data", rows, p);
                break;
            }
            case "transfer.stock.create": {
                u = me(p);
                Member to = downline(u, num(p, "to_uid"));
                int n = num(p, "num");
                if (n < 1) throw new Fail("数量须为正整数");
                if (!to.tel.equals(req(p, "tel").trim())) throw new Fail("手机号与会员不符");
                if (n > u.stock) throw new Fail("库存不足");
                Transfer t = new Transfer();
                t.id = seq++; t.from = u.uid; t.to = to.uid; t.num = n;
                transfers.put(t.id, t);
                put(r, "to_uid", to.uid, "transfer_id", t.id, "num", n, "stock", u.stock, "sup_stock", u.stock - n,
                        "desc", "向" + to.nick + "转让" + n + "件库存", "message", "转让单已创建，请验证后确认");
                break;
            }
            case "transfer.stock.confirm": {
                u = me(p);
                Transfer t = transfers.get(num(p, "transfer_id"));
                if (t == null || t.done || t.from != u.uid || t.to != num(p, "to_uid") || t.num != num(p, "num")) throw new Fail("转让单不存在或已完成");
                Member to = downline(u, t.to);
                if (t.num > u.stock) throw new Fail("库存不足");
                useCode(u.tel, "auth", req(p, "code"));
                u.stock -= t.num;
                to.stock += t.num;
                t.done = true;
                msg(to.uid, "收到库存", u.nick + "向你转让了" + t.num + "件库存，当前库存" + n(to.stock));
                msg(u.uid, "库存转出", "你向" + to.nick + "转让了" + t.num + "件库存，当前库存" + n(u.stock));
                r.put("message", "转让成功");
                break;
            }
            case "retail.info.get": {
                u = me(p);
                double hold = hold(u);
                List<Object> rows = new ArrayList<>();
                for (Product d : s.products) if (d.type == 1) rows.add(map("id", d.id, "name", d.name, "img", d.imgs.get(0)));
                put(r, "stock", u.stock, "hold_stock", hold, "remaind_stock", u.stock - hold, "product", rows);
                break;
            }
            case "retail.order.add": {
                u = me(p);
                Retail o = new Retail();
                o.pid = product(num(p, "pid")).id;
                o.gift = product(num(p, "retail_pids")).id;
                o.name = req(p, "receive_name"); o.tel = req(p, "receive_tel");
                o.address = req(p, "address"); o.remark = String.valueOf(p.getOrDefault("remark", ""));
                o.num = num(p, "num");
                if (o.num < 1) throw new Fail("数量须为正整数");
                if (o.num > u.stock - hold(u)) throw new Fail("库存不足");
                o.id = seq++; o.uid = u.uid; o.status = "check"; o.time = now();
                retails.add(o);
                r.put("retail_order_id", String.valueOf(o.id));
                break;
            }
            case "retail.order.check": {
                u = me(p);
                Retail o = null;
                for (Retail x : retails) if (String.valueOf(x.id).equals(p.get("retail_order_id")) && x.uid == u.uid && x.status.equals("check")) o = x;
                if (o == null) throw new Fail("零售单不存在或已确认");
                if (o.num > u.stock) throw new Fail("库存不足");
                useCode(u.tel, "auth", req(p, "code"));
                u.stock -= o.num;
                o.status = "be_send";
                msg(u.uid, "零售单已确认", "零售单" + o.id + "：" + product(o.pid).name + " x" + o.num + "，收货人" + o.name + "，当前库存" + n(u.stock));
                r.put("message", "零售单已确认，等待发货");
                break;
            }
            case "retail.list": {
                u = me(p);
                String tab = req(p, "tab");
                List<Object> rows = new ArrayList<>();
                for (int i = retails.size() - 1; i >= 0; i--) {
                    Retail o = retails.get(i);
                    if (o.uid != u.uid || !o.status.equals(tab)) continue;
                    Product d = product(o.pid), g = product(o.gift);
                    rows.add(map("id", String.valueOf(o.id), "product_img", d.imgs.get(0), "product_name", d.name, "sku_name", "赠品：" + g.name,
                            "pro_product_img", g.imgs.get(0), "pro_product_name", g.name, "time_desc", fmt(o.time, "yyyy-MM-dd HH:mm"),
                            "status_desc", tab.equals("be_send") ? "待发货" : "待收货", "receive_name", o.name, "receive_tel", o.tel, "remark", o.remark, "num", o.num));
                }
                page(r, "orders", rows, p);
                break;
            }
            case "msg.list": {
                u = me(p);
                List<Object> rows = new ArrayList<>();
                for (int i = msgs.size() - 1; i >= 0; i--) {
                    Msg o = msgs.get(i);
                    if (o.uid == u.uid) rows.add(map("id", String.valueOf(o.id), "title", o.title, "msg", o.msg, "time", o.time, "time_desc", fmt(o.time, "yyyy-MM-dd HH:mm")));
                }
                page(r, "msg_list", rows, p);
                break;
            }
            default:
                throw new Fail("未知接口：" + m);
        }
    }

    String html(String name, Map<String, String> p) {
        String title, line;
        if (name.equals("certificate")) {
            Integer uid = sessions.get(p.get("session"));
            Member u = uid == null ? null : member(uid);
            title = "授权证书";
            line = u == null ? "未找到会员，请先登录" : "兹授权 " + u.nick + "（" + u.level_name + "，邀请码 " + u.share_code + "）为本平台授权会员。";
        } else {
            String[] t = s.pages.get(name);
            if (t == null) return null;
            title = t[0];
            line = t[1];
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h2>" + title + "</h2><p>" + line + "</p></body></html>";
    }

    // ---- state helpers
    Member me(Map<String, String> p) {
        Integer uid = sessions.get(p.get("session"));
        if (uid == null) throw new Fail("请先登录");
        return member(uid);
    }

    Member member(int uid) {
        for (Member m : s.members) if (m.uid == uid) return m;
        return null;
    }

    Member byTel(String tel) {
        for (Member m : s.members) if (m.tel.equals(tel.trim())) return m;
        return null;
    }

    Member byShare(String code) {
        for (Member m : s.members) if (m.share_code.equals(code.trim())) return m;
        return null;
    }

    Member downline(Member u, int uid) {
        Member to = member(uid);
        if (to == null || to.parent != u.uid) throw new Fail("只能向自己的下级会员转让");
        return to;
    }

    String login(Member u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u.uid);
        return token;
    }

    void useCode(String tel, String key, String code) {
        if (!code.trim().equals(codes.get(tel + "|" + key))) throw new Fail("验证码错误或已失效");
        codes.remove(tel + "|" + key);
    }

    void msg(int uid, String title, String text) {
        Msg o = new Msg();
        o.id = seq++; o.uid = uid; o.title = title; o.msg = text; o.time = now();
        msgs.add(o);
    }

    double hold(Member u) {
        double h = 0;
        for (Retail o : retails) if (o.uid == u.uid && o.status.equals("check")) h += o.num;
        return h;
    }

    Product product(int id) {
        for (Product d : s.products) if (d.id == id) return d;
        throw new Fail("商品不存在");
    }

    Post post(int id) {
        for (Post o : s.posts) if (o.id == id) return o;
        throw new Fail("帖子不存在");
    }

    static Sku sku(Product d, int id) {
        for (Sku k : d.skus) if (k.id == id) return k;
        throw new Fail("商品规格不存在");
    }

    static String skuName(Product d, Sku k) {
        StringBuilder b = new StringBuilder();
        for (Prop pr : d.props) for (Val v : pr.data) if (k.ids.contains(v.id)) b.append(b.length() > 0 ? " " : "").append(v.name);
        return b.toString();
    }

    static int minPrice(Product d) {
        int min = Integer.MAX_VALUE;
        for (Sku k : d.skus) min = Math.min(min, k.price);
        return min;
    }

    int fee(Order o) {
        int f = 0;
        for (Item c : o.items) f += sku(product(c.pid), c.sku).price * c.num;
        return f;
    }

    // ---- request and reply helpers
    static String req(Map<String, String> p, String k) {
        String v = p.get(k);
        if (v == null || v.trim().isEmpty()) throw new Fail("缺少参数 " + k);
        return v;
    }

    static int num(Map<String, String> p, String k) {
        try {
            return Integer.parseInt(req(p, k).trim());
        } catch (NumberFormatException e) {
            throw new Fail("参数 " + k + " 须为整数");
        }
    }

    static void page(Map<String, Object> r, String key, List<Object> rows, Map<String, String> p) {
        int page = p.containsKey("page") ? Math.max(1, num(p, "page")) : 1;
        int from = Math.min(rows.size(), (page - 1) * PAGE), to = Math.min(rows.size(), page * PAGE);
        put(r, "page", page, "page_size", PAGE, "has_more", to < rows.size(), key, new ArrayList<>(rows.subList(from, to)));
    }

    static Map<String, Object> map(Object... kv) {
        return put(new LinkedHashMap<>(), kv);
    }

    static Map<String, Object> put(Map<String, Object> m, Object... kv) {
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static String n(double d) {
        return d == Math.rint(d) ? String.valueOf((long) d) : String.valueOf(d);
    }

    static String fmt(long secs, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(secs * 1000));
    }

    /** Makes the server's own paths (/files/, /html/) absolute for the host the request came to. */
    static JsonElement abs(JsonElement e, String base) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) en.setValue(abs(en.getValue(), base));
        } else if (e.isJsonArray()) {
            JsonArray a = e.getAsJsonArray();
            for (int i = 0; i < a.size(); i++) a.set(i, abs(a.get(i), base));
        } else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            return new JsonPrimitive(e.getAsString().replaceAll("(^|src=')/(files|html)/", "$1" + Matcher.quoteReplacement(base) + "/$2/"));
        }
        return e;
    }

    static void parse(String s, Map<String, String> p) throws IOException {
        if (s == null || s.isEmpty()) return;
        for (String kv : s.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            if (!p.containsKey(k)) p.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    /** The bytes of the multipart part named "file", or null. */
    static byte[] filePart(byte[] body, String ct) {
        String boundary = ct.substring(ct.indexOf("boundary=") + 9).split(";")[0].replace("\"", "");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int h = part.indexOf("\r\n\r\n");
            if (h < 0 || !part.substring(0, h).contains("name=\"file\"")) continue;
            return part.substring(h + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
