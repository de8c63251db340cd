// Stand-in for the app's backend: the area of phone and video recharge, and traffic violations.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Issue 6's paths: the phone packages and amounts on sale, a number's carrier, the phone orders
 * (made by PayAct through /v1/order/phone_order) with their recharge plans, video memberships and
 * their orders, and a car's violations with the orders to handle them. Orders are numbered from
 * one counter, so an id or an order number names one order of any kind here.
 */
public final class PhoneApi extends Area {

    /** Order kinds. */
    public static final String PHONE = "phone";
    public static final String VIDEO = "video";
    public static final String WZ_QUERY = "wz_query";
    public static final String WZ_APPLY = "wz_apply";

    /** Order states: unpaid, paid and being carried out, done, cancelled. */
    public static final int UNPAID = 0;
    public static final int PAID = 1;
    public static final int DONE = 2;
    public static final int CANCELLED = 3;

    /** Violation states. */
    static final int WZ_OPEN = 0;
    static final int WZ_APPLIED = 1;
    static final int WZ_HANDLED = 2;

    /** Phone packages on sale: months and the discount on a scale of 10. */
    private final List<JSONObject> packages = new ArrayList<>();
    /** One-off phone top-ups on sale: face value and what it costs. */
    private final List<JSONObject> topUps = new ArrayList<>();
    /** Video memberships on sale. */
    private final List<JSONObject> videoVips = new ArrayList<>();
    private final List<Order> orders = new ArrayList<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Violation> violations = new ArrayList<>();
    private int nextOrderId = 6001;
    private int nextCarId = 301;
    private int nextViolationId = 9001;

    /** One order of this area. */
    public static final class Order {
        public final int id;
        public final String orderno;
        public final String uid;
        public final String kind;
        /** Phone orders: 1 a one-off top-up, 2 a monthly package. Violation orders: 1 query, 2 handling. */
        public final int type;
        public final long createTime;
        public String title = "";
        public String content = "";
        /** What is paid, after the coupon. */
        public double price;
        /** What it would cost before discount and coupon. */
        public double yuanJia;
        /** The coupon used (removed from the user's coupons), or null. */
        public JSONObject coupon;
        /** Phone orders: the number, the amount recharged each period and the periods. */
        public String phone = "";
        public double amount;
        public int periods = 1;
        public int status = UNPAID;
        public int integral;
        /** Violation orders: the car, and for a handling order the violation. */
        public int carId;
        public Violation violation;

        Order(int id, String orderno, String uid, String kind, int type, long createTime) {
            this.id = id;
            this.orderno = orderno;
            this.uid = uid;
            this.kind = kind;
            this.type = type;
            this.createTime = createTime;
        }
    }

    /** A car whose violations a user had queried. */
    public static final class Car {
        public final int id;
        public final String uid;
        public final String plate;

        Car(int id, String uid, String plate) {
            this.id = id;
            this.uid = uid;
            this.plate = plate;
        }
    }

    /** One traffic violation of a car, as the traffic authority records it. */
    public static final class Violation {
        public final int id;
        public final Car car;
        public final String time;
        public final String address;
        public final String content;
        public final double money;
        public final int score;
        /** What handling it costs on top of the fine. */
        public final double fee;
        public int status = WZ_OPEN;

        Violation(int id, Car car, String time, String address, String content, double money, int score, double fee) {
            this.id = id;
            this.car = car;
            this.time = time;
            this.address = address;
            this.content = content;
            this.money = money;
            this.score = score;
            this.fee = fee;
        }
    }

    PhoneApi(BackendServer server) {
        super(server);
        addPackage(1, "9.9");
        addPackage(3, "9.8");
        addPackage(6, "9.5");
        addPackage(12, "9.0");
        for (int price : new int[] {30, 50, 100, 200, 300, 500}) {
            // One-off top-ups cost 99% of their face value.
            topUps.add(obj("price", num(price), "dis_price", num(price * 0.99)));
        }
        addVideoVip("优映视频", "月卡", 25, 19.8);
        addVideoVip("优映视频", "季卡", 68, 58);
        addVideoVip("优映视频", "年卡", 248, 198);
        addVideoVip("星光影视", "月卡", 20, 15);
        addVideoVip("星光影视", "季卡", 58, 45);
        addVideoVip("星光影视", "年卡", 218, 168);
    }

    private void addPackage(int num, String sale) {
        packages.add(obj("num", num, "sale", sale));
    }

    private void addVideoVip(String name, String title, double price, double disPrice) {
        videoVips.add(obj("id", videoVips.size() + 1, "name", name, "title", title,
                "price", num(price), "dis_price", num(disPrice)));
    }

    @Override
    protected void register() {
        server.route("/v1/index/phone_team", this::phoneTeam);
        server.route("/v1/index/phone", this::phoneTeam);
        server.route("/v1/index/telquery", this::telQuery);
        server.route("/v1/order/phone_order", this::phoneOrder);
        server.route("/v1/user/phone_order_lists", c -> orderList(c, PHONE));
        server.route("/v1/user/phone_details", this::phoneDetails);
        // The oil area answers these two for its own orders: the phone screens name a phone order
        // by its number (plan) or send type 5 (cancel_order).
        chain("/v1/user/plan", c -> order(c.param("orderno", "")) != null, this::plan);
        chain("/v1/order/cancel_order", c -> c.intParam("type", 0) == 5, this::cancelOrder);
        server.route("/v1/index/video", this::video);
        server.route("/v1/order/video_order", this::videoOrder);
        server.route("/v1/user/video_order_lists", c -> orderList(c, VIDEO));
        server.route("/v1/user/wz_lists", this::wzLists);
        server.route("/v1/order/wz_apply", this::wzApply);
        server.route("/v1/user/wz_order_lists", c -> orderList(c, WZ_QUERY, WZ_APPLY));
    }

    /**
     * A path that another area answers as well: requests for this area go to mine, the others to
     * the handler added before it.
     */
    private void chain(String path, java.util.function.Predicate<Call> forMe, BackendServer.Route mine) {
        final BackendServer.Route before = server.routeOf(path);
        server.route(path, c -> before == null || forMe.test(c) ? mine.handle(c) : before.handle(c));
    }

    /** The order with the id the request sends, or null. */
    private Order byId(Call c) {
        int id = c.intParam("id", -1);
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- test access

    /**
     * Records a car that this user had queried (a query order, done), as the violation query
     * service does; returns the car id.
     */
    public synchronized int addCar(User user, String plate) {
        Car car = new Car(nextCarId++, user.uid, plate);
        cars.add(car);
        Order o = newOrder(user, WZ_QUERY, 1);
        o.carId = car.id;
        o.title = "违章查询";
        o.content = plate;
        o.status = DONE;
        return car.id;
    }

    /** Records a violation of the car, as the traffic authority reports it. */
    public synchronized Violation addViolation(int carId, String time, String address, String content,
            double money, int score, double fee) {
        Violation v = new Violation(nextViolationId++, car(carId), time, address, content, money, score, fee);
        violations.add(v);
        return v;
    }

    /** The order with this number, or null. */
    public synchronized Order order(String orderno) {
        for (Order o : orders) {
            if (o.orderno.equals(orderno)) {
                return o;
            }
        }
        return null;
    }

    /** The user's orders of the given kinds, newest first. */
    public synchronized List<Order> orders(User user, String... kinds) {
        List<Order> out = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            for (String kind : kinds) {
                if (o.uid.equals(user.uid) && o.kind.equals(kind)) {
                    out.add(o);
                }
            }
        }
        return out;
    }

    // ---------------------------------------------------------------- phone recharge

    /**
     * POST /v1/index/phone_team and /v1/index/phone: token, uid, gt_money (the whole amount),
     * use_num (months). The packages and top-ups on sale, the user's number and its carrier, how
     * many coupons fit, the points, and the recharge plan of gt_money over use_num months.
     */
    private Object phoneTeam(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        double gtMoney = c.doubleParam("gt_money", 0);
        int useNum = c.intParam("use_num", 0);
        // Packages take class 3 coupons, one-off top-ups class 4 (the coupon screen's class_type).
        int classType = c.path.endsWith("/phone_team") ? 3 : 4;
        JSONObject data = new JSONObject();
        data.put("phone", user.phone);
        data.put("phone_query", carrier(user.phone));
        data.put("coupon", String.valueOf(fittingCoupons(user, classType, gtMoney)));
        data.put("phone_team", new JSONArray(packages));
        data.put("recharge", new JSONArray(topUps));
        data.put("plan", plan(useNum > 0 ? gtMoney / useNum : 0, useNum, server.nowSeconds(), useNum > 0 && gtMoney > 0));
        data.put("integral", String.valueOf(user.integral));
        return ok("获取成功", data);
    }

    /** POST /v1/index/telquery: phone. The carrier of an 11-digit number, from its prefix. */
    private Object telQuery(Call c) throws Exception {
        String phone = c.param("phone", "");
        String carrier = carrier(phone);
        if (carrier.isEmpty()) {
            return fail("号码有误");
        }
        JSONObject data = new JSONObject();
        data.put("phone", phone);
        data.put("phone_query", carrier);
        return ok("查询成功", data);
    }

    /** The carrier of a number by its first three digits; "" when not a known mobile number. */
    static String carrier(String phone) {
        if (!isPhone(phone)) {
            return "";
        }
        String p = phone.substring(0, 3);
        if ("134 135 136 137 138 139 147 150 151 152 157 158 159 172 178 182 183 184 187 188 195 197 198".contains(p)) {
            return "中国移动";
        }
        if ("130 131 132 145 155 156 166 167 171 175 176 185 186 196".contains(p)) {
            return "中国联通";
        }
        if ("133 149 153 173 174 177 180 181 189 190 191 193 199".contains(p)) {
            return "中国电信";
        }
        return "";
    }

    /**
     * POST /v1/order/phone_order (PayAct, from PhoneChargeAct's phoneOrderInfo): token, uid,
     * phone, type (1 top-up, 2 package), amount (a top-up's face value, or a package's monthly
     * amount), total_periods, sale, coupon_id, price, title. The price is computed here from what
     * is on sale and the coupon; data: orderno, price, integral (the user's points).
     */
    private Object phoneOrder(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        String phone = c.param("phone", "");
        if (!isPhone(phone)) {
            return fail("手机格式不正确");
        }
        int type = c.intParam("type", 0);
        double amount = c.doubleParam("amount", 0);
        int periods = c.intParam("total_periods", 0);
        double yuanJia;
        double price;
        String content;
        if (type == 2) {
            JSONObject pack = null;
            for (JSONObject p : packages) {
                if (p.optInt("num") == periods && Double.parseDouble(p.optString("sale")) == c.doubleParam("sale", -1)) {
                    pack = p;
                }
            }
            if (pack == null || amount <= 0) {
                return fail("请选择充值金额");
            }
            yuanJia = amount * periods;
            price = round(yuanJia * Double.parseDouble(pack.optString("sale")) / 10);
            content = "话费套餐" + periods + "个月，每月充值" + num(amount) + "元，" + pack.optString("sale") + "折";
        } else if (type == 1) {
            JSONObject topUp = null;
            for (JSONObject t : topUps) {
                if (Double.parseDouble(t.optString("price")) == amount) {
                    topUp = t;
                }
            }
            if (topUp == null) {
                return fail("请选择充值金额");
            }
            periods = 1;
            yuanJia = amount;
            price = Double.parseDouble(topUp.optString("dis_price"));
            content = "话费充值" + num(amount) + "元";
        } else {
            return fail("请选择充值金额");
        }
        JSONObject coupon = null;
        String couponId = c.param("coupon_id", "");
        if (!couponId.isEmpty() && !"null".equals(couponId)) {
            coupon = coupon(user, couponId);
            if (coupon == null || !fits(coupon, type == 2 ? 3 : 4, price)) {
                return fail("优惠券不可用");
            }
            price = round(price - Double.parseDouble(coupon.optString("money", "0")));
            user.coupons.remove(coupon);
        }
        Order o = newOrder(user, PHONE, type);
        o.title = c.param("title", "手机充值");
        o.content = content;
        o.phone = phone;
        o.amount = amount;
        o.periods = periods;
        o.yuanJia = yuanJia;
        o.price = price;
        o.coupon = coupon;
        // One point for each whole yuan paid.
        o.integral = (int) price;
        JSONObject data = new JSONObject();
        data.put("orderno", o.orderno);
        data.put("price", num(price));
        data.put("integral", user.integral);
        return ok("下单成功", data);
    }

    /** POST /v1/user/phone_details: id, uid, token. One phone order with its plan. */
    private Object phoneDetails(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Order o = mine(user, byId(c));
        if (o == null || !o.kind.equals(PHONE)) {
            return fail("订单不存在");
        }
        JSONObject data = new JSONObject();
        data.put("id", o.id);
        data.put("orderno", o.orderno);
        data.put("type", o.type);
        data.put("status", o.status);
        data.put("status_text", statusText(o));
        data.put("title", o.title);
        data.put("phone", o.phone);
        data.put("content", o.content);
        data.put("yuan_jia", num(o.yuanJia));
        data.put("coupon", o.coupon == null ? "0" : o.coupon.optString("money", "0"));
        data.put("price", num(o.price));
        data.put("order_time", time(o.createTime, "yyyy-MM-dd HH:mm:ss"));
        data.put("integral", String.valueOf(o.integral));
        data.put("plan", planOf(o));
        return ok("获取成功", data);
    }

    /** POST /v1/user/plan: orderno, token, uid. The recharge plan of the order: data[]. */
    private Object plan(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Order o = mine(user, order(c.param("orderno", "")));
        if (o == null) {
            return fail("订单不存在");
        }
        return ok("获取成功", planOf(o));
    }

    private JSONArray planOf(Order o) throws JSONException {
        return o.kind.equals(PHONE) ? plan(o.amount, o.periods, o.createTime, o.type == 2) : new JSONArray();
    }

    /**
     * The recharge plan: n periods of amount each. A package's period i is recharged i months
     * after the day it starts (its first next month on the same day); a one-off top-up at once.
     */
    static JSONArray plan(double amount, int n, long startSeconds, boolean monthly) throws JSONException {
        JSONArray out = new JSONArray();
        for (int i = 1; i <= n && amount > 0; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(startSeconds * 1000);
            if (monthly) {
                cal.add(Calendar.MONTH, i);
            }
            JSONObject p = new JSONObject();
            p.put("no", "第" + i + "期");
            p.put("price", num(amount));
            p.put("time", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime()));
            out.put(p);
        }
        return out;
    }

    /**
     * POST /v1/order/cancel_order: token, uid, id (type 5 from the phone screens). An unpaid order
     * is cancelled, its coupon given back, and a violation it was to handle is open again.
     * data is [] (one caller reads the reply as a plan list).
     */
    private Object cancelOrder(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Order o = mine(user, byId(c));
        if (o == null) {
            return fail("订单不存在");
        }
        if (o.status != UNPAID) {
            return fail("该订单不能取消");
        }
        o.status = CANCELLED;
        if (o.coupon != null) {
            user.coupons.add(o.coupon);
            o.coupon = null;
        }
        if (o.violation != null) {
            o.violation.status = WZ_OPEN;
        }
        return ok("订单已取消", new JSONArray());
    }

    /** The user's orders of the given kinds: data[] of rows for MyOrderListAdapter. */
    private Object orderList(Call c, String... kinds) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        JSONArray rows = new JSONArray();
        for (Order o : orders(user, kinds)) {
            JSONObject row = new JSONObject();
            row.put("id", o.id);
            row.put("orderno", o.orderno);
            row.put("type", o.type);
            row.put("title", o.title);
            row.put("content", o.kind.equals(PHONE) ? o.phone + "  " + o.content : o.content);
            row.put("price", num(o.price));
            row.put("status", o.status);
            row.put("status_text", statusText(o));
            row.put("order_time", time(o.createTime, "yyyy-MM-dd HH:mm"));
            row.put("car_id", o.carId);
            rows.put(row);
        }
        return ok("获取成功", rows);
    }

    // ---------------------------------------------------------------- video memberships

    /** POST /v1/index/video: token, uid. The memberships on sale. */
    private Object video(Call c) throws Exception {
        if (c.user() == null) {
            return fail("请先登录");
        }
        return ok("获取成功", new JSONArray(videoVips));
    }

    /** POST /v1/order/video_order: token, uid, id (membership), account. data: orderno, price. */
    private Object videoOrder(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        int id = c.intParam("id", 0);
        if (id < 1 || id > videoVips.size()) {
            return fail("请选择会员套餐");
        }
        String account = c.param("account", "");
        if (account.isEmpty()) {
            return fail("请输入充值账号");
        }
        JSONObject vip = videoVips.get(id - 1);
        Order o = newOrder(user, VIDEO, id);
        o.title = vip.optString("name") + " " + vip.optString("title");
        o.content = "充值账号：" + account;
        o.yuanJia = Double.parseDouble(vip.optString("price"));
        o.price = Double.parseDouble(vip.optString("dis_price"));
        JSONObject data = new JSONObject();
        data.put("orderno", o.orderno);
        data.put("price", num(o.price));
        return ok("下单成功", data);
    }

    // ---------------------------------------------------------------- traffic violations

    /** POST /v1/user/wz_lists: uid, token, id (car). The car's violations: data[]. */
    private Object wzLists(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Car car = car(c.intParam("id", 0));
        if (car == null || !car.uid.equals(user.uid)) {
            return fail("车辆不存在");
        }
        JSONArray rows = new JSONArray();
        for (Violation v : violations) {
            if (v.car == car) {
                JSONObject row = new JSONObject();
                row.put("id", v.id);
                row.put("car_no", car.plate);
                row.put("time", v.time);
                row.put("address", v.address);
                row.put("content", v.content);
                row.put("money", num(v.money));
                row.put("score", v.score);
                row.put("fee", num(v.fee));
                row.put("status", v.status);
                row.put("status_text", v.status == WZ_OPEN ? "未处理" : v.status == WZ_APPLIED ? "办理中" : "已处理");
                rows.put(row);
            }
        }
        return ok("获取成功", rows);
    }

    /**
     * POST /v1/order/wz_apply: token, uid, id (violation). An order to handle it, for the fine
     * plus the service fee; data: orderno, price.
     */
    private Object wzApply(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Violation v = null;
        for (Violation each : violations) {
            if (each.id == c.intParam("id", 0) && each.car.uid.equals(user.uid)) {
                v = each;
            }
        }
        if (v == null) {
            return fail("违章记录不存在");
        }
        if (v.status != WZ_OPEN) {
            return fail("该违章已在办理中");
        }
        v.status = WZ_APPLIED;
        Order o = newOrder(user, WZ_APPLY, 2);
        o.carId = v.car.id;
        o.violation = v;
        o.title = "违章办理";
        o.content = v.car.plate + "  " + v.content;
        o.yuanJia = round(v.money + v.fee);
        o.price = o.yuanJia;
        JSONObject data = new JSONObject();
        data.put("orderno", o.orderno);
        data.put("price", num(o.price));
        return ok("提交成功", data);
    }

    private Car car(int id) {
        for (Car car : cars) {
            if (car.id == id) {
                return car;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- helpers

    private Order newOrder(User user, String kind, int type) {
        int id = nextOrderId++;
        Order o = new Order(id, "PH" + time(server.nowSeconds(), "yyyyMMddHHmmss") + id, user.uid, kind, type,
                server.nowSeconds());
        orders.add(o);
        return o;
    }

    private static Order mine(User user, Order o) {
        return o != null && o.uid.equals(user.uid) ? o : null;
    }

    static String statusText(Order o) {
        switch (o.status) {
            case UNPAID:
                return "待支付";
            case PAID:
                return o.kind.equals(PHONE) ? "充值中" : "处理中";
            case DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /** The user's coupon with this id, or null. */
    private static JSONObject coupon(User user, String id) {
        for (JSONObject coupon : user.coupons) {
            if (coupon.optString("id").equals(id)) {
                return coupon;
            }
        }
        return null;
    }

    /** How many of the user's coupons fit an order of this class and price. */
    private static int fittingCoupons(User user, int classType, double price) {
        int n = 0;
        for (JSONObject coupon : user.coupons) {
            if (fits(coupon, classType, price)) {
                n++;
            }
        }
        return n;
    }

    /** A coupon fits when it is for this class (0: any) and the price reaches its minimum. */
    private static boolean fits(JSONObject coupon, int classType, double price) {
        int type = coupon.optInt("class_type", 0);
        return (type == 0 || type == classType) && price >= Double.parseDouble(coupon.optString("full_money", "0"));
    }

    /** To two decimals, half up, as the app's AppTools.scienceTurnNum rounds. */
    static double round(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A plain number: 100.0 as "100", 49.5 as "49.5". */
    static String num(double v) {
        return new BigDecimal(String.valueOf(round(v))).stripTrailingZeros().toPlainString();
    }

    /** A JSON object of these keys and values. */
    static JSONObject obj(Object... keysAndValues) {
        try {
            JSONObject o = new JSONObject();
            for (int i = 0; i < keysAndValues.length; i += 2) {
                o.put((String) keysAndValues[i], keysAndValues[i + 1]);
            }
            return o;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String time(long seconds, String pattern) {
        return new SimpleDateFormat(pattern).format(new Date(seconds * 1000));
    }
}
