/*
 * Builds the Discover tab as one SuperRecyclerView: a header view holds the carousel, the
 * oil-price entry, the hot activities and the nearby stations, and the list body holds the news.
 * One POST request, sent by callHttp with the current page and the last location fix, feeds all of
 * them. Its reply lands in objectListener, which replaces every section on page 1 and only appends
 * news on later pages. Pull-to-refresh and load-more change page before calling callHttp again.
 * The location callback updates the province label and the coordinates used by the next request.
 */
package com.fenlevik.app.view.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.google.gson.Gson;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.FindBean;
import com.fenlevik.app.bean.HomeBean;
import com.fenlevik.app.bean.HotActBean;
import com.fenlevik.app.bean.NearByGasStationBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.LocationUtil;
import com.fenlevik.app.view.activity.TodayOilPriceAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.adapter.HotActAdapter;
import com.fenlevik.app.view.adapter.NearGasStationAdapter;
import com.fenlevik.app.view.adapter.NewsAdapter;
import com.fenlevik.app.view.customview.FlyBanner;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 发现 (Discover) tab: a carousel, today's oil price of the user's province, hot activities, the
 * gas stations near the user and the paged news list under them.
 */
public class FindFrg extends Fragment {
    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView, which is why the
     * listener checks it before touching the list.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    Unbinder unbinder;
    /**
     * Page of the news list: 1 replaces it (with the sections above), later pages append news.
     */
    private int page = 1;
    /**
     * Passed as CallServer's last argument. It is true only until the first refresh or load-more,
     * both of which set it to false.
     */
    boolean loading = true;
    /**
     * Province of the last location fix, handed to TodayOilPriceAct as "city".
     */
    private String location = "浙江";
    /**
     * Coordinates sent with each request; they stay 0.0 until the first location fix arrives.
     */
    private double lat;
    private double lng;
    private FlyBanner fbFind;
    private TextView oilPriceTxt;
    private NewsAdapter adapter;
    private HotActAdapter hotAdapter;
    private NearGasStationAdapter stationAdapter;
    /**
     * The adapters and the banner click read these same list instances, so replies must change
     * them in place rather than assign new lists.
     */
    List<FindBean.DataBean.NewsBean> mList = new ArrayList<>();
    List<HomeBean.DataBean.CarouselBean> carousel = new ArrayList<>();
    List<HotActBean.DataBean> hotList = new ArrayList<>();
    List<NearByGasStationBean.DataBean> stationList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_find, container, false);
        unbinder = ButterKnife.bind(this, view);
        // initRecycler must run first because it creates oilPriceTxt and the adapters that the
        // location callback and the reply handler use.
        initRecycler();
        initLocation();
        // This first request goes out right after locating starts, so it carries lat and lng as
        // they are at that moment, normally still 0.0.
        callHttp();
        return view;
    }

    private void callHttp() {
        // Asks for 15 news items per page; for example, after one refresh and two load-mores, page
        // is 3 and the request carries page 3 with page_size 15.
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuel-app.example/v1/find/index", RequestMethod.POST);
        request.add("page", page);
        request.add("page_size", 15);
        request.add("lat", lat);
        request.add("lng", lng);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        adapter = new NewsAdapter(getActivity(), mList);
        rcyview.setLayoutManager(new LinearLayoutManager(getActivity()));
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1, so the reply rebuilds the header sections as well as
                // the news.
                loading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                loading = false;
                // page is raised before the request, so the reply handler sees a page above 1 and
                // appends instead of replacing.
                page++;
                callHttp();
            }
        });
        // Inflated without a parent and later added as the news adapter's header, so these
        // sections scroll together with the news.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.find_headview, null);
        fbFind = head_view.findViewById(R.id.fb_find);
        oilPriceTxt = head_view.findViewById(R.id.oil_price_txt);
        LinearLayout oil_price_view = head_view.findViewById(R.id.oil_price_view);
        RecyclerView rcv_hot = head_view.findViewById(R.id.rcv_hot);
        RecyclerView rcv_station = head_view.findViewById(R.id.rcv_station);
        // Shows the default province until the location callback replaces it.
        oilPriceTxt.setText(location);
        oil_price_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("city", location);
                ActivityUtils.push(getActivity(), TodayOilPriceAct.class, intent);
            }
        });
        fbFind.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent intent = new Intent();
                // position indexes carousel, which only page-1 replies fill.
                intent.putExtra("url", carousel.get(position).getUrl());
                intent.putExtra("title", carousel.get(position).getTitle());
                ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
            }
        });
        hotAdapter = new HotActAdapter(hotList);
        rcv_hot.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rcv_hot.setAdapter(hotAdapter);
        stationAdapter = new NearGasStationAdapter(getActivity(), stationList);
        stationAdapter.setOnItemMapClickListener(new NearGasStationAdapter.OnItemMapClickListener() {
            @Override
            public void onMapClick(int position) {
                // Hands the station to the device's map app for the route.
                NearByGasStationBean.DataBean station = stationList.get(position);
                // Builds a geo URI from the station's latitude and longitude, with the URI-encoded
                // address as the q query, for ACTION_VIEW to open.
                Uri uri = Uri.parse("geo:" + station.getLat() + "," + station.getLng() + "?q=" + Uri.encode(station.getAddress()));
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
        rcv_station.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The station list lives inside the outer list's header, so its own nested scrolling is
        // turned off and the outer list does the scrolling.
        rcv_station.setNestedScrollingEnabled(false);
        rcv_station.setAdapter(stationAdapter);
        // The header is added before the adapter is attached, so the first layout already includes
        // it.
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }

    private void initLocation() {
        LocationUtil locationUtil = new LocationUtil();
        locationUtil.startLocate(getActivity());
        locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
            @Override
            public void callBack(String text, double latitude, double longitude, AMapLocation aMapLocation) {
                // Only the province is kept as location, and that value is what the oil-price page
                // receives as "city".
                location = aMapLocation.getProvince();
                lat = latitude;
                lng = longitude;
                // oilPriceTxt exists only after initRecycler has run; this check covers a callback
                // that arrives before that.
                if (oilPriceTxt != null) {
                    oilPriceTxt.setText(location);
                }
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {
        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("发现", jsonObject.toString());
            switch (what) {
                // what 0 is the only request this fragment sends.
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        FindBean bean = new Gson().fromJson(jsonObject.toString(), FindBean.class);
                        // A reply after onDestroyView (views unbound) is dropped.
                        if (rcyview == null) {
                            return;
                        }
                        // Page 1 rebuilds every section: news, carousel, hot activities and
                        // stations are cleared and refilled, and the banner gets the image URLs in
                        // carousel order. Later pages only append news and close the load-more
                        // state.
                        if (page == 1) {
                            mList.clear();
                            mList.addAll(bean.getData().getNews());
                            carousel.clear();
                            carousel.addAll(bean.getData().getCarousel());
                            hotList.clear();
                            hotList.addAll(bean.getData().getHot());
                            stationList.clear();
                            stationList.addAll(bean.getData().getStation());
                            List<String> images = new ArrayList<>();
                            for (HomeBean.DataBean.CarouselBean item : carousel) {
                                images.add(item.getImages());
                            }
                            fbFind.setImagesUrl(images);
                            fbFind.startAutoPlay();
                            fbFind.setPointsIsVisible(true);
                            hotAdapter.notifyDataSetChanged();
                            stationAdapter.notifyDataSetChanged();
                            rcyview.completeRefresh();
                        } else {
                            mList.addAll(bean.getData().getNews());
                            rcyview.completeLoadMore();
                        }
                        // Runs after both branches so the news list shows the replaced or appended
                        // items.
                        adapter.notifyDataSetChanged();
                    } else {
                        // Any code other than 200 shows the server's message and leaves all four
                        // lists unchanged.
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // Both completes run because the listener does not track whether a refresh or a
            // load-more was pending. The null check covers a failure that arrives after the view
            // is gone.
            if (rcyview != null) {
                rcyview.completeRefresh();
                rcyview.completeLoadMore();
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears rcyview through the binding; replies that arrive after this are dropped by the
        // null checks above.
        unbinder.unbind();
    }
}
