/*
 * Shows the signed-in user's profile screen: avatar, masked phone, and rows leading to password
 * change, the address list and logout, plus a save action that uploads a new avatar. onCreate
 * fills the header from the intent's "info" extra and the shared user info, or opens login when
 * none is stored. Tapping the avatar row opens a bottom sheet, and the picker's result lands in
 * onActivityResult, which sets file and previews it. saveCallhttp later sends that file
 * Base64-encoded, and objectListener handles the reply.
 */
package com.fenlevik.app.view.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.MyPersonalInfo;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.Base64;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;
import com.zhy.autolayout.AutoLinearLayout;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.List;

import org.json.JSONObject;

public class MyUserInfoSetActivity extends AppCompatActivity {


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
    @BindView(R.id.user_icon)
    ImageView userIcon;
    @BindView(R.id.my_headicon_view)
    LinearLayout myHeadiconView;
    @BindView(R.id.phone_txt)
    TextView phoneTxt;
    @BindView(R.id.bind_phone_view)
    AutoRelativeLayout bindPhoneView;
    @BindView(R.id.account_change_password)
    AutoLinearLayout accountChangePassword;
    @BindView(R.id.my_set_view)
    LinearLayout mySetView;
    @BindView(R.id.account_safe_out)
    TextView accountSafeOut;
    private MyPersonalInfo.DataBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_user_info_set);
        ButterKnife.bind(this);

        // finishBtn serves as the save action here. Tapping it reaches saveCallhttp through
        // onViewClicked.
        finishBtn.setVisibility(View.VISIBLE);
        finishBtn.setText("保存");
        titleName.setText("个人资料");

        if (getIntent() != null) {
            // The "info" extra supplies the avatar URL, and bean is read only here. MyFragment
            // leaves it out while user_info has not arrived; the default icon shows then.
            bean = (MyPersonalInfo.DataBean) getIntent().getSerializableExtra("info");
            // Without a stored user bean the screen opens login instead of filling its views. This
            // activity is not finished, and its avatar and phone keep their layout defaults.
            if (SharedInfo.getInstance().getUserInfoBean() != null) {
                String phone = SharedInfo.getInstance().getUserInfoBean().getData().getPhone();
                // GlideRoundTransform with 50 rounds the avatar. The same transform is applied
                // again to the picked photo's preview in onActivityResult.
                GlideApp.with(this).load(bean == null ? null : bean.getHeadimg())
                        .transform(new GlideRoundTransform(this, 50)).error(R.mipmap.default_user_icon).into(userIcon);
                if (!StringUtil.isEmpty(phone)) {
                    // Keeps the first three and the last four characters, so "12345678901" becomes
                    // "123****8901". substring(7, 11) needs at least 11 characters, and any
                    // characters past the eleventh are dropped.
                    String maskedPhone = phone.substring(0, 3) + "****" + phone.substring(7, 11);
                    phoneTxt.setText(maskedPhone);
                } else {
                    phoneTxt.setText("尚未绑定");
                }
            } else {
                ActivityUtils.push(MyUserInfoSetActivity.this, LoginAct.class);
            }
        }
    }


    @OnClick({R.id.ic_back, R.id.finish_btn, R.id.my_headicon_view, R.id.account_change_password, R.id.my_set_view, R.id.account_safe_out})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(MyUserInfoSetActivity.this);
                break;
            case R.id.finish_btn:
                saveCallhttp();
                break;
            case R.id.my_headicon_view:
                // On API 23 and above, permissions are asked for at run time, and both requests
                // use code 231. requestPermissions does not block, so setPhoto runs at once
                // without waiting for the user's answer.
                if (Build.VERSION.SDK_INT > 22) {
                    if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 231);
                    }
                    if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS)
                            != PackageManager.PERMISSION_GRANTED) {
                        requestPermissions(new String[]{Manifest.permission.MODIFY_AUDIO_SETTINGS}, 231);
                    }
                }

                setPhoto();

                break;
            case R.id.account_change_password:
                intent = new Intent();
                intent.putExtra("type", 2);
                ActivityUtils.push(MyUserInfoSetActivity.this, ChangePWDActivity.class, intent);
                break;
            case R.id.my_set_view:
                ActivityUtils.push(MyUserInfoSetActivity.this, ConsigeeAddressListAct.class);

                break;
            case R.id.account_safe_out:

                // Logout here is local: it drops the cached user, stores home = 1 in preferences
                // and opens MainActivity, but does not finish this screen. The what 1 branch of
                // objectListener does the same after a server reply and also calls finish().
                AppTools.toast("退出成功");

                SharedInfo.getInstance().setUserInfoBean(null);
                SPUtil.putAndApply(this, "home", 1);
                ActivityUtils.push(this, MainActivity.class);

                break;
        }
    }

    /**
     * Last Base64 string built by saveCallhttp, written and read only within that call.
     */
    private String headimgBase64;

    /**
     * Sends token and uid, plus headimg only when a photo has been picked, so with file still null
     * the request carries no image. uid is read through the stored user bean, so that bean must be
     * present. The reply reaches objectListener with what 0.
     */
    private void saveCallhttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.shop.example/v1/user/upload_headimg", RequestMethod.POST);
        request.add("token", SharedInfo.getInstance().gettToken());
        request.add("uid", SharedInfo.getInstance().getUserInfoBean().getData().getUid());
        if (file != null) {
            // The whole file is encoded on every save, so picking once and tapping save twice
            // sends the same image twice.
            headimgBase64 = Base64.encodeBase64File(file);
            request.add("headimg", headimgBase64);
        }
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Routes replies by the what code given to CallServer: 0 is the avatar save, 1 the server
     * logout. Both treat code 200 in the JSON body as success and otherwise toast the server's
     * message.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("个人信息修改", jsonObject.toString());
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast(jsonObject.optString("message"));
                        // After a successful save the screen closes, so the user returns to the
                        // previous screen once the server's message is shown.
                        ActivityUtils.pop(MyUserInfoSetActivity.this);
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 1:
                    // A successful what 1 reply clears the user, marks home = 1, opens
                    // MainActivity and finishes this activity.
                    if (jsonObject.optInt("code") == 200) {
                        AppTools.toast("退出成功");

                        SharedInfo.getInstance().setUserInfoBean(null);
                        SPUtil.putAndApply(MyUserInfoSetActivity.this, "home", 1);
                        ActivityUtils.push(MyUserInfoSetActivity.this, MainActivity.class);
                        finish();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));

                    }
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {

            // A network failure only shows the exception's message. file stays set, so tapping
            // save again resends the same photo.
            AppTools.toast(exception.getMessage());
        }

        @Override
        public void onStart(int what) {

        }
    };


    /**
     * Builds a bottom sheet from check_photo with three rows. Each row dismisses the sheet first;
     * take_photo then calls selectImg(false) and photo calls selectImg(true).
     */
    private void setPhoto() {

        //底部Dialog弹窗
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.check_photo, null);
        //拍照
        LinearLayout mTakePhoto = view.findViewById(R.id.take_photo);
        mTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(false);
            }
        });
        //手机相册
        LinearLayout mPhoto = view.findViewById(R.id.photo);
        mPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                selectImg(true);
            }
        });
        //取消
        LinearLayout mCancel = view.findViewById(R.id.cancel);
        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();

    }

    //    type为true打开图库，为false打开相机
    private void selectImg(boolean type) {
        // Both branches share the same settings: one image, three per row, preview, a 1:1 crop and
        // compression. The result comes back to onActivityResult with request code 188. The
        // gallery still shows a camera tile because of isCamera(true).
        if (type) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3) // 每行显示个数 int
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .forResult(188);
        } else {
            PictureSelector.create(this)
                    .openCamera(PictureMimeType.ofImage())
                    .selectionMode(PictureConfig.SINGLE)
                    .imageSpanCount(3) // 每行显示个数 int
                    .previewImage(true)
                    .isCamera(true)
                    .isZoomAnim(true) // 图片列表点击 缩放效果 默认true
                    .sizeMultiplier(0.5f) // glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                    .enableCrop(true)
                    .withAspectRatio(1, 1)
                    .compress(true)
                    .forResult(188);
        }

    }

    /**
     * Picked avatar, set by onActivityResult and read by saveCallhttp. It stays null until a pick
     * succeeds, and each later pick replaces it.
     */
    File file;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored without a message; only RESULT_OK reaches the
        // switch.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 188:
                    List<LocalMedia> images = PictureSelector.obtainMultipleResult(data);
                    if (images != null && images.size() > 0) {
                        // Uses the compressed path because compress(true) was set in selectImg.
                        // Only the first entry counts, since selection is single.
                        file = new File(images.get(0).getCompressPath());
                        Log.e("======", "imgs: " + images.get(0).getCompressPath());
                        GlideApp.with(this).load(images.get(0).getCompressPath()).transform(new GlideRoundTransform(this, 50)).into(userIcon);
                    } else {
                        AppTools.toast("没有获取到照片");
                    }
                    break;
                default:
                    // Any other request code that returns OK gets the same no-photo toast.
                    AppTools.toast("没有获取到照片");
                    break;
            }
        }
    }
}
