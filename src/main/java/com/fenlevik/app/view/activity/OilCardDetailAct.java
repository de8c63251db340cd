/*
 * Shows one fuel card from the Serializable bean passed in the intent and offers to delete it.
 * onCreate fills every text and the card image from that bean and makes no network call. The
 * delete button opens a confirm dialog; only the confirm button sends the delete POST, and a reply
 * with code 200 closes the screen. The bean field holds the card for the whole life of the screen,
 * and the delete request reads its id from there.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.lock.AppDialog;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * One fuel card, given as "oidlist": its company, number, holder and phone, and what has been
 * recharged onto it. The card can be deleted here, or recharged on the direct-recharge screen.
 */
public class OilCardDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_right_btn)
    ImageView titleRightBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.oid_card_icon)
    ImageView oidCardIcon;
    @BindView(R.id.oid_card_name)
    TextView oidCardName;
    @BindView(R.id.oid_card_num)
    TextView oidCardNum;
    @BindView(R.id.holder_card_name)
    TextView holderCardName;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.iv_delete)
    TextView ivDelete;
    @BindView(R.id.open_btn)
    LinearLayout openBtn;
    @BindView(R.id.eye_icon)
    ImageView eye_icon;
    @BindView(R.id.new_recharge_txt)
    TextView newRechargeTxt;
    @BindView(R.id.next_recharge_txt)
    TextView nextRechargeTxt;
    @BindView(R.id.sum)
    TextView sum;
    @BindView(R.id.sum_recharge_txt)
    TextView sumRechargeTxt;
    @BindView(R.id.jishi_recharge_txt)
    TextView jishiRechargeTxt;

    /**
     * Set once in onCreate from the "oidlist" extra. The delete request uses its id.
     */
    private MyPersonalInfo.DataBean.FuelcardBean bean;
    /**
     * Rebuilt on each delete tap; both dialog buttons close it through this field.
     */
    private AppDialog hintDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oil_card_detail);
        ButterKnife.bind(this);
        titleName.setText("油卡详情");
        // Every line that follows reads from this bean, so the caller must pass a FuelcardBean
        // under "oidlist".
        bean = (MyPersonalInfo.DataBean.FuelcardBean) getIntent().getSerializableExtra("oidlist");
        // Type 1 is a 中国石化 card, type 2 a 中国石油 one (the rows of the add-card form).
        oidCardName.setText(bean.getType() == 1 ? "中国石化加油卡" : "中国石油加油卡");
        oidCardNum.setText(bean.getCardno());
        holderCardName.setText(bean.getName());
        phone.setText(bean.getPhone());
        // Glide loads the card picture from the bean's URL and shows the bundled picture if
        // loading fails.
        GlideApp.with(this)
                .load(bean.getPic())
                .error(R.mipmap.shiyou2)
                .into(oidCardIcon);
        // Each amount is the bean's value joined to the yuan sign by string concatenation, with no
        // formatting or rounding.
        newRechargeTxt.setText("￥" + bean.getLatest_recharg());
        nextRechargeTxt.setText("￥" + bean.getLast_recharg());
        sum.setText("￥" + bean.getSum());
        sumRechargeTxt.setText("￥" + bean.getSum_recharge());
        jishiRechargeTxt.setText("￥" + bean.getJishi_recharge());
    }

    @OnClick({R.id.ic_back, R.id.iv_delete, R.id.open_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(this);
                break;
            case R.id.iv_delete:
                // The dialog carries the question and the confirm label; the cancel label is
                // filled in inside initDialog.
                initDialog("确认删除当前油卡吗？", "确定");
                break;
            case R.id.open_btn:
                ActivityUtils.push(this, OilCardStraightAct.class);
                break;
        }
    }

    /**
     * Builds and shows a confirm dialog whose confirm button sends the delete. Nothing is sent if
     * the user cancels.
     */
    private void initDialog(CharSequence hint, CharSequence ensuere) {
        hintDialog = new AppDialog(this, R.style.dialog_style);
        hintDialog.setDialogTitle(getString(R.string.app_name));
        hintDialog.setDialogHint(hint);
        hintDialog.show();
        // The listeners and button labels are set after show(); confirm gets ensuere and cancel
        // gets the localized cancel string.
        hintDialog.setDialogEnsuereListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirm closes the dialog first, then posts the delete with the user's token and
                // uid and this card's id.
                hintDialog.dismiss();
                Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.oilcard.example/v1/user/del_fuelcard", RequestMethod.POST);
                request.add("token", SharedInfo.getInstance().gettToken());
                request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
                request.add("id", bean.getId());
                // Request id 0 is the only case the listener handles: the delete.
                CallServer.getRequestInstance().add(OilCardDetailAct.this, 0, request, objectListener, true, true);
            }
        }, ensuere);
        hintDialog.setDialogCanceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hintDialog.dismiss();
            }
        }, getString(R.string.dialog_btn_cancel));
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("油卡详情", jsonObject.toString());
            switch (what) {
                case 0://删除油卡
                    // The server's message is shown whether or not the delete worked.
                    AppTools.toast(jsonObject.optString("message"));
                    if (jsonObject.optInt("code") == 200) {
                        // Only code 200 closes the screen; any other code keeps the card on
                        // display so the user can try again.
                        finish();
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // A network failure only shows the exception's message; the screen stays open.
            AppTools.toast(exception.getMessage());
        }
    };
}
