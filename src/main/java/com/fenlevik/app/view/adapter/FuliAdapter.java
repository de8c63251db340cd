/*
 * Fills welfare activity rows with a title, a start-end date range, a rounded cover and a status
 * badge, and turns a tap on the cover into navigation. The tap checks jump_mode first: 2 opens
 * activity_details as a web page, 1 opens a details page built from the item id, and any other
 * value falls through to app_type, which picks a native screen. Most app_type targets check
 * MyApplication's isLand flag and send the user to LoginAct when it is false. The constructor
 * context is used for image loading and is cast to Activity for every navigation.
 */
package com.fenlevik.app.view.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlevik.app.GlideApp;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.FuliBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.GetOilCardAct;
import com.fenlevik.app.view.activity.IntegeralRecordAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.MyRewardAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.fenlevik.app.view.activity.OilCardStraightAct;
import com.fenlevik.app.view.activity.PhoneChargeAct;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.activity.RegistAct;
import com.fenlevik.app.view.activity.SignAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.adapter.BaseViewHolder;
import com.superrecycleview.superlibrary.adapter.SuperBaseAdapter;

import java.util.List;

public class FuliAdapter extends SuperBaseAdapter<FuliBean.DataBean.ActivityBean> {
    /**
     * Kept for Glide and for navigation. Each push casts it to Activity, so a non-Activity context
     * throws ClassCastException on the first tap.
     */
    Context context;

    public FuliAdapter(Context context, List<FuliBean.DataBean.ActivityBean> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, FuliBean.DataBean.ActivityBean item, final int position) {
        ImageView fuli_item_img = holder.getView(R.id.fuli_item_img);
        TextView state_txt = holder.getView(R.id.state_txt);
        TextView title = holder.getView(R.id.title);
        TextView time = holder.getView(R.id.time);
        RelativeLayout item_view = holder.getView(R.id.item_view);
        title.setText(item.getTitle());

        // Both timestamps arrive as strings. Long.parseLong throws NumberFormatException if either
        // is empty or non-numeric, and the exception propagates out of convert. The two values are
        // joined with a hyphen, giving yyyy/MM/dd-yyyy/MM/dd.
        String startTime = AppTools.timestampTotime(Long.parseLong(item.getStart_time()), "yyyy/MM/dd");
        String endTime = AppTools.timestampTotime(Long.parseLong(item.getEnd_time()), "yyyy/MM/dd");
        time.setText(startTime + "-" + endTime);

        // The cover is drawn with GlideRoundTransform at 3 and falls back to nodata_img when
        // loading fails.
        GlideApp.with(context)
                .load(item.getCover_map())
                .transform(new GlideRoundTransform(context, 3))
                .error(R.mipmap.nodata_img)
                .into(fuli_item_img);
        // Rows are reused, so every branch sets both the badge visibility and the row alpha;
        // without this, a reused row would keep the previous item's badge or dimming. Status 1
        // shows the going badge at full opacity, 2 shows the finish badge and dims the row to 0.7,
        // and any other status hides the badge.
        if (item.getStatus() == 1) {
            state_txt.setVisibility(View.VISIBLE);
            state_txt.setBackgroundResource(R.mipmap.fuli_going_icon);
            item_view.setAlpha(1.0f);
        } else if (item.getStatus() == 2) {
            state_txt.setVisibility(View.VISIBLE);
            state_txt.setBackgroundResource(R.mipmap.fuli_finish_icon);
            item_view.setAlpha(0.7f);
        } else {
            state_txt.setVisibility(View.GONE);
            item_view.setAlpha(1.0f);
        }

        // Only the cover image reacts to taps. Routing depends only on the item's jump_mode,
        // app_type, activity_details and id.
        fuli_item_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty activity_details stops jump_mode 2, which opens it as the page.
                if (item.getJump_mode() == 2 && StringUtil.isEmpty(item.getActivity_details())) {
                    return;
                }
                // Both web branches pass url and title extras to WebViewMarkAct. For mode 2, the
                // url is activity_details itself.
                if (item.getJump_mode() == 2) {
                    Intent intent = new Intent();
                    intent.putExtra("url", item.getActivity_details());
                    intent.putExtra("title", item.getTitle());
                    ActivityUtils.push(((Activity) context), WebViewMarkAct.class, intent);
                } else if (item.getJump_mode() == 1) {
                    Intent intent = new Intent();
                    // Mode 1 ignores activity_details and builds the address from a fixed endpoint
                    // plus the item id, so an id of 12 ends the query with id=12.
                    String url = "https://api.app.example/v1/fuli/fuli_details?id=" + item.getId();
                    intent.putExtra("url", url);
                    intent.putExtra("title", item.getTitle());
                    ActivityUtils.push(((Activity) context), WebViewMarkAct.class, intent);
                } else {
                    // Reached for any jump_mode other than 1 or 2. An app_type outside 1 to 11
                    // matches no case, and the tap does nothing.
                    switch (item.getApp_type()) {
                        case 1:
                            // Stores 4 under the home key through SPUtil before opening
                            // MainActivity, so code that reads that key afterward sees 4. No
                            // isLand check is made for this type.
                            SPUtil.putAndApply(context, "home", 4);
                            ActivityUtils.push(((Activity) context), MainActivity.class);
                            break;
                        case 2:
                            // For type 2, activity_details holds a product id. An empty value
                            // makes the tap a no-op, and a non-numeric one makes Integer.parseInt
                            // throw NumberFormatException.
                            if (!StringUtil.isEmpty(item.getActivity_details())) {
                                Intent intent = new Intent();
                                intent.putExtra("id", Integer.parseInt(item.getActivity_details()));
                                ActivityUtils.push(((Activity) context), ProductDetailAct.class, intent);
                            }
                            break;
                        case 3:
                            // When isLand is false, the user goes to LoginAct instead of SignAct.
                            // Types 4, 5, 7, 8, 9, 10 and 11 follow the same pattern with their
                            // own targets.
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), SignAct.class);
                            }
                            break;
                        case 4:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), MyRewardAct.class);
                            }
                            break;
                        case 5:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), OilCardStraightAct.class);
                            }
                            break;
                        // Type 6 inverts the check: when isLand is false it opens RegistAct, and
                        // when it is true it only shows a toast.
                        case 6:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), RegistAct.class);
                            } else {
                                AppTools.toast("您已登录");
                            }
                            break;
                        case 7:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), GetOilCardAct.class);
                            }
                            break;
                        case 8:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), OilCardPackageAct.class);
                            }
                            break;
                        case 9:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), PhoneChargeAct.class);
                            }
                            break;
                        // Types 9 and 10 both open PhoneChargeAct once isLand is true.
                        case 10:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), PhoneChargeAct.class);
                            }
                            break;
                        case 11:
                            if (!MyApplication.getInstance().isLand) {
                                ActivityUtils.push(((Activity) context), LoginAct.class);
                            } else {
                                ActivityUtils.push(((Activity) context), IntegeralRecordAct.class);
                            }
                            break;
                    }
                }
            }
        });

    }

    /**
     * Every item uses fuli_list_item regardless of viewType, so that layout must contain all five
     * ids looked up in convert.
     */
    @Override
    protected int getItemViewLayoutId(int viewType, FuliBean.DataBean.ActivityBean item) {
        return R.layout.fuli_list_item;
    }


    public interface OnItemClickListener {
        public void onItemClick(int position);
    }

    /**
     * Stored by setOnItemClickListener. Taps on the cover are routed inside convert from the
     * item's own fields.
     */
    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
