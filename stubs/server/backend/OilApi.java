// Stand-in for the app's backend: the area of oil cards, recharge, packages, orders, coupons and payment.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Oil cards, their direct recharge and recharge packages, card pickup, orders, coupons and
 * payment, and today's oil prices.
 *
 * Prices: a direct recharge of an amount costs amount × 0.98; a package of n months at monthly
 * amount a costs a × n × dis_sale / 10, rounded to the fen; a coupon then takes off its money. A
 * coupon fits an order of its class_type (1 oil package, 2 oil direct recharge, 3 phone package,
 * 4 phone top-up) when the order's undiscounted amount reaches its full_money and the order runs
 * at least its use_num months. The orders that PayAct pays are kept here (see {@link Order}); an
 * order stands unpaid until paid with points (100 points for 1 yuan) or a payment goes through.
 */
public final class OilApi extends Area {

    /** Recharge amounts in yuan: the direct-recharge items and the packages' monthly amounts. */
    private static final int[] AMOUNTS = {100, 200, 500, 1000};
    /** A direct recharge is paid at this share of its amount. */
    private static final String DIRECT_RATE = "0.98";
    /**
     * Months, discount (ten-point scale) and tag of each package; its id is its index + 1. The home
     * page's package tiles (oil_index) are these too; it tiles all but the first.
     */
    static final Object[][] PACKAGES = {{1, "9.9", ""}, {3, "9.7", ""}, {6, "9.5", "活动"}, {12, "9.2", "限购"}, {24, "8.8", ""}};
    private static final String[] GRADES = {"89#汽油", "92#汽油", "95#汽油", "98#汽油", "0#柴油"};
    /** National guide prices of the grades, yuan per litre; each province adds its own offset. */
    private static final double[] GUIDE_PRICES = {6.98, 7.52, 8.02, 9.02, 7.18};
    private static final String[] COUPON_TITLES = {"", "油卡套餐券", "油卡直充券", "话费套餐券", "话费充值券"};

    private final Map<String, Double> provinceOffsets = new LinkedHashMap<>();
    /** Every order PayAct can pay, of every user and area. */
    public final List<Order> orders = new ArrayList<>();
    private int nextOrderId = 1;
    private int nextCardId = 1;
    private int nextCouponId = 1;

    OilApi(BackendServer server) {
        super(server);
        String[] provinces = {"北京", "天津", "河北", "山西", "内蒙古", "辽宁", "吉林", "黑龙江", "上海", "江苏",
                "浙江", "安徽", "福建", "江西", "山东", "河南", "湖北", "湖南", "广东", "广西", "海南", "重庆",
                "四川", "贵州", "云南", "西藏", "陕西", "甘肃", "青海", "宁夏", "新疆"};
        double[] offsets = {0.06, 0.03, 0.02, 0.05, -0.02, -0.01, 0.01, -0.03, 0.04, 0.03,
                0.04, 0.03, 0.03, 0.05, 0.02, 0.04, 0.05, 0.06, 0.09, 0.11, 0.98, 0.10,
                0.12, 0.13, 0.15, 0.85, 0.00, 0.04, 0.06, 0.01, -0.10};
        for (int i = 0; i < provinces.length; i++) {
            provinceOffsets.put(provinces[i], offsets[i]);
        }
    }

    @Override
    protected void register() {
        server.route("/v1/user/add_fuelcard", this::addFuelcard);
        server.route("/v1/user/del_fuelcard", this::delFuelcard);
        server.route("/v1/user/apply_fuelcard", this::applyFuelcard);
        server.route("/v1/index/oil", this::oil);
        server.route("/v1/index/oil_meal", this::oilMeal);
        server.route("/v1/user/coupon_list", this::couponList);
        server.route("/v1/order/oil_order", this::oilOrder);
        server.route("/v1/order/pay_info", this::payInfo);
        server.route("/v1/order/pay", this::pay);
        server.route("/v1/order/pay_notify", this::payNotify);
        server.route("/v1/user/fuelcard_order", this::fuelcardOrders);
        server.route("/v1/user/fuelcard_details", this::fuelcardDetails);
        server.route("/v1/user/plan", this::plan);
        server.route("/v1/order/cancel_order", this::cancelOrder);
        server.route("/v1/order/delete_order", this::deleteOrder);
        server.route("/v1/find/oil_city", this::oilCity);
    }

    // ---------------------------------------------------------------- cards

    /** POST /v1/user/add_fuelcard: token, name (holder), phone, cardno, type (1 中国石化, 2 中国石油). */
    private Object addFuelcard(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int type = c.intParam("type", 1);
        String cardno = c.param("cardno", "");
        String name = c.param("name", "");
        String phone = c.param("phone", "");
        if (name.isEmpty()) {
            return fail("请输入持卡人姓名");
        }
        if (!isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        if (type == 1 ? !cardno.matches("100011\\d{13}") : !cardno.matches("90\\d{14}")) {
            return fail(type == 1 ? "中国石化油卡卡号为100011开头的19位数字" : "中国石油油卡卡号为90开头的16位数字");
        }
        for (JSONObject card : u.fuelcards) {
            if (card.getString("cardno").equals(cardno)) {
                return fail("该油卡已添加");
            }
        }
        addCard(u, name, phone, cardno, type);
        return ok("添加成功", null);
    }

    /** Adds a fuel card to the user (the add request, and tests as an operator would). */
    public synchronized JSONObject addCard(User u, String name, String phone, String cardno, int type) {
        try {
            JSONObject card = new JSONObject();
            card.put("id", nextCardId++);
            card.put("name", name);
            card.put("phone", phone);
            card.put("cardno", cardno);
            card.put("type", type);
            card.put("pic", "");
            u.fuelcards.add(card);
            refreshCards(u);
            return card;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** POST /v1/user/del_fuelcard: token, id. */
    private Object delFuelcard(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        JSONObject card = card(u, c.intParam("id", 0));
        if (card == null) {
            return fail("油卡不存在");
        }
        u.fuelcards.remove(card);
        return ok("删除成功", null);
    }

    /**
     * Recharge figures of each of the user's cards, from its paid recharges: the period amounts
     * whose date has come are recharged (latest_recharg the last of them, sum all of them,
     * sum_recharge those of packages, jishi_recharge those of direct recharges), and last_recharg
     * is the next one to come ("0" for none).
     */
    void refreshCards(User u) throws JSONException {
        long now = server.nowSeconds();
        for (JSONObject card : u.fuelcards) {
            double sum = 0, packageSum = 0, directSum = 0;
            long latestTime = -1, nextTime = Long.MAX_VALUE;
            double latest = 0, next = 0;
            for (Order o : orders) {
                if (o.card != card || o.status == Order.UNPAID || o.status == Order.CANCELLED) {
                    continue;
                }
                for (int i = 0; i < o.periods; i++) {
                    long t = periodTime(o.payTime, i);
                    if (t <= now) {
                        sum += o.amount;
                        if (o.type == 1) {
                            directSum += o.amount;
                        } else {
                            packageSum += o.amount;
                        }
                        if (t >= latestTime) {
                            latestTime = t;
                            latest = o.amount;
                        }
                    } else if (t < nextTime) {
                        nextTime = t;
                        next = o.amount;
                    }
                }
            }
            card.put("latest_recharg", money(latest));
            card.put("last_recharg", money(next));
            card.put("sum", money(sum));
            card.put("sum_recharge", money(packageSum));
            card.put("jishi_recharge", money(directSum));
        }
    }

    private static JSONObject card(User u, int id) throws JSONException {
        for (JSONObject card : u.fuelcards) {
            if (card.getInt("id") == id) {
                return card;
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- recharge screens

    /** POST /v1/index/oil: token, gt_money (the chosen amount, 0 before one is chosen). */
    private Object oil(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        refreshCards(u);
        JSONArray items = new JSONArray();
        for (int i = 0; i < AMOUNTS.length; i++) {
            JSONObject item = item(i);
            item.put("dis_price", money(directPrice(AMOUNTS[i])));
            items.put(item);
        }
        JSONObject data = new JSONObject();
        data.put("oil", items);
        data.put("member_oil", new JSONArray(u.fuelcards));
        data.put("coupon", couponCount(u, 2, c.doubleParam("gt_money", 0), 0));
        data.put("integral", u.integral);
        return ok("获取成功", data);
    }

    /**
     * POST /v1/index/oil_meal: token (may be ""), use_num (months), gt_money (months × monthly
     * amount). The plan is the months of that package at that monthly amount, from today.
     */
    private Object oilMeal(Call c) throws Exception {
        User u = c.user();
        int months = c.intParam("use_num", 0);
        double total = c.doubleParam("gt_money", 0);
        JSONArray packages = new JSONArray();
        for (int i = 0; i < PACKAGES.length; i++) {
            JSONObject p = new JSONObject();
            p.put("id", i + 1);
            p.put("num", PACKAGES[i][0]);
            p.put("dis_sale", PACKAGES[i][1]);
            p.put("tag", PACKAGES[i][2]);
            p.put("quota", sold(i + 1));
            packages.put(p);
        }
        JSONArray items = new JSONArray();
        for (int i = 0; i < AMOUNTS.length; i++) {
            items.put(item(i));
        }
        JSONArray plan = new JSONArray();
        if (months > 0 && total > 0) {
            plan = plan(server.nowSeconds(), months, total / months);
        }
        if (u != null) {
            refreshCards(u);
        }
        JSONObject data = new JSONObject();
        data.put("oil_meal", packages);
        data.put("oil", items);
        data.put("member_oil", u == null ? new JSONArray() : new JSONArray(u.fuelcards));
        data.put("coupon", u == null ? 0 : couponCount(u, 1, total, months));
        data.put("integral", u == null ? 0 : u.integral);
        data.put("plan", plan);
        return ok("获取成功", data);
    }

    private static JSONObject item(int i) throws JSONException {
        JSONObject item = new JSONObject();
        item.put("price", String.valueOf(AMOUNTS[i]));
        item.put("oil_item_id", 101 + i);
        item.put("zsy_oil_item_id", 201 + i);
        return item;
    }

    /** The index of the amount that this item id (of either company) names, or -1. */
    private static int itemIndex(int itemId) {
        for (int i = 0; i < AMOUNTS.length; i++) {
            if (itemId == 101 + i || itemId == 201 + i) {
                return i;
            }
        }
        return -1;
    }

    private static double directPrice(double amount) {
        return round(new BigDecimal(String.valueOf(amount)).multiply(new BigDecimal(DIRECT_RATE)).doubleValue());
    }

    private static double packagePrice(double amount, int months, String sale) {
        return round(amount * Double.parseDouble(sale) * months / 10);
    }

    /** Index into PACKAGES of the package of these months, or -1. */
    private static int packageOfMonths(int months) {
        for (int i = 0; i < PACKAGES.length; i++) {
            if ((Integer) PACKAGES[i][0] == months) {
                return i;
            }
        }
        return -1;
    }

    /** How many orders of this package are made and not cancelled. */
    private int sold(int packageId) {
        int n = 0;
        for (Order o : orders) {
            if (o.extra.optInt("package_id") == packageId && o.status != Order.CANCELLED) {
                n++;
            }
        }
        return n;
    }

    /** Periods of months from start (Unix seconds): number, amount and date of each. */
    private JSONArray plan(long start, int months, double amount) throws JSONException {
        JSONArray plan = new JSONArray();
        for (int i = 0; i < months; i++) {
            JSONObject p = new JSONObject();
            p.put("no", String.valueOf(i + 1));
            p.put("price", money(amount));
            p.put("time", new SimpleDateFormat("yyyy-MM-dd").format(new Date(periodTime(start, i) * 1000)));
            plan.put(p);
        }
        return plan;
    }

    /** The date of period i (from 0) of a plan that starts at start: i months later. */
    private static long periodTime(long start, int i) {
        return ZonedDateTime.ofInstant(Instant.ofEpochSecond(start), ZoneId.systemDefault())
                .plusMonths(i).toEpochSecond();
    }

    // ---------------------------------------------------------------- coupons

    /** For tests, as an operator would: gives the user a coupon. */
    public synchronized JSONObject giveCoupon(User u, int classType, double money, double fullMoney, int useNum) {
        try {
            JSONObject coupon = new JSONObject();
            coupon.put("id", nextCouponId++);
            coupon.put("title", COUPON_TITLES[classType] + " 满" + money(fullMoney) + "减" + money(money));
            coupon.put("money", money(money));
            coupon.put("full_money", money(fullMoney));
            coupon.put("class_type", classType);
            coupon.put("use_num", useNum);
            coupon.put("end_time", new SimpleDateFormat("yyyy-MM-dd").format(new Date((server.nowSeconds() + 30 * 86400L) * 1000)));
            u.coupons.add(coupon);
            return coupon;
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean fits(JSONObject coupon, int classType, double amount, int months) {
        return coupon.optInt("class_type") == classType
                && Double.parseDouble(coupon.optString("full_money")) <= amount + 0.001
                && coupon.optInt("use_num") <= months;
    }

    /** The coupons that fit; before an amount is chosen (0), all of the class. */
    private static int couponCount(User u, int classType, double amount, int months) {
        int n = 0;
        for (JSONObject coupon : u.coupons) {
            if (amount <= 0 ? coupon.optInt("class_type") == classType : fits(coupon, classType, amount, months)) {
                n++;
            }
        }
        return n;
    }

    /** POST /v1/user/coupon_list: token, class_type, use_num, price: the coupons that fit. */
    private Object couponList(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject coupon : u.coupons) {
            if (fits(coupon, c.intParam("class_type", 0), c.doubleParam("price", 0), c.intParam("use_num", 0))) {
                list.put(coupon);
            }
        }
        return ok("获取成功", list);
    }

    // ---------------------------------------------------------------- orders

    /** For other areas too: a new unpaid order of this user, with its own id and number. */
    public synchronized Order newOrder(User u, int type) {
        Order o = new Order(nextOrderId++, "YK" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(server.now()))
                + server.randomDigits(4), u, type, server.nowSeconds());
        orders.add(o);
        return o;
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

    private Order order(User u, int id) {
        for (Order o : orders) {
            if (o.id == id && o.user == u) {
                return o;
            }
        }
        return null;
    }

    /**
     * Checks an oil order's price against the server's own and fills the order in: amount and
     * months, discount, coupon (taken from the user), card. Returns the failure reply, or null
     * when the order was made (then in made[0]).
     */
    private JSONObject makeOilOrder(Call c, User u, int type, int months, String sale, JSONObject card, int cardType,
            Order[] made) throws JSONException {
        int item = itemIndex(c.intParam("oil_item_id", 0));
        double amount = c.doubleParam("amount", 0);
        if (item < 0 || AMOUNTS[item] != amount) {
            return fail("充值金额有误");
        }
        double yuanJia = amount * months;
        double price = type == 1 ? directPrice(amount) : packagePrice(amount, months, sale);
        JSONObject coupon = null;
        String couponId = c.param("coupon_id", "");
        if (!couponId.isEmpty()) {
            for (JSONObject each : u.coupons) {
                if (String.valueOf(each.getInt("id")).equals(couponId)) {
                    coupon = each;
                }
            }
            if (coupon == null || !fits(coupon, type == 1 ? 2 : 1, yuanJia, months)) {
                return fail("优惠券不可用");
            }
            price = round(price - Double.parseDouble(coupon.getString("money")));
        }
        if (Math.abs(price - c.doubleParam("price", -1)) > 0.005) {
            return fail("订单金额有误");
        }
        Order o = newOrder(u, type);
        o.amount = amount;
        o.periods = months;
        o.sale = sale;
        o.yuanJia = yuanJia;
        o.price = price;
        o.card = card;
        o.cardType = cardType;
        if (coupon != null) {
            u.coupons.remove(coupon);
            o.coupon = coupon;
        }
        made[0] = o;
        return null;
    }

    /**
     * POST /v1/order/oil_order (PayAct, "cardOrderInfo"): token, oil_id, type (1 direct, 2
     * package), amount, total_periods, sale, coupon_id, oil_item_id, price. Makes the unpaid order.
     */
    private Object oilOrder(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        JSONObject card = card(u, c.intParam("oil_id", 0));
        if (card == null) {
            return fail("请选择油卡");
        }
        int type = c.intParam("type", 0);
        int months = 1;
        String sale = "10";
        int pkg = -1;
        if (type == 2) {
            months = c.intParam("total_periods", 0);
            pkg = packageOfMonths(months);
            if (pkg < 0) {
                return fail("请选择套餐");
            }
            sale = (String) PACKAGES[pkg][1];
        } else if (type != 1) {
            return fail("订单类型有误");
        }
        Order[] made = new Order[1];
        JSONObject failed = makeOilOrder(c, u, type, months, sale, card, card.getInt("type"), made);
        if (failed != null) {
            return failed;
        }
        Order o = made[0];
        if (type == 1) {
            o.content = "油卡直充" + money(o.amount) + "元";
        } else {
            o.extra.put("package_id", pkg + 1);
            o.content = "油卡套餐" + months + "个月 月充" + money(o.amount) + "元";
        }
        return ok("下单成功", payData(o));
    }

    /**
     * POST /v1/user/apply_fuelcard (GetOilCardAct): token, type (company), name, phone, address,
     * package_id, amount, total_periods, sale, coupon_id, oil_item_id, price. Makes an unpaid
     * card-pickup order (type 3) with its package.
     */
    private Object applyFuelcard(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int cardType = c.intParam("type", 1);
        String name = c.param("name", "");
        String phone = c.param("phone", "");
        String address = c.param("address", "");
        if (name.isEmpty()) {
            return fail("请输入收货人姓名");
        }
        if (!isPhone(phone)) {
            return fail("手机号格式不正确");
        }
        if (address.isEmpty()) {
            return fail("请输入收货地址");
        }
        int pkg = c.intParam("package_id", 0) - 1;
        if (pkg < 0 || pkg >= PACKAGES.length || (Integer) PACKAGES[pkg][0] != c.intParam("total_periods", 0)) {
            return fail("请选择套餐");
        }
        int months = (Integer) PACKAGES[pkg][0];
        Order[] made = new Order[1];
        JSONObject failed = makeOilOrder(c, u, 3, months, (String) PACKAGES[pkg][1], null, cardType, made);
        if (failed != null) {
            return failed;
        }
        Order o = made[0];
        o.extra.put("package_id", pkg + 1);
        o.extra.put("name", name);
        o.extra.put("phone", phone);
        o.extra.put("address", address);
        o.content = "申领" + company(cardType) + "加油卡 " + months + "个月套餐 月充" + money(o.amount) + "元";
        return ok("申请成功", payData(o));
    }

    private static String company(int cardType) {
        return cardType == 1 ? "中国石化" : "中国石油";
    }

    private static JSONObject payData(Order o) throws JSONException {
        JSONObject data = new JSONObject();
        data.put("orderno", o.orderno);
        data.put("price", money(o.price));
        data.put("integral", o.user.integral);
        return data;
    }

    /** POST /v1/order/pay_info: token, orderno: an unpaid order of the user, to pay. */
    private Object payInfo(Call c) throws Exception {
        User u = c.user();
        Order o = order(c.param("orderno", ""));
        if (u == null || o == null || o.user != u) {
            return fail("订单不存在");
        }
        if (o.status != Order.UNPAID) {
            return fail("该订单不能支付");
        }
        return ok("获取成功", payData(o));
    }

    /**
     * POST /v1/order/pay: token, orderno, pay_type (1 WeChat, 2 Alipay), use_integral (1/0).
     * Points that cover the whole price pay the order at once (status 1); otherwise the reply
     * names what is left to pay (pay_money) by the chosen service, and the points wait for it.
     */
    private Object pay(Call c) throws Exception {
        User u = c.user();
        Order o = order(c.param("orderno", ""));
        if (u == null || o == null || o.user != u) {
            return fail("订单不存在");
        }
        if (o.status != Order.UNPAID) {
            return fail("该订单不能支付");
        }
        int points = c.intParam("use_integral", 0) == 1
                ? (int) Math.min(u.integral, Math.round(o.price * 100)) : 0;
        double rest = round(o.price - points / 100.0);
        JSONObject data = new JSONObject();
        data.put("orderno", o.orderno);
        if (rest <= 0) {
            o.payType = 0;
            paid(o, points);
            data.put("status", 1);
            data.put("pay_money", "0");
            return ok("支付成功", data);
        }
        o.payType = c.intParam("pay_type", 1);
        o.integralPending = points;
        data.put("status", 0);
        data.put("pay_money", money(rest));
        return ok("请完成支付", data);
    }

    /** POST /v1/order/pay_notify: token, orderno, pay_type: the payment went through. */
    private Object payNotify(Call c) throws Exception {
        User u = c.user();
        Order o = order(c.param("orderno", ""));
        if (u == null || o == null || o.user != u) {
            return fail("订单不存在");
        }
        if (o.status != Order.UNPAID) {
            return fail("该订单不能支付");
        }
        paid(o, Math.min(o.integralPending, u.integral));
        return ok("支付成功", null);
    }

    private void paid(Order o, int points) throws JSONException {
        o.user.integral -= points;
        o.integralUsed = points;
        o.payTime = server.nowSeconds();
        o.status = o.type == 1 ? Order.DONE : Order.PAID;
        refreshCards(o.user);
    }

    /** The status now: a paid package is done once its last period has come. */
    private int status(Order o) {
        if (o.status == Order.PAID && o.type == 2 && periodTime(o.payTime, o.periods - 1) <= server.nowSeconds()) {
            o.status = Order.DONE;
        }
        return o.status;
    }

    private String statusText(Order o) {
        switch (status(o)) {
            case Order.UNPAID:
                return "待支付";
            case Order.PAID:
                return o.type == 3 ? "待发货" : o.type == 2 ? "充值中" : "已支付";
            case Order.DONE:
                return "已完成";
            default:
                return "已取消";
        }
    }

    private static String time(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(seconds * 1000));
    }

    /**
     * POST /v1/user/fuelcard_order: token, order_type (1 recharge orders: direct and package; 3
     * card pickup), page, page_size. Newest first.
     */
    private Object fuelcardOrders(Call c) throws Exception {
        User u = c.user();
        if (u == null) {
            return fail("请先登录");
        }
        int orderType = c.intParam("order_type", 1);
        List<JSONObject> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.user != u || (orderType == 1 ? o.type != 1 && o.type != 2 : o.type != orderType)) {
                continue;
            }
            JSONObject row = new JSONObject();
            row.put("id", o.id);
            row.put("orderno", o.orderno);
            row.put("type", o.type);
            row.put("content", o.content);
            row.put("status", status(o));
            row.put("status_text", statusText(o));
            row.put("price", money(o.price));
            row.put("order_time", time(o.createTime));
            rows.add(row);
        }
        return ok("获取成功", page(rows, c.page("page"), c.intParam("page_size", 15)));
    }

    private JSONArray plan(Order o) throws JSONException {
        return plan(o.status == Order.UNPAID || o.payTime == 0 ? server.nowSeconds() : o.payTime, o.periods, o.amount);
    }

    /** POST /v1/user/fuelcard_details: token, id: one oil order. */
    private Object fuelcardDetails(Call c) throws Exception {
        User u = c.user();
        Order o = order(u, c.intParam("id", 0));
        if (u == null || o == null) {
            return fail("订单不存在");
        }
        JSONObject data = new JSONObject();
        data.put("id", o.id);
        data.put("type", o.type);
        data.put("status", status(o));
        data.put("status_text", statusText(o));
        data.put("oil_name", company(o.cardType));
        data.put("oil_no", o.card == null ? "" : o.card.getString("cardno"));
        data.put("content", o.content);
        data.put("yuan_jia", money(o.yuanJia));
        data.put("amount", money(o.amount));
        data.put("orderno", o.orderno);
        data.put("order_time", time(o.createTime));
        data.put("integral", o.integralUsed);
        data.put("plan", o.type == 1 ? new JSONArray() : plan(o));
        data.put("coupon", o.coupon == null ? "0" : o.coupon.getString("money"));
        data.put("price", money(o.price));
        return ok("获取成功", data);
    }

    /** POST /v1/user/plan: token, orderno: the order's periods, from its payment (or today). */
    private Object plan(Call c) throws Exception {
        User u = c.user();
        Order o = order(c.param("orderno", ""));
        if (u == null || o == null || o.user != u) {
            return fail("订单不存在");
        }
        return ok("获取成功", plan(o));
    }

    /** POST /v1/order/cancel_order: token, id, type, status: an unpaid order; its coupon comes back. */
    private Object cancelOrder(Call c) throws Exception {
        User u = c.user();
        Order o = order(u, c.intParam("id", 0));
        if (u == null || o == null || o.type != c.intParam("type", o.type)) {
            return fail("订单不存在");
        }
        if (o.status != Order.UNPAID) {
            return fail("该订单不能取消");
        }
        o.status = Order.CANCELLED;
        if (o.coupon != null) {
            u.coupons.add(o.coupon);
        }
        return ok("订单已取消", null);
    }

    /** POST /v1/order/delete_order: token, id, type: a finished or cancelled order. */
    private Object deleteOrder(Call c) throws Exception {
        User u = c.user();
        Order o = order(u, c.intParam("id", 0));
        if (u == null || o == null || o.type != c.intParam("type", o.type)) {
            return fail("订单不存在");
        }
        if (status(o) != Order.DONE && o.status != Order.CANCELLED) {
            return fail("该订单不能删除");
        }
        for (Iterator<Order> it = orders.iterator(); it.hasNext(); ) {
            if (it.next() == o) {
                it.remove();
            }
        }
        return ok("订单已删除", null);
    }

    // ---------------------------------------------------------------- today's prices

    /** POST /v1/find/oil_city: province (with or without 省/市): today's price of each grade. */
    private Object oilCity(Call c) throws Exception {
        String province = c.param("province", "");
        if (province.isEmpty()) {
            return fail("请选择省份");
        }
        for (Map.Entry<String, Double> e : provinceOffsets.entrySet()) {
            if (province.startsWith(e.getKey())) {
                JSONArray list = new JSONArray();
                for (int i = 0; i < GRADES.length; i++) {
                    JSONObject row = new JSONObject();
                    row.put("name", GRADES[i]);
                    row.put("price", new BigDecimal(String.valueOf(GUIDE_PRICES[i]))
                            .add(new BigDecimal(String.valueOf(e.getValue()))).setScale(2, RoundingMode.HALF_UP).toPlainString());
                    list.put(row);
                }
                return ok("获取成功", list);
            }
        }
        return fail("暂无" + province + "的油价");
    }

    // ---------------------------------------------------------------- money

    private static double round(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Yuan as the app shows them: at most two decimals, no trailing zeros ("98", "1470", "97.5"). */
    static String money(double v) {
        return new BigDecimal(String.valueOf(v)).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }
}
