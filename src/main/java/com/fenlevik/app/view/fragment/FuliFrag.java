/*
 * Shows a paged list of benefit activities under a header holding a horizontal video strip, a head
 * image from the first banner, three shortcut images and ticket buttons. onCreateView binds the
 * views, requests page 1 and builds the recycler, header and adapters, and the reply handler fills
 * mList and the banner, video and shortcut lists that the adapters and click handlers read.
 * Pull-to-refresh and load-more change page and call the same request; a failed reply or network
 * error ends the spinner and gives a load-more page back. Taps on the head image or the shortcuts
 * go through jumpEvent, which routes by type and app_type to a web page, an in-app screen or the
 * login screen.
 */
package com.fenlevik.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.FuliBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.GetOilCardAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.MyRewardAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.fenlevik.app.view.activity.OilCardStraightAct;
import com.fenlevik.app.view.activity.PhoneChargeAct;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.activity.RegistAct;
import com.fenlevik.app.view.activity.SignAct;
import com.fenlevik.app.view.activity.VideoVipRechargeAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.trainticket.TrainTicketSelectActivity;
import com.fenlevik.app.view.adapter.FuliAdapter;
import com.fenlevik.app.view.adapter.FuliHeadAdapter;
import com.fenlevik.app.view.customview.FlyBanner;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class FuliFrag extends Fragment {

    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Header views found in initRecycler; images and click handlers are set on them when a reply
     * arrives.
     */
    private ImageView fuli_head_img,shop_img,sign_img,xinren_img;
    /**
     * Page sent with each request: 1 on create and refresh, raised by load-more, and lowered again
     * when that load fails.
     */
    private int page = 1;
    FuliAdapter adapter;
    /**
     * Passed as the last argument of each request; true for the first load, then set false by
     * refresh and load-more and never set back.
     */
    boolean loading = true;
    /**
     * Activity rows shown by adapter: replaced on page 1, appended on later pages.
     */
    List<FuliBean.DataBean.ActivityBean> mList = new ArrayList<>();

    /**
     * Banners from the latest reply that had any; jumpEvent with intentType 1 reads from it by
     * position.
     */
    private List<FuliBean.DataBean.BannerBean> carousel = new ArrayList<>();
    /**
     * guideAdapter is built on this list, so replies clear and refill it in place rather than
     * assign a new list.
     */
    List<FuliBean.DataBean.VideoBean> videoList = new ArrayList<>();
    /**
     * Shortcut items from the latest reply that had any; jumpEvent with intentType 2 reads from it
     * by position.
     */
    List<FuliBean.DataBean.Fuli> fuliList = new ArrayList<>();
    private RecyclerView home_guide_recy;
    private RelativeLayout fuli_zx_view;
    /**
     * url, type, app_type, bannerId and title hold the target of the last jump, written by
     * jumpEvent and read back by it when routing.
     */
    String url;
    int type;
    int app_type;
    int bannerId;
    String title;

    //适配器
    private FuliHeadAdapter guideAdapter;

    private FlyBanner home_flybanner;


    /**
     * Latest parsed reply of the list request.
     */
    private FuliBean bean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fuli, container, false);
        unbinder = ButterKnife.bind(this, view);
        // A new view starts again at page 1.
        page = 1;
        // The reply handler uses adapter, guideAdapter and the header views, all of which
        // initRecycler creates on the next line.
        callHttp();
        initRecycler();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app.example/v1/fuli/index_list", RequestMethod.POST);
        request.add("page", page);
        // Every page asks for 15 items.
        request.add("page_size", 15);
        // what 0 sends the reply to the list branch of objectListener.
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }


    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("福利", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    // The list endpoint reports success as code 200 and puts its error text under
                    // message, unlike the code-1/str convention of other screens.
                    if (jsonObject.optInt("code") == 200) {
                        bean = gson.fromJson(jsonObject.toString(), FuliBean.class);
                        // ButterKnife's unbind sets rcyview to null in onDestroyView, so a reply
                        // arriving after that leaves the lists and views untouched.
                        if (rcyview != null) {
                            // Page 1 replaces the rows, e.g. a refresh over 30 loaded rows clears
                            // them all before the new 15 go in, and ends the refresh spinner.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getActivity());
                                rcyview.completeRefresh();
                            } else {
                                // An empty later page adds no rows but still ends load-more; page
                                // is not given back here, so the next load-more asks for the page
                                // after it.
                                if (bean.getData().getActivity().size() > 0) {
                                    mList.addAll(bean.getData().getActivity());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Banners are replaced only when the reply has some, so an empty
                            // banner list keeps the previous head image and click target.
                            if (bean.getData().getBanner().size() > 0) {
                                carousel.clear();
                                carousel.addAll(bean.getData().getBanner());
                                // Only the first banner is shown, in fuli_head_img with a rounded
                                // transform of 5 and an error image, and initBanner makes a tap on
                                // it call jumpEvent(1, 0).
                                GlideApp.with(getActivity()).load(bean.getData().getBanner().get(0).getImages()).transform(new GlideRoundTransform(getActivity(),5)).error(R.mipmap.nodata_img).into(fuli_head_img);
                                initBanner();
                            }
                            // Same rule as the banners: an empty video list keeps the previous
                            // videos.
                            if (bean.getData().getVideo().size() > 0) {
                                videoList.clear();
                                videoList.addAll(bean.getData().getVideo());
                            }
                            if (bean.getData().getFuli().size() > 0) {
                                fuliList.clear();
                                fuliList.addAll(bean.getData().getFuli());
                                // Three or more items show the first three images, each tap
                                // passing its index 0, 1 or 2 to jumpEvent with intentType 2; any
                                // fourth item and beyond is not shown.
                                if (fuliList.size()==3){
                                    fuli_zx_view.setVisibility(View.VISIBLE);
                                    GlideApp.with(getActivity()).load(fuliList.get(0).getImages()).into(shop_img);
                                    GlideApp.with(getActivity()).load(fuliList.get(1).getImages()).into(sign_img);
                                    GlideApp.with(getActivity()).load(fuliList.get(2).getImages()).into(xinren_img);
                                    shop_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,0);
                                        }
                                    });
                                    sign_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,1);
                                        }
                                    });
                                    xinren_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,2);
                                        }
                                    });
                                }else if (fuliList.size()>3){
                                    fuli_zx_view.setVisibility(View.VISIBLE);
                                    GlideApp.with(getActivity()).load(fuliList.get(0).getImages()).into(shop_img);
                                    GlideApp.with(getActivity()).load(fuliList.get(1).getImages()).into(sign_img);
                                    GlideApp.with(getActivity()).load(fuliList.get(2).getImages()).into(xinren_img);
                                    shop_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,0);
                                        }
                                    });
                                    sign_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,1);
                                        }
                                    });
                                    xinren_img.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            jumpEvent(2,2);
                                        }
                                    });
                                }else {
                                    // With one or two items the row is hidden, since the three
                                    // image slots are filled from indexes 0 to 2.
                                    fuli_zx_view.setVisibility(View.GONE);
                                }

                            }
                            // Both adapters are notified after each successful reply, since mList
                            // and videoList may both have changed.
                            adapter.notifyDataSetChanged();
                            guideAdapter.notifyDataSetChanged();
                        }
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                        // As on success, page 1 ends the refresh and a later page ends load-more,
                        // here giving its page back.
                        if (rcyview != null) {
                            if (page == 1) {
                                rcyview.completeRefresh();
                            } else {
                                page--;
                                rcyview.completeLoadMore();
                            }
                        }
                    }
                    break;
                // On code 200 the list is reloaded from page 1; the message is toasted either way.
                case 1:
                    if (jsonObject.optInt("code") == 200) {
                        page = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("message"));
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Ends the spinner the same way as a failed reply: page 1 ends refresh, and a later
            // page is taken back so the next load-more asks for it again, e.g. a failed load of
            // page 3 leaves page at 2.
            AppTools.toast("网络异常");
            if (rcyview != null) {
                if (page == 1) {
                    rcyview.completeRefresh();
                } else {
                    page--;
                    rcyview.completeLoadMore();
                }
            }
        }
    };

    private void initRecycler() {
        // The adapter is built on mList, the list that the reply handler clears and fills.
        adapter = new FuliAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh resets to page 1. Load-more increments page first, so the first load-more
                // asks for page 2.
                loading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                page++;
                callHttp();
            }
        });
        // Inflated without a parent and added as the adapter's header, so these views scroll with
        // the list.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.fuli_headview, null);
        home_guide_recy = head_view.findViewById(R.id.home_guide_recy);
        LinearLayout video_more_view = head_view.findViewById(R.id.video_more_view);
        LinearLayout layout = head_view.findViewById(R.id.train_ticket_more_view);
        TextView train_ticket_btn = head_view.findViewById(R.id.train_ticket_btn);
        TextView car_ticket_btn = head_view.findViewById(R.id.car_ticket_btn);
        TextView airline_ticket_btn = head_view.findViewById(R.id.airline_ticket_btn);
        TextView train_detail_btn = head_view.findViewById(R.id.train_detail_btn);
        shop_img = head_view.findViewById(R.id.shop_img);
        sign_img = head_view.findViewById(R.id.sign_img);
        xinren_img = head_view.findViewById(R.id.xinren_img);
        fuli_head_img = head_view.findViewById(R.id.fuli_head_img);
        home_flybanner = head_view.findViewById(R.id.home_fly_banner);
        fuli_zx_view = head_view.findViewById(R.id.fuli_zx_view);
        video_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ActivityUtils.push(getActivity(), VideoVipRechargeAct.class);
            }
        });
        // The four ticket buttons all open TrainTicketSelectActivity and differ only in
        // intentType: 0 for the train and train-detail buttons, 1 for the airline button, 2 for
        // the car button.
        train_ticket_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("intentType", 0);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });
        airline_ticket_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("intentType", 1);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });
        car_ticket_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("intentType", 2);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });
        train_detail_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("intentType", 0);
                ActivityUtils.push(getActivity(), TrainTicketSelectActivity.class, intent);
            }
        });
        // initHeadView needs home_guide_recy, which is found in the header just above.
        initHeadView();
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);

    }

    private void initHeadView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        home_guide_recy.setLayoutManager(layoutManager);
        Log.e("========","videoList:"+videoList.size());
        // guideAdapter is built on videoList, which is why replies refill that list in place.
        guideAdapter = new FuliHeadAdapter(videoList, getActivity());
        home_guide_recy.setAdapter(guideAdapter);

    }


    private void initBanner() {
        // Called on each reply that has banners, replacing the listener each time; the tap opens
        // the first banner.
        fuli_head_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                jumpEvent(1, 0);
            }
        });
    }


    /**
     * intentType 1 reads the banner shown (carousel) at position and 2 reads fuliList at position;
     * any other value reuses the fields from the previous call. Then type 1 opens url in a web view,
     * type 2 routes by app_type inside the app, type 3 opens the banner detail page, and any other
     * type does nothing.
     */
    private void jumpEvent(int intentType, int position) {
        if (intentType==1) {
            url = carousel.get(position).getUrl();
            type = carousel.get(position).getType();
            app_type = carousel.get(position).getApp_type();
            title = carousel.get(position).getTitle();
            bannerId = carousel.get(position).getId();
        }else if(intentType==2){
            url= fuliList.get(position).getUrl();
            type = fuliList.get(position).getType();
            app_type = fuliList.get(position).getApp_type();
            title = fuliList.get(position).getTitle();
            bannerId = fuliList.get(position).getId();
        }

        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {
            // app_type 1 stores 4 under the key home before opening MainActivity.
            if (app_type == 1) {
                SPUtil.putAndApply(getContext(),"home",4);
                ActivityUtils.push(getActivity(), MainActivity.class);
            } else if (app_type == 2) {
                // app_type 2 reads url as a product id, e.g. url "12" opens ProductDetailAct with
                // id 12; an empty url does nothing.
                if (!StringUtil.isEmpty(url)) {
                    Intent intent = new Intent();
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) {
                // From app_type 3 on, isLand gates the target: when false the login screen opens
                // instead (the registration screen for 6), and when true 6 only shows a toast.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), SignAct.class);
                }
            } else if (app_type == 4) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), MyRewardAct.class);
                }
            } else if (app_type == 5) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardStraightAct.class);
                }
            } else if (app_type == 6) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), RegistAct.class);
                } else {
                    AppTools.toast("您已登录");
                }
            } else if (app_type == 7) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), GetOilCardAct.class);
                }
            } else if (app_type == 8) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), OilCardPackageAct.class);
                }
            } else if (app_type == 9) {
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            } else if (app_type == 10) {
                // app_type 10 opens the same screen as 9; any app_type above 10 or below 1 does
                // nothing.
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }
        } else if (type == 3) {
            Intent intent = new Intent();
            // The detail URL is built from bannerId, e.g. id 7 ends the query with id=7.
            intent.putExtra("url", "https://api.app.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings; afterwards bound views such as rcyview are null,
        // which the reply and failure handlers check for.
        unbinder.unbind();
    }

}
