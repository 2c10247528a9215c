/*
 * Hosts a three-tab screen: each tab is a fragment in a ViewPager, with a MagicIndicator tab strip
 * above it kept in step with the pager. onCreate sets the layout and calls initView. initView
 * fills the titles and fragments lists in matching order and hands both to the pager adapter. It
 * then calls initMagicIndicator4, which builds the tab strip from the same titles list. A tap on a
 * tab moves the pager, and ViewPagerHelper carries pager movement back to the strip.
 */
package com.hr.bense.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.bense.ui.fragment.FudaiDuihuanFragment;
import com.hr.bense.ui.fragment.FudaiGuoqiFragment;
import com.hr.bense.ui.fragment.FudaiMeFragment;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.hr.bense.widget.MyClipPagerTitleView;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

/**
 * 我的福袋
 */

public class MyFuDaiActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.title1)
    RelativeLayout titleRel;
    @BindView(R.id.fuxing_order_vp)
    ViewPager viewPager;
    /**
     * Built once in initView from fragments and titles.
     */
    private UltiplexViewPagerAdapter mTabAdapter;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    /**
     * Pages in tab order; the page at index i is labelled by titles.get(i).
     */
    private List<BaseFragment> fragments;
    /**
     * Tab labels read by position by both the pager adapter and the indicator adapter, so the
     * order must match fragments.
     */
    private List<String> titles = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuxing_order);
        this.getApplicationContext();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    private  void  initView(){
        title.setText("我的福袋");
        title.setTextColor(Color.parseColor("#333333"));
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Titles and fragments are appended in the same order. Position 0 pairs the first title
        // with FudaiDuihuanFragment, 1 with FudaiMeFragment and 2 with FudaiGuoqiFragment. A new
        // tab needs an entry in both lists at the same position.
        fragments = new ArrayList<>();
        titles.add("兑换福袋");
        titles.add("我的福袋");
        titles.add("过期福袋");

        FudaiDuihuanFragment duihuanFragment = new FudaiDuihuanFragment();
        fragments.add(duihuanFragment);

        FudaiMeFragment meFragment = new FudaiMeFragment();
        fragments.add(meFragment);

        FudaiGuoqiFragment guoqiFragment = new FudaiGuoqiFragment();
        fragments.add(guoqiFragment);

        mTabAdapter = new UltiplexViewPagerAdapter(fragments, titles, getSupportFragmentManager());
        viewPager.setAdapter(mTabAdapter);
        // A limit equal to the page count (3) keeps every page retained while swiping, so
        // switching tabs does not recreate the fragments.
        viewPager.setOffscreenPageLimit(fragments.size());

        // Runs after titles is filled, since the navigator adapter sizes itself and labels its
        // tabs from that list.
        initMagicIndicator4();
    }
    private void initMagicIndicator4() {

        // A fully transparent ARGB colour, so whatever is behind the strip shows through.
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the three titles across the strip's width instead of letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(DensityUtil.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from titles, which matches the page count only while both
                // lists are filled together.
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MyClipPagerTitleView simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(index));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setMinScale(0.95f);
                // Normal and selected colours are the same, so the selected tab is not marked by
                // text colour.
                simplePagerTitleView.setNormalColor(Color.parseColor("#000000"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#000000"));
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A single line under the selected tab, 3 dp tall, in the accent colour, with
                // rounded ends.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3149FF"));
                indicator.setLineHeight(DensityUtil.dp2px(3));
                indicator.setRoundRadius(10);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                return indicator;
            }
        });
        magicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the strip, so swiping also moves the
        // indicator; without it the strip would not follow the pager.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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
        // Ignores msg and always shows the same short network-failure toast.
        Toast.makeText(this,"发送失败,请检查网络~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

}
