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
 * The phone area's paths: the phone packages and top-ups on sale, a number's carrier, the phone orders
 * (made by PayAct through /v1/order/phone_order) with their recharge plans, video memberships and
 * their orders, and a car's violations with the orders to handle them. The orders are kept in the
 * oil area's store, which PayAct pays from and which answers /v1/user/plan and
 * /v1/order/cancel_order for every order; the order types of this area are below.
 *
 * Prices: a package of n months at monthly amount a costs a × n × sale / 10, a top-up 99% of its
 * face value, both rounded to the fen; a coupon (of class 3 for packages, 4 for top-ups, as the
 * oil area gives them) then takes off its money. A video membership costs its dis_price; handling
 * a violation costs its fine plus the service fee.
 */
public final class PhoneApi extends Area {

    /** Order types: a phone recharge (the type the phone screens send to cancel_order). */
    public static final int PHONE = 5;
    public static final int VIDEO = 11;
    /** A violation query (one car's record, done when made) and the handling of one violation. */
    public static final int WZ_QUERY = 12;
    public static final int WZ_APPLY = 13;

    /** Phone packages on sale: months and the discount on a scale of 10. */
    private final List<JSONObject> packages = new ArrayList<>();
    /** One-off phone top-ups on sale: face value and what it costs. */
    private final List<JSONObject> topUps = new ArrayList<>();
    /** Video memberships on sale; the id is the index + 1. */
    private final List<JSONObject> videoVips = new ArrayList<>();
    private final List<Car> cars = new ArrayList<>();
    private final List<Violation> violations = new ArrayList<>();
    private int nextCarId = 1;
    private int nextViolationId = 1;

    /** A car whose violations a user had queried. */
    public static final class Car {
        public final int id;
        public final User user;
        public final String plate;

        Car(int id, User user, String plate) {
            this.id = id;
            this.user = user;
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
        /** The order to handle it, or null. */
        public Order order;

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

        /** 0 open (no order, or its order cancelled), 1 being handled, 2 handled. */
        int status() {
            if (order == null || order.status == Order.CANCELLED) {
                return 0;
            }
            return order.status == Order.DONE ? 2 : 1;
        }
    }

    PhoneApi(BackendServer server) {
        super(server);
        for (Object[] p : new Object[][] {{1, "9.9"}, {3, "9.8"}, {6, "9.5"}, {12, "9.0"}}) {
            packages.add(obj("num", p[0], "sale", p[1]));
        }
        for (int price : new int[] {30, 50, 100, 200, 300, 500}) {
            topUps.add(obj("price", num(price), "dis_price", num(price * 0.99)));
        }
        Object[][] vips = {{"优映视频", "月卡", 25, 19.8}, {"优映视频", "季卡", 68, 58}, {"优映视频", "年卡", 248, 198},
                {"星光影视", "月卡", 20, 15}, {"星光影视", "季卡", 58, 45}, {"星光影视", "年卡", 218, 168}};
        for (Object[] v : vips) {
            videoVips.add(obj("id", videoVips.size() + 1, "name", v[0], "title", v[1],
                    "price", num(((Number) v[2]).doubleValue()), "dis_price", num(((Number) v[3]).doubleValue())));
        }
    }

    @Override
    protected void register() {
        server.route("/v1/index/phone_team", this::phoneTeam);
        server.route("/v1/index/phone", this::phoneTeam);
        server.route("/v1/index/telquery", this::telQuery);
        server.route("/v1/order/phone_order", this::phoneOrder);
        server.route("/v1/user/phone_order_lists", c -> orderList(c, PHONE));
        server.route("/v1/user/phone_details", this::phoneDetails);
        server.route("/v1/index/video", this::video);
        server.route("/v1/order/video_order", this::videoOrder);
        server.route("/v1/user/video_order_lists", c -> orderList(c, VIDEO));
        server.route("/v1/user/wz_lists", this::wzLists);
        server.route("/v1/order/wz_apply", this::wzApply);
        server.route("/v1/user/wz_order_lists", c -> orderList(c, WZ_QUERY, WZ_APPLY));
    }

    // ---------------------------------------------------------------- test access

    /**
     * Records a car that this user had queried (a query order, done), as the violation query
     * service does; returns the car id.
     */
    public synchronized int addCar(User user, String plate) {
        Car car = new Car(nextCarId++, user, plate);
        cars.add(car);
        Order o = server.oil.newOrder(user, WZ_QUERY);
        try {
            o.extra.put("car_id", car.id);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        o.content = plate;
        o.status = Order.DONE;
        return car.id;
    }

    /** Records a violation of the car, as the traffic authority reports it. */
    public synchronized Violation addViolation(int carId, String time, String address, String content,
            double money, int score, double fee) {
        Violation v = new Violation(nextViolationId++, car(carId), time, address, content, money, score, fee);
        violations.add(v);
        return v;
    }

    /** Takes a violation off the car's record, as the traffic authority may withdraw one. */
    public synchronized void removeViolation(Violation v) {
        violations.remove(v);
    }

    // ---------------------------------------------------------------- phone recharge

    /**
     * POST /v1/index/phone_team and /v1/index/phone: token, uid, gt_money (the whole amount),
     * use_num (months). What is on sale, the user's number and its carrier, how many coupons fit,
     * the points, and the plan of gt_money over use_num months from today.
     */
    private Object phoneTeam(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        double gtMoney = c.doubleParam("gt_money", 0);
        int useNum = c.intParam("use_num", 0);
        JSONObject data = new JSONObject();
        data.put("phone", user.phone);
        data.put("phone_query", carrier(user.phone));
        // Packages take class 3 coupons; top-ups class 4, which ask for no months.
        boolean team = c.path.endsWith("/phone_team");
        data.put("coupon", String.valueOf(couponCount(user, team ? 3 : 4, gtMoney, team ? useNum : 0)));
        data.put("phone_team", new JSONArray(packages));
        data.put("recharge", new JSONArray(topUps));
        data.put("plan", gtMoney > 0 && useNum > 0 ? plan(server.nowSeconds(), useNum, gtMoney / useNum) : new JSONArray());
        data.put("integral", String.valueOf(user.integral));
        return ok("获取成功", data);
    }

    /** POST /v1/index/telquery: phone. The carrier of an 11-digit number, from its prefix. */
    private Object telQuery(Call c) throws Exception {
        String carrier = carrier(c.param("phone", ""));
        if (carrier.isEmpty()) {
            return fail("号码有误");
        }
        return ok("查询成功", obj("phone", c.param("phone", ""), "phone_query", carrier));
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
     * POST /v1/order/phone_order (PayAct, given PhoneChargeAct's phoneOrderInfo): token, phone,
     * type (1 top-up, 2 package), amount (a top-up's face value, or a package's monthly amount),
     * total_periods, sale, coupon_id, price, title. The price is computed here from what is on
     * sale and the coupon. data: orderno, price, integral (the user's points).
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
        int kind = c.intParam("type", 0);
        double amount = c.doubleParam("amount", 0);
        int months = kind == 1 ? 1 : c.intParam("total_periods", 0);
        JSONObject item = null;
        for (JSONObject each : kind == 1 ? topUps : kind == 2 ? packages : new ArrayList<JSONObject>()) {
            if (kind == 1 ? Double.parseDouble(each.optString("price")) == amount
                    : each.optInt("num") == months && Double.parseDouble(each.optString("sale")) == c.doubleParam("sale", -1)) {
                item = each;
            }
        }
        if (item == null || amount <= 0) {
            return fail("请选择充值金额");
        }
        double yuanJia = round(amount * months);
        double price = kind == 1 ? Double.parseDouble(item.optString("dis_price"))
                : round(yuanJia * Double.parseDouble(item.optString("sale")) / 10);
        JSONObject coupon = null;
        String couponId = c.param("coupon_id", "");
        if (!couponId.isEmpty()) {
            for (JSONObject each : user.coupons) {
                if (each.optString("id").equals(couponId)) {
                    coupon = each;
                }
            }
            if (coupon == null || !fits(coupon, kind == 1 ? 4 : 3, yuanJia, kind == 1 ? 0 : months)) {
                return fail("优惠券不可用");
            }
            price = round(price - Double.parseDouble(coupon.optString("money")));
            user.coupons.remove(coupon);
        }
        Order o = server.oil.newOrder(user, PHONE);
        o.extra.put("phone_type", kind);
        o.extra.put("phone", phone);
        o.extra.put("title", c.param("title", "手机充值"));
        o.content = kind == 1 ? "话费充值" + num(amount) + "元"
                : "话费套餐" + months + "个月，每月充值" + num(amount) + "元，" + item.optString("sale") + "折";
        o.amount = amount;
        o.periods = months;
        o.sale = kind == 1 ? "10" : item.optString("sale");
        o.yuanJia = yuanJia;
        o.price = price;
        o.coupon = coupon;
        return ok("下单成功", obj("orderno", o.orderno, "price", num(price), "integral", user.integral));
    }

    /** POST /v1/user/phone_details: token, id. One phone order with its plan. */
    private Object phoneDetails(Call c) throws Exception {
        User user = c.user();
        Order o = order(user, c.intParam("id", 0), PHONE);
        if (o == null) {
            return fail("订单不存在");
        }
        JSONObject data = new JSONObject();
        data.put("id", o.id);
        data.put("orderno", o.orderno);
        data.put("type", o.extra.optInt("phone_type"));
        data.put("status", o.status);
        data.put("status_text", statusText(o));
        data.put("title", o.extra.optString("title"));
        data.put("phone", o.extra.optString("phone"));
        data.put("content", o.content);
        data.put("yuan_jia", num(o.yuanJia));
        data.put("coupon", o.coupon == null ? "0" : o.coupon.optString("money"));
        data.put("price", num(o.price));
        data.put("order_time", time(o.createTime, "yyyy-MM-dd HH:mm:ss"));
        data.put("integral", String.valueOf(o.integralUsed));
        // As /v1/user/plan answers: from the payment, or from today while unpaid.
        data.put("plan", plan(o.status == Order.UNPAID || o.payTime == 0 ? server.nowSeconds() : o.payTime, o.periods, o.amount));
        return ok("获取成功", data);
    }

    /** Periods of months from start (Unix seconds): period i (from 0) i months later. */
    static JSONArray plan(long start, int months, double amount) {
        JSONArray plan = new JSONArray();
        for (int i = 0; i < months; i++) {
            Calendar cal = Calendar.getInstance();
            cal.setTimeInMillis(start * 1000);
            cal.add(Calendar.MONTH, i);
            plan.put(obj("no", String.valueOf(i + 1), "price", num(amount),
                    "time", new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime())));
        }
        return plan;
    }

    /** The user's orders of these types, newest first: data[] of rows for MyOrderListAdapter. */
    private Object orderList(Call c, int... types) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        JSONArray rows = new JSONArray();
        List<Order> all = server.oil.orders;
        for (int i = all.size() - 1; i >= 0; i--) {
            Order o = all.get(i);
            for (int type : types) {
                if (o.user == user && o.type == type) {
                    rows.put(obj("id", o.id, "orderno", o.orderno, "type", o.type, "title", title(o),
                            "content", o.type == PHONE ? o.extra.optString("phone") + "  " + o.content : o.content,
                            "price", num(o.price), "status", o.status, "status_text", statusText(o),
                            "order_time", time(o.createTime, "yyyy-MM-dd HH:mm"), "car_id", o.extra.optInt("car_id")));
                }
            }
        }
        return ok("获取成功", rows);
    }

    private static String title(Order o) {
        switch (o.type) {
            case PHONE:
                return o.extra.optString("title");
            case WZ_QUERY:
                return "违章查询";
            case WZ_APPLY:
                return "违章办理";
            default:
                return o.extra.optString("title");
        }
    }

    // ---------------------------------------------------------------- video memberships

    /** POST /v1/index/video: token. The memberships on sale. */
    private Object video(Call c) throws Exception {
        if (c.user() == null) {
            return fail("请先登录");
        }
        return ok("获取成功", new JSONArray(videoVips));
    }

    /** POST /v1/order/video_order: token, id (membership), account. data: orderno, price. */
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
        Order o = server.oil.newOrder(user, VIDEO);
        o.extra.put("title", vip.optString("name") + " " + vip.optString("title"));
        o.content = "充值账号：" + account;
        o.yuanJia = Double.parseDouble(vip.optString("price"));
        o.amount = o.yuanJia;
        o.price = Double.parseDouble(vip.optString("dis_price"));
        return ok("下单成功", obj("orderno", o.orderno, "price", num(o.price)));
    }

    // ---------------------------------------------------------------- traffic violations

    /** POST /v1/user/wz_lists: token, id (car). The car's violations: data[]. */
    private Object wzLists(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Car car = car(c.intParam("id", 0));
        if (car == null || car.user != user) {
            return fail("车辆不存在");
        }
        JSONArray rows = new JSONArray();
        for (Violation v : violations) {
            if (v.car == car) {
                int status = v.status();
                rows.put(obj("id", v.id, "car_no", car.plate, "time", v.time, "address", v.address,
                        "content", v.content, "money", num(v.money), "score", v.score, "fee", num(v.fee),
                        "status", status, "status_text", status == 0 ? "未处理" : status == 1 ? "办理中" : "已处理"));
            }
        }
        return ok("获取成功", rows);
    }

    /**
     * POST /v1/order/wz_apply: token, id (violation). An unpaid order to handle it, for the fine
     * plus the service fee; data: orderno, price.
     */
    private Object wzApply(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Violation v = null;
        for (Violation each : violations) {
            if (each.id == c.intParam("id", 0) && each.car.user == user) {
                v = each;
            }
        }
        if (v == null) {
            return fail("违章记录不存在");
        }
        if (v.status() != 0) {
            return fail("该违章已在办理中");
        }
        Order o = server.oil.newOrder(user, WZ_APPLY);
        o.extra.put("car_id", v.car.id);
        o.content = v.car.plate + "  " + v.content;
        o.yuanJia = round(v.money + v.fee);
        o.amount = o.yuanJia;
        o.price = o.yuanJia;
        v.order = o;
        return ok("提交成功", obj("orderno", o.orderno, "price", num(o.price)));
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

    /** The user's order of this type with this id, or null. */
    private Order order(User user, int id, int type) {
        for (Order o : server.oil.orders) {
            if (user != null && o.user == user && o.id == id && o.type == type) {
                return o;
            }
        }
        return null;
    }

    static String statusText(Order o) {
        switch (o.status) {
            case Order.UNPAID:
                return "待支付";
            case Order.PAID:
                return o.type == PHONE ? "充值中" : "处理中";
            case Order.DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    /**
     * Whether a coupon fits an order, by the oil area's rule: its class, the undiscounted amount
     * reaching its full_money, and at least its use_num months.
     */
    private static boolean fits(JSONObject coupon, int classType, double amount, int months) {
        return coupon.optInt("class_type") == classType
                && Double.parseDouble(coupon.optString("full_money")) <= amount + 0.001
                && coupon.optInt("use_num") <= months;
    }

    /** The coupons that fit; before an amount is chosen (0), all of the class. */
    private static int couponCount(User user, int classType, double amount, int months) {
        int n = 0;
        for (JSONObject coupon : user.coupons) {
            if (amount <= 0 ? coupon.optInt("class_type") == classType : fits(coupon, classType, amount, months)) {
                n++;
            }
        }
        return n;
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
