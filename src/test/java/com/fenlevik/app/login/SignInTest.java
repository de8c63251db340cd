/*
 * Tests for logging in by password on LoginAct and by SMS code on LoginVerificationAct, each
 * driven through the screen with the LoginScreens helpers. Input that the screen refuses by itself
 * is checked straight after the tap. Server refusals are awaited as toasts. MyApplication.isLand
 * shows whether a login took place. For SMS login, the captcha must be right before a code is
 * sent, and the code typed is read back from the backend's log. The links test pops each started
 * intent in turn, so that each assertion sees the activity its own tap started.
 */
package com.fenlevik.app.login;

import android.content.Intent;

import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.view.activity.ChangePWDActivity;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.LoginVerificationAct;
import com.fenlevik.app.view.activity.RegistAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;


import static com.fenlevik.app.login.LoginScreens.click;
import static com.fenlevik.app.login.LoginScreens.open;
import static com.fenlevik.app.login.LoginScreens.toastShows;
import static com.fenlevik.app.login.LoginScreens.type;
import static com.fenlevik.app.login.LoginScreens.typeCaptcha;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Logging in by password (LoginAct; its success path is in SignUpTest) and by SMS code
 * (LoginVerificationAct).
 */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Test
    public void wrongPasswordShowsServerMessage() {
        // The account exists, so the refusal below is about the password and not an unknown phone.
        TestBackend.server().addUser("13811110002", "pw222222");
        LoginAct act = open(LoginAct.class);
        type(act, R.id.login_et_phone, "13811110002");
        type(act, R.id.login_et_password, "other");
        click(act, R.id.login_tv_login);

        assertTrue(toastShows("密码错误"));
        // A refused password leaves the app logged out.
        assertFalse(MyApplication.getInstance().isLand);
    }

    @Test
    public void shortPhoneAndEmptyPasswordAreRefusedOnScreen() {
        LoginAct act = open(LoginAct.class);
        // A seven-digit phone is refused on screen before the password is looked at.
        type(act, R.id.login_et_phone, "1381111");
        type(act, R.id.login_et_password, "pw");
        click(act, R.id.login_tv_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());

        type(act, R.id.login_et_phone, "13811110003");
        // With a valid phone, an empty password is the next thing refused.
        type(act, R.id.login_et_password, "");
        click(act, R.id.login_tv_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        // Neither refusal started an activity, because both stopped before any request.
        assertNull(shadowOf(act).getNextStartedActivity());
    }

    @Test
    public void linksLeadToSmsLoginRegisterAndForgottenPassword() {
        LoginAct act = open(LoginAct.class);
        // Each tap's intent is popped before the next tap, so each assertion checks only the
        // screen that its own tap started.
        click(act, R.id.login_code_btn);
        assertEquals(LoginVerificationAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        click(act, R.id.login_tv_register);
        assertEquals(RegistAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
        click(act, R.id.login_forget_password);
        Intent forget = shadowOf(act).getNextStartedActivity();
        assertEquals(ChangePWDActivity.class.getName(), forget.getComponent().getClassName());
    }

    @Test
    public void logsInBySmsCode() throws Exception {
        TestBackend.server().addUser("13811110004", "pw444444");
        LoginVerificationAct act = open(LoginVerificationAct.class);
        type(act, R.id.login_et_phone, "13811110004");
        // The captcha for this app session has to be right, or the server sends no code.
        typeCaptcha(act, R.id.login_et_pic);
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));

        // The code logged by the server for this phone is the one it will accept.
        type(act, R.id.login_et_code, TestBackend.server().lastSmsCode("13811110004"));
        click(act, R.id.login_tv_login);
        assertTrue(toastShows("登录成功"));
        assertTrue(MyApplication.getInstance().isLand);
        // A successful SMS login goes on to MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void wrongCaptchaIsRefusedByServer() {
        TestBackend.server().addUser("13811110005", "pw555555");
        LoginVerificationAct act = open(LoginVerificationAct.class);
        type(act, R.id.login_et_phone, "13811110005");
        // A captcha text that is made up cannot match the session's drawn one.
        type(act, R.id.login_et_pic, "----");
        click(act, R.id.regist_code);

        assertTrue(toastShows("图形验证码错误"));
        // No code was logged for the phone, so the server sent no SMS after the wrong captcha.
        assertNull(TestBackend.server().lastSmsCode("13811110005"));
    }

    @Test
    public void wrongSmsCodeIsRefusedByServer() throws Exception {
        TestBackend.server().addUser("13811110006", "pw666666");
        LoginVerificationAct act = open(LoginVerificationAct.class);
        type(act, R.id.login_et_phone, "13811110006");
        typeCaptcha(act, R.id.login_et_pic);
        click(act, R.id.regist_code);
        assertTrue(toastShows("验证码已发送"));

        String code = TestBackend.server().lastSmsCode("13811110006");
        // Types a code that is sure to differ from the real one: "111111" when the real code is
        // "000000", and "000000" otherwise.
        type(act, R.id.login_et_code, code.equals("000000") ? "111111" : "000000");
        click(act, R.id.login_tv_login);
        assertTrue(toastShows("验证码错误或已过期"));
        // The refused code leaves the app logged out.
        assertFalse(MyApplication.getInstance().isLand);
    }
}
