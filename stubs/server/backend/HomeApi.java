// Stand-in for the app's backend: the area of the home, shop, welfare and discover feeds, their
// banners and the pages their links open.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The main tabs' paths. The feeds are built on each request from the lists kept here (tests may change
 * them): link items (banners, ads, selected goods; each with images, url, type, app_type, title
 * and an id unique across the lists, which banner_detali shows), the mall's products (paged), the
 * welfare activities (paged), and the discover page's news (paged), hot activities and gas
 * stations. The oil package tiles are OilApi's packages, and the ticker ContentApi's system notices.
 */
public final class HomeApi extends Area {

    /** Products per page of shop_index, index_list (page 1) and haowu (page 2 on). */
    public static final int PRODUCT_PAGE = 10;
    /** Where distances are measured from when the app has no location fix (Hangzhou). */
    static final double DEFAULT_LAT = 30.274;
    static final double DEFAULT_LNG = 120.155;

    public final List<JSONObject> banners = new ArrayList<>();
    public final List<JSONObject> ads = new ArrayList<>();
    /** is_ad of index_list: whether the home page pops up ad 0. */
    public int isAd = 1;
    public final List<JSONObject> shopJing = new ArrayList<>();
    public final List<JSONObject> shopPin = new ArrayList<>();
    public final List<JSONObject> shopTui = new ArrayList<>();
    public final List<JSONObject> mallBanners = new ArrayList<>();
    public final List<JSONObject> mallAds = new ArrayList<>();
    public final List<JSONObject> proClasses = new ArrayList<>();
    public final List<JSONObject> platformActivities = new ArrayList<>();
    /** Splash images (daotu); the app keeps the first as its splash. */
    public final List<String> splash = new ArrayList<>();
    public final List<JSONObject> products = new ArrayList<>();
    public final List<JSONObject> activities = new ArrayList<>();
    public final List<JSONObject> fuliBanners = new ArrayList<>();
    public final List<JSONObject> fuliEntries = new ArrayList<>();
    public final List<JSONObject> videos = new ArrayList<>();
    public final List<JSONObject> carousel = new ArrayList<>();
    public final List<JSONObject> news = new ArrayList<>();
    public final List<JSONObject> hot = new ArrayList<>();
    public final List<JSONObject> stations = new ArrayList<>();

    private int nextLinkId = 1;
    /** The news_details that an area registered before this one added (null if none). */
    private BackendServer.Route otherNewsDetails;

    HomeApi(BackendServer server) {
        super(server);
        try {
            seed();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void register() {
        server.route("/v1/index/index_list", this::indexList);
        server.route("/v1/shop/haowu", this::haowu);
        server.route("/v1/shop/shop_index", this::shopIndex);
        server.route("/v1/fuli/index_list", this::fuliList);
        server.route("/v1/fuli/fuli_details", this::fuliDetails);
        server.route("/v1/index/banner_detali", this::bannerDetail);
        server.route("/v1/find/index", this::findIndex);
        // news_details serves every news item: the discover page's own here, the others (the
        // message centre's news lists) go on to the handler another area added before this one.
        otherNewsDetails = server.routeOf("/v1/find/news_details");
        server.route("/v1/find/news_details", this::newsDetails);
    }

    // ---------------------------------------------------------------- state

    /** A link item: type 1 opens url, 2 an app screen by app_type (url = product id for 2), 3 its detail page. */
    public JSONObject link(String title, int type, int appType, String url) throws JSONException {
        int id = nextLinkId++;
        return new JSONObject().put("id", id).put("title", title).put("type", type)
                .put("app_type", appType).put("url", url)
                .put("images", "https://img.fuelshop.example/link/" + id + ".png")
                .put("description", title);
    }

    /** An oil package plan (oil_index) of num months at sale 折 on a monthly amount of 500. */
    private static JSONObject plan(int num, String sale) throws JSONException {
        return new JSONObject().put("num", num).put("sale", sale).put("price", "500")
                .put("dis_price", money(num * 500 * Double.parseDouble(sale) / 10));
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    private void seed() throws JSONException {
        banners.add(link("新人加油礼包", 3, 0, ""));
        banners.add(link("油卡套餐 折上有折", 2, 8, ""));
        banners.add(link("话费充值优惠", 2, 9, ""));
        ads.add(link("加油季 满减活动", 2, 5, ""));
        String[] goods = {"车载手机支架", "汽车香薰", "玻璃水 2L", "车载吸尘器", "行车记录仪", "轮胎充气泵",
                "汽车坐垫", "方向盘套", "车载充电器", "遮阳挡", "洗车毛巾", "车用垃圾桶", "头枕靠枕",
                "后备箱收纳箱", "挪车电话牌", "雨刮器", "机油 4L", "车衣", "脚垫", "安全锤", "应急电源",
                "除味竹炭包", "车载冰箱", "儿童安全座椅", "车载风扇"};
        for (int i = 0; i < goods.length; i++) {
            int id = 101 + i;
            double price = 39 + i * 12;
            products.add(new JSONObject().put("id", id).put("title", goods[i])
                    .put("price", money(price)).put("dis_price", money(price * 0.8))
                    .put("cover", "https://img.mall.example/goods/" + id + ".png")
                    .put("sold_num", String.valueOf(30 + i * 7))
                    .put("content", goods[i] + "，车主精选好物，下单后包邮到家。"));
        }
        shopJing.add(link("中石化加油卡", 2, 2, "101"));
        shopJing.add(link("中石油加油卡", 2, 2, "102"));
        shopJing.add(link("油卡办理", 2, 7, ""));
        shopPin.add(link("洗车券", 2, 2, "103"));
        shopPin.add(link("保养套餐", 2, 2, "104"));
        shopPin.add(link("每日签到", 2, 3, ""));
        shopPin.add(link("我的奖励", 2, 4, ""));
        shopTui.add(link("话费特惠", 2, 10, ""));
        shopTui.add(link("注册有礼", 2, 6, ""));
        mallBanners.add(link("商城精选", 3, 0, ""));
        mallAds.add(link("商城首页", 2, 1, ""));
        String[] classes = {"汽车用品", "美容清洗", "车载电器", "安全自驾", "生活好物"};
        for (int i = 0; i < classes.length; i++) {
            proClasses.add(new JSONObject().put("id", i + 1).put("title", classes[i])
                    .put("images", "https://img.mall.example/class/" + (i + 1) + ".png"));
        }
        long now = server.nowSeconds();
        platformActivities.add(new JSONObject().put("title", "加油送积分").put("images", "https://img.fuelshop.example/act/1.png"));
        platformActivities.add(new JSONObject().put("title", "邀请好友得券").put("images", "https://img.fuelshop.example/act/2.png"));
        platformActivities.add(new JSONObject().put("title", "签到领福利").put("images", "https://img.fuelshop.example/act/3.png"));
        splash.add("https://img.fuelshop.example/splash/1.png");
        for (int i = 1; i <= 20; i++) {
            boolean over = i % 4 == 0;
            long start = now - (over ? 40 : 5) * 86400L;
            activities.add(new JSONObject().put("id", 500 + i).put("title", "福利活动 第" + i + "期")
                    .put("start_time", String.valueOf(start)).put("end_time", String.valueOf(start + 30 * 86400L))
                    .put("cover_map", "https://img.app.example/fuli/" + i + ".png")
                    .put("status", over ? 2 : 1).put("jump_mode", 1).put("app_type", 0)
                    .put("activity_details", "活动详情"));
        }
        fuliBanners.add(link("福利中心", 3, 0, ""));
        fuliEntries.add(link("积分商城", 2, 1, ""));
        fuliEntries.add(link("每日签到", 2, 3, ""));
        fuliEntries.add(link("新人专享", 2, 6, ""));
        String[] vip = {"腾讯视频VIP", "爱奇艺VIP", "优酷VIP", "芒果TV VIP"};
        for (int i = 0; i < vip.length; i++) {
            videos.add(new JSONObject().put("title", vip[i]).put("images", "https://img.app.example/video/" + (i + 1) + ".png"));
        }
        carousel.add(new JSONObject().put("title", "节能驾驶小技巧").put("url", "https://www.fuel-app.example/h5/tips")
                .put("images", "https://img.fuel-app.example/find/1.png"));
        carousel.add(new JSONObject().put("title", "油价调整提醒").put("url", "https://www.fuel-app.example/h5/price")
                .put("images", "https://img.fuel-app.example/find/2.png"));
        for (int i = 1; i <= 20; i++) {
            news.add(new JSONObject().put("id", 900 + i).put("title", "油价资讯：第" + i + "期成品油价格动态")
                    .put("create_time", String.valueOf(now - i * 86400L))
                    .put("content", "本期国内成品油价格保持平稳，加油前可先查看当地今日油价。"));
        }
        hot.add(new JSONObject().put("title", "周末加油满200减10").put("image", "https://img.fuel-app.example/hot/1.png").put("add_time", now - 86400));
        hot.add(new JSONObject().put("title", "油卡套餐限时9.2折").put("image", "https://img.fuel-app.example/hot/2.png").put("add_time", now - 2 * 86400));
        stations.add(station("中国石化西湖加油站", "中石化", "杭州市西湖区文三路 88 号", "7.35", 30.279, 120.141));
        stations.add(station("中国石油拱墅加油站", "中石油", "杭州市拱墅区莫干山路 516 号", "7.33", 30.300, 120.150));
        stations.add(station("中国石化滨江加油站", "中石化", "杭州市滨江区江南大道 1200 号", "7.36", 30.208, 120.211));
    }

    private static JSONObject station(String name, String type, String address, String price,
            double lat, double lng) throws JSONException {
        return new JSONObject().put("name", name).put("type", type).put("address", address)
                .put("price", price).put("lat", lat).put("lng", lng);
    }

    // ---------------------------------------------------------------- feeds

    /** POST /v1/index/index_list (no params): the home page, with page 1 of the products. */
    private Object indexList(Call c) throws Exception {
        JSONArray daotu = new JSONArray();
        for (String image : splash) {
            daotu.put(new JSONObject().put("images", image));
        }
        JSONArray notices = new JSONArray();
        for (JSONObject n : server.content.notices(2)) {
            notices.put(new JSONObject().put("msg", n.getString("title")).put("create_time", n.getString("create_time")));
        }
        JSONArray plans = new JSONArray();
        for (Object[] p : OilApi.PACKAGES) {
            plans.put(plan((Integer) p[0], (String) p[1]));
        }
        JSONObject data = new JSONObject()
                .put("shop_index", page(products, 1, PRODUCT_PAGE))
                .put("platform_activity", new JSONArray(platformActivities))
                .put("msg", notices)
                .put("oil_index", plans)
                .put("shop_jing", new JSONArray(shopJing))
                .put("banner", new JSONArray(banners))
                .put("ad", new JSONArray(ads))
                .put("is_ad", isAd)
                .put("daotu", daotu);
        return ok("获取成功", data);
    }

    /** POST /v1/shop/haowu: page of the products ([] past the end); page 1 is the feeds' own. */
    private Object haowu(Call c) {
        return ok("获取成功", page(products, c.page("page"), PRODUCT_PAGE));
    }

    /** POST /v1/shop/shop_index (no params): the mall page, with page 1 of the products. */
    private Object shopIndex(Call c) throws Exception {
        JSONObject data = new JSONObject()
                .put("shop_index", page(products, 1, PRODUCT_PAGE))
                .put("pro_class", new JSONArray(proClasses))
                .put("shop_jing", new JSONArray(shopJing))
                .put("shop_pin", new JSONArray(shopPin))
                .put("shop_tui", new JSONArray(shopTui))
                .put("banner", new JSONArray(mallBanners))
                .put("banner1", new JSONArray(mallAds));
        return ok("获取成功", data);
    }

    /** POST /v1/fuli/index_list: page, page_size (15): the welfare page and a page of activities. */
    private Object fuliList(Call c) throws Exception {
        JSONObject data = new JSONObject()
                .put("activity", page(activities, c.page("page"), Math.max(1, c.intParam("page_size", 15))))
                .put("banner", new JSONArray(fuliBanners))
                .put("video", new JSONArray(videos))
                .put("fuli", new JSONArray(fuliEntries));
        return ok("获取成功", data);
    }

    /**
     * POST /v1/find/index: page, page_size (15), lat, lng (0 without a fix): the discover page:
     * carousel, hot activities, the stations nearest first with their distance in metres, and a
     * page of news.
     */
    private Object findIndex(Call c) throws Exception {
        double lat = c.doubleParam("lat", 0);
        double lng = c.doubleParam("lng", 0);
        if (lat == 0 && lng == 0) {
            lat = DEFAULT_LAT;
            lng = DEFAULT_LNG;
        }
        List<JSONObject> near = new ArrayList<>();
        for (JSONObject s : stations) {
            JSONObject row = new JSONObject(s.toString());
            row.put("distance", String.valueOf(Math.round(distance(lat, lng, s.getDouble("lat"), s.getDouble("lng")))));
            near.add(row);
        }
        near.sort((a, b) -> Long.compare(a.optLong("distance"), b.optLong("distance")));
        JSONObject data = new JSONObject()
                .put("carousel", new JSONArray(carousel))
                .put("hot", new JSONArray(hot))
                .put("station", new JSONArray(near))
                .put("news", page(news, c.page("page"), Math.max(1, c.intParam("page_size", 15))));
        return ok("获取成功", data);
    }

    /** Great-circle distance in metres. */
    static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371000;
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    // ---------------------------------------------------------------- pages

    /** GET /v1/index/banner_detali?id=: the detail page of a link item of any list. */
    private Object bannerDetail(Call c) {
        int id = c.intParam("id", -1);
        for (List<JSONObject> list : java.util.Arrays.asList(banners, ads, shopJing, shopPin, shopTui,
                mallBanners, mallAds, fuliBanners, fuliEntries)) {
            for (JSONObject item : list) {
                if (item.optInt("id") == id) {
                    return html(page(item.optString("title"), item.optString("description")));
                }
            }
        }
        return html(page("页面不存在", "该内容已下线"));
    }

    /** GET /v1/fuli/fuli_details?id=: the page of a welfare activity. */
    private Object fuliDetails(Call c) {
        int id = c.intParam("id", -1);
        for (JSONObject item : activities) {
            if (item.optInt("id") == id) {
                return html(page(item.optString("title"), item.optString("activity_details")));
            }
        }
        return html(page("活动不存在", "该活动已下线"));
    }

    /** GET /v1/find/news_details?id=: one news item. */
    private Object newsDetails(Call c) throws Exception {
        int id = c.intParam("id", -1);
        for (JSONObject item : news) {
            if (item.optInt("id") == id) {
                return html(page(item.optString("title"), item.optString("content")));
            }
        }
        if (otherNewsDetails != null) {
            return otherNewsDetails.handle(c);
        }
        return html(page("资讯不存在", "该资讯已下线"));
    }

    private static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3><p>" + escape(body)
                + "</p></body></html>";
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
