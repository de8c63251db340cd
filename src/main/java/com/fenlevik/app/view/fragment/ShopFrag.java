/*
 * Shows a shop screen: a two-column product grid under a header that holds a banner, a category
 * row, featured images, a goods row and two promotion cards. onCreateView binds the views, sends
 * the index request and builds the grid and its header. objectListener handles every reply: what 0
 * is the index request and what 3 is a further page of products. An index reply refills the shared
 * lists, rebuilds the header grids and notifies the adapters, while a load-more reply only appends
 * to mList. Taps on header items go through jumpEvent, which reads the tapped item's link fields
 * and opens a web page or an in-app screen.
 */
package com.fenlevik.app.view.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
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
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.bean.ProductLoadMoreBean;
import com.fenlevik.app.bean.ShopBean;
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
import com.fenlevik.app.view.activity.ShopSelectAct;
import com.fenlevik.app.view.activity.SignAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.adapter.HomeHeadHaoHuoAdapter;
import com.fenlevik.app.view.adapter.HomeHeadShopSelectAdapter;
import com.fenlevik.app.view.adapter.ShopAdapter;
import com.fenlevik.app.view.adapter.ShopTopProAdapter;
import com.fenlevik.app.view.customview.GlideRoundTransform;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

//商城
public class ShopFrag extends Fragment {
    /**
     * Main product grid; ButterKnife sets it in onCreateView and clears it in onDestroyView, which
     * is why the reply handlers check it for null.
     */
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    /**
     * Page number sent by callLoadMoreHttp; it starts at 1, each refresh sets it back to 1, and
     * onLoadMore raises it before the request.
     */
    private int page = 1;
    /**
     * Passed as the last argument of every request. It starts true, and each refresh and load-more
     * sets it false first, so only the first index request sends true.
     */
    boolean loading = true;
    ShopAdapter adapter;
    /**
     * Latest parsed index reply; it stays null until a reply with code 200 arrives, and
     * initHeadData and jumpEvent read the banners from it.
     */
    private ShopBean bean;
    private ShopTopProAdapter proAdapter;
    //商城banner图
    private ImageView shop_top_img;
    //商品分类栏目
    private SuperRecyclerView shop_top_rcyv;
    private LinearLayout shop_more_view;
    private ImageView shop_adv;
    private SuperRecyclerView shop_jing_recyv;
    private SuperRecyclerView shop_haohuo_recy;
    private HomeHeadHaoHuoAdapter haohuoAdapter;
    private LinearLayout shop_haohuo_more_view;
    private TextView youhui_tag1, youhui_tag2, youhui_title1, youhui_title2, youhui_content1, youhui_content2;
    private ImageView youhui_img1, youhui_img2;
    private RelativeLayout youhui_view1, youhui_view2;
    private LinearLayout youhui_view;
    private HomeHeadShopSelectAdapter shopSelectAdapter;
    /**
     * Items of the main grid, handed to ShopAdapter in initRecycler. The reply handlers change
     * this same list in place and then call notifyDataSetChanged.
     */
    List<ShopBean.DataBean.ShopIndexBean> mList = new ArrayList<>();
    /**
     * Category, featured, goods and promotion items from the last index reply; jumpEvent indexes
     * into the last three with the position of the tapped item.
     */
    List<ShopBean.DataBean.ProClassBean> proClassList = new ArrayList<>();
    List<ShopBean.DataBean.ShopJingBean> jingList = new ArrayList<>();
    List<ShopBean.DataBean.ShopPinBean> haohuoList = new ArrayList<>();
    List<ShopBean.DataBean.ShopTuiBean> youhuiList = new ArrayList<>();
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    @BindView(R.id.swipeLayout)
    SwipeRefreshLayout swipeLayout;
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The index request is sent before initRecycler runs, but its reply handler uses adapter
        // and the header views that initRecycler creates. It therefore relies on the reply
        // arriving after onCreateView has returned.
        View view = inflater.inflate(R.layout.shop_frg, container, false);
        unbinder = ButterKnife.bind(this, view);
        swipeLayout.setColorSchemeColors(
                getActivity().getResources().getColor(R.color.zhuti_org),
                getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
                getActivity().getResources().getColor(R.color.sign_sucess_color));
        initSwipeLayout();
        callHttp();
        initRecycler();
        return view;
    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/v1/shop/shop_index", RequestMethod.POST);
        CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
    }

    private void initRecycler() {
        // Pull-to-refresh is handled by swipeLayout, so the list's own refresh is turned off and
        // only load-more stays on.
        adapter = new ShopAdapter(getActivity(), mList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rcyview.setLayoutManager(gridLayoutManager);
        rcyview.setRefreshEnabled(false);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(3);//设置刷新样式
        rcyview.setLoadingMoreProgressStyle(2);//设置加载中样式
        // Both refresh paths reset page to 1, so the reply from callHttp replaces mList rather than
        // appending to it.
        swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loading = false;
                page = 1;
                callHttp();
            }
        });
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                loading = false;
                page = 1;
                callHttp();
            }

            @Override
            public void onLoadMore() {
                // page is advanced before the request so the page parameter asks for the next page.
                // An empty reply still leaves page advanced.
                page++;
                loading = false;
                callLoadMoreHttp();
            }
        });
        // The header is inflated on its own with no parent and added to the adapter before
        // setAdapter, so the index reply can fill its views later.
        View head_view = LayoutInflater.from(getContext()).inflate(R.layout.shopfrg_headview, null);
        shop_top_img = head_view.findViewById(R.id.shop_top_img);
        shop_more_view = head_view.findViewById(R.id.shop_more_view);
        shop_adv = head_view.findViewById(R.id.shop_adv);
        shop_top_rcyv = head_view.findViewById(R.id.shop_top_rcyv);
        shop_jing_recyv = head_view.findViewById(R.id.shop_jing_recyv);
        youhui_view = head_view.findViewById(R.id.youhui_view);
        // Hides the more_txt view in the header.
        head_view.findViewById(R.id.more_txt).setVisibility(View.GONE);
        youhui_img1 = head_view.findViewById(R.id.youhui_img1);
        youhui_img2 = head_view.findViewById(R.id.youhui_img2);
        youhui_tag1 = head_view.findViewById(R.id.youhui_tag1);
        youhui_tag2 = head_view.findViewById(R.id.youhui_tag2);
        youhui_title1 = head_view.findViewById(R.id.youhui_title1);
        youhui_title2 = head_view.findViewById(R.id.youhui_title2);
        youhui_content1 = head_view.findViewById(R.id.youhui_content1);
        youhui_content2 = head_view.findViewById(R.id.youhui_content2);
        youhui_view1 = head_view.findViewById(R.id.youhui_view1);
        youhui_view2 = head_view.findViewById(R.id.youhui_view2);
        shop_haohuo_recy = head_view.findViewById(R.id.shop_haohuo_recy);
        shop_haohuo_more_view = head_view.findViewById(R.id.shop_haohuo_more_view);
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {      //每个item是否独占一行
                // Positions 0 and 1, and the position one past the adapter's item count, take both
                // columns; every other item takes one of the two columns.
                if (position == 1 || position == 0 || position == adapter.getItemCount() + 1) {
                    return gridLayoutManager.getSpanCount();
                }
                return 1;
            }
        });
        // Opens ShopSelectAct with an empty intent.
        shop_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                ActivityUtils.push(getActivity(), ShopSelectAct.class, intent);
            }
        });
    }

    /**
     * Fills the banner and the ad image and sets up the click handlers of the header. It is called
     * after every index reply, once the lists are filled. Only the first entry of each banner list
     * is shown. Because the banner1 block sits inside the banner check, the ad image is set only
     * when the banner list is also non-empty.
     */
    private void initHeadData() {
        if (bean != null && bean.getData().getBanner().size() > 0) {
            GlideApp.with(getActivity())
                    .load(bean.getData().getBanner().get(0).getImages())
                    .transform(new GlideRoundTransform(getActivity(), 5))
                    .error(R.mipmap.nodata_img)
                    .into(shop_top_img);
            shop_top_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Source 5 is bean's banner list and source 1 is its banner1 list, both read
                    // at index 0.
                    jumpEvent(5, 0);
                }
            });
            if (bean.getData().getBanner1().size() > 0) {
                GlideApp.with(getActivity())
                        .load(bean.getData().getBanner1().get(0).getImages())
                        .into(shop_adv);
                shop_adv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        jumpEvent(1, 0);
                    }
                });
            }
        }
        shop_haohuo_more_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stores 4 under the "home" key before opening MainActivity, as app_type 1 does in
                // jumpEvent.
                SPUtil.putAndApply(getContext(), "home", 4);
                ActivityUtils.push(getActivity(), MainActivity.class);
            }
        });
        youhui_view1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The size checks stop a tap on a promotion card from reaching jumpEvent's
                // youhuiList lookup when that list is too short for the card's index.
                if (youhuiList.size() > 0) {
                    jumpEvent(4, 0);
                }
            }
        });
        youhui_view2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (youhuiList.size() > 1) {
                    jumpEvent(4, 1);
                }
            }
        });
    }

    /**
     * A new five-column adapter is built on every index reply instead of notifying the old one.
     */
    private void initProClassRecy() {
        proAdapter = new ShopTopProAdapter(getActivity(), proClassList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 5);
        shop_top_rcyv.setLayoutManager(gridLayoutManager);
        shop_top_rcyv.setRefreshEnabled(false);
        shop_top_rcyv.setLoadMoreEnabled(false);
        shop_top_rcyv.setAdapter(proAdapter);
    }

    /**
     * Only the image URLs go to the adapter. A tap reports its index, and jumpEvent reads the link
     * fields from jingList at that same index, so both lists must stay in the same order.
     */
    private void initJingRecy() {
        List<String> imgList = new ArrayList<>();
        for (int i = 0; i < jingList.size(); i++) {
            imgList.add(jingList.get(i).getImages());
        }
        shopSelectAdapter = new HomeHeadShopSelectAdapter(getActivity(), imgList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        shop_jing_recyv.setLayoutManager(gridLayoutManager);
        shop_jing_recyv.setRefreshEnabled(false);
        shop_jing_recyv.setLoadMoreEnabled(false);
        shopSelectAdapter.setOnItemClickListener(new HomeHeadShopSelectAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                jumpEvent(2, i);
            }
        });
        shop_jing_recyv.setAdapter(shopSelectAdapter);
        // With three or more images, position 1 spans both columns and every other image takes one
        // column. With two or fewer, every image takes one column.
        if (imgList.size() > 2) {
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {      //每个item是否独占一行
                    if (position == 1) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return 1;
                }
            });
        }
    }

    /**
     * The goods adapter takes HomeBean2 items, so each ShopBean item is copied into one, keeping
     * only description, id, images and title. The link fields are not copied: a tap passes its
     * index to jumpEvent, which reads them from haohuoList at the same index.
     */
    private void initHaoHuoRecycler() {
        List<HomeBean2.DataBean.ShopPinBean> homehaohuoList = new ArrayList<>();
        for (int i = 0; i < haohuoList.size(); i++) {
            HomeBean2.DataBean.ShopPinBean shopPinBean = new HomeBean2.DataBean.ShopPinBean();
            ShopBean.DataBean.ShopPinBean haohuoBean = haohuoList.get(i);
            shopPinBean.setDescription(haohuoBean.getDescription());
            shopPinBean.setId(haohuoBean.getId());
            shopPinBean.setImages(haohuoBean.getImages());
            shopPinBean.setTitle(haohuoBean.getTitle());
            homehaohuoList.add(shopPinBean);
        }
        haohuoAdapter = new HomeHeadHaoHuoAdapter(getActivity(), homehaohuoList);
        // Four columns, so for example eight goods fill two rows.
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 4);
        shop_haohuo_recy.setLayoutManager(gridLayoutManager);
        shop_haohuo_recy.setRefreshEnabled(false);
        shop_haohuo_recy.setLoadMoreEnabled(false);
        haohuoAdapter.setOnItemClickListener(new HomeHeadHaoHuoAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                jumpEvent(3, i);
            }
        });
        shop_haohuo_recy.setAdapter(haohuoAdapter);
    }

    /**
     * Link fields of the last tapped item, written by the first half of jumpEvent and read by the
     * second. For an intentType other than 1 to 5 nothing is written, and the values left by the
     * previous call are used.
     */
    String title;
    String url;
    int type;
    int bannerId;
    int app_type;

    /**
     * intentType picks the source list (1 banner1, 2 featured, 3 goods, 4 promotions, 5 banner),
     * and position picks the item in it. type then decides the target: 1 opens url in
     * WebViewMarkAct, 2 opens an in-app screen chosen by app_type, and 3 opens a detail page built
     * from bannerId. For example, tapping the second promotion card calls jumpEvent(4, 1), which
     * reads youhuiList.get(1).
     */
    private void jumpEvent(int intentType, int position) {
        if (intentType == 1) {
            url = bean.getData().getBanner1().get(position).getUrl();
            type = bean.getData().getBanner1().get(position).getType();//链接类型
            app_type = bean.getData().getBanner1().get(position).getApp_type();//活动
            title = bean.getData().getBanner1().get(position).getTitle();
            bannerId = bean.getData().getBanner1().get(position).getId();
        } else if (intentType == 2) {
            url = jingList.get(position).getUrl();
            type = jingList.get(position).getType();
            app_type = jingList.get(position).getApp_type();//活动
            title = jingList.get(position).getTitle();
            bannerId = jingList.get(position).getId();
        } else if (intentType == 3) {
            url = haohuoList.get(position).getUrl();
            type = haohuoList.get(position).getType();
            app_type = haohuoList.get(position).getApp_type();//活动
            title = haohuoList.get(position).getTitle();
            bannerId = haohuoList.get(position).getId();
        } else if (intentType == 4) {
            url = youhuiList.get(position).getUrl();
            type = youhuiList.get(position).getType();
            app_type = youhuiList.get(position).getApp_type();//活动
            title = youhuiList.get(position).getTitle();
            bannerId = youhuiList.get(position).getId();
        } else if (intentType == 5) {
            url = bean.getData().getBanner().get(position).getUrl();
            type = bean.getData().getBanner().get(position).getType();
            app_type = bean.getData().getBanner().get(position).getApp_type();//活动
            title = bean.getData().getBanner().get(position).getTitle();
            bannerId = bean.getData().getBanner().get(position).getId();
        }
        if (type == 1) {
            Intent intent = new Intent();
            intent.putExtra("url", url);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        } else if (type == 2) {
            // For app_types 3 to 10, when isLand is false the user gets LoginAct instead
            // (RegistAct for app_type 6). When it is true they get the target screen, or for
            // app_type 6 only a toast. An app_type above 10 does nothing.
            if (app_type == 1) {
                SPUtil.putAndApply(getContext(), "home", 4);
                ActivityUtils.push(getActivity(), MainActivity.class);
            } else if (app_type == 2) {
                if (!StringUtil.isEmpty(url)) {
                    Intent intent = new Intent();
                    // For app_type 2, url holds the product id. Integer.parseInt throws
                    // NumberFormatException if the text is not a plain integer, for example "12a".
                    intent.putExtra("id", Integer.parseInt(url));
                    ActivityUtils.push(getActivity(), ProductDetailAct.class, intent);
                }
            } else if (app_type == 3) {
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
                if (!MyApplication.getInstance().isLand) {
                    ActivityUtils.push(getActivity(), LoginAct.class);
                } else {
                    ActivityUtils.push(getActivity(), PhoneChargeAct.class);
                }
            }
        } else if (type == 3) {
            Intent intent = new Intent();
            // The page address is a fixed base with bannerId appended as the id query value, so an
            // item with id 37 opens the base URL followed by 37.
            intent.putExtra("url", "https://api.mall.example/v1/index/banner_detali?id=" + bannerId);
            intent.putExtra("title", title);
            ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
        }
    }

    /**
     * Asks for the page held in page, as a POST parameter. what 3 sends the reply to the load-more
     * branch of objectListener.
     */
    private void callLoadMoreHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.mall.example/v1/shop/haowu", RequestMethod.POST);
        request.add("page", page);
        CallServer.getRequestInstance().add(getActivity(), 3, request, objectListener, true, loading);
    }

    private void initSwipeLayout() {
        // The scroll state callback only calls super; all the work happens in onScrolled.
        rcyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //获取ReyclerView顶端离顶的距离
                //第一个子项未上移(top>=0)时才允许下拉刷新
                int top;
                // With no children there is nothing scrolled up, so refresh stays enabled. For
                // example, a first child whose top is -40 after scrolling turns swipe refresh off
                // until the list is back at the top.
                if (recyclerView == null || recyclerView.getChildCount() == 0)
                    top = 0;
                else
                    top = recyclerView.getChildAt(0).getTop();
                swipeLayout.setEnabled(top >= 0);
            }
        });
    }

    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            // The whole reply is parsed again by Gson from its string form into the bean for that
            // what code. Any reply without code 200 only stops the spinner (for the index) and
            // shows the server's message.
            JSONObject jsonObject = response.get();
            Log.e("商城", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 200) {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        bean = gson.fromJson(jsonObject.toString(), ShopBean.class);
                        if (rcyview != null) {
                            // page decides whether this reply replaces mList or is appended to it.
                            // Both refresh listeners set page back to 1 before calling callHttp.
                            if (page == 1) {
                                mList.clear();
                                mList.addAll(bean.getData().getShop_index());
                                rcyview.completeRefresh();
                            } else {
                                // An appended page with no items leaves mList as it was but still
                                // ends the load-more state.
                                if (bean.getData().getShop_index().size() > 0) {
                                    mList.addAll(bean.getData().getShop_index());
                                }
                                rcyview.completeLoadMore();
                            }
                            // Each header list is replaced only when the reply has items for it,
                            // so an empty section keeps the previous items. The header grids are
                            // rebuilt either way.
                            if (bean.getData().getPro_class().size() > 0) {
                                proClassList.clear();
                                proClassList.addAll(bean.getData().getPro_class());
                            }
                            initProClassRecy();
                            if (bean.getData().getShop_jing().size() > 0) {
                                jingList.clear();
                                jingList.addAll(bean.getData().getShop_jing());
                            }
                            initJingRecy();
                            if (bean.getData().getShop_pin().size() > 0) {
                                haohuoList.clear();
                                haohuoList.addAll(bean.getData().getShop_pin());
                            }
                            initHaoHuoRecycler();
                            // The promotion cards are shown only when there are at least two
                            // promotions; with exactly one they are hidden. With none, the list
                            // and the cards' visibility stay as they were.
                            if (bean.getData().getShop_tui().size() > 0) {
                                youhuiList.clear();
                                youhuiList.addAll(bean.getData().getShop_tui());
                                if (youhuiList.size() > 1) {
                                    youhui_view.setVisibility(View.VISIBLE);
                                    GlideApp.with(getActivity())
                                            .load(youhuiList.get(0).getImages())
                                            .error(R.mipmap.nodata_img)
                                            .into(youhui_img1);
                                    GlideApp.with(getActivity())
                                            .load(youhuiList.get(1).getImages())
                                            .error(R.mipmap.nodata_img)
                                            .into(youhui_img2);
                                    youhui_tag1.setText(youhuiList.get(0).getDescription());
                                    youhui_title1.setText(youhuiList.get(0).getTitle());
                                    youhui_tag2.setText(youhuiList.get(1).getDescription());
                                    youhui_title2.setText(youhuiList.get(1).getTitle());
                                } else {
                                    youhui_view.setVisibility(View.GONE);
                                }

                            }
                            // Runs after the lists are filled, so the click handlers check the
                            // current youhuiList sizes. shopSelectAdapter is never null at the
                            // notify below, because initJingRecy has just created it.
                            initHeadData();
                            adapter.notifyDataSetChanged();
                            proAdapter.notifyDataSetChanged();
                            shopSelectAdapter.notifyDataSetChanged();
                        }
                    } else {
                        if (swipeLayout != null) {
                            swipeLayout.setRefreshing(false);
                        }
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
                case 3:
                    if (jsonObject.optInt("code") == 200) {
                        // Items of the next page are copied into ShopIndexBean (id, title, price,
                        // cover, dis_price) so they can join mList, the list ShopAdapter shows.
                        ProductLoadMoreBean moreBean = gson.fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
                        List<ShopBean.DataBean.ShopIndexBean> moreList = new ArrayList<>();
                        if (moreBean.getData().size() > 0) {
                            for (int i = 0; i < moreBean.getData().size(); i++) {
                                ProductLoadMoreBean.DataBean dataBean = moreBean.getData().get(i);
                                ShopBean.DataBean.ShopIndexBean listBean = new ShopBean.DataBean.ShopIndexBean();
                                listBean.setId(dataBean.getId());
                                listBean.setTitle(dataBean.getTitle());
                                listBean.setPrice(dataBean.getPrice());
                                listBean.setCover(dataBean.getCover());
                                listBean.setDis_price(dataBean.getDis_price());
                                moreList.add(listBean);
                            }
                            mList.addAll(moreList);
                        }
                        // Unlike the index branch, this branch does not check rcyview for null
                        // before using it.
                        rcyview.completeLoadMore();
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("message"));
                    }
                    break;
            }

        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            AppTools.toast("网络异常");
            // The null check covers a failure delivered after onDestroyView has unbound
            // swipeLayout and rcyview. A failed load-more gives its page back.
            if (swipeLayout != null) {
                swipeLayout.setRefreshing(false);
                // Only the load-more request (what 3) changes page, so only it ends the load-more
                // state here.
                if (what == 3) {
                    page--;
                    rcyview.completeLoadMore();
                }
            }
        }
    };

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // ButterKnife's unbind sets the bound fields back to null; the null checks in
        // objectListener depend on this for replies that arrive later.
        unbinder.unbind();
    }
}
