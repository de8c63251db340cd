package com.fenlevik.app.account;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import com.fenlevik.app.R;
import com.fenlevik.app.TestBackend;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.activity.BankAct;
import com.fenlevik.app.view.activity.BindBankAct2;
import com.fenlevik.app.view.activity.BindCardAccountTypeAct;
import com.fenlevik.app.view.activity.BindCardUserRoleAct;
import com.fenlevik.app.view.activity.WebViewHuiFuAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank custody: binding a card through the account-type and role pickers to the custody page,
 * which ends by storing the card for the bank-card page.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountBankTest {

    /** Lets the last tap's debounce end, so the next test's taps register. */
    @After
    public void settle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardBoundThroughThePickersAndTheCustodyPage() throws Exception {
        TestBackend.login("13900000201");
        Activity bind = SettingsMenuTest.fromMenu(R.id.bind_bank_view);
        bind.findViewById(R.id.next_btn).performClick();
        assertEquals("请选择账户类型", ShadowToast.getTextOfLatestToast());

        pick(bind, R.id.account_type_view, BindCardAccountTypeAct.class, R.id.qiye);
        pick(bind, R.id.role_type_view, BindCardUserRoleAct.class, R.id.jiekuan);
        assertEquals("企业用户", text(bind, R.id.account_type_txt));
        assertEquals("借款角色", text(bind, R.id.role_type_txt));

        bind.findViewById(R.id.next_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(bind).peekNextStartedActivity() != null));
        Intent page = shadowOf(bind).getNextStartedActivity();
        assertEquals(WebViewHuiFuAct.class.getName(), page.getComponent().getClassName());
        assertEquals("绑定银行卡", page.getStringExtra("title"));

        String done = submit(page.getStringExtra("url"), "bank_name=%E6%8B%9B%E5%95%86%E9%93%B6%E8%A1%8C&card_no=6225880012345678");
        Activity web = Robolectric.buildActivity(WebViewHuiFuAct.class, page).setup().get();
        WebView webView = web.findViewById(R.id.web_view);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, done));
        assertTrue(web.isFinishing());
        assertEquals(1, SPUtil.get(web, "bank", 0));
        assertEquals(0, SPUtil.get(web, "open", 0));

        Activity bank = Robolectric.buildActivity(BankAct.class).setup().get();
        assertTrue(TestBackend.waitFor(() -> text(bank, R.id.card_no).equals("**** **** **** 5678")));
        assertEquals("招商银行", text(bank, R.id.bank_name));
        assertEquals("企业用户", text(bank, R.id.account_type));
        assertEquals("借款角色", text(bank, R.id.role_type));
    }

    @Test
    public void supportedBanksPageOpensTheCustodyAccountPage() throws Exception {
        TestBackend.login("13900000203");
        Activity banks = Robolectric.buildActivity(BindBankAct2.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        banks.findViewById(R.id.open_btn).performClick();
        assertTrue(TestBackend.waitFor(() -> shadowOf(banks).peekNextStartedActivity() != null));
        Intent page = shadowOf(banks).getNextStartedActivity();
        assertEquals(WebViewHuiFuAct.class.getName(), page.getComponent().getClassName());
        assertEquals("实名认证", page.getStringExtra("title"));
        assertTrue(read(new URL(page.getStringExtra("url")).openStream()).contains("身份证号"));
    }

    /** Taps row, answers the picker it opens by tapping choice there, and hands the result back. */
    private static void pick(Activity host, int row, Class<? extends Activity> picker, int choice) {
        shadowOf(Looper.getMainLooper()).idle();
        host.findViewById(row).performClick();
        ShadowActivity.IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        shadowOf(host).getNextStartedActivity();
        assertEquals(picker.getName(), started.intent.getComponent().getClassName());
        Activity pickerScreen = Robolectric.buildActivity(picker, started.intent).setup().get();
        pickerScreen.findViewById(choice).performClick();
        assertTrue(pickerScreen.isFinishing());
        shadowOf(host).receiveResult(started.intent, shadowOf(pickerScreen).getResultCode(), shadowOf(pickerScreen).getResultIntent());
    }

    /** Fills in the custody form at url as a person would and returns where the page goes next. */
    static String submit(String url, String fields) throws Exception {
        assertTrue(read(new URL(url).openStream()).contains("<form"));
        String ticket = url.substring(url.indexOf("ticket=") + 7);
        HttpURLConnection con = (HttpURLConnection) new URL(TestBackend.server().url() + "/v1/bank/page_submit").openConnection();
        con.setDoOutput(true);
        try (OutputStream out = con.getOutputStream()) {
            out.write(("ticket=" + ticket + "&" + fields).getBytes(StandardCharsets.UTF_8));
        }
        Matcher m = Pattern.compile("location.href='([^']+)'").matcher(read(con.getInputStream()));
        assertTrue(m.find());
        return TestBackend.server().url() + m.group(1);
    }

    private static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static String text(Activity act, int id) {
        return ((TextView) act.findViewById(id)).getText().toString();
    }
}
