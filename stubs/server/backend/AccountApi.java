// Stand-in for the app's backend: the area of the profile, bank binding, gold, points, sign-in and addresses.
package backend;

import org.json.JSONArray;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The account's paths: the profile (avatar, nickname, addresses), the bank-custody pages (open an
 * account, bind a card, custody password), the points ledger and the totals computed from it,
 * the daily sign-in, the points lottery, the experience fund, gold and interest coupons, the
 * wallet top-ups and the lending/repayment records.
 *
 * Points live in User.integral; every change made here goes through addRecord, so the ledger
 * and the balance agree. Record types are those of the app's record menu: 1 清账, 2 投注 (the
 * lottery), 3 储值, 4 商城, and 5 for rewards (sign-in).
 */
public final class AccountApi extends Area {

    /** Points one sign-in earns. */
    public static final int SIGN_POINTS = 10;
    /** Points one lottery draw costs, and what a draw can win. */
    public static final int LOTTERY_COST = 10;
    private static final int[] LOTTERY_PRIZES = {0, 5, 10, 20, 50};
    /** Gold the experience fund gives, once per user. */
    public static final int EXPERIENCE_GOLD = 500;
    /** The interest coupons gold buys: type, interest (%), gold. */
    private static final String[][] INTEREST_COUPONS = {
            {"1", "0.5", "100"}, {"2", "1.0", "200"}, {"3", "1.5", "300"}, {"4", "2.0", "400"}};
    /** Rows in one page of points records, and of lending/repayment records. */
    private static final int RECORD_PAGE = 15;
    private static final int FUNDS_PAGE = 10;
    private static final ZoneId ZONE = ZoneId.of("Asia/Shanghai");

    /** What this area keeps for one user. */
    private static final class Account {
        final List<JSONObject> records = new ArrayList<>();
        final List<JSONObject> addresses = new ArrayList<>();
        final Set<LocalDate> signDays = new HashSet<>();
        final List<JSONObject> interestCoupons = new ArrayList<>();
        final List<JSONObject> funds = new ArrayList<>();
        final List<JSONObject> topUps = new ArrayList<>();
        boolean experienceClaimed;
        String realName = "";
        String idCard = "";
        String custodyPassword = "";
    }

    /** A custody page handed out: whose, which kind, and the picks sent with it. */
    private static final class Ticket {
        final User user;
        final String kind;
        final String accountType;
        final String roleType;

        Ticket(User user, String kind, String accountType, String roleType) {
            this.user = user;
            this.kind = kind;
            this.accountType = accountType;
            this.roleType = roleType;
        }
    }

    private final Map<String, Account> accounts = new HashMap<>();
    private final Map<String, Ticket> tickets = new HashMap<>();
    /** Uploaded avatars by file name. */
    private final Map<String, byte[]> avatars = new HashMap<>();
    private int nextId = 1;

    AccountApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
        server.route("/v1/user/upload_headimg", this::uploadHeadimg);
        server.route("/v1/user/headimg/*", this::headimg);
        server.route("/v1/user/edit_info", this::editInfo);
        server.route("/v1/user/address_list", this::addressList);
        server.route("/v1/user/address_save", this::addressSave);
        server.route("/v1/bank/bindingBankNo", this::bindingBankNo);
        server.route("/v1/tender/bindingUserBankCard", this::bindingUserBankCard);
        server.route("/v1/tender/updataPassword", this::updataPassword);
        server.route("/v1/bank/page", this::custodyPage);
        server.route("/v1/bank/page_submit", this::custodySubmit);
        server.route("/v1/bank/huifu_return", this::custodyReturn);
        server.route("/v1/bank/myBank", this::myBank);
        server.route("/v1/bank/limits.png", this::bankLimits);
        server.route("/v1/index/html5/id/10", this::bankLimitsInfo);
        server.route("/v1/user/index", this::accountIndex);
        server.route("/v1/user/integral_record", this::integralRecord);
        server.route("/v1/user/sign_info", this::signInfo);
        server.route("/v1/user/sign", this::sign);
        server.route("/v1/user/lottery", this::lottery);
        server.route("/v1/user/have_experience", this::haveExperience);
        server.route("/v1/user/experience", this::experience);
        server.route("/v1/user/rx_interest_list", this::interestList);
        server.route("/v1/user/gold_conversion", this::goldConversion);
        server.route("/v1/user/my_coupon", this::myCoupon);
        server.route("/v1/project/borrowerFunds", this::borrowerFunds);
        server.route("/v1/walletRecord/recharge", this::walletRecords);
        server.route("/v1/walletRecord/add", this::walletAdd);
        server.route("/v1/walletRecord/pay_notify", this::walletPayNotify);
    }

    private Account account(User user) {
        Account a = accounts.get(user.uid);
        if (a == null) {
            a = new Account();
            accounts.put(user.uid, a);
        }
        return a;
    }

    // ---------------------------------------------------------------- ledger (also for other areas and tests)

    /**
     * Adds a points record and moves the user's points by amount. A frozen record counts in the
     * balance but not in what is available.
     */
    public synchronized void addRecord(User user, int type, int amount, String title, boolean frozen) {
        JSONObject r = new JSONObject();
        try {
            r.put("id", nextId++);
            r.put("type", type);
            r.put("amount", amount);
            r.put("title", title);
            r.put("add_time", server.nowSeconds());
            r.put("frozen", frozen);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        account(user).records.add(r);
        user.integral += amount;
    }

    /**
     * Adds a lending (type 1) or borrowing (type 4) record: capital and interest due on endDate
     * ("yyyy-MM-dd"), paid on payTime or unpaid when payTime is "".
     */
    public synchronized void addFund(User user, int type, String title, String capital, String interest,
            String endDate, String payTime) {
        JSONObject f = new JSONObject();
        try {
            f.put("type", type);
            f.put("title", title);
            f.put("due_capital", capital);
            f.put("due_interest", interest);
            f.put("money", new BigDecimal(capital).add(new BigDecimal(interest)).toPlainString());
            f.put("add_time", today().toString());
            f.put("end_time", endDate);
            f.put("pay_time", payTime);
            f.put("payStatus", payTime.isEmpty() ? 1 : 2);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        account(user).funds.add(f);
    }

    private LocalDate today() {
        return Instant.ofEpochMilli(server.now()).atZone(ZONE).toLocalDate();
    }

    // ---------------------------------------------------------------- profile

    /**
     * POST /v1/user/upload_headimg: token, uid, headimg (Base64 of the picked image; left out when
     * none was picked). The image is kept and served under /v1/user/headimg/, and user_info
     * returns its address as headimg.
     */
    private Object uploadHeadimg(Call c) {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        String headimg = c.param("headimg");
        if (headimg == null || headimg.isEmpty()) {
            return ok("保存成功", null);
        }
        byte[] image;
        try {
            image = Base64.getMimeDecoder().decode(headimg);
        } catch (IllegalArgumentException e) {
            return fail("头像格式错误");
        }
        String name = user.uid + "_" + (nextId++) + ".img";
        avatars.put(name, image);
        user.headimg = server.url() + "/v1/user/headimg/" + name;
        return ok("头像修改成功", null);
    }

    /** GET /v1/user/headimg/NAME: an uploaded avatar. */
    private Object headimg(Call c) {
        byte[] image = avatars.get(c.path.substring("/v1/user/headimg/".length()));
        if (image == null) {
            return fail("图片不存在");
        }
        boolean png = image.length > 4 && image[1] == 'P' && image[2] == 'N' && image[3] == 'G';
        return new Raw(png ? "image/png" : "image/jpeg", image);
    }

    /** POST /v1/user/edit_info: token, uid, nickname. */
    private Object editInfo(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        String nickname = c.param("nickname", "");
        if (nickname.isEmpty()) {
            return fail("请输入昵称");
        }
        user.nickname = nickname;
        return ok("修改成功", new JSONObject().put("nickname", nickname));
    }

    /** POST /v1/user/address_list: token, uid. The user's addresses, oldest first. */
    private Object addressList(Call c) {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        return ok("获取成功", new JSONArray(account(user).addresses));
    }

    /** POST /v1/user/address_save: token, uid, id (0 adds a new one), name, phone, address. */
    private Object addressSave(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        String name = c.param("name", "");
        String phone = c.param("phone", "");
        String address = c.param("address", "");
        if (name.isEmpty()) {
            return fail("请输入收货人姓名");
        }
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (address.isEmpty()) {
            return fail("请输入详细地址");
        }
        int id = c.intParam("id", 0);
        List<JSONObject> addresses = account(user).addresses;
        JSONObject row = null;
        if (id == 0) {
            row = new JSONObject().put("id", nextId++);
            addresses.add(row);
        } else {
            for (JSONObject a : addresses) {
                if (a.getInt("id") == id) {
                    row = a;
                }
            }
            if (row == null) {
                return fail("地址不存在");
            }
        }
        row.put("name", name).put("phone", phone).put("address", address);
        return ok(id == 0 ? "添加成功" : "修改成功", null);
    }

    // ---------------------------------------------------------------- bank custody

    private String pageUrl(User user, String kind, String accountType, String roleType) {
        String ticket = server.randomHex(24);
        tickets.put(ticket, new Ticket(user, kind, accountType, roleType));
        return server.url() + "/v1/bank/page?ticket=" + ticket;
    }

    /** POST /v1/bank/bindingBankNo: token. data = the custody page that opens the account. */
    private Object bindingBankNo(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        if (user.isRealname == 1) {
            return legacyFail("您已经实名认证了哦");
        }
        return legacyOk("获取成功", pageUrl(user, "open", "", ""));
    }

    /**
     * POST /v1/tender/bindingUserBankCard: token, and from the bind-card form account_type and
     * role_type. data = the custody page that binds a card.
     */
    private Object bindingUserBankCard(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        return legacyOk("获取成功", pageUrl(user, "bindcard", c.param("account_type", "200201"), c.param("role_type", "1")));
    }

    /** POST /v1/tender/updataPassword: token. data = the custody page that sets the password. */
    private Object updataPassword(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        return legacyOk("获取成功", pageUrl(user, "password", "", ""));
    }

    /** GET /v1/bank/page?ticket=: the custody form of the ticket's kind. */
    private Object custodyPage(Call c) {
        Ticket t = tickets.get(c.param("ticket", ""));
        if (t == null) {
            return html("<html><body><p>页面已失效</p></body></html>");
        }
        return html(form(c.param("ticket", ""), t.kind, ""));
    }

    private static String form(String ticket, String kind, String error) {
        StringBuilder s = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>银行存管</title></head><body>");
        s.append("<form action=\"/v1/bank/page_submit\" method=\"post\">");
        s.append("<input type=\"hidden\" name=\"ticket\" value=\"").append(ticket).append("\">");
        if (kind.equals("open")) {
            s.append("<h3>实名开户</h3><p>真实姓名 <input name=\"real_name\"></p><p>身份证号 <input name=\"id_card\"></p>");
        } else if (kind.equals("bindcard")) {
            s.append("<h3>绑定银行卡</h3><p>开户银行 <input name=\"bank_name\"></p><p>银行卡号 <input name=\"card_no\"></p>");
        } else {
            s.append("<h3>存管密码</h3><p>新密码 <input type=\"password\" name=\"password\"></p>");
        }
        if (!error.isEmpty()) {
            s.append("<p style=\"color:red\">").append(error).append("</p>");
        }
        s.append("<p><input type=\"submit\" value=\"确认\"></p></form></body></html>");
        return s.toString();
    }

    /**
     * POST /v1/bank/page_submit: ticket and the form's fields. Saves them and ends the page by
     * going to /v1/bank/huifu_return with the account's state (open, bank), which the app reads.
     */
    private Object custodySubmit(Call c) throws Exception {
        String ticket = c.param("ticket", "");
        Ticket t = tickets.get(ticket);
        if (t == null) {
            return html("<html><body><p>页面已失效</p></body></html>");
        }
        Account a = account(t.user);
        if (t.kind.equals("open")) {
            String realName = c.param("real_name", "");
            String idCard = c.param("id_card", "");
            if (realName.isEmpty() || !idCard.matches("\\d{17}[\\dXx]")) {
                return html(form(ticket, t.kind, "请填写真实姓名和18位身份证号"));
            }
            a.realName = realName;
            a.idCard = idCard;
            t.user.isRealname = 1;
        } else if (t.kind.equals("bindcard")) {
            String bankName = c.param("bank_name", "");
            String cardNo = c.param("card_no", "").replace(" ", "");
            if (bankName.isEmpty() || !cardNo.matches("\\d{12,19}")) {
                return html(form(ticket, t.kind, "请填写开户银行和正确的银行卡号"));
            }
            t.user.bankCard = new JSONObject().put("bank_name", bankName).put("card_no", cardNo)
                    .put("account_type", t.accountType).put("role_type", t.roleType);
        } else {
            String password = c.param("password", "");
            if (!password.matches("\\d{6}")) {
                return html(form(ticket, t.kind, "存管密码为6位数字"));
            }
            a.custodyPassword = password;
        }
        tickets.remove(ticket);
        String back = "/v1/bank/huifu_return?open=" + t.user.isRealname + "&bank=" + (t.user.bankCard == null ? 0 : 1);
        return html("<html><head><meta charset=\"utf-8\"><script>location.href='" + back
                + "';</script></head><body><a href=\"" + back + "\">返回</a></body></html>");
    }

    /** GET /v1/bank/huifu_return: where the custody pages end; the app closes the page here. */
    private Object custodyReturn(Call c) {
        return html("<html><head><meta charset=\"utf-8\"></head><body><p>操作完成</p></body></html>");
    }

    /** POST /v1/bank/myBank: token. The bound card (number masked) with its type and role. */
    private Object myBank(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        JSONObject card = user.bankCard;
        if (card == null) {
            return legacyFail("您尚未绑定银行卡");
        }
        String no = card.getString("card_no");
        return legacyOk("获取成功", new JSONObject()
                .put("bank_name", card.getString("bank_name"))
                .put("card_no", "**** **** **** " + no.substring(no.length() - 4))
                .put("account_type_name", card.getString("account_type").equals("200204") ? "企业用户" : "普通用户")
                .put("role_type_name", roleName(card.getString("role_type"))));
    }

    private static String roleName(String roleType) {
        switch (roleType) {
            case "2":
                return "借款角色";
            case "3":
                return "代偿角色";
            default:
                return "出借角色";
        }
    }

    /**
     * /v1/index/html5/id/10: as POST (BindBankAct2), data = the picture of the supported banks
     * and their limits; as GET, the purchase notes page.
     */
    private Object bankLimitsInfo(Call c) {
        if (c.method.equals("POST")) {
            return legacyOk("获取成功", server.url() + "/v1/bank/limits.png");
        }
        return html("<html><head><meta charset=\"utf-8\"><title>购票须知</title></head><body>"
                + "<h3>购票须知</h3><p>请核对乘客姓名、证件号与行程后再支付。</p></body></html>");
    }

    /** GET /v1/bank/limits.png: a small picture of the supported banks' limits. */
    private Object bankLimits(Call c) throws Exception {
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(320, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, 320, 120);
        g.setColor(java.awt.Color.DARK_GRAY);
        String[] rows = {"Bank        per order    per day", "ICBC        50000        200000", "CCB         50000        100000", "ABC         20000        100000"};
        for (int i = 0; i < rows.length; i++) {
            g.drawString(rows[i], 10, 25 + i * 25);
        }
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", out);
        return new Raw("image/png", out.toByteArray());
    }

    // ---------------------------------------------------------------- points

    /**
     * POST /v1/user/index: token. The totals of the points ledger: total (the balance), frozen
     * (frozen records), accountAble (total less frozen), history (all points earned), winning
     * (lottery wins) and reward (rewards such as sign-in).
     */
    private Object accountIndex(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        int frozen = 0;
        int history = 0;
        int winning = 0;
        int reward = 0;
        for (JSONObject r : account(user).records) {
            int amount = r.getInt("amount");
            if (r.getBoolean("frozen")) {
                frozen += amount;
            }
            if (amount > 0) {
                history += amount;
                if (r.getInt("type") == 2) {
                    winning += amount;
                }
                if (r.getInt("type") == 5) {
                    reward += amount;
                }
            }
        }
        return legacyOk("获取成功", new JSONObject()
                .put("total", String.valueOf(user.integral))
                .put("accountAble", String.valueOf(user.integral - frozen))
                .put("frozen", String.valueOf(frozen))
                .put("history", String.valueOf(history))
                .put("winning", String.valueOf(winning))
                .put("reward", String.valueOf(reward)));
    }

    /** POST /v1/user/integral_record: token, type (0 all), p. Newest first, 15 a page. */
    private Object integralRecord(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        int type = c.intParam("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        List<JSONObject> records = account(user).records;
        for (int i = records.size() - 1; i >= 0; i--) {
            if (type == 0 || records.get(i).getInt("type") == type) {
                rows.add(records.get(i));
            }
        }
        return ok("获取成功", page(rows, c.page("p"), RECORD_PAGE));
    }

    /** POST /v1/user/sign_info: token. Points, whether today is signed (1/0), days signed. */
    private Object signInfo(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        Account a = account(user);
        return ok("获取成功", new JSONObject()
                .put("integral", user.integral)
                .put("is_sign", a.signDays.contains(today()) ? 1 : 0)
                .put("days", a.signDays.size()));
    }

    /** POST /v1/user/sign: token. Once a day; earns SIGN_POINTS. */
    private Object sign(Call c) {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (!account(user).signDays.add(today())) {
            return fail("今日已签到，明天再来吧");
        }
        addRecord(user, 5, SIGN_POINTS, "每日签到", false);
        return ok("签到成功，积分+" + SIGN_POINTS, null);
    }

    /** POST /v1/user/lottery: token. A draw costs LOTTERY_COST points and wins one of the prizes. */
    private Object lottery(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        if (user.integral < LOTTERY_COST) {
            return fail("积分不足，每次抽奖需" + LOTTERY_COST + "积分");
        }
        int prize = LOTTERY_PRIZES[server.random.nextInt(LOTTERY_PRIZES.length)];
        addRecord(user, 2, -LOTTERY_COST, "积分抽奖", false);
        if (prize > 0) {
            addRecord(user, 2, prize, "抽奖中奖", false);
        }
        return ok(prize > 0 ? "恭喜抽中" + prize + "积分" : "很遗憾，未中奖",
                new JSONObject().put("integral", user.integral).put("prize", prize));
    }

    // ---------------------------------------------------------------- experience fund, gold, coupons

    /** POST /v1/user/have_experience: token. data "0" not claimed yet, "1" claimed. */
    private Object haveExperience(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        return legacyOk("获取成功", account(user).experienceClaimed ? "1" : "0");
    }

    /** POST /v1/user/experience: token. Claims the experience fund (EXPERIENCE_GOLD gold), once. */
    private Object experience(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        Account a = account(user);
        if (a.experienceClaimed) {
            return legacyFail("您已领取过体验金");
        }
        a.experienceClaimed = true;
        user.gold += EXPERIENCE_GOLD;
        return legacyOk("领取成功，获得" + EXPERIENCE_GOLD + "金币", null);
    }

    /** POST /v1/user/rx_interest_list: token. The user's gold and the interest coupons on offer. */
    private Object interestList(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        JSONArray list = new JSONArray();
        for (String[] coupon : INTEREST_COUPONS) {
            list.put(new JSONObject().put("type", Integer.parseInt(coupon[0])).put("interest", coupon[1])
                    .put("gold", Integer.parseInt(coupon[2])));
        }
        return legacyOk("获取成功", new JSONObject().put("rx_gold", String.valueOf(user.gold)).put("list", list));
    }

    /** POST /v1/user/gold_conversion: token, type. Buys that interest coupon with gold. */
    private Object goldConversion(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        String[] coupon = null;
        for (String[] cp : INTEREST_COUPONS) {
            if (cp[0].equals(c.param("type", ""))) {
                coupon = cp;
            }
        }
        if (coupon == null) {
            return legacyFail("该加息券不存在");
        }
        int price = Integer.parseInt(coupon[2]);
        if (user.gold < price) {
            return legacyFail("金币不足");
        }
        user.gold -= price;
        account(user).interestCoupons.add(new JSONObject().put("id", nextId++).put("type", 2)
                .put("title", coupon[1] + "%加息券").put("money", "0").put("interest", coupon[1])
                .put("end_time", server.nowSeconds() + 30L * 24 * 3600).put("status", 0));
        return legacyOk("兑换成功", null);
    }

    /**
     * POST /v1/user/my_coupon: token, uid. The user's cash coupons (kept by the oil area) and
     * interest coupons.
     */
    private Object myCoupon(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        JSONArray list = new JSONArray();
        for (JSONObject cp : user.coupons) {
            list.put(new JSONObject().put("id", cp.optInt("id")).put("type", 1)
                    .put("title", cp.optString("title", "优惠券")).put("money", cp.optString("money"))
                    .put("interest", "0").put("end_time", cp.optLong("end_time")).put("status", 0));
        }
        for (JSONObject cp : account(user).interestCoupons) {
            list.put(cp);
        }
        return ok("获取成功", list);
    }

    // ---------------------------------------------------------------- lending records, wallet

    /** POST /v1/project/borrowerFunds: token, p, payStatus (1 unpaid, 2 paid), type (1 lent, 4 borrowed). */
    private Object borrowerFunds(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        int payStatus = c.intParam("payStatus", 0);
        int type = c.intParam("type", 0);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject f : account(user).funds) {
            if (f.getInt("payStatus") == payStatus && f.getInt("type") == type) {
                rows.add(f);
            }
        }
        return legacyOk("获取成功", new JSONObject().put("list", page(rows, c.page("p"), FUNDS_PAGE)));
    }

    /**
     * POST /v1/walletRecord/recharge: token (may be missing). The service desk's intro, contacts
     * and hours, and for a user the wallet balance and its paid top-ups, newest first.
     */
    private Object walletRecords(Call c) throws Exception {
        User user = c.user();
        JSONArray kefu = new JSONArray()
                .put(new JSONArray().put("客服热线").put(BackendServer.SERVICE_PHONE));
        JSONArray list = new JSONArray();
        if (user != null) {
            List<JSONObject> topUps = account(user).topUps;
            for (int i = topUps.size() - 1; i >= 0; i--) {
                if (topUps.get(i).getBoolean("paid")) {
                    list.put(topUps.get(i));
                }
            }
        }
        return legacyOk("获取成功", new JSONObject()
                .put("top", "充值、提现及账户问题请联系客服")
                .put("kefu", kefu)
                .put("workingHours", "工作日 9:00-18:00")
                .put("money", user == null ? "0.00" : user.balance)
                .put("list", list));
    }

    /** POST /v1/walletRecord/add: token, money. Makes an unpaid top-up order. */
    private Object walletAdd(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        BigDecimal money;
        try {
            money = new BigDecimal(c.param("money", "")).setScale(2, BigDecimal.ROUND_HALF_UP);
        } catch (NumberFormatException e) {
            return legacyFail("请输入充值金额");
        }
        if (money.signum() <= 0) {
            return legacyFail("请输入充值金额");
        }
        String orderno = "CZ" + server.nowSeconds() + server.randomDigits(4);
        account(user).topUps.add(new JSONObject().put("orderno", orderno).put("money", money.toPlainString())
                .put("paid", false).put("pay_type", "").put("add_time", 0));
        return legacyOk("下单成功", new JSONObject().put("orderno", orderno).put("money", money.toPlainString()));
    }

    /** POST /v1/walletRecord/pay_notify: token, orderno, pay_type. The order was paid: credit it. */
    private Object walletPayNotify(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        for (JSONObject t : account(user).topUps) {
            if (t.getString("orderno").equals(c.param("orderno", ""))) {
                if (t.getBoolean("paid")) {
                    return legacyFail("订单已支付");
                }
                t.put("paid", true).put("pay_type", c.param("pay_type", "weixin")).put("add_time", server.nowSeconds());
                user.balance = new BigDecimal(user.balance).add(new BigDecimal(t.getString("money")))
                        .setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
                return legacyOk("充值成功", null);
            }
        }
        return legacyFail("订单不存在");
    }
}
