// Stand-in for the app's backend: the sign-up and login area (captcha, SMS codes, register,
// login by SMS code or password, password reset, binding a phone, the user's profile, and the
// bank SMS flow of the forgotten trade password).
package backend;

import org.json.JSONObject;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The login paths. SMS code kinds: "1" register, "2" login, "3" reset password (the phone_code
 * types), "bind" (BindMobileAct's request, sent with mobile), "bank" (applyformes).
 */
public final class LoginApi extends Area {

    static final String KIND_BIND = "bind";
    static final String KIND_BANK = "bank";
    private static final String CAPTCHA_CHARS = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";

    /** Captcha text per session key (see Call.cookieKeys). */
    private final Map<String, String> captchas = new HashMap<>();
    /** The captcha drawn last: the lenient fallback when a request's cookie names none. */
    private String lastCaptcha;
    /** Phones whose reset code was verified (verify_phone), and when. */
    private final Map<String, Long> resetVerified = new HashMap<>();
    /** The bank SMS requests by refnumber. */
    private final Map<String, BankRequest> bankRequests = new HashMap<>();

    private static final class BankRequest {
        final User user;
        final String phone;
        boolean checked;

        BankRequest(User user, String phone) {
            this.user = user;
            this.phone = phone;
        }
    }

    LoginApi(BackendServer server) {
        super(server);
    }

    @Override
    protected void register() {
        server.route("/new_captcha.html", this::captcha);
        server.route("/v1/login/phone_code", this::phoneCode);
        server.route("/v1/login/login", this::login);
        server.route("/v1/login/register", this::signUp);
        server.route("/v1/login/verify_phone", this::verifyPhone);
        server.route("/v1/login/forget_password", this::forgetPassword);
        server.route("/v1/user/bindingMobile", this::bindingMobile);
        server.route("/v1/user/user_info", this::userInfo);
        server.route("/v1/bank/applyformes", this::applyForMes);
        server.route("/v1/bank/checkmsgcode", this::checkMsgCode);
        server.route("/v1/bank/updatePassword", this::updatePassword);
    }

    // ---------------------------------------------------------------- captcha

    /** GET /new_captcha.html?height=32&width=150&font_size=18: a PNG of a new random text. */
    private Object captcha(Call c) throws Exception {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < 4; i++) {
            text.append(CAPTCHA_CHARS.charAt(server.random.nextInt(CAPTCHA_CHARS.length())));
        }
        for (String key : c.cookieKeys()) {
            captchas.put(key, text.toString());
        }
        lastCaptcha = text.toString();
        return new Raw("image/png", draw(text.toString(), c.intParam("width", 150),
                c.intParam("height", 32), c.intParam("font_size", 18)));
    }

    private byte[] draw(String text, int width, int height, int fontSize) throws Exception {
        BufferedImage img = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(new Color(0xF3F5F8));
        g.fillRect(0, 0, width, height);
        g.setStroke(new BasicStroke(1f));
        for (int i = 0; i < 5; i++) {
            g.setColor(new Color(0xC8D0DC));
            g.drawLine(server.random.nextInt(width), server.random.nextInt(height),
                    server.random.nextInt(width), server.random.nextInt(height));
        }
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, fontSize));
        int step = width / (text.length() + 1);
        for (int i = 0; i < text.length(); i++) {
            g.setColor(new Color(0x1F3A68 + 0x100000 * server.random.nextInt(3)));
            g.drawString(String.valueOf(text.charAt(i)), step * i + step / 2 + server.random.nextInt(5),
                    (height + fontSize) / 2 - 2 - server.random.nextInt(3));
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    /** The captcha text kept under the first of these keys that has one, or null. */
    String captchaFor(List<String> keys) {
        for (String key : keys) {
            if (captchas.containsKey(key)) {
                return captchas.get(key);
            }
        }
        return null;
    }

    /**
     * Checks the typed text (case ignored) against the captcha of this request's session, or,
     * when the session has none, against the one drawn last. Either way that captcha is used up.
     */
    private boolean captchaMatches(Call c, String typed) {
        List<String> keys = c.cookieKeys();
        String expected = captchaFor(keys);
        if (expected == null) {
            expected = lastCaptcha;
        }
        for (String key : keys) {
            captchas.remove(key);
        }
        if (expected != null && expected.equals(lastCaptcha)) {
            lastCaptcha = null;
        }
        return expected != null && expected.equalsIgnoreCase(typed);
    }

    // ---------------------------------------------------------------- SMS codes

    /**
     * POST /v1/login/phone_code. With phone, type (1 register, 2 login, 3 reset) and captcha:
     * code 200 + message. With mobile and no phone (BindMobileAct): code 1 + str.
     */
    private Object phoneCode(Call c) {
        if (c.has("mobile") && !c.has("phone")) {
            String mobile = c.param("mobile", "");
            if (!isPhone(mobile)) {
                return legacyFail("请输入正确的手机号");
            }
            String refused = server.sendSms(mobile, KIND_BIND);
            return refused == null ? legacyOk("验证码已发送", null) : legacyFail(refused);
        }
        String phone = c.param("phone", "");
        String type = c.param("type", "");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (!type.equals("1") && !type.equals("2") && !type.equals("3")) {
            return fail("验证码类型错误");
        }
        String captcha = c.param("captcha", "");
        if (captcha.isEmpty()) {
            return fail("请输入图形验证码");
        }
        if (!captchaMatches(c, captcha)) {
            return fail("图形验证码错误");
        }
        User user = server.users.byPhone(phone);
        if (type.equals("1") && user != null) {
            return fail("该手机号已注册");
        }
        if (!type.equals("1") && user == null) {
            return fail("该手机号未注册");
        }
        String refused = server.sendSms(phone, type);
        return refused == null ? ok("验证码已发送", null) : fail(refused);
    }

    // ---------------------------------------------------------------- sign up and in

    /** The user object reply: the user in data, its token also at the top level. */
    private static JSONObject userReply(JSONObject reply, User user) throws Exception {
        reply.put("token", user.token);
        return reply;
    }

    /**
     * POST /v1/login/login: by SMS code (phone, type 2, code) or, when no code but a password is
     * sent (LoginAct), by password (phone, password).
     */
    private Object login(Call c) throws Exception {
        String phone = c.param("phone", "");
        User user = server.users.byPhone(phone);
        if (user == null) {
            return fail("该手机号未注册");
        }
        if (!c.param("code", "").isEmpty() || !c.has("password")) {
            if (!server.checkSms(phone, "2", c.param("code"))) {
                return fail("验证码错误或已过期");
            }
        } else {
            String password = c.param("password", "");
            if (password.isEmpty()) {
                return fail("请输入密码");
            }
            if (!password.equals(user.password)) {
                return fail("密码错误");
            }
        }
        server.users.login(user);
        return userReply(ok("登录成功", user.toJson()), user);
    }

    /** POST /v1/login/register: phone, code (type 1), password, parent (inviter's phone or uid, may be ""). */
    private Object signUp(Call c) throws Exception {
        String phone = c.param("phone", "");
        String password = c.param("password", "");
        String parent = c.param("parent", "");
        if (!isPhone(phone)) {
            return fail("请输入正确的手机号");
        }
        if (server.users.byPhone(phone) != null) {
            return fail("该手机号已注册");
        }
        if (password.isEmpty()) {
            return fail("请输入密码");
        }
        User inviter = null;
        if (!parent.isEmpty()) {
            inviter = server.users.byPhone(parent);
            if (inviter == null) {
                inviter = server.users.byUid(parent);
            }
            if (inviter == null) {
                return fail("推荐人不存在");
            }
        }
        if (!server.checkSms(phone, "1", c.param("code"))) {
            return fail("验证码错误或已过期");
        }
        User user = server.users.add(phone, password);
        if (inviter != null) {
            user.parent = inviter.uid;
        }
        server.users.login(user);
        return userReply(ok("注册成功", user.toJson()), user);
    }

    /** POST /v1/login/verify_phone: phone, code (type 3); opens the reset for that phone. */
    private Object verifyPhone(Call c) {
        String phone = c.param("phone", "");
        if (server.users.byPhone(phone) == null) {
            return fail("该手机号未注册");
        }
        if (!server.checkSms(phone, "3", c.param("code"))) {
            return fail("验证码错误或已过期");
        }
        resetVerified.put(phone, server.now());
        return ok("验证成功", null);
    }

    /**
     * POST /v1/login/forget_password: phone, password, repassword (ConfirmPwdActivity). Sets the
     * new login password of a phone that passed verify_phone in the last ten minutes.
     */
    private Object forgetPassword(Call c) {
        String phone = c.param("phone", "");
        String password = c.param("password", "");
        Long verifiedAt = resetVerified.get(phone);
        User user = server.users.byPhone(phone);
        if (user == null || verifiedAt == null || server.now() - verifiedAt > BackendServer.SMS_VALID_MS) {
            return fail("请先验证手机号");
        }
        if (password.isEmpty()) {
            return fail("请输入新密码");
        }
        if (!password.equals(c.param("repassword", ""))) {
            return fail("两次密码输入不一致");
        }
        user.password = password;
        resetVerified.remove(phone);
        return ok("密码修改成功", null);
    }

    /**
     * POST /v1/user/bindingMobile (code 1 + str): token (may be ""), mobile, code (kind bind),
     * password; with wxId also head, username, sex. Binds the phone to the logged-in user (its
     * password), or signs in the phone's user (its password), or makes a new user; returns the user.
     */
    private Object bindingMobile(Call c) throws Exception {
        String mobile = c.param("mobile", "");
        String password = c.param("password", "");
        if (!isPhone(mobile)) {
            return legacyFail("请输入正确的手机号");
        }
        if (password.isEmpty()) {
            return legacyFail("请输入密码");
        }
        User me = c.user();
        User owner = server.users.byPhone(mobile);
        if (me != null && owner != null && owner != me) {
            return legacyFail("该手机号已被其他账号绑定");
        }
        User account = me != null ? me : owner;
        if (account != null && !password.equals(account.password)) {
            return legacyFail("密码错误");
        }
        if (!server.checkSms(mobile, KIND_BIND, c.param("code"))) {
            return legacyFail("验证码错误或已过期");
        }
        User user = me != null ? me : owner != null ? owner : server.users.add(mobile, password);
        user.phone = mobile;
        user.password = password;
        if (!c.param("wxId", "").isEmpty()) {
            user.wxId = c.param("wxId", "");
            if (!c.param("head", "").isEmpty()) {
                user.headimg = c.param("head", "");
            }
            if (!c.param("username", "").isEmpty()) {
                user.nickname = c.param("username", "");
            }
            user.sex = c.intParam("sex", user.sex);
        }
        server.users.login(user);
        return userReply(legacyOk("绑定成功", user.toJson()), user);
    }

    /** POST /v1/user/user_info: token (uid is redundant): the profile, cards and service line. */
    private Object userInfo(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return fail("请先登录");
        }
        JSONObject data = user.toJson();
        data.put("service", BackendServer.SERVICE_PHONE);
        data.put("service_tel", BackendServer.SERVICE_TEL);
        return ok("获取成功", data);
    }

    // ---------------------------------------------------------------- bank SMS (trade password)

    /** POST /v1/bank/applyformes: token, telNo, transcode. Sends a code; data.refnumber names it. */
    private Object applyForMes(Call c) throws Exception {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        String telNo = c.param("telNo", "");
        if (!isPhone(telNo)) {
            return legacyFail("手机号不正确");
        }
        String refused = server.sendSms(telNo, KIND_BANK);
        if (refused != null) {
            return legacyFail(refused);
        }
        String refnumber = server.randomDigits(16);
        bankRequests.put(refnumber, new BankRequest(user, telNo));
        return legacyOk("验证码已发送", new JSONObject().put("refnumber", refnumber));
    }

    /** POST /v1/bank/checkmsgcode: token, msgCode, refnumber. */
    private Object checkMsgCode(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        BankRequest req = bankRequests.get(c.param("refnumber", ""));
        if (req == null || req.user != user) {
            return legacyFail("请先获取验证码");
        }
        if (!server.checkSms(req.phone, KIND_BANK, c.param("msgCode"))) {
            return legacyFail("验证码错误或已过期");
        }
        req.checked = true;
        return legacyOk("验证成功", null);
    }

    /** POST /v1/bank/updatePassword: token, password, refnumber (checked by checkmsgcode). */
    private Object updatePassword(Call c) {
        User user = c.user();
        if (user == null) {
            return legacyFail("请先登录");
        }
        String refnumber = c.param("refnumber", "");
        BankRequest req = bankRequests.get(refnumber);
        if (req == null || req.user != user || !req.checked) {
            return legacyFail("请先完成短信验证");
        }
        user.payPassword = c.param("password", "");
        bankRequests.remove(refnumber);
        return legacyOk("修改成功", null);
    }
}
