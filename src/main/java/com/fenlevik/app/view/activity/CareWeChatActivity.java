/*
 * A static screen titled for following WeChat, with only a back control that pops it. The
 * ButterKnife bindings are kept and released in onDestroy.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;

public class CareWeChatActivity extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;

    Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_care_we_chat);
        unbinder = ButterKnife.bind(this);
        titleName.setText("关注微信");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the view fields and the back listener. The Unbinder throws if unbind is called
        // a second time.
        unbinder.unbind();
    }

    @OnClick(R.id.ic_back)
    public void onViewClicked() {

        ActivityUtils.pop(this);
    }
}
