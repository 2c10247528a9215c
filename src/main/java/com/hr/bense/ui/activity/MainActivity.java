/*
 * Runs the app's main screen: a drawer that shows the signed-in user's profile from
 * MyApplication.user, and a four-page pager with a bottom tab bar. onCreate fills the drawer
 * through shuaxin() and wires each drawer row to a web page, another activity or a toast. It then
 * builds the pages and subscribes to the "mainRefresh" bus. The drawer is redrawn when the bus
 * sends 1, and each time the drawer opens, from a user record fetched through the presenter. A
 * back press goes to BackHandlerHelper first; otherwise a second press within two seconds exits.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.customview.NoScrollViewPager;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.net.Api;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.ui.adapter.BigViewpagerAdapter;
import com.hr.bense.ui.fragment.FaXianFragment;
import com.hr.bense.ui.fragment.HomeFragment;
import com.hr.bense.ui.fragment.MessageFragment;
import com.hr.bense.ui.fragment.ZhuanYunFuFragment;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.hr.bense.ui.webview.WebViewActivity;
import com.hr.bense.utils.BackHandlerHelper;
import com.hr.bense.widget.RatingBar;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements UserLoginView so the LoginPresenter can report results back; only
 * queryUserInfoSuccess has a body, and every other callback is empty.
 */
public class MainActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {

    @BindView(R.id.drawerlayout) public DrawerLayout drawerLayout;

    /**
     * Drawer panel; every profile view and drawer row is looked up inside it with findViewById
     * rather than bound.
     */
    @BindView(R.id.drawer) NavigationView mNavigation;
    @BindView(R.id.viewpager)
    NoScrollViewPager viewPager;

    @BindView(R.id.tab_home_lin)
    LinearLayout homelin;
    @BindView(R.id.tab_faxian_lin)
    LinearLayout faxianlin;
    @BindView(R.id.tab_xiaoxi_lin)
    LinearLayout xiaoxilin;
    @BindView(R.id.tab_zhuanyunfu_lin)
    LinearLayout zhuanyunlin;

    @BindView(R.id.main_tab_home)
    ImageView homeTabImg;
    @BindView(R.id.main_tab_faxian)
    ImageView faxianTabImg;
    @BindView(R.id.main_tab_xiaoxi)
    ImageView xiaoxiTabImg;
    @BindView(R.id.main_tab_zhuanyun)
    ImageView zhuanyunTabImg;

    /**
     * Page fragments in pager order; index 0, HomeFragment, is the only page a tab click selects.
     */
    private List<BaseFragment> mFragments;
    private BigViewpagerAdapter mTabAdapter;

    List<String> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before initMenu and initView, because both read the @BindView
        // fields and search inside mNavigation.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // initMenu calls shuaxin() at once, so MyApplication.user must already hold response data
        // with a wallet; a null anywhere on that path throws NullPointerException here.
        initMenu();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        // The presenter reports back through the UserLoginView methods below; this activity itself
        // calls only queryuserInfo.
        return new LoginPresenter(this);
    }

    /**
     * Stores the registered Flowable in a field so onDestroy can unregister that exact instance; a
     * second call would overwrite the field.
     */
    private void RxListener() {
        // Value 1 on the "mainRefresh" bus reloads the drawer's user info
        flowable = RxFlowableBus.getInstance().register("mainRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer s) throws Exception {
                switch (s) {
                    case 1:
                        shuaxin();
                        break;
                    default:
                        break;
                }
            }
        });
    }
    /**
     * Set by RxListener during onCreate and null before then.
     */
    Flowable<Integer> flowable;
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters with the same key and Flowable instance from RxListener, so the bus stops
        // delivering to this activity once it is destroyed.
        RxFlowableBus.getInstance().unregister("mainRefresh", flowable);
    }

    private void initView() {
        RxListener();
        // The capacity of 2 only sizes the first backing array; the list grows to hold all four
        // pages.
        mFragments = new ArrayList<BaseFragment>(2);
        HomeFragment homeFragment = new HomeFragment();
        mFragments.add(homeFragment);

        FaXianFragment faXianFragment = new FaXianFragment();
        mFragments.add(faXianFragment);


        MessageFragment messageFragment = new MessageFragment();
        mFragments.add(messageFragment);
        ZhuanYunFuFragment zhuanYunFuFragment = new ZhuanYunFuFragment();
        mFragments.add(zhuanYunFuFragment);

        // Page order in mFragments fixes each pager index: 0 HomeFragment, 1 FaXianFragment, 2
        // MessageFragment, 3 ZhuanYunFuFragment.
        mTabAdapter = new BigViewpagerAdapter(mFragments, getSupportFragmentManager());
        viewPager.setAdapter(mTabAdapter);
        // A limit equal to the page count (4) keeps every page fragment alive, so no page is
        // destroyed when it moves off screen.
        viewPager.setOffscreenPageLimit(mFragments.size());
        // All four tabs share one listener, which branches on the clicked view's id.
        homelin.setOnClickListener(lis);
        faxianlin.setOnClickListener(lis);
        xiaoxilin.setOnClickListener(lis);
        zhuanyunlin.setOnClickListener(lis);
    }

    /**
     * Only the home tab changes the page and the icons; each of the other three shows a short
     * toast and leaves the pager and icons as they were.
     */
    private View.OnClickListener lis=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tab_faxian_lin:
                    Toast.makeText(MainActivity.this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
                break;
                case R.id.tab_home_lin:
                    // The page and the icons are set separately, so both calls are needed to keep
                    // them in step.
                    viewPager.setCurrentItem(0);
                    selectTab(0);
                break;
                case R.id.tab_xiaoxi_lin:
                    Toast.makeText(MainActivity.this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
                break;
                case R.id.tab_zhuanyunfu_lin:
                    Toast.makeText(MainActivity.this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
                break;
                default:
                break;
            }
        }
    };




    /**
     * Shows the "true" icon for the tab at index 0 to 3 and the "false" icon for the other three;
     * any other index leaves every icon unchanged. Example: index 2 lights the xiaoxi icon and
     * dims home, faxian and zhuanyun.
     */
    private void selectTab(int index) {

        switch(index){
            case 0:
            homeTabImg.setImageResource(R.mipmap.icon_home_true);
            faxianTabImg.setImageResource(R.mipmap.icon_faxian_false);
            xiaoxiTabImg.setImageResource(R.mipmap.icon_xiaoxi_false);
            zhuanyunTabImg.setImageResource(R.mipmap.icon_zhuanyun_false);
            break;
            case 1:
            homeTabImg.setImageResource(R.mipmap.icon_home_false);
            faxianTabImg.setImageResource(R.mipmap.icon_faxian_true);
            xiaoxiTabImg.setImageResource(R.mipmap.icon_xiaoxi_false);
            zhuanyunTabImg.setImageResource(R.mipmap.icon_zhuanyun_false);
            break;
            case 2:
            homeTabImg.setImageResource(R.mipmap.icon_home_false);
            faxianTabImg.setImageResource(R.mipmap.icon_faxian_false);
            xiaoxiTabImg.setImageResource(R.mipmap.icon_xiaoxi_true);
            zhuanyunTabImg.setImageResource(R.mipmap.icon_zhuanyun_false);
            break;
            case 3:
            homeTabImg.setImageResource(R.mipmap.icon_home_false);
            faxianTabImg.setImageResource(R.mipmap.icon_faxian_false);
            xiaoxiTabImg.setImageResource(R.mipmap.icon_xiaoxi_false);
            zhuanyunTabImg.setImageResource(R.mipmap.icon_zhuanyun_true);
            break;
            default:
        }

    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Fills the drawer once, then attaches a click handler to each drawer row. The three web rows
     * read MyApplication.token when clicked, not when attached, so a token that changes later is
     * used on the next click.
     */
    private void initMenu() {
        shuaxin();
        ImageView vip= mNavigation.findViewById(R.id.main_vip_img);
        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(MainActivity.this, WebViewActivity.class);
                // Example: this row opens WebViewActivity with the "url" extra set to H5_ADDRESS +
                // "users/vipLevel?access_token=" + token and the "title" extra set to the label.
                String url= Api.H5_ADDRESS+  "users/vipLevel";
                in.putExtra("url",url+"?access_token="+ MyApplication.token);
                in.putExtra("title","会员等级");
                startActivity(in);
            }
        });
        LinearLayout huoyue= mNavigation.findViewById(R.id.main_rel_huoyue);
        huoyue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(MainActivity.this, WebViewActivity.class);
                String url= Api.H5_ADDRESS+  "users/activeBlessing";
                in.putExtra("url",url+"?access_token="+ MyApplication.token);
                in.putExtra("title","活跃福");
                startActivity(in);
            }
        });
        LinearLayout daren= mNavigation.findViewById(R.id.main_rel_daren);
        daren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent in=new Intent(MainActivity.this, WebViewActivity.class);
                String url= Api.H5_ADDRESS+  "users/vipStars";
                in.putExtra("url",url+"?access_token="+ MyApplication.token);
                in.putExtra("title","星级达人");
                startActivity(in);
            }
        });
        // The order row and the address row only show a toast; neither opens a screen.
        RelativeLayout dingdan= mNavigation.findViewById(R.id.rl_order);
        dingdan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
            }
        });
        RelativeLayout address= mNavigation.findViewById(R.id.rl_address);
        address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(MainActivity.this,"该功能暂未开放",Toast.LENGTH_SHORT).show();
            }
        });
        RelativeLayout setup= mNavigation.findViewById(R.id.rl_setup);
        setup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, SetupActivity.class));
            }
        });

        RelativeLayout geren= mNavigation.findViewById(R.id.rl_geren);
        geren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, UserActivity.class));
            }
        });
        RelativeLayout yaoqing= mNavigation.findViewById(R.id.rl_yaoqing);
        yaoqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, YaoQingActivity.class));
            }
        });
        RelativeLayout myteam= mNavigation.findViewById(R.id.rl_team);
        myteam.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyTeamActivity.class));
            }
        });


        LinearLayout rongyuLin= mNavigation.findViewById(R.id.main_rongyufu_lin);
        rongyuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, RongYuFuActivity.class));
            }
        });
        LinearLayout fuxingLin= mNavigation.findViewById(R.id.main_fuxing_lin);
        fuxingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, FuXingInfoActivity.class));
            }
        });
        RelativeLayout myqianbao= mNavigation.findViewById(R.id.rl_qianbao);
        myqianbao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, MyQianBaoActivity.class));
            }
        });



        // setDrawerListener replaces any earlier drawer listener; of its callbacks only the open
        // event does anything.
        drawerLayout.setDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View drawerView, float slideOffset) {

            }

            @Override
            public void onDrawerOpened(@NonNull View drawerView) {
                // Each opening fetches the user again; the reply reaches queryUserInfoSuccess,
                // which redraws the drawer while it may still be visible.
                mvpPresenter.queryuserInfo(MyApplication.token);
            }

            @Override
            public void onDrawerClosed(@NonNull View drawerView) {

            }

            @Override
            public void onDrawerStateChanged(int newState) {

            }
        });

    }

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always takes the toast branch.
     */
    private long firstTime = 0;

    @Override
    public void onBackPressed() {
        // When handleBackPress returns true, the press was handled elsewhere and the exit logic is
        // skipped.
        if (!BackHandlerHelper.handleBackPress(this)) {
            long secondTime = System.currentTimeMillis();
            // Example: a press at 100000 ms shows the toast and stores 100000. A press at 101500
            // differs by 1500, which is not over 2000, so the app exits. A press at 103000 instead
            // shows the toast again and starts a new window.
            if (secondTime - firstTime > 2000) {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                firstTime = secondTime;
            } else {
                // exitApp is called before the default back handling runs.
                exitApp();
                super.onBackPressed();
            }
        }
    }


    /**
     * Reads every drawer value from MyApplication.user, so it must run after that field is
     * replaced; initMenu, the bus listener and queryUserInfoSuccess all call it.
     */
    private void shuaxin() {
        ImageView headImg= mNavigation.findViewById(R.id.main_head_img);
        // Appending "" turns a null avatar or nickname into the text "null" instead of passing
        // null on.
        MyApplication.imageUtils.loadCircle(MyApplication.user.getResponse_data().getAvatar() + "", headImg);
        TextView nameTv= mNavigation.findViewById(R.id.main_name);
        nameTv.setText(MyApplication.user.getResponse_data().getNickname() + "");
        ImageView vipimg= mNavigation.findViewById(R.id.main_vip_img);
        // Types 1 to 8 map to icon_vip0 to icon_vip7, so type 3 shows icon_vip2; any other type
        // keeps whatever image the view already had.
        switch(MyApplication.user.getResponse_data().getType()){
            case 1:
                vipimg.setImageResource(R.mipmap.icon_vip0);
                break;
            case 2:
                vipimg.setImageResource(R.mipmap.icon_vip1);
                break;
            case 3:
                vipimg.setImageResource(R.mipmap.icon_vip2);
                break;
            case 4:
                vipimg.setImageResource(R.mipmap.icon_vip3);
                break;
            case 5:
                vipimg.setImageResource(R.mipmap.icon_vip4);
                break;
            case 6:
                vipimg.setImageResource(R.mipmap.icon_vip5);
                break;
            case 7:
                vipimg.setImageResource(R.mipmap.icon_vip6);
                break;
            case 8:
                vipimg.setImageResource(R.mipmap.icon_vip7);
                break;
            default:
        }


        TextView gongXianTv= mNavigation.findViewById(R.id.main_gongxianfu);
        gongXianTv.setText("贡献福"+MyApplication.user.getResponse_data().getWallet().getDevote_amount()+"点");
        TextView rongyuTv= mNavigation.findViewById(R.id.main_rongyudu_tv);
        rongyuTv.setText(MyApplication.user.getResponse_data().getWallet().getHonour_amount()+"");

        TextView fuxingTv= mNavigation.findViewById(R.id.main_fuxing_tv);
        // Dividing by 10000.0 and formatting with four fixed decimals shows a star of 12345 as
        // 1.2345 and a star of 5 as 0.0005.
        DecimalFormat df3 = new DecimalFormat("0.0000");
        fuxingTv.setText(df3.format(MyApplication.user.getResponse_data().getWallet().getStar()/10000.0));
        TextView huoyueTv= mNavigation.findViewById(R.id.main_huoyue_tv);
        huoyueTv.setText(MyApplication.user.getResponse_data().getWallet().getBasic_active_amount()+"");
        RatingBar ratingBar = mNavigation.findViewById(R.id.washrecord_info_ratingbar);
        ratingBar.setClickable(false);
        // The bar shows the star level minus one. Level 1 shows 0 stars and level 3 shows 2.
        ratingBar.setStar(MyApplication.user.getResponse_data().getStar_level()-1);
        ratingBar.setStepSize(RatingBar.StepSize.Full);
    }

    @Override
    public void getUserLoginSuccess(LoginEntity userEntity) {

    }

    @Override
    public void getUserLoginFail(String msg) {

    }

    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    @Override
    public void getWxLoginFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {

    }

    @Override
    public void getSmsCodeFail(String msg) {

    }

    /**
     * Only status 1 replaces the global user and redraws. Any other status, and the empty failure
     * callback, leave the drawer showing the previous data. The global is assigned first because
     * shuaxin() reads only MyApplication.user.
     */
    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {
        if(userEntity.getStatus()==1){
            Log.i("iiiiiiiiiiiiiii", "获取用户信息");
            MyApplication.user = userEntity;
            shuaxin();
        }
    }

    @Override
    public void queryUserInfoFail(String msg) {

    }
}
