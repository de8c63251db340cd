/*
 * Shows one match's detail: a header with league, start time, state, score and team logos, then a
 * paged list of plans. The match id and title come from the launching Intent. callHttp posts the
 * id, page number p and the user's token, and objectListener parses the reply into
 * CompitionDetailBean. refreshFlag and loadMoreFlag tell the handler whether a reply replaces
 * mList or is appended to it. Each successful refresh rebuilds the adapter and header from the
 * latest planItem, and the first load runs as a refresh because refreshFlag starts true.
 */
package com.fenlevik.app.view.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.fenlevik.app.GlideApp;
import com.fenlevik.app.R;
import com.fenlevik.app.bean.CompitionDetailBean;
import com.fenlevik.app.framework.activity.ActivityUtils;
import com.fenlevik.app.nohttp.CallServer;
import com.fenlevik.app.nohttp.HttpListener;
import com.fenlevik.app.service.SharedInfo;
import com.fenlevik.app.utils.AppTools;
import com.fenlevik.app.view.adapter.CompitionDetailAdapter;
import com.superrecycleview.superlibrary.recycleview.SuperRecyclerView;
import com.umeng.socialize.utils.ContextUtil;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;
import com.yolanda.nohttp.rest.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class CompitionDetailAct extends AppCompatActivity {

    @BindView(R.id.title_name)
    TextView titleName;
    @BindView(R.id.ic_back)
    LinearLayout icBack;
    @BindView(R.id.finish_btn)
    TextView finishBtn;
    @BindView(R.id.title_view)
    LinearLayout titleView;
    @BindView(R.id.rcyview)
    SuperRecyclerView rcyview;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.kongbaiye_img)
    ImageView kongbaiyeImg;
    @BindView(R.id.nodata_txt)
    TextView nodataTxt;
    /**
     * Set to -1 when the Intent has no "id" extra, and sent to the server as is.
     */
    private int id; //比赛ID
    private String title = ""; //标题
    CompitionDetailAdapter adapter;
    /**
     * Page number: reset to 1 on refresh, raised by one on load-more, and lowered again when a
     * load-more request fails.
     */
    private int p = 1;
    /**
     * Starts true, so the first reply after onCreate is handled as a refresh, and that refresh is
     * what first creates the adapter.
     */
    boolean refreshFlag = true;
    /**
     * Set opposite to refreshFlag by both loading callbacks and by case 1, so a reply takes at
     * most one of the two branches.
     */
    boolean loadMoreFlag;
    boolean isLoading=true;
    boolean loading=true;
    /**
     * Shared with the adapter: a refresh clears and refills it, and a load-more appends to it.
     */
    List<CompitionDetailBean.DataBean.ListBean> mList = new ArrayList<CompitionDetailBean.DataBean.ListBean>();
    /**
     * Taken from the latest successful reply and read only when initRecycler builds the header.
     */
    private CompitionDetailBean.DataBean.PlanItemBean planItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compition_detail);
        ButterKnife.bind(this);
        id = getIntent().getIntExtra("id", -1);
        title = getIntent().getStringExtra("title");
        titleName.setText(title);
        callHttp();

    }

    private void callHttp() {
        Request<JSONObject> request = NoHttp.createJsonObjectRequest("https://api.app-service.example/v1/plan/plan", RequestMethod.POST);
        request.add("id", id);
        // The page goes as a string under key "P"; for example, after two load-mores from a
        // refresh, p is 3 and "3" is sent.
        request.add("P", "" + p);
        request.add("token", SharedInfo.getInstance().gettToken());
        // Uses what code 0, which selects the list-handling case in onSucceed.
        CallServer.getRequestInstance().add(this, 0, request, objectListener, true, isLoading);
    }

    /**
     * Builds a new adapter over mList, sets up pull-to-refresh and load-more, and adds a freshly
     * inflated header. It runs on every successful refresh, so the listener and header are set up
     * again each time.
     */
    private void initRecycler(){
        adapter = new CompitionDetailAdapter(CompitionDetailAct.this,mList);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcyview.setLayoutManager(layoutManager);
        rcyview.setRefreshEnabled(true);
        rcyview.setLoadMoreEnabled(true);
        rcyview.setRefreshProgressStyle(22);
        rcyview.setLoadingMoreProgressStyle(2);
        rcyview.setLoadingListener(new SuperRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                refreshFlag=true;
                loadMoreFlag = false;
                loading=false;
                // A refresh restarts at page 1, and its reply clears mList before refilling it.
                p = 1;
                callHttp();

            }

            @Override
            public void onLoadMore() {
                refreshFlag=false;
                loadMoreFlag = true;
                loading=false;
                // p moves ahead before the request; for example, p goes from 2 to 3, and if the
                // request fails onFailed sets it back to 2 so the next load-more asks for the same
                // page.
                p++;
                callHttp();
            }
        });
        // Inflated with no parent view, using the context that ContextUtil provides.
        View head_view = LayoutInflater.from(ContextUtil.getContext()).inflate(R.layout.compition_detail_headview,null);
        TextView club_name = head_view.findViewById(R.id.club_name);
        TextView time = head_view.findViewById(R.id.time);
        TextView state = head_view.findViewById(R.id.state);
        TextView score_txt = head_view.findViewById(R.id.score_txt);
        TextView fangan_count = head_view.findViewById(R.id.fangan_count);
        ImageView team_icon1 = head_view.findViewById(R.id.team_icon1);
        ImageView team_icon2 = head_view.findViewById(R.id.team_icon2);
        TextView compition_team_name1 = head_view.findViewById(R.id.compition_team_name1);
        TextView compition_team_name2 = head_view.findViewById(R.id.compition_team_name2);
        // With no planItem the header keeps the layout's default contents but is still added.
        if(planItem!=null) {
            club_name.setText(planItem.getLeague());
            String totime = AppTools.timestampTotime(planItem.getStartTime(), "yyyy-MM-dd HH:mm");
            time.setText(totime);
            // State "1" shows not-started with "VS", and "2" shows in-progress. Any other value
            // counts as ended; both of the last two show the goals as "A : B".
            if (planItem.getMatchState().equals ("1")) {
                state.setText ("未开始");
                score_txt.setText ("VS");
            } else if (planItem.getMatchState().equals("2"))  {
                state.setText ("进行中");
                score_txt.setText(planItem.getTeamAGoal() + " : " + planItem.getTeamBGoal());
            } else {
                state.setText ("已结束");
                score_txt.setText(planItem.getTeamAGoal() + " : " + planItem.getTeamBGoal());
            }
            fangan_count.setText(planItem.getPlanCount() + "个方案");
            // Glide loads each team logo and falls back to app_logo_yuan if loading fails.
            GlideApp.with (CompitionDetailAct.this).load(planItem.getLogo1()).error(R.mipmap.app_logo_yuan).into(team_icon1);
            GlideApp.with (CompitionDetailAct.this).load(planItem.getLogo2()).error(R.mipmap.app_logo_yuan).into(team_icon2);
            compition_team_name1.setText (planItem.getTitle1());
            compition_team_name2.setText (planItem.getTitle2());
            team_icon1.setOnClickListener (new View.OnClickListener () {//创建点击事件监听器对象
                @Override
                public void onClick(View v) {//重写onClick方法

                }
            });
            team_icon2.setOnClickListener (new View.OnClickListener () {//创建点击事件监听器对象
                @Override
                public void onClick(View v) {//重写onClick方法
                }
            });
        }
        adapter.addHeaderView(head_view);
        rcyview.setAdapter(adapter);
    }
    /**
     * Bound to ic_back and kongbaiye_img, but the switch has a case only for ic_back, so a click
     * on kongbaiye_img has no effect.
     */
    @OnClick({R.id.ic_back, R.id.kongbaiye_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                ActivityUtils.pop(CompitionDetailAct.this);
                break;
        }
    }
    private HttpListener<JSONObject> objectListener = new HttpListener<JSONObject>() {
        @Override
        public void onStart(int what) {

        }

        @Override
        public void onSucceed(int what, Response<JSONObject> response) {
            JSONObject jsonObject = response.get();
            Log.e("竞赛详情", jsonObject.toString());
            Gson gson = new Gson();
            switch (what) {
                case 0:
                    if (jsonObject.optInt("code") == 1) {
                        CompitionDetailBean bean = gson.fromJson(jsonObject.toString(),CompitionDetailBean.class);
                        // Updated on every successful reply, including load-more, but shown only
                        // when a refresh rebuilds the header.
                        planItem = bean.getData().getPlanItem();
                        if (refreshFlag) {
                            mList.clear();
                            mList.addAll(bean.getData().getList());
                            rcyview.completeRefresh();
                        }
                        if (loadMoreFlag) {
                            // Appends only non-empty pages, but completeLoadMore is called either
                            // way so the footer indicator always stops.
                            if (bean.getData().getList().size() > 0) {
                                mList.addAll(bean.getData().getList());
                            }
                            rcyview.completeLoadMore();
                        }
                        // The empty-state panel depends on the total size of mList, not on the
                        // size of the last page.
                        if (mList.size()==0) {
                            llNoData.setVisibility(View.VISIBLE);
                            nodataTxt.setText("暂时没有对应的方案哦");
                        } else {
                            llNoData.setVisibility(View.GONE);
                        }
                        // The adapter and header are rebuilt on a refresh so the header shows the
                        // latest planItem; a page loaded more keeps the list where it is.
                        if (refreshFlag) {
                            initRecycler();
                        }
                        // After a refresh this notifies the new adapter; after a load-more it
                        // notifies the existing one.
                        adapter.notifyDataSetChanged();
                    } else {
                        AppTools.toast(jsonObject.optString("str"));
                        // On a server error only the indicator that is running is stopped, and the
                        // server's "str" text is shown.
                        if (refreshFlag) {
                            rcyview.completeRefresh();
                        }
                        if (loadMoreFlag) {
                            rcyview.completeLoadMore();
                        }
                    }
                    break;
                case 1:
                    // On code 1 the list reloads from page 1 as a refresh before the server's
                    // message is shown; any other code only shows the message.
                    if (jsonObject.optInt("code")==1){
                        refreshFlag = true;
                        loadMoreFlag = false;
                        p = 1;
                        callHttp();
                        AppTools.toast(jsonObject.optString("str"));
                    }else{
                        AppTools.toast(jsonObject.optString("str"));
                    }
                    break;
            }
        }

        @Override
        public void onFailed(int what, String url, Object tag, Exception exception, int responseCode, long networkMillis) {
            // Shows the exception's own message to the user.
            AppTools.toast(exception.getMessage());
            if (refreshFlag) {
                rcyview.completeRefresh();
            }
            if (loadMoreFlag) {
                // Undoes the p++ from onLoadMore, so the page that failed is requested again next
                // time.
                p--;
                rcyview.completeLoadMore();
            }
        }

    };
}
