// Stand-in for the app's backend: a user of its shared user store.
package backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A user as the backend keeps it. Other areas add the fields their jobs need. The JSON form
 * (toJson) is the user object of the login/register/bindingMobile replies and of user_info.
 */
public final class User {

    public final String uid;
    public String phone;
    public String password;
    /** The current token (set at each login), "" before the first. */
    public String token = "";
    public String nickname;
    /** Avatar URL, "" for none (the app shows its default). */
    public String headimg = "";
    public int sex;
    /** WeChat id, when the account was bound from a WeChat login. */
    public String wxId = "";
    /** uid of the user who invited this one ("" for none). */
    public String parent = "";
    public int isRealname;
    /** The card bound on the custody page, or null; toJson tells it as isBindcard 1/0. */
    public JSONObject bankCard;
    /** Trade (pay) password, set by the bank SMS flow. */
    public String payPassword = "";
    /** Points. */
    public int integral;
    public int gold;
    /** Money, as a string with two decimals. */
    public String balance = "0.00";
    public long createTime;
    /** Oil cards (rows of user_info fuelcard[]), kept by the oil area. */
    public final List<JSONObject> fuelcards = new ArrayList<>();
    /** Usable coupons, kept by the oil area; user_info shows their count. */
    public final List<JSONObject> coupons = new ArrayList<>();

    User(String uid, String phone, String password) {
        this.uid = uid;
        this.phone = phone;
        this.password = password;
        this.nickname = phone.length() == 11 ? phone.substring(0, 3) + "****" + phone.substring(7) : phone;
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("uid", uid);
        o.put("token", token);
        o.put("phone", phone);
        o.put("mobile", phone);
        o.put("nickname", nickname);
        o.put("headimg", headimg);
        o.put("sex", sex);
        o.put("isRealname", isRealname);
        o.put("isBindcard", bankCard == null ? 0 : 1);
        o.put("integral", integral);
        o.put("gold", gold);
        o.put("balance", balance);
        o.put("coupon", coupons.size());
        o.put("fuelcard", new JSONArray(fuelcards));
        o.put("create_time", String.valueOf(createTime));
        return o;
    }
}
