/*
 * Shows one mall product. onCreate binds the views with ButterKnife, sets the page title, then
 * posts the intent's int extra "id" to the shop details endpoint. The reply reaches
 * objectListener. On code 200 it fills the cover image, title, discounted and original price, sold
 * count and description from the "data" object; on any other code it toasts the server's message.
 * Binding has to happen before callHttp, because the listener writes straight into the bound
 * views.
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
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import org.json.JSONObject;

/**
 * One mall product, the int extra id: picture, title, prices, sales and description.
 */
public class ProductDetailAct extends AppCompatActivity {

    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.product_title)
    TextView productTitle;
    @BindView(R.id.product_price)
    TextView productPrice;
    @BindView(R.id.product_old_price)
    TextView productOldPrice;
    @BindView(R.id.product_sold)
    TextView productSold;
    @BindView(R.id.product_content)
    TextView productContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        titleName.setText("商品详情");
        // A missing "id" extra gives 0, and that 0 is still sent as the request id.
        callHttp(getIntent().getIntExtra("id", 0));
    }

    private void callHttp(int id) {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/v1/shop/shop_details", RequestMethod.POST);
        request.add("id", id);
        // The request is tagged 0, and objectListener never reads the tag, because this screen
        // sends only one kind of request.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, true);
    }

    /**
     * Set as a field initializer, so the listener already exists when onCreate reaches callHttp.
     */
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("商品详情", jsonObject.toString());
            // Only code 200 counts as success. optInt returns 0 when "code" is absent, so a reply
            // without it takes the toast branch.
            if (jsonObject.optInt("code") == 200) {
                JSONObject data = jsonObject.optJSONObject("data");
                // Glide loads the cover URL asynchronously into productImg and shows nodata_img if
                // that load fails.
                GlideApp.with(ProductDetailAct.this).load(data.optString("cover")).error(R.mipmap.nodata_img).into(productImg);
                productTitle.setText(data.optString("title"));
                // Prices are shown as the server's strings with a currency sign in front, e.g.
                // dis_price "59.90" becomes "¥59.90"; price gets the same treatment with an
                // original-price label.
                productPrice.setText("¥" + data.optString("dis_price"));
                productOldPrice.setText("原价¥" + data.optString("price"));
                // sold_num is read as an int, so 120 is shown as "已售120件".
                productSold.setText("已售" + data.optInt("sold_num") + "件");
                productContent.setText(data.optString("content"));
            } else {
                AppTools.toast(jsonObject.optString("message"));
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Every kind of failure shows the same fixed toast, and the views keep what the layout
            // gave them.
            AppTools.toast("网络异常");
        }
    };

    @OnClick(R.id.ic_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // Back hands this activity to ActivityUtils.pop.
                ActivityUtils.pop(this);
                break;
        }
    }
}
