/*
 * Tests for registration on RegistAct and RegisterAct, and for binding a phone on BindMobileAct,
 * both logged out and from the settings menu of a logged-in account. registForm fills RegistAct up
 * to, but not including, the register tap, so each test decides what happens next: a tap, an
 * untick or a mismatch. Screen-side refusals are read at once, and server outcomes are awaited as
 * toasts. A success is checked through the SharedInfo user, the MainActivity start and
 * MyApplication.isLand, with later logins going against the same backend.
 */
package com.fenlevik.app.login;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.account.SettingsMenuTest;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.activity.BindMobileAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.RegistAct;
import com.fenlevik.app.view.activity.RegisterAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import backend.User;

import static com.fenlevik.app.login.LoginScreens.click;
import static com.fenlevik.app.login.LoginScreens.open;
import static com.fenlevik.app.login.LoginScreens.toastShows;
import static com.fenlevik.app.login.LoginScreens.type;
import static com.fenlevik.app.login.LoginScreens.typeCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Signing up (RegistAct, RegisterAct) and binding a phone (BindMobileAct). */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

    /** Fills RegistAct up to the code, which the server sent (it logged it) after the captcha. */
    private static RegistAct registForm(String phone, String password, String again) throws Exception {
        // Opening through LoginScreens.open also starts the backend.
        RegistAct act = open(RegistAct.class);
        type(act, R.id.login_et_phone, phone);
        // The captcha comes before the code request, because the server sends a code only after a
        // correct captcha.
        typeCaptcha(act, R.id.login_et_pic);
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));
        // The typed code is the one the server logged for this phone.
        type(act, R.id.regist_et_code, TestBackend.server().lastSmsCode(phone));
        type(act, R.id.login_et_password, password);
        type(act, R.id.login_et_password_again, again);
        return act;
    }

    @Test
    public void registersWithTheLoggedCodeThenLogsInByPassword() throws Exception {
        // The two passwords match, so the registration can go through to the server.
        RegistAct act = registForm("13822220001", "pw000001", "pw000001");
        click(act, R.id.login_tv_register);

        assertTrue(toastShows("注册成功"));
        // The new account is kept as the current SharedInfo user.
        assertEquals("13822220001", SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

        // logged out (as the profile's log-out does), the new account logs in with its password
        SharedInfo.getInstance().setUserInfoBean(null);
        LoginAct login = open(LoginAct.class);
        type(login, R.id.login_et_phone, "13822220001");
        type(login, R.id.login_et_password, "pw000001");
        click(login, R.id.login_tv_login);
        // The password set at registration is the one the server now accepts.
        assertTrue(toastShows("登录成功"));
        assertTrue(MyApplication.getInstance().isLand);
        assertEquals(MainActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        // After a successful login, LoginAct finishes itself and starts MainActivity.
        assertTrue(login.isFinishing());
    }

    @Test
    public void mismatchedSecondPasswordIsRefusedOnScreen() throws Exception {
        // The form is filled up to the code, so that only the second password is wrong.
        RegistAct act = registForm("13822220002", "pw000002", "pw000003");
        click(act, R.id.login_tv_register);

        // Read at once: the mismatch is refused before any request.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(MyApplication.getInstance().isLand);
    }

    @Test
    public void untickedAgreementBlocksRegistration() throws Exception {
        RegistAct act = registForm("13822220003", "pw000004", "pw000004");
        // The agreement starts out ticked, and this tap unticks it.
        click(act, R.id.select_icon);
        click(act, R.id.login_tv_register);

        assertEquals("请确认同意注册协议", ShadowToast.getTextOfLatestToast());
        // No account was created for the phone, so registration stopped on screen.
        assertTrue(TestBackend.server().users.byPhone("13822220003") == null);
    }

    @Test
    public void agreementOpensInTheWebPage() {
        RegistAct act = open(RegistAct.class);
        click(act, R.id.service_intro);
        // The agreement link starts the web page, with the document's url as an extra.
        Intent intent = shadowOf(act).getNextStartedActivity();

        WebViewMarkAct web = open(WebViewMarkAct.class, intent);
        assertEquals("用户注册协议", ((TextView) web.findViewById(R.id.title_name)).getText().toString());
        // The web view loads exactly the url from that extra.
        assertEquals(intent.getStringExtra("url"), shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void registersInRegisterAct() throws Exception {
        RegisterAct act = open(RegisterAct.class);
        // The screen must show a visible view whose whole text is the register title.
        assertNotNull(LoginScreens.find(act, "注册"));
        type(act, R.id.login_et_phone, "13822220005");
        typeCaptcha(act, R.id.login_et_pic);
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));
        type(act, R.id.regist_et_code, TestBackend.server().lastSmsCode("13822220005"));
        type(act, R.id.login_et_password, "pw000005");
        type(act, R.id.login_et_password_again, "pw000005");
        click(act, R.id.login_tv_register);

        assertTrue(toastShows("注册成功"));
        assertEquals("13822220005", SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindsAPhoneAndLogsIn() {
        // No captcha step here: this screen asks for the code with the phone alone.
        BindMobileAct act = open(BindMobileAct.class);
        type(act, R.id.login_et_phone, "13822220006");
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));
        type(act, R.id.regist_et_code, TestBackend.server().lastSmsCode("13822220006"));
        type(act, R.id.login_et_password, "pw000006");
        type(act, R.id.login_et_password_again, "pw000006");
        click(act, R.id.login_tv_register);

        // Binding while logged out ends in a login with the new account.
        assertTrue(toastShows("登录成功"));
        assertEquals("13822220006", SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
        // The bank flag is stored as 0. The default of -1 makes a missing value fail the test.
        assertEquals(0, SPUtil.get(act, "bank", -1));
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bindsAMobileToTheLoggedInAccountWithItsPassword() throws Exception {
        User user = TestBackend.login("13822220007");
        // Reached from the settings menu of the logged-in account, so the binding applies to that
        // account.
        BindMobileAct act = SettingsMenuTest.fromMenu(R.id.bind_mobile_view);
        type(act, R.id.login_et_phone, "13822220008");
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));
        type(act, R.id.regist_et_code, TestBackend.server().lastSmsCode("13822220008"));
        type(act, R.id.login_et_password, "pw000008");
        type(act, R.id.login_et_password_again, "pw000009");
        click(act, R.id.login_tv_register);
        // The mismatch shows up as a toast, which is awaited like the server replies.
        assertTrue(toastShows("两次密码输入不一致"));
        type(act, R.id.login_et_password_again, "pw000008");
        click(act, R.id.login_tv_register);
        // A new password that is not the account's own is refused by the server. Binding needs the
        // current password.
        assertTrue(toastShows("密码错误"));

        type(act, R.id.login_et_password, user.password);
        type(act, R.id.login_et_password_again, user.password);
        click(act, R.id.login_tv_register);
        assertTrue(toastShows("登录成功"));
        // The User that login returned now holds the new phone, so the server changed this same
        // account and did not create a new one.
        assertEquals("13822220008", user.phone);
        // The logged-in uid stays the same, and only the mobile changes.
        assertEquals(user.uid, SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        assertEquals("13822220008", SharedInfo.getInstance().getUserInfoBean().getData().getMobile());
    }
}
