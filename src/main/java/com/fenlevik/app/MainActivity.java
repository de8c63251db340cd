/*
 * Hosts the app's main screen: five fragment pages in a pager that the radio group switches, plus
 * startup permission, location and privacy-policy dialog handling. onCreate asks for permissions
 * and shows the policy dialog until it has been accepted. It then builds the adapter and checks
 * the home button, whose checked-change callback moves the pager. The integer field type carries
 * the selected tab between onCheckedChanged and onResume, and onResume can replace it with a
 * one-shot value that SPUtil stores under "home". Location starts either directly or from the
 * permission result callback, and the back key goes through a two-press exit check.
 */
package com.fenlevik.app;

import android.Manifest;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.text.method.ScrollingMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.fenlevik.app.utils.LocationUtil;
import com.fenlevik.app.utils.SPUtil;
import com.fenlevik.app.view.customview.NoScrollViewPager;
import com.fenlevik.app.view.fragment.FindFrg;
import com.fenlevik.app.view.fragment.FuliFrag;
import com.fenlevik.app.view.fragment.HomeFrag2;
import com.fenlevik.app.view.fragment.MyFragment;
import com.fenlevik.app.view.fragment.ShopFrag;
import com.yolanda.nohttp.NoHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as its own RadioGroup listener, so a change of the checked button ends in onCheckedChanged
 * whether it comes from a tap or from setChecked in onCreate or onResume.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener{

    private RadioGroup rg_group;
    private RadioButton rb_home;
    private RadioButton rb_saishi;
    private RadioButton rb_shop;
    private RadioButton rb_find;
    private RadioButton rb_mine;
    private HomeFrag2 mHomeFrag;
    private ShopFrag shopFrg;
    private FuliFrag fuliFrag;
    private FindFrg findFrg;
    private MyFragment myFrag;
    /**
     * Tab code from 1 to 5: 1 home, 2 find, 3 saishi, 4 shop, 5 mine; the pager page for a code is
     * code minus one, e.g. 4 selects page 3.
     */
    private int type=1;
    private NoScrollViewPager mainact_vp;
    private MyFragmentAdapter mFragmentAdapter;
    /**
     * Must equal the number of positions getItem fills; a larger count would make getItem return
     * null for the extra positions.
     */
    private final int PAGER_COUNT = 5;
    String password;
    private Boolean shoushi;

    /**
     * Private preferences file "main"; its "dialog" flag records that the policy dialog was
     * accepted.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // sp is opened before the dialog check because both that check and showDialog's accept
        // button use it.
        sp = getSharedPreferences("main",MODE_PRIVATE);
        requestPermission();

        // The flag defaults to false, so on a first launch, or after the user declined, the dialog
        // is shown again.
        if(!sp.getBoolean("dialog",false)){
            showDialog();
        }
        // Constructing the adapter also creates the five fragment instances and stores them in
        // this activity's fields.
        mFragmentAdapter = new MyFragmentAdapter(getSupportFragmentManager());

        rg_group = findViewById(R.id.rg_group);
        rb_home = findViewById(R.id.rb_home);
        rb_saishi = findViewById(R.id.rb_saishi);
        rb_shop = findViewById(R.id.rb_shop);
        rb_find = findViewById(R.id.rb_find);
        rb_mine = findViewById(R.id.rb_mine);

        // The listener and the pager adapter are both in place before rb_home is checked, so that
        // check reaches onCheckedChanged and sets page 0.
        rg_group.setOnCheckedChangeListener(this);
        mainact_vp = findViewById(R.id.mainact_vp);
        mainact_vp.setAdapter(mFragmentAdapter);
        type=1;
        rb_home.setChecked(true);

    }
    /**
     * Serves the five fragments created in its constructor; FragmentPagerAdapter calls getItem
     * only when the fragment manager holds no fragment for that position yet.
     */
    public class MyFragmentAdapter extends FragmentPagerAdapter {

        public MyFragmentAdapter(FragmentManager fm) {
            super(fm);
            mHomeFrag = new HomeFrag2();
            shopFrg = new ShopFrag();
            fuliFrag = new FuliFrag();
            findFrg = new FindFrg();
            myFrag = new MyFragment();

        }

        @Override
        public Fragment getItem(int position) {
            // Page 1 is findFrg and page 2 is fuliFrag, matching rb_find and rb_saishi in
            // onCheckedChanged; positions outside 0 to 4 fall to default and return null.
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = mHomeFrag;
                    break;
                case 1:
                    fragment = findFrg;
                    break;
                case 2:
                    fragment = fuliFrag;
                    break;
                case 3:
                    fragment = shopFrg;
                    break;
                case 4:
                    fragment = myFrag;
                    break;
                default:
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return PAGER_COUNT;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            return super.instantiateItem(container, position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            super.destroyItem(container, position, object);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Each branch records the tab code in type and jumps the pager without animation (false);
        // an id not listed leaves both unchanged.
        switch(checkedId){
            case R.id.rb_home:
                type =1;
                mainact_vp.setCurrentItem(0, false);
                break;
            case R.id.rb_saishi:
                type =3;
                mainact_vp.setCurrentItem(2,false);
                break;
            case R.id.rb_shop:
                type =4;
                mainact_vp.setCurrentItem(3,false);
                break;
            case R.id.rb_find:
                type =2;
                mainact_vp.setCurrentItem(1,false);
                break;
            case R.id.rb_mine:
                type =5;
                mainact_vp.setCurrentItem(4,false);
                break;
        }
    }

    protected void onResume() {
        super.onResume();
        // A non-zero "home" value overrides type once: it is reset to 0 right after being read.
        // For example, a stored 5 selects rb_mine, and the next onResume reads 0 and keeps
        // whatever tab type then holds.
        int home= (int) SPUtil.get(this,"home",0);
        if(home!=0){
            type = home;
            SPUtil.putAndApply(NoHttp.getContext(),"home",0);
        }

        // Checking the button triggers onCheckedChanged, which moves the pager; when the button is
        // already checked, RadioGroup fires no change and the page stays as it is. Any code
        // outside 1 to 5 falls back to home.
        switch (type) {
            case 1:
                rb_home.setChecked(true);
                break;
            case 2:
                rb_find.setChecked(true);
                break;
            case 3:
                rb_saishi.setChecked(true);
                break;
            case 4:
                rb_shop.setChecked(true);
                break;
            case 5:
                rb_mine.setChecked(true);
                break;
            default:
                rb_home.setChecked(true);
                break;
        }
    }

    private final static int REQUEST_EXTERNAL_STORAGE = 1;

    /**
     * Storage, network state and both location permissions; all four are passed to
     * requestPermissions, while mPermissionList only decides whether a request is needed.
     */
    private String[] permissions = new String[] {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.ACCESS_NETWORK_STATE,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    } ;
    private  List<String> mPermissionList = new ArrayList<>();

    private void requestPermission() {

        // Cleared first so that a repeated call does not keep permissions found missing earlier.
        mPermissionList.clear();
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.M) {//判断是否为android6.0系统版本，如果是，需要动态添加权限
            for (int i = 0; i < permissions.length; i++) {
                if (ContextCompat.checkSelfPermission(this, permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    mPermissionList.add(permissions[i]);
                }

            }
            if (mPermissionList.size()>0) {//有权限没有通过，需要申请
                // The result arrives in onRequestPermissionsResult under code 1111; in this branch
                // startLocation runs only from there.
                ActivityCompat.requestPermissions(this, permissions, 1111);
            } else {
                startLocation();
            }
        }else{
            // Before Android 6.0, permissions are granted at install time, so location starts at
            // once.
            startLocation();
        }
    }
    String location = "";

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // requestCode is not checked, so any permission result in this activity reaches the test
        // below; an empty grantResults, which Android delivers when the request is interrupted,
        // leads to the toast.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Location starts if the location permission was granted, whatever the storage answer.
        if (grantResults.length>0&&ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)==PackageManager.PERMISSION_GRANTED) {
            startLocation();
        } else {
            Toast.makeText(this, "为了更好的体验APP，请授予相关权限",
                    Toast.LENGTH_LONG).show();

        }
    }

    private void startLocation(){
            // A new LocationUtil is created on every call and is kept only in this local variable
            // and the callback; startLocate receives this activity before the callback is
            // registered.
            final LocationUtil locationUtil = new LocationUtil();
            locationUtil.startLocate(this);


            locationUtil.setLocationCallBack(new LocationUtil.ILocationCallBack() {
                @Override
                public void callBack(String text, double latitude, double longitude, AMapLocation aMapLocation) {
                    aMapLocation.getProvince();

                }
            });

        }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and super.onKeyDown is skipped, so a single press does not
        // close the activity directly.
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    private long exitTime = 0;
    //捕获返回键
    public void exit() {
        // Two back presses within 2000 ms exit. A press at 10000 ms with exitTime 0 gives 10000 >
        // 2000, so it shows the toast and stores 10000. A press at 11500 then gives 1500, so
        // finish() and System.exit(0) run, while a press at 13000 would give 3000 and show the
        // toast again.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            finish();
            System.exit(0);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void showDialog(){
        String protocol = "一、中油惠功能概述\n" +
                "\n" +
                "中油惠面向广大网民提供电影信息资料的在线浏览和搜索服务，并提供个人主页、博客、网络相册的创建以及通过个人主页联系建立虚拟社交圈的在线网络服务。中油惠会员所享有的功能包括：浏览或查找影片资料，浏览或查找影人资料，浏览他人的资料，寻找老朋友，结识新朋友，照片和网志的共享以及发表评论交流意见等等。为了丰富会员在网站的体验，我们要求会员将部分资料展示给其他会员或游客，经过双方的验证，加为好友，扩展各自的朋友圈。中油惠 的会员可以随时更新自己的资料并设定对其他会员的开放程度。\n" +
                "\n" +
                "中油惠注重会员的隐私保护，如果你对我们的隐私政策有任何疑问，请通过邮箱privacy@contact.example与我们联系。\n" +
                "\n" +
                "二、中油惠信息的收集和使用\n" +
                "\n" +
                "注册时，中油惠要求提交例如手机号码，驾驶证号，机动车号，电子邮件地址和年龄等信息，以此来鉴定会员资格并向会员发送与中油惠服务有关的邮件通知。除此之外，中油惠也会收集例如但不仅限于如下的资料：兴趣爱好，性别，教育程度，职业，联系方式等，目的是促进会员之间的联系与交流。\n" +
                "\n" +
                "除了个人信息以外，中油惠会收集一些与会员及游客身份无关的信息，包括IP地址，访问时间，浏览器类型等。这些信息将用于网站管理，行为跟踪以及提高网站的服务质量。这些和个人隐私无关的信息可能会分享给第三方公司，进而为我们的会员提供更多相关的服务和广告。记录用户的IP地址也是出于安全和监控的目的。\n" +
                "\n" +
                "在中油惠，会员档案资料包括照片和昵称都是保密的\n" +
                "\n" +
                "我们可能会通过会员的电子邮件地址来向会员传递有关本站的更新，新闻以及与服务相关的动态。会员可以在“个人设置”里通过对“你希望收到何种邮件通知？”选项的设定来取消此类邮件的接收。\n" +
                "\n" +
                "在某个特殊时期，中油惠或者我们的合作伙伴，会在网站上发布一些推广或促销等形式的广告，会员可能被要求填写个人资料如姓名，电子邮件，住址或者回答一些调查问题来参与活动。我们会将你的资料发送给你明确定购了服务的某个广告合作商。此时我们会提醒你资料传送的对方以及对方提供的隐私保护条例。\n" +
                "\n" +
                "三、对未注册软件的邀请\n" +
                "\n" +
                "中油惠会员可以通过我们的“邀请”系统向好友们发送邀请加入中油惠。中油惠将储存会员提供的手机号码，电子邮件地址以便于接收者可以进入发送者的好友列表，同时也方便再次发送邀请提醒。中油惠不会出售此类电子邮件地址或者向他们发送除邀请及邀请提醒外的邮件内容。邀请的接收者可以通过与我们联络来注销其在数据库中的电子邮件信息。\n" +
                "\n" +
                "你可以阻止中油惠向你拥有的手机，邮箱发送邀请或者其他类型的邮件，只需要将一封主题为“冻结”的邮件发送至privacy@contact.example。请注意，你发送冻结请求的邮箱是你决定不再接收中油惠手机和邮件通知的邮箱。\n" +
                "\n" +
                "四、外部链接\n" +
                "\n" +
                "中油惠包含一些外部网站的链接。中油惠对这些网站的隐私管理和行为不承担责任。当跳转到外部网站时，用户请阅读该网站的隐私政策。这里提供的隐私条例仅供中油惠收集管理会员信息所用。\n" +
                "\n" +
                "五、修改/更新/删除资料\n" +
                "\n" +
                "中油惠会员可以随时进入“个人管理中心”更新或删除个人档案中的资料。\n" +
                "\n" +
                "六、短信/Email接收/退定\n" +
                "\n" +
                "会员可在“个人管理中心”的“个人设置”里，通过取消“个人相关信息通知”前的复选框来拒绝接收网站提供的更新或通知邮件，通过取消“系统通知短信/邮件”前的复选框来拒绝接收网站新闻。在用户接收到的邮件中也将包含以上所述的动态通知和中油惠新闻邮件退定说明。\n" +
                "\n" +
                "七、安全防护\n" +
                "\n" +
                "中油惠会员资料的安全由会员自设定的密码保障。中油惠非常注重保护会员信息的隐秘性。我们采取各种手段保护数据库中的会员信息，对于需要进入数据库工作的网站人员，如客户服务和技术维护，我们也有严格的限制。但是我们并不能完全保障会员资料的安全，一些难以抗拒的因素，如非法入侵使用，软硬件的崩溃等，可能会对会员资料造成一定程度的损害。\n" +
                "\n" +
                "八、中油惠会员信息的公开情况\n" +
                "\n" +
                "除了在此隐私政策中所描述的情况外，中油惠不会向任何第三方泄漏会员的个人身份资料，以下几种情况例外：（1）当法律法规要求中油惠对某个执法程序作出回应时；（2）需要履行中油惠的服务条款以及保护网站的权利时；（3）当用户和会员的安全需要得到保护时。中油惠保留在特定情况下将用户信息转交给服务继承者的权利，如中油惠被收购或资产转移等。\n" +
                "\n" +
                "九、关于隐私政策的更新\n" +
                "\n" +
                "当我们的隐私政策有内容更新时，我们会在网站上发布公告让用户了解最新的改动，以此来通告用户我们如何收集，使用，管理会员的个人信息。公告生效后，会员即需遵守。\n" +
                "\n" +
                "十、与网站联系\n" +
                "\n" +
                "如果你有与隐私保护，政策实施或网站操作有关的问题，请将意见或建议发送至我们的邮箱:privacy@contact.example\n" +
                "\n" +
                " \n" +
                "\n";

        // The dialog cannot be closed by back or by an outside touch, so it closes only through
        // one of its two buttons.
        final  Dialog dialog = new Dialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_main,null,false);
        dialog.setContentView(view);
        dialog.setCancelable(false);

        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setText(protocol);
        // The scrolling movement method lets the long policy text scroll inside the TextView.
        tvContent.setMovementMethod(ScrollingMovementMethod.getInstance());

        view.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining finishes the activity without writing the flag, so the dialog appears
                // again on the next onCreate.
                finish();
            }
        });
        view.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // commit() writes the flag synchronously before the dialog is dismissed, so the
                // flag is stored by the time this handler returns.
                sp.edit().putBoolean("dialog",true).commit();
                dialog.dismiss();
            }
        });
        dialog.show();
    }

}
