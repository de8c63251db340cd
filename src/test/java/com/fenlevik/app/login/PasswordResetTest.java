/*
 * Tests for resetting the login password and the trade password through the screens, with the
 * shared LoginScreens helpers. For the login password, verify drives ChangePWDActivity through
 * captcha and SMS code and returns the intent it starts. ConfirmPwdActivity is then opened with
 * that intent, and the new password is proved by logging in with it, after the old one fails. For
 * the trade password, the path runs from AccountSafeAct to ForgetPwdAct, with an offline pass
 * first. SMS codes are read from the backend's log with lastSmsCode. The backend's online flag is
 * shared, so it is set back in a finally block.
 */
package com.fenlevik.app.login;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.view.activity.AccountSafeAct;
import com.fenlevik.app.view.activity.ChangePWDActivity;
import com.fenlevik.app.view.activity.ConfirmPwdActivity;
import com.fenlevik.app.view.activity.ForgetPwdAct;
import com.fenlevik.app.view.activity.LoginAct;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The forgotten login password (ChangePWDActivity, ConfirmPwdActivity) and trade password (ForgetPwdAct, from the settings menu). */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    /** Verifies the phone by SMS code on ChangePWDActivity; returns the intent it opens. */
    private static Intent verify(String phone) throws Exception {
        // The caller's flow starts from a fresh screen, so each reset is independent of what
        // earlier tests typed.
        ChangePWDActivity act = open(ChangePWDActivity.class);
        type(act, R.id.login_et_phone, phone);
        // The captcha is typed before asking for the code, because the server sends an SMS only
        // after a correct captcha for this session.
        typeCaptcha(act, R.id.login_et_pic);
        click(act, R.id.message_code);
        assertTrue(toastShows("验证码已发送"));
        // The code the server just logged for this phone is the one the screen will accept.
        type(act, R.id.login_et_code, TestBackend.server().lastSmsCode(phone));
        click(act, R.id.confirm_btn);
        // The activity finishes only after the server has accepted the code, so this waits for the
        // asynchronous reply.
        assertTrue(TestBackend.waitFor(act::isFinishing));
        // The intent the activity started on success. ConfirmPwdActivity is then opened with it,
        // carrying on whatever extras it set.
        return shadowOf(act).getNextStartedActivity();
    }

    @Test
    public void resetsThePasswordAndLogsInWithTheNewOne() throws Exception {
        // The account must exist with a known old password, so the test can check that this
        // password stops working afterwards.
        TestBackend.server().addUser("13833330001", "old11111");
        Intent next = verify("13833330001");
        assertEquals(ConfirmPwdActivity.class.getName(), next.getComponent().getClassName());

        ConfirmPwdActivity confirm = open(ConfirmPwdActivity.class, next);
        type(confirm, R.id.login_et_password, "new11111");
        type(confirm, R.id.login_et_password_again, "new11111");
        click(confirm, R.id.confirm_btn);
        // The success toast comes from the server reply, so it is awaited. The screen finishes
        // right after it.
        assertTrue(toastShows("密码修改成功"));
        assertTrue(confirm.isFinishing());

        LoginAct login = open(LoginAct.class);
        type(login, R.id.login_et_phone, "13833330001");
        type(login, R.id.login_et_password, "old11111");
        click(login, R.id.login_tv_login);
        // The old password must now be refused by the server, which proves that the reset changed
        // it and did not add a second password.
        assertTrue(toastShows("密码错误"));
        type(login, R.id.login_et_password, "new11111");
        click(login, R.id.login_tv_login);
        assertTrue(toastShows("登录成功"));
        // isLand turns true only after a successful login.
        assertTrue(MyApplication.getInstance().isLand);
    }

    @Test
    public void mismatchedNewPasswordIsRefusedOnScreen() {
        // A hand-built intent with only a phone extra is enough, because the mismatch is refused
        // before any request is made.
        Intent intent = new Intent().putExtra("phone", "13833330002");
        ConfirmPwdActivity confirm = open(ConfirmPwdActivity.class, intent);
        type(confirm, R.id.login_et_password, "new22222");
        type(confirm, R.id.login_et_password_again, "new33333");
        click(confirm, R.id.confirm_btn);
        // Read without waiting: the toast is already shown when the click returns.
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void resetsTheTradePasswordBySmsCode() throws Exception {
        // The trade-password screen acts on the logged-in user, whose SMS codes are read below.
        TestBackend.login("13833330004");
        AccountSafeAct menu = open(AccountSafeAct.class);
        click(menu, R.id.trade_pwd_view);
        Intent next = shadowOf(menu).getNextStartedActivity();
        // The menu row opens ForgetPwdAct. The same intent is used to open it twice below, once
        // offline and once online.
        assertEquals(ForgetPwdAct.class.getName(), next.getComponent().getClassName());
        // With no code reply (offline), next asks for a code instead of going on.
        TestBackend.setOnline(false);
        try {
            ForgetPwdAct offline = open(ForgetPwdAct.class, next);
            type(offline, R.id.foeget_paypwd_code, "123456");
            // The code typed by hand is refused, because no code request got a reply while
            // offline.
            click(offline, R.id.forget_paypwd_next);
            assertEquals("请先获取验证码", ShadowToast.getTextOfLatestToast());
        } finally {
            TestBackend.setOnline(true);
        }
        // A fresh screen online, so its code request at opening now gets a reply.
        ForgetPwdAct act = open(ForgetPwdAct.class, next);
        // the code is asked for as the page opens; its reply starts the countdown
        assertTrue(TestBackend.waitFor(() -> ((TextView) act.findViewById(R.id.forget_code_get)).getText().toString().endsWith("秒")));
        // The code typed is the one the server logged when the page asked for it on opening.
        type(act, R.id.foeget_paypwd_code, TestBackend.server().lastSmsCode("13833330004"));
        click(act, R.id.forget_paypwd_next);
        // Step two appears only after the server has accepted the code.
        assertTrue(TestBackend.waitFor(() -> act.findViewById(R.id.foeget_paypwd_two).getVisibility() == View.VISIBLE));
        // Step one is hidden, so the two steps never show at the same time.
        assertEquals(View.GONE, act.findViewById(R.id.foeget_paypwd_one).getVisibility());

        click(act, R.id.forget_paypwd_go);
        // The success toast is awaited, and the screen finishes itself after it.
        assertTrue(toastShows("修改成功"));
        assertTrue(act.isFinishing());
    }
}
