/*
 * Lets the user pick one of two account types and hands the choice back to the activity that
 * started it for a result. ButterKnife binds the views in onCreate and routes clicks on the three
 * clickable rows to onViewClicked. Picking a type row writes a display name and a code into the
 * launching intent's extras, sets RESULT_OK and finishes, while the back row goes through
 * ActivityUtils.pop. The binding kept in bind is released in onDestroy.
 */
package com.fenlevik.app.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fenlevik.app.R;
import com.fenlevik.app.framework.activity.ActivityUtils;

/**
 * @desc：选择用户类型
 */
public class BindCardAccountTypeAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.putong)
    LinearLayout putong;
    @BindView(R.id.qiye)
    LinearLayout qiye;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_card_account_type);
        // Keep the Unbinder so onDestroy can clear the bound view fields and detach the click
        // listeners.
        bind = ButterKnife.bind(this);
        titleName.setText("账户类型");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }

    @OnClick({R.id.ic_back, R.id.putong, R.id.qiye})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.putong:
                // Reuses the launching intent and its extras bundle as the result, so any extras
                // the caller sent come back along with account_type_name and account_type, for
                // example "200201" for the putong row.
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                bundle.putString("account_type_name", "普通用户");
                bundle.putString("account_type", "200201");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.qiye:
                Intent intent2 = getIntent();
                Bundle bundle2 = intent2.getExtras();
                bundle2.putString("account_type_name", "企业用户");
                bundle2.putString("account_type", "200204");
                intent2.putExtras(bundle2);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }
}
