/*
 * Lets the user pick one of three roles and returns the choice to the activity that started it for
 * a result. Views are bound in onCreate, and onViewClicked handles the back row through
 * ActivityUtils.pop and the three role rows. Each role row writes a display name and a role code
 * of 1, 2 or 3 into the launching intent's extras, sets RESULT_OK and finishes. The binding is
 * released in onDestroy.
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
 * @desc：选择用户角色
 */
public class BindCardUserRoleAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.chujie)
    LinearLayout chujie;
    @BindView(R.id.jiekuan)
    LinearLayout jiekuan;
    @BindView(R.id.daichang)
    LinearLayout daichang;
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain every bound id, including the chujie, jiekuan and daichang rows,
        // or binding on the next line throws.
        setContentView(R.layout.activity_bind_card_sel);
        bind = ButterKnife.bind(this);
        titleName.setText("用户角色");
    }

    @OnClick({R.id.ic_back, R.id.chujie, R.id.jiekuan, R.id.daichang})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.chujie:
                // Writes into the launching intent's own extras and returns that intent, so the
                // caller gets back what it sent plus role_type_name and role_type. The code is a
                // string, for example "2" for the jiekuan row.
                Intent intent = getIntent();
                Bundle bundle = intent.getExtras();
                bundle.putString("role_type_name", "出借角色");
                bundle.putString("role_type", "1");
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.jiekuan:
                Intent intent1 = getIntent();
                Bundle bundle1 = intent1.getExtras();
                bundle1.putString("role_type_name", "借款角色");
                bundle1.putString("role_type", "2");
                intent1.putExtras(bundle1);
                setResult(RESULT_OK, intent1);
                finish();
                break;
            case R.id.daichang:
                Intent intent2 = getIntent();
                Bundle bundle2 = intent2.getExtras();
                bundle2.putString("role_type_name", "代偿角色");
                bundle2.putString("role_type", "3");
                intent2.putExtras(bundle2);
                setResult(RESULT_OK, intent2);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        bind.unbind();
    }
}
