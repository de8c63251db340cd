/*
 * Loads the intent's URL in a WebView with JavaScript on and checks every navigation the page
 * starts. A navigation whose address contains the custody return path is stopped and ends the
 * screen through finishByType. For the bind-card flow, finishByType first parses two flags from
 * that address and saves them. The back button steps back through the web history before leaving.
 * The view bindings made in onCreate are released in onDestroy.
 */
package com.fenlevik.app.view.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;

/**
 * Bank-custody page: loads the "url" extra under the "title" extra. The custody pages end by
 * going to a huifu_return address; that closes this screen. For the "bindcard" type the return
 * address tells whether the account is now opened ("open") and a card bound ("bank"), and both
 * are stored for PersonalAct.
 */
public class WebViewHuiFuAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.web_view)
    WebView webView;
    private Unbinder bind;
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view_hui_fu);
        bind = ButterKnife.bind(this);
        titleName.setText(getIntent().getStringExtra("title"));
        // May be null when the caller gives no type; finishByType compares against the constant
        // first, so null simply skips storing the flags.
        type = getIntent().getStringExtra("type");
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true keeps the WebView from loading the return address itself; any
                // other address loads as usual.
                if (url.contains("/v1/bank/huifu_return")) {
                    finishByType(Uri.parse(url));
                    return true;
                }
                return false;
            }
        });
        webView.loadUrl(getIntent().getStringExtra("url"));
    }

    private void finishByType(Uri uri) {
        if ("bindcard".equals(type)) {
            // For example, a return address ending in ?open=1&bank=0 stores open as 1 and bank as
            // 0.
            SPUtil.putAndApply(this, "open", Integer.parseInt(uri.getQueryParameter("open")));
            SPUtil.putAndApply(this, "bank", Integer.parseInt(uri.getQueryParameter("bank")));
        }
        AppTools.toast("操作成功");
        ActivityUtils.pop(this);
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        // Back walks through the pages visited inside the web view first and leaves the screen
        // only from the first page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            ActivityUtils.pop(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, so the bound fields are cleared last; a second unbind would
        // throw.
        bind.unbind();
    }
}
