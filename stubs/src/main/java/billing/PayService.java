// Stand-in for the WeChat Pay and Alipay SDKs, written for this project: the real payment
// services can't be reached here. A payment through this stand-in does not go through: it answers
// unpaid, so the order stays unpaid. No shipped code can switch it to paid: only test code may, by
// setting the private field paid.
package billing;

import android.app.Activity;
import android.util.Log;

public final class PayService {

    /** WeChat Pay. */
    public static final int WEIXIN = 1;
    /** Alipay. */
    public static final int ALIPAY = 2;

    private static boolean paid;

    private PayService() {
    }

    /**
     * Asks the payment service to pay money for the order. Returns true only when the payment
     * went through; the stand-in answers unpaid.
     */
    public static boolean pay(Activity activity, int channel, String orderno, String money) {
        Log.i("PayService", (channel == WEIXIN ? "weixin" : "alipay") + " pay " + orderno + " " + money
                + (paid ? ": paid" : ": unpaid"));
        return paid;
    }
}
