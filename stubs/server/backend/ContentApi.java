// Stand-in for the app's backend: the area of messages, news, help, customer service and products.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The content's paths: the announcements (news_flag 1 平台活动, 2 系统通知), the news (class_id 1
 * 媒体报道, 2 行业资讯) and the previews of both, each user's own messages, the feedback box, the
 * service desk, the help categories and their questions, the details of the mall's products, and
 * the matches with their plans. Lists are kept oldest first and served newest first, except help
 * and plans, which are served in the order they were added. A few rows are stored at start so
 * that a fresh app has something to show; the add methods store more. The mall's products are one
 * list, the one HomeApi keeps and pages in shop/haowu; this area adds to it and shows its rows.
 */
public final class ContentApi extends Area {

    /** Rows in one page where the app sends no page size: products (shop/haowu), messages, plans. */
    public static final int PRODUCT_PAGE = HomeApi.PRODUCT_PAGE;
    public static final int MESSAGE_PAGE = 10;
    public static final int PLAN_PAGE = 10;
    /** Rows in one page when a page_size is sent but is not a positive number. */
    private static final int DEFAULT_PAGE = 15;
    /** A match is in play for two hours from its start. */
    private static final long MATCH_SECONDS = 2 * 3600;

    /** The service desk, as /v1/user/service serves it. */
    public String qq = "800066551";
    public String serviceTime = "每天 9:00-21:00";
    public String email = "kefu@fenlevik.example";
    public String weixin = "fenlevik_kefu";

    private final List<JSONObject> notices = new ArrayList<>();
    private final List<JSONObject> news = new ArrayList<>();
    /** Each user's messages by uid. */
    private final Map<String, List<JSONObject>> messages = new HashMap<>();
    /** How many of each user's messages (by uid) their message list has shown. */
    private final Map<String, Integer> seen = new HashMap<>();
    private final List<JSONObject> feedbacks = new ArrayList<>();
    private final List<JSONObject> problemClasses = new ArrayList<>();
    private final List<JSONObject> problems = new ArrayList<>();
    private final List<JSONObject> matches = new ArrayList<>();
    private final List<JSONObject> plans = new ArrayList<>();
    private int nextId = 1;

    ContentApi(BackendServer server) {
        super(server);
        try {
            addNotice(1, "油卡充值季活动开启", "活动期间通过油卡套餐充值，每单可得双倍积分。");
            addNotice(2, "系统维护通知", "本周日 2:00-4:00 系统维护，期间充值订单将延后处理。");
            addNews(1, "加油卡线上充值服务上线", "用户可在手机上为中石化、中石油加油卡充值。");
            addNews(2, "本轮成品油价格调整", "国内汽、柴油价格每吨分别下调 100 元和 95 元。");
            int recharge = addProblemClass("油卡充值").getInt("id");
            addProblem(recharge, "充值多久到账？", "直充订单一般 10 分钟内到账，套餐按月到账。");
            addProblem(recharge, "充值后如何圈存？", "到账后请到加油站营业厅或自助机圈存后使用。");
            int account = addProblemClass("账户与安全").getInt("id");
            addProblem(account, "忘记登录密码怎么办？", "在登录页点击“忘记密码”，通过短信验证码重设。");
            int match = addMatch("中超联赛", "北京队", "上海队", server.nowSeconds() + 86400).getInt("id");
            addPlan(match, "主队不败", "老张看球", 10);
            addPlan(match, "全场进球数大于 2.5", "足球小王", 20);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void register() {
        server.route("/v1/find/message_list", this::messageList);
        server.route("/v1/find/notice", this::noticeList);
        server.route("/v1/find/news", this::newsList);
        server.route("/v1/find/news_details", this::newsDetails);
        server.route("/v1/index/message", this::myMessages);
        server.route("/v1/Consult/read_new", this::readNew);
        server.route("/v1/user/service", this::service);
        server.route("/v1/user/feedback", this::feedback);
        server.route("/v1/Consult/commonProblem", this::commonProblem);
        server.route("/v1/Consult/problemClass", this::problemClass);
        server.route("/v1/Consult/problemList", this::problemList);
        server.route("/v1/shop/shop_details", this::shopDetails);
        server.route("/v1/plan/plan", this::plan);
    }

    // ---------------------------------------------------------------- stored content

    private JSONObject row(String title, String content) throws Exception {
        return new JSONObject().put("id", nextId++).put("title", title).put("content", content)
                .put("create_time", String.valueOf(server.nowSeconds()));
    }

    /** Publishes an announcement of this kind (1 平台活动, 2 系统通知). */
    public synchronized JSONObject addNotice(int flag, String title, String content) throws Exception {
        JSONObject n = row(title, content).put("news_flag", flag);
        notices.add(n);
        return n;
    }

    /** The announcements of this kind, newest first (the home page's ticker shows kind 2). */
    public synchronized List<JSONObject> notices(int flag) throws Exception {
        return newestFirst(notices, "news_flag", flag);
    }

    /** Publishes a news item in this class (1 媒体报道, 2 行业资讯). */
    public synchronized JSONObject addNews(int classId, String title, String content) throws Exception {
        JSONObject n = row(title, content).put("class_id", classId);
        news.add(n);
        return n;
    }

    /** The news of this class, newest first. */
    public synchronized List<JSONObject> news(int classId) throws Exception {
        return newestFirst(news, "class_id", classId);
    }

    /** Sends the user a message of their own (the "我的消息" list). */
    public synchronized JSONObject message(User user, String title, String content) throws Exception {
        JSONObject m = row(title, content);
        List<JSONObject> list = messages.get(user.uid);
        if (list == null) {
            list = new ArrayList<>();
            messages.put(user.uid, list);
        }
        list.add(m);
        return m;
    }

    /** The feedback received, oldest first: uid ("" when sent logged out), phone, content. */
    public synchronized List<JSONObject> feedbacks() {
        return new ArrayList<>(feedbacks);
    }

    public synchronized JSONObject addProblemClass(String title) throws Exception {
        JSONObject c = new JSONObject().put("id", nextId++).put("title", title).put("pics", "");
        problemClasses.add(c);
        return c;
    }

    /** A question (title) and its answer (content) in the help category classId. */
    public synchronized JSONObject addProblem(int classId, String question, String answer) throws Exception {
        JSONObject p = new JSONObject().put("id", nextId++).put("class_id", classId)
                .put("title", question).put("content", answer);
        problems.add(p);
        return p;
    }

    /** A mall product, after the last one: list price, discounted price, description. */
    public synchronized JSONObject addProduct(String title, String price, String disPrice, String content)
            throws Exception {
        List<JSONObject> products = server.home.products;
        int id = 1;
        for (JSONObject p : products) {
            id = Math.max(id, p.getInt("id") + 1);
        }
        JSONObject p = new JSONObject().put("id", id).put("title", title).put("price", price)
                .put("dis_price", disPrice).put("cover", "").put("sold_num", 0).put("content", content);
        products.add(p);
        return p;
    }

    /** The mall's products in the order they were added (pages of PRODUCT_PAGE in shop/haowu). */
    public synchronized List<JSONObject> products() {
        return new ArrayList<>(server.home.products);
    }

    /** A match between two teams, starting at start (Unix seconds), with no goals yet. */
    public synchronized JSONObject addMatch(String league, String team1, String team2, long start) throws Exception {
        JSONObject m = new JSONObject().put("id", nextId++).put("league", league).put("title1", team1)
                .put("title2", team2).put("startTime", start).put("teamAGoal", 0).put("teamBGoal", 0)
                .put("logo1", "").put("logo2", "");
        matches.add(m);
        return m;
    }

    /** A plan for the match matchId, written by author at price (points). */
    public synchronized JSONObject addPlan(int matchId, String title, String author, int price) throws Exception {
        JSONObject p = row(title, "").put("match_id", matchId).put("nickname", author).put("price", price);
        plans.add(p);
        return p;
    }

    private static List<JSONObject> newestFirst(List<JSONObject> rows, String key, int value) throws Exception {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : rows) {
            if (key == null || r.getInt(key) == value) {
                out.add(r);
            }
        }
        Collections.reverse(out);
        return out;
    }

    private static int pageSize(Call c) {
        int size = c.intParam("page_size", DEFAULT_PAGE);
        return size > 0 ? size : DEFAULT_PAGE;
    }

    private static JSONObject byId(List<JSONObject> rows, int id) throws Exception {
        for (JSONObject r : rows) {
            if (r.getInt("id") == id) {
                return r;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- messages and news

    /** POST /v1/find/message_list: the newest title of each kind, "" for a kind with none. */
    private Object messageList(Call c) throws Exception {
        return ok("获取成功", new JSONObject()
                .put("message", newestTitle(notices(1)))
                .put("msg", newestTitle(notices(2)))
                .put("meiti", newestTitle(news(1)))
                .put("zixun", newestTitle(news(2))));
    }

    private static String newestTitle(List<JSONObject> rows) throws Exception {
        return rows.isEmpty() ? "" : rows.get(0).getString("title");
    }

    /** POST /v1/find/notice: news_flag, page, page_size: one page of that kind's announcements. */
    private Object noticeList(Call c) throws Exception {
        return ok("获取成功", page(notices(c.intParam("news_flag", 0)), c.page("page"), pageSize(c)));
    }

    /** POST /v1/find/news: class_id, page, page_size: one page of that class's news. */
    private Object newsList(Call c) throws Exception {
        return ok("获取成功", page(news(c.intParam("class_id", 0)), c.page("page"), pageSize(c)));
    }

    /** GET /v1/find/news_details?id=: the news item as a page. */
    private Object newsDetails(Call c) throws Exception {
        JSONObject n = byId(news, c.intParam("id", 0));
        if (n == null) {
            return html("<html><body><p>该资讯不存在</p></body></html>");
        }
        return html("<html><head><meta charset=\"utf-8\"><title>" + n.getString("title") + "</title></head><body>"
                + "<h3>" + n.getString("title") + "</h3><p>" + n.getString("content") + "</p></body></html>");
    }

    /** POST /v1/index/message: token, p: one page of the user's own messages (code 1 + str). */
    private Object myMessages(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        List<JSONObject> mine = messages.containsKey(user.uid)
                ? newestFirst(messages.get(user.uid), null, 0) : new ArrayList<JSONObject>();
        seen.put(user.uid, mine.size());
        return legacyOk("获取成功", page(mine, c.page("p"), MESSAGE_PAGE));
    }

    /** POST /v1/Consult/read_new: token: in row, how many of the user's messages are unread (0 without a user). */
    private Object readNew(Call c) throws Exception {
        User user = c.user();
        int all = user != null && messages.containsKey(user.uid) ? messages.get(user.uid).size() : 0;
        return legacyOk("获取成功", null).put("row", all - (user == null ? 0 : seen.getOrDefault(user.uid, 0)));
    }

    // ---------------------------------------------------------------- service desk and feedback

    /** POST /v1/user/service: token, uid (both may be ""): the service desk's contacts. */
    private Object service(Call c) throws Exception {
        return ok("获取成功", new JSONObject().put("qq", qq).put("service_time", serviceTime)
                .put("email", email).put("tel", BackendServer.SERVICE_PHONE).put("weixin", weixin)
                .put("weixin_img", ""));
    }

    /**
     * POST /v1/user/feedback: token (may be ""), content. Stores it; a logged-in sender gets a
     * message that it arrived.
     */
    private Object feedback(Call c) throws Exception {
        String content = c.param("content", "");
        if (content.isEmpty()) {
            return fail("请输入反馈内容");
        }
        User user = c.user();
        feedbacks.add(new JSONObject().put("id", nextId++).put("uid", user == null ? "" : user.uid)
                .put("phone", user == null ? "" : user.phone).put("content", content)
                .put("create_time", String.valueOf(server.nowSeconds())));
        if (user != null) {
            message(user, "意见反馈已收到", "您的反馈“" + content + "”已收到，我们会尽快处理。");
        }
        return ok("提交成功，感谢您的反馈", null);
    }

    // ---------------------------------------------------------------- help

    /** GET /v1/Consult/commonProblem: every help category with its questions, as a page. */
    private Object commonProblem(Call c) throws Exception {
        StringBuilder page = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>常见问题</title></head><body>");
        for (JSONObject cls : problemClasses) {
            page.append("<h3>").append(cls.getString("title")).append("</h3>");
            for (JSONObject p : problems) {
                if (p.getInt("class_id") == cls.getInt("id")) {
                    page.append("<p><b>").append(p.getString("title")).append("</b><br>")
                            .append(p.getString("content")).append("</p>");
                }
            }
        }
        return html(page.append("</body></html>").toString());
    }

    /** POST /v1/Consult/problemClass: the help categories. */
    private Object problemClass(Call c) {
        return ok("获取成功", new JSONArray(problemClasses));
    }

    /** POST /v1/Consult/problemList: class_id, page, page_size: one page of its questions. */
    private Object problemList(Call c) throws Exception {
        int classId = c.intParam("class_id", 0);
        if (byId(problemClasses, classId) == null) {
            return fail("该分类不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : problems) {
            if (p.getInt("class_id") == classId) {
                rows.add(p);
            }
        }
        return ok("获取成功", page(rows, c.page("page"), pageSize(c)));
    }

    // ---------------------------------------------------------------- products

    /** POST /v1/shop/shop_details: id: the product. */
    private Object shopDetails(Call c) throws Exception {
        JSONObject p = byId(server.home.products, c.intParam("id", 0));
        return p == null ? fail("该商品不存在") : ok("获取成功", p);
    }

    // ---------------------------------------------------------------- matches and plans

    /**
     * POST /v1/plan/plan: id, P (page), token (code 1 + str). The match, its state from the clock
     * ("1" not started, "2" in play, "3" over), its plan count and one page of its plans.
     */
    private Object plan(Call c) throws Exception {
        JSONObject match = byId(matches, c.intParam("id", 0));
        if (match == null) {
            return legacyFail("该比赛不存在");
        }
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : plans) {
            if (p.getInt("match_id") == match.getInt("id")) {
                rows.add(p);
            }
        }
        long now = server.nowSeconds();
        long start = match.getLong("startTime");
        String state = now < start ? "1" : now < start + MATCH_SECONDS ? "2" : "3";
        JSONObject item = new JSONObject(match.toString()).put("matchState", state).put("planCount", rows.size());
        return legacyOk("获取成功", new JSONObject().put("planItem", item)
                .put("list", page(rows, c.page("P"), PLAN_PAGE)));
    }
}
