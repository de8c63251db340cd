package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.view.fragment.MyNewContent;

/**
 * The message centre: the user's own messages (MyNewContent) below a row that opens the message
 * kinds (MyMsgeAct: notices, system, media, news).
 */
public class NewsAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.msg_type_view)
    LinearLayout msgTypeView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news);
        ButterKnife.bind(this);
        titleName.setText("消息中心");
        // After a recreation the fragment manager restores the list itself.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.news_content, MyNewContent.newInstance(0))
                    .commit();
        }
    }

    @OnClick({R.id.ic_back, R.id.msg_type_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.msg_type_view:
                ActivityUtils.push(this, MyMsgeAct.class);
                break;
        }
    }
}
