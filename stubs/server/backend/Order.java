// Stand-in for the app's backend: an order that PayAct pays (kept by the oil area's order store).
package backend;

import org.json.JSONObject;

/**
 * One order as the backend keeps it. It stands unpaid (status 0) from the moment it is made
 * until a payment goes through. Types of the oil area: 1 direct oil-card recharge, 2 oil-card
 * package, 3 card pickup (a new card with a package); other areas give their orders their own
 * types and keep what else they need in extra.
 */
public final class Order {

    public static final int UNPAID = 0;
    /** Paid; being recharged (or, for a pickup order, waiting to be sent). */
    public static final int PAID = 1;
    public static final int DONE = 2;
    public static final int CANCELLED = 3;

    public final int id;
    public final String orderno;
    public final User user;
    public final int type;
    public int status = UNPAID;
    /** What is to be paid, after the coupon. */
    public double price;
    /** The recharge per period (the item price for a direct recharge). */
    public double amount;
    public int periods = 1;
    /** The discount on a ten-point scale ("10" = none). */
    public String sale = "10";
    /** The price before discount and coupon: amount × periods. */
    public double yuanJia;
    /** The coupon the order uses (taken from the user's coupons), or null. */
    public JSONObject coupon;
    /** The fuel card recharged, or null (pickup orders get theirs when it is sent). */
    public JSONObject card;
    /** The card company: 1 中国石化, 2 中国石油. */
    public int cardType;
    public String content = "";
    public final long createTime;
    /** Unix seconds of the payment, 0 while unpaid. */
    public long payTime;
    /** Points the payment used (100 points for 1 yuan). */
    public int integralUsed;
    /** Points asked for at /v1/order/pay and kept for the payment that follows. */
    public int integralPending;
    /** 1 WeChat Pay, 2 Alipay, 0 points alone (or not paid). */
    public int payType;
    /** Anything else an area keeps about the order (delivery address, package id, ...). */
    public final JSONObject extra = new JSONObject();

    Order(int id, String orderno, User user, int type, long createTime) {
        this.id = id;
        this.orderno = orderno;
        this.user = user;
        this.type = type;
        this.createTime = createTime;
    }
}
