/*
 * Shows the logged-in user's invitation code and lets the user copy it. onCreate binds the views
 * and fills the code from the phone number in the stored user info. onViewClicked switches on the
 * view id, either to leave the screen or to copy the code that is shown.
 */
package com.fenlevik.app.view.activity;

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
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;

/**
 * 邀请好友: the user's invitation code is the user's phone, which a friend enters as the
 * referrer when registering (RegistAct sends it as "parent"). The copy button copies it.
 */
public class InviteFriendAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.invite_code)
    TextView inviteCode;
    @BindView(R.id.copy_btn)
    TextView copyBtn;
    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder bind;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_friend);
        bind = ButterKnife.bind(this);
        titleName.setText("邀请好友");
        // Reads through the stored user info bean and its data, so this screen expects that a user
        // is logged in. The value is read once, here.
        inviteCode.setText(SharedInfo.getInstance().getUserInfoBean().getData().getPhone());
    }

    @OnClick({R.id.ic_back, R.id.copy_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.copy_btn:
                // Copies the text currently shown in the view rather than reading the user info
                // again.
                AppTools.copy(this, inviteCode.getText().toString());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings after the super call.
        bind.unbind();
    }
}
