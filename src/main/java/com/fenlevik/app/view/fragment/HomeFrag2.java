/*
 * Builds a home screen as a two-column product grid under one large header. The header holds a
 * banner, scrolling notices, an oil card package grid, a platform activity row, a selected-shop
 * grid and shortcut buttons. On view creation it starts a location lookup, posts the index request
 * (what 0) and builds the grid. The shared objectListener then refills the field lists from the
 * reply, rebuilds the header sub-lists, and may show an ad popup. Load-more requests (what 1)
 * fetch numbered pages whose items are converted and appended to mList. Taps on banners, shop
 * cells and the ad popup all go through jumpEvent, which copies the tapped item's fields into
 * shared fields and routes on type and app_type, checking the application's isLand flag before
 * account pages.
 */
package com.fenlevik.app.view.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.fenlevik.app.MainActivity;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.HomeBean2;
import com.fenlevik.app.bean.ProductLoadMoreBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.MyApplication;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.utils.LocationUtil;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.utils.StringUtil;
import com.fenlevik.app.view.activity.GetOilCardAct;
import com.fenlevik.app.view.activity.LoginAct;
import com.fenlevik.app.view.activity.MyKeFuCenterAct;
import com.fenlevik.app.view.activity.MyRewardAct;
import com.fenlevik.app.view.activity.OilCardPackageAct;
import com.fenlevik.app.view.activity.OilCardStraightAct;
import com.fenlevik.app.view.activity.PhoneChargeAct;
import com.fenlevik.app.view.activity.ProductDetailAct;
import com.fenlevik.app.view.activity.RegistAct;
import com.fenlevik.app.view.activity.ShopSelectAct;
import com.fenlevik.app.view.activity.SignAct;
import com.fenlevik.app.view.activity.WebViewMarkAct;
import com.fenlevik.app.view.activity.XitongGonggaoAct;
import com.fenlevik.app.view.adapter.HomeAdapter2;
import com.fenlevik.app.view.adapter.HomeHeadOidAdapter;
import com.fenlevik.app.view.adapter.HomeHeadShopSelectAdapter;
import com.fenlevik.app.view.adapter.HomeOilAdapter2;
import com.fenlevik.app.view.adapter.PlatformActivityAdapter;
import com.fenlevik.app.view.customview.AutoVerticalView;
import com.fenlevik.app.view.customview.FlyBanner;
import com.fenlevik.app.view.customview.PopWindowUtil;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

/**
 * Keeps the screen state in fields. Most lists below are refilled in place with clear and addAll
 * and then handed to adapters, which are told to redraw with notifyDataSetChanged.
 */
public class HomeFrag2 extends Fragment {
	private SuperRecyclerView rcvOilPackage;//油卡包
	private RecyclerView rcvActivity;//平台活动
	private RecyclerView rcvShopSelect;//油卡精选
	private HomeHeadOidAdapter oilAdapter;//油包适配器
	private HomeOilAdapter2 oilAdapter2;//平台适配器
	private PlatformActivityAdapter platformActivityAdapter;//平台活动
	@BindView(R.id.rcyview)
	SuperRecyclerView rcyview;
	@BindView(R.id.ll_no_data)
	LinearLayout llNoData;
	@BindView(R.id.kongbaiye_img)
	ImageView kongbaiyeImg;
	@BindView(R.id.nodata_txt)
	TextView nodataTxt;
	@BindView(R.id.swipeLayout)
	SwipeRefreshLayout swipeLayout;
	/**
	 * One-based page of the load-more list. Refresh resets it to 1, each load-more raises it
	 * before sending, and a failed load-more lowers it again. Example: two successful load-mores
	 * and then a failed one leave it at 3 (1, 2, 3, 4 and back to 3).
	 */
	private int page = 1;
	/**
	 * Passed as the last argument to CallServer. Only the first index request sends it as true,
	 * because every refresh and load-more sets it to false before calling.
	 */
	boolean loading = true;
	private TextView tvDirectRecharge;
	private TextView tvGetOilCard;
	private TextView tvSelectedMall;
	private TextView tvCustomCenter;
	private TextView tvBenefit;
	private ImageView ivPackageLeft;
	private TextView tvMoreProduct;
	private TextView tvKnowMore;
	private ConstraintLayout clAutoView;
	private AutoVerticalView avvAutoView;
	private FlyBanner fbHome;
	private HomeHeadShopSelectAdapter shopAdapter;
	/**
	 * Grid items shown below the header. A page-1 reply replaces its contents and load-more
	 * replies append to it. HomeAdapter2 is constructed with this list object.
	 */
	List<HomeBean2.DataBean.ShopIndexBean> mList = new ArrayList<>();
	List<HomeBean2.DataBean.MsgBean> msgBeanList = new ArrayList<>();
	private List<HomeBean2.DataBean.BannerBean> carousel = new ArrayList<>();
	/**
	 * Receives every oil_index entry except the one at index 0.
	 */
	List<HomeBean2.DataBean.OilIndexBean> oilList = new ArrayList<>();//油价
	List<HomeBean2.DataBean.ShopJingBean> shopJingList = new ArrayList<>();//油卡严选
	List<HomeBean2.DataBean.ShopPinBean> haohuoList = new ArrayList<>();//优选好货
	List<HomeBean2.DataBean.ShopTuiBean> youhuiList = new ArrayList<>();//优惠好物
	/**
	 * Replaced by the reply's own list on each page-1 reply, and a new PlatformActivityAdapter is
	 * then built over it.
	 */
	private List<HomeBean2.DataBean.PlatformActivity> platformActivityList=new ArrayList<>();
	Unbinder unbinder;
	HomeAdapter2 adapter;
	@BindView(R.id.kefu_icon)
	ImageView kefu_icon;
	/**
	 * Province name with its administrative suffix stripped by the location callback. The default
	 * holds until the callback runs. In this file it is only logged.
	 */
	private String location="浙江";
	/**
	 * Image of the first ad entry, which showActPop loads into the popup.
	 */
	private String adUrl="";
	private ImageView ivAd;
	/**
	 * Set in onPause. onSucceed shows the ad popup only when today's day string differs from it,
	 * so a same-day return skips the popup.
	 */
	private String pauseDate;
	private PopWindowUtil adPop;
	private ImageView oid_act_img;
	/**
	 * Scratch fields that jumpEvent fills from the tapped item and then routes on. They keep the
	 * last tap's values between calls.
	 */
	String url;
	int type;
	int bannerId;
	String title;
	int app_type;
	/**
	 * Last parsed index reply. It stays null until the first successful index reply, and the ad
	 * popup reads its ad list.
	 */
	private HomeBean2 bean;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_home_frag2, container, false);
		// Binding must come first, because initSwipeLayout and initRecycler use the bound
		// swipeLayout, rcyview and kefu_icon.
		unbinder = ButterKnife.bind(this, view);
		swipeLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.zhuti_org),
				getActivity().getResources().getColor(R.color.design_default_color_primary_dark),
				getActivity().getResources().getColor(R.color.sign_sucess_color));
		initSwipeLayout();
		initLocation();
		callHttp();
		initRecycler();
		return view;
	}
	private void initSwipeLayout() {
		rcyview.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
				// Top offset of the first visible child, which turns negative once the list
				// scrolls down. The swipe layout is enabled only at the very top, so a pull
				// mid-list scrolls instead of refreshing. Example: a top of -40 disables it and a
				// top of 0 enables it.
				int topRowVerticalPosition = (recyclerView == null || recyclerView.getChildCount() == 0) ? 0 : recyclerView.getChildAt(0).getTop();
				swipeLayout.setEnabled(topRowVerticalPosition >= 0);
			}
		});
		kefu_icon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isLand on the application object is the login flag. When it is false, the login
				// page opens instead of the service center.
				if (MyApplication.getInstance().isLand){
					ActivityUtils.push(getActivity(), MyKeFuCenterAct.class);
				}else {
					ActivityUtils.push(getActivity(), LoginAct.class);
					return;
				}

			}
		});
	}

	private void callHttp() {
		// Index request with what 0. Its reply rebuilds the header and, on page 1, the grid items.
		Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelshop.example/v1/index/index_list", RequestMethod.POST);
		CallServer.getRequestInstance().add(getActivity(), 0, request, objectListener, true, loading);
	}

	private void callLoadMoreHttp() {
		// Load-more request with what 1, sending the already raised page number. Its reply is
		// appended to mList.
		Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.fuelshop.example/v1/shop/haowu", RequestMethod.POST);
		request.add("page", page);
		CallServer.getRequestInstance().add(getActivity(), 1, request, objectListener, true, loading);
	}

	private void initRecycler() {
		adapter = new HomeAdapter2(getActivity(), mList);
		GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
		rcyview.setLayoutManager(gridLayoutManager);
		// The SuperRecyclerView's own pull-to-refresh is turned off, so pulls go to the
		// surrounding SwipeRefreshLayout. Only its load-more footer is used.
		rcyview.setRefreshEnabled(false);
		rcyview.setLoadMoreEnabled(true);
		rcyview.setRefreshProgressStyle(3);
		rcyview.setLoadingMoreProgressStyle(2);
		swipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				// Both refresh listeners reset page to 1 and reload the index, because only a
				// page-1 reply replaces mList.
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
				// Raised before sending. onFailed lowers it again for what 1.
				page++;
				loading = false;
				callLoadMoreHttp();
			}
		});
		// The header is inflated and wired by initHeadView before it is attached, so its click
		// listeners exist from the start.
		View head_view = LayoutInflater.from(getContext()).inflate(R.layout.home_headview3, null);
		initHeadView(head_view);
		adapter.addHeaderView(head_view);
		rcyview.setAdapter(adapter);
		// Example with the span count of 2: positions 0 and 1 return 2 and each take a whole row,
		// while other positions return 1 and sit two per row.
		gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				//判断0和1的位置显示一个模块
				return position == 1 || position == 0 || position == adapter.getItemCount() + 1 ? gridLayoutManager.getSpanCount() : 1;
			}
		});
	}

	/**
	 * 初始化头部
	 *
	 * @param head_view
	 */
	private void initHeadView(View head_view) {
		// Header views are looked up on the inflated header, not through ButterKnife, which bound
		// only the fragment layout.
		fbHome = head_view.findViewById(R.id.fb_home);
		tvDirectRecharge = head_view.findViewById(R.id.tv_direct_recharge);
		tvGetOilCard = head_view.findViewById(R.id.tv_get_oil_card);
		tvSelectedMall = head_view.findViewById(R.id.tv_selected_mall);
		tvCustomCenter = head_view.findViewById(R.id.tv_custom_center);
		tvBenefit = head_view.findViewById(R.id.tv_benefit);
		clAutoView = head_view.findViewById(R.id.cl_auto_view);
		rcvOilPackage = head_view.findViewById(R.id.rcv_oil_package);
		rcvActivity = head_view.findViewById(R.id.rcv_activity);
		rcvShopSelect = head_view.findViewById(R.id.rcv_shop_select);
		ivAd = head_view.findViewById(R.id.iv_ad);
		ivPackageLeft = head_view.findViewById(R.id.iv_package_left);
		tvMoreProduct = head_view.findViewById(R.id.tv_more_product);
		tvKnowMore = head_view.findViewById(R.id.tv_know_more);
		avvAutoView = head_view.findViewById(R.id.avv_auto_view);
		avvAutoView.setTxtColor(getActivity().getResources().getColor(R.color.color_666666));
		// Runs last, because it sets listeners on every field assigned above.
		initEvent();
	}
	private void initOilRecycler(){
		// Called on every index reply, so a fresh adapter over oilList replaces the previous one.
		// Its own refresh and load-more are turned off.
		oilAdapter = new HomeHeadOidAdapter(getActivity(), oilList);
		GridLayoutManager oilLayoutManager = new GridLayoutManager(getActivity(), 2);
		rcvOilPackage.setLayoutManager(oilLayoutManager);
		rcvOilPackage.setRefreshEnabled(false);
		rcvOilPackage.setLoadMoreEnabled(false);
		rcvOilPackage.setAdapter(oilAdapter);
	}
	private void initPlatformActivity(){
		// Called only for page-1 replies, over the list just taken from the response, laid out as
		// a horizontal row.
		platformActivityAdapter = new PlatformActivityAdapter(getActivity(), platformActivityList);
		rcvActivity.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayout.HORIZONTAL,false));
		rcvActivity.setAdapter(platformActivityAdapter);
	}
	/**
	 * 油卡严选
	 */
	private void initJingOilRecycler() {
		oilAdapter2 = new HomeOilAdapter2(getActivity(), oilList);
		rcvActivity.setLayoutManager(new LinearLayoutManager(getActivity()));
		rcvActivity.setAdapter(oilAdapter2);
	}
	/**
	 * 初始化油卡精选
	 */
	private void initShopSelectRecycler() {
		// Only image URLs go to the adapter. Tapped positions come back to jumpEvent(2, ...),
		// which indexes shopJingList, so both lists must stay in the same order.
		List<String> imgList = new ArrayList<>();
		for (int i = 0; i < shopJingList.size(); i++) {
			imgList.add(shopJingList.get(i).getImages());
		}
		shopAdapter = new HomeHeadShopSelectAdapter(getActivity(), imgList);
		GridLayoutManager shopLayoutManager = new GridLayoutManager(getActivity(), 2);
		shopAdapter.setOnItemClickListener(new HomeHeadShopSelectAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(int position) {
				jumpEvent(2, position);
			}
		});
		// With more than two images, position 1 takes the whole row. Example with four images:
		// image 0 sits alone in row one, image 1 fills row two, and images 2 and 3 share row
		// three.
		if (imgList.size() > 2) {
			shopLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
				@Override
				public int getSpanSize(int position) {
					return position == 1 ? shopLayoutManager.getSpanCount() : 1;
				}
			});
		}
		rcvShopSelect.setLayoutManager(shopLayoutManager);
		rcvShopSelect.setAdapter(shopAdapter);
	}

	/**
	 * 首页各类型跳转
	 * @param intentType 1banner  2shopJing  3shopPin 4shopTui 5ad
	 * @param position   所点击的条目
	 */
	// app_type 1首页 2普通商品 3每日签到 4我的奖励 5充值油卡 6登录注册 7办油卡 8油包 9、10话费充值
	// type 1普通网页 2跳app页面 3banner详情网页
	private void jumpEvent(int intentType, int position) {
		// intentType picks the source list, and the item at position fills the routing fields. A
		// value outside 1 to 5 leaves the previous tap's fields in place and routes on them.
		if (intentType == 1) {
			url = carousel.get(position).getUrl();
			type = carousel.get(position).getType();
			app_type = carousel.get(position).getApp_type();
			title = carousel.get(position).getTitle();
			bannerId = carousel.get(position).getId();
		} else if (intentType == 2) {
			url = shopJingList.get(position).getUrl();
			type = shopJingList.get(position).getType();
			app_type = shopJingList.get(position).getApp_type();
			title = shopJingList.get(position).getTitle();
			bannerId = shopJingList.get(position).getId();
		} else if (intentType == 3) {
			url = haohuoList.get(position).getUrl();
			type = haohuoList.get(position).getType();
			app_type = haohuoList.get(position).getApp_type();
			title = haohuoList.get(position).getTitle();
			bannerId = haohuoList.get(position).getId();
		} else if (intentType == 4) {
			url = youhuiList.get(position).getUrl();
			type = youhuiList.get(position).getType();
			app_type = youhuiList.get(position).getApp_type();
			title = youhuiList.get(position).getTitle();
			bannerId = youhuiList.get(position).getId();
		} else if(intentType == 5){
			// Ad entries are read from the last parsed bean. The popup calls this only with
			// position 0, after checking that the ad list is non-empty.
			url = bean.getData().getAd().get(position).getUrl();
			type = bean.getData().getAd().get(position).getType();
			app_type = bean.getData().getAd().get(position).getApp_type();
			title = bean.getData().getAd().get(position).getTitle();
			bannerId = bean.getData().getAd().get(position).getId();
		}
		// type 1 opens the item's url in the web page activity, with its title as the page title.
		if (type == 1) {
			Intent intent = new Intent();
			intent.putExtra("url", url);
			intent.putExtra("title", title);
			ActivityUtils.push(getActivity(), WebViewMarkAct.class, intent);
		} else if (type == 2) {
			if (app_type == 1) {
				// Stores 4 under the "home" key before opening MainActivity, the same value the
				// selected-mall shortcut writes.
				SPUtil.putAndApply(getContext(), "home", 4);
				ActivityUtils.push(getActivity(), MainActivity.class);
			} else if (app_type == 2) {
				if (!StringUtil.isEmpty(url)) {
					Intent intent = new Intent();
					// For app_type 2 the url field carries the product id as decimal text.
					// Example: "125" opens product 125.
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
				// The login check is reversed here: logged-out users go to registration, and
				// logged-in users only get a toast.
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
			Intent intent=new Intent();
			// type 3 ignores the item's url and builds the detail page address from bannerId
			// instead.
			intent.putExtra("url","https://api.fuelshop.example/v1/index/banner_detali?id="+bannerId);
			intent.putExtra("title",title);
			ActivityUtils.push(getActivity(),WebViewMarkAct.class,intent);
		}
	}
	/**
	 * 初始化banner
	 */
	private void initBanner() {
		List<String> images = new ArrayList<>();
		// Images are collected in carousel order, so the FlyBanner position passed to jumpEvent(1,
		// ...) indexes carousel directly. With an empty carousel nothing changes.
		if (carousel.size() > 0) {
			for (HomeBean2.DataBean.BannerBean banner : carousel) {
				images.add(banner.getImages());
			}
			fbHome.setImagesUrl(images);
			fbHome.startAutoPlay();
			fbHome.setPointsIsVisible(true);
			fbHome.setOnItemClickListener(new FlyBanner.OnItemClickListener() {
				@Override
				public void onItemClick(int position) {
					jumpEvent(1, position);
				}
			});
		}
	}

	/**
	 * 初始化头部事件监听
	 */
	private void initEvent() {
		// Recharge, get card, service, the ad image, the package image and know-more require
		// login. Benefit, mall, notices and more products open directly.
		tvDirectRecharge.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (MyApplication.getInstance().isLand){
					ActivityUtils.push(getActivity(), OilCardStraightAct.class);
				}else {
					ActivityUtils.push(getActivity(), LoginAct.class);
					return;
				}
			}
		});
		tvGetOilCard.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (MyApplication.getInstance().isLand){
					ActivityUtils.push(getActivity(), GetOilCardAct.class);
				}else {
					ActivityUtils.push(getActivity(), LoginAct.class);
					return;
				}
			}
		});
		tvCustomCenter.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (MyApplication.getInstance().isLand){
					ActivityUtils.push(getActivity(), MyKeFuCenterAct.class);
				}else {
					ActivityUtils.push(getActivity(), LoginAct.class);
					return;
				}
			}
		});
		tvBenefit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Stores 3 under "home" before opening MainActivity. The mall shortcut below
				// stores 4.
				SPUtil.putAndApply(getContext(), "home",3);
				ActivityUtils.push(getActivity(), MainActivity.class);
			}
		});
		tvSelectedMall.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				SPUtil.putAndApply(getContext(), "home",4);
				ActivityUtils.push(getActivity(), MainActivity.class);
			}
		});
		clAutoView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent1 = new Intent();
				intent1.putExtra("news_flag", 2);//1平台活动2系统通知
				ActivityUtils.push(getActivity(), XitongGonggaoAct.class, intent1);
			}
		});
		ivAd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!MyApplication.getInstance().isLand) {
					ActivityUtils.push(getActivity(), LoginAct.class);
				} else {
					Intent intent = new Intent();
					// The intent carries no extras. The ad image, the left package image and
					// know-more all open the same package page.
					ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
				}
			}
		});
		ivPackageLeft.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!MyApplication.getInstance().isLand) {
					ActivityUtils.push(getActivity(), LoginAct.class);
				} else {
					Intent intent = new Intent();
					ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
				}
			}
		});
		tvKnowMore.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!MyApplication.getInstance().isLand) {
					ActivityUtils.push(getActivity(), LoginAct.class);
				} else {
					Intent intent = new Intent();
					ActivityUtils.push(getActivity(), OilCardPackageAct.class, intent);
				}
			}
		});
		tvMoreProduct.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				ActivityUtils.push(getActivity(), ShopSelectAct.class);
			}
		});
	}


	private void initLocation() {
		LocationUtil locationUtil = new LocationUtil();
		// A new LocationUtil is created on each call, and its callback only updates location.
		locationUtil.startLocate(getActivity());
		locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
			@Override
			public void callBack(String result, double lat, double lgt, AMapLocation mapLocation) {
				// Strips the first matching suffix from the province name. Example: "浙江省" becomes
				// "浙江". A name matching no suffix leaves location at its previous value.
				String pro=mapLocation.getProvince();
				// 先匹配具体的自治区后缀，再匹配通用的"自治区"
				if (pro.contains("省")) {
					location = pro.replace("省", "");
				} else if (pro.contains("市")) {
					location = pro.replace("市", "");
				} else if (pro.contains("回族自治区")) {
					location = pro.replace("回族自治区", "");
				} else if (pro.contains("壮族自治区")) {
					location = pro.replace("壮族自治区", "");
				} else if (pro.contains("维吾尔自治区")) {
					location = pro.replace("维吾尔自治区", "");
				} else if (pro.contains("藏族自治区")) {
					location = pro.replace("藏族自治区", "");
				} else if (pro.contains("自治区")) {
					location = pro.replace("自治区", "");
				}else if (pro.contains("特别行政区")) {
					location = pro.replace("特别行政区", "");
				}
				Log.e("=====","location："+location);
			}
		});
	}

	private void showActPop() {
		adPop = new PopWindowUtil(getActivity());
		adPop.setOnViewClickListener(new PopWindowUtil.ContentView() {
			@SuppressLint("NewApi")
			@Override
			public void getContentView(View contentView, PopWindowUtil popWindow) {
				// The popup is set not focusable and not outside-touchable. The two click
				// listeners below call dismiss.
				adPop.setFocusable(false);
				adPop.setOutsideTouchable(false);
				DisplayMetrics outMetrics = new DisplayMetrics();
				// Real metrics include the system bars. The popup width is two thirds of the
				// screen width, so 1080 px becomes 720.
				getActivity().getWindowManager().getDefaultDisplay() .getRealMetrics(outMetrics);
				int widthPixel = outMetrics.widthPixels;
				int heightPixels = outMetrics.heightPixels;
				popWindow.setWidthSize(widthPixel*2/3);
				ImageView acImg = contentView.findViewById(R.id.act_img);
				Glide.with(getActivity()).load(adUrl).into(acImg);
				acImg.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Taps are ignored until a bean with at least one ad exists. Otherwise the
						// popup closes and ad entry 0 is routed like any tapped item.
						if (bean==null||bean.getData().getAd().size()<=0){
							return;
						}
						popWindow.dismiss();
						jumpEvent(5,0);
					}
				});
				contentView.findViewById(R.id.exit_btn).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						popWindow.dismiss();
					}
				});
			}
		}).setConView(R.layout.home_dialog_view3).showInCenter(rcyview);
	}
	/**
	 * A single listener serves both requests, and what tells them apart: 0 is the index and 1 is a
	 * load-more page.
	 */
	private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
		@Override
		public void onStart(int what) {
		}

		@Override
		public void onSucceed(int what, Response<JSONObject> response) {
			JSONObject jsonObject = response.get();
			Log.e("首页", jsonObject.toString());
			Gson gson = new Gson();
			switch (what) {
				case 0:
					try {
						// Only code 200 is parsed. Any other code shows the server's message and
						// leaves every list as it was.
						if (jsonObject.optInt("code") == 200) {
							swipeLayout.setRefreshing(false);
							bean = gson.fromJson(jsonObject.toString(), HomeBean2.class);
							// ButterKnife's unbind sets rcyview to null, so a reply arriving after
							// onDestroyView updates nothing.
							if (rcyview != null) {
								//优选好物 第几页加载第几页的数据
								if (page == 1) {
									// A page-1 reply replaces the grid items and rebuilds the
									// platform activity row from this response.
									mList.clear();
									mList.addAll(bean.getData().getShop_index());
									rcyview.completeRefresh();
									platformActivityList = bean.getData().getPlatform_activity();
									initPlatformActivity();
								}
								// Sections whose reply list is empty keep their previous contents,
								// because clear runs only inside each size check.
								if (bean.getData().getMsg().size() > 0) {
									msgBeanList.clear();
									msgBeanList.addAll(bean.getData().getMsg());
									List<String> msgList=new ArrayList<>();
									for (int i = 0; i <msgBeanList.size() ; i++) {
										msgList.add(msgBeanList.get(i).getMsg());
									}
									avvAutoView.setViews(msgList);
								}
								//油卡包
								if (bean.getData().getOil_index().size() > 0) {
									oilList.clear();
									for (int i = 0; i < bean.getData().getOil_index().size(); i++) {
										// Index 0 is skipped. Example: four entries give oilList
										// three, taken from indices 1 to 3.
										if (i>0) {
											oilList.add(bean.getData().getOil_index().get(i));
										}
									}
								}
								// Rebuilt after the section above on every index reply, even when
								// oil_index was empty.
								initOilRecycler();
								//油卡精选
								if (bean.getData().getShop_jing().size() > 0) {
									shopJingList.clear();
									shopJingList.addAll(bean.getData().getShop_jing());
								}
								// Rebuilt from shopJingList, which keeps its old contents when
								// shop_jing is empty.
								initShopSelectRecycler();
								//轮播图
								if (bean.getData().getBanner().size() > 0) {
									carousel.clear();
									carousel.addAll(bean.getData().getBanner());
									initBanner();
								}
								// The popup needs a non-empty ad list and is_ad equal to 1.
								if (bean.getData().getAd().size()>0&&bean.getData().getIs_ad()==1){
									adUrl=bean.getData().getAd().get(0).getImages();
									// Uses the same "yy:MM:dd" pattern as onPause, so the
									// comparison below is per day.
									SimpleDateFormat day=new SimpleDateFormat("yy:MM:dd");
									String today = day.format(new Date());
									// pauseDate is still null before the first onPause, so the
									// first response of a new instance always passes this check.
									if (!today.equals(pauseDate)){
										showActPop();
									}
								}
								if (bean.getData().getDaotu().size()>0){
									// The first daotu image URL is saved under "startPUrl".
									String startPUrl=bean.getData().getDaotu().get(0).getImages();
									SPUtil.putAndApply(getActivity(), "startPUrl", startPUrl);
								}
								// Adapters are notified last, after every list is refilled.
								// oilAdapter and shopAdapter were recreated just above.
								oilAdapter.notifyDataSetChanged();
								shopAdapter.notifyDataSetChanged();
								adapter.notifyDataSetChanged();
							}
						} else {
							AppTools.toast(jsonObject.optString("message"));
						}
					} catch (Exception e) {
						// A reply that can't be shown ends the pull and says so.
						AppTools.toast("数据异常");
						if (rcyview != null) {
							swipeLayout.setRefreshing(false);
							rcyview.completeRefresh();
						}
					}
					break;
				case 1:
					try {
						if (jsonObject.optInt("code") == 200) {
							// Load-more items arrive as ProductLoadMoreBean. Only id, title,
							// price, cover and dis_price are copied into a new ShopIndexBean so
							// they can join mList.
							ProductLoadMoreBean moreBean = gson.fromJson(jsonObject.toString(), ProductLoadMoreBean.class);
							List<HomeBean2.DataBean.ShopIndexBean> moreList = new ArrayList<>();
							if (moreBean.getData().size() > 0) {
								for (int i = 0; i < moreBean.getData().size(); i++) {
									ProductLoadMoreBean.DataBean dataBean = moreBean.getData().get(i);
									HomeBean2.DataBean.ShopIndexBean listBean = new HomeBean2.DataBean.ShopIndexBean();
									listBean.setId(dataBean.getId());
									listBean.setTitle(dataBean.getTitle());
									listBean.setPrice(dataBean.getPrice());
									listBean.setCover(dataBean.getCover());
									listBean.setDis_price(dataBean.getDis_price());
									moreList.add(listBean);
								}
								mList.addAll(moreList);
							}
							// completeLoadMore is called whether or not the page had items.
							rcyview.completeLoadMore();
							adapter.notifyDataSetChanged();
						} else {
							AppTools.toast(jsonObject.optString("message"));
						}
					} catch (Exception e) {
						// On a parse error the load-more footer is stopped, and page keeps its
						// raised value.
						if (rcyview != null) {
							rcyview.completeLoadMore();
						}
					}
					break;
			}
		}

		@Override
		public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
			AppTools.toast("网络异常");
			// A failed load-more gives its page back, so the next one asks for it again.
			if (what == 1) {
				page--;
			}
			// Once the view is destroyed its bound views are null and there is nothing to stop.
			if (swipeLayout != null) {
				swipeLayout.setRefreshing(false);
				// Only load-more calls end the footer. Index failures just stop the swipe spinner.
				if (what == 1) {
					rcyview.completeLoadMore();
				}
			}
		}
	};

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets the bound views to null, so the listener checks rcyview and swipeLayout
		// before touching them.
		unbinder.unbind();
	}
	@Override
	public void onPause() {
		super.onPause();
		// Day granularity in the "yy:MM:dd" format. Also stored under "now_date", but only the
		// in-memory pauseDate is compared when deciding to show the ad popup.
		SimpleDateFormat day=new SimpleDateFormat("yy:MM:dd");
		pauseDate = day.format(new Date());
		SPUtil.putAndApply(getActivity(), "now_date", pauseDate);
	}
}
