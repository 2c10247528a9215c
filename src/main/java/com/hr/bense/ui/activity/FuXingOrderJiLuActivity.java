/*
 * Runs an order-record screen whose two tabs each hold a FuxingOrderFragment, with a
 * MagicIndicator strip kept in step with the ViewPager in both directions. The filter text in the
 * title bar opens a popup below titleRel with five checkboxes. The popup's listeners write the
 * chosen number into selectIndexs, and OK reports it in a toast. While the popup is open, the
 * mengRel overlay is shown, and the dismiss listener hides it. The presenter receives this
 * activity as its view, so its results come back through the UserLoginView callbacks at the end.
 */
package com.hr.bense.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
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
import com.hr.bense.ui.fragment.FuxingOrderFragment;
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
 * Shows order records in two swipeable tabs and offers a single-choice filter popup. Of the login
 * view callbacks, only the code-send failure does anything.
 */
public class FuXingOrderJiLuActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {


    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    /**
     * The text view with id save serves as the filter button here; initView relabels it and opens
     * the popup from it.
     */
    @BindView(R.id.save)
    TextView shaiTv;


    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.fuxing_order_vp)
    ViewPager viewPager;

    /**
     * Tab labels, kept in the same order as fragments, so label i names page i; the navigator's
     * count reads this list's size.
     */
    private List<String> titles = new ArrayList<>();

    private List<BaseFragment> fragments;
    private UltiplexViewPagerAdapter mTabAdapter;
    /**
     * Holds the chosen filter number, 1 to 5. The checkbox listeners keep it to at most one
     * element. Because it is a field, the choice survives between popup openings and is used to
     * re-check the matching box.
     */
    List<Integer> selectIndexs = new ArrayList<>();
    /**
     * Anchor the filter popup drops down from.
     */
    @BindView(R.id.title1)
    RelativeLayout titleRel;
    /**
     * Overlay shown while the filter popup is open.
     */
    @BindView(R.id.mengban)
    RelativeLayout mengRel;


        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // initView uses the view fields, so it runs only after the layout is set.
            setContentView(R.layout.activity_fuxing_order);

            getApplicationContext();

            initView();
        }

        @Override
        protected LoginPresenter createPresenter() {
            // Passing this as the view means presenter results arrive at the callback methods
            // below.
            return new LoginPresenter(this);
        }


        private void initView() {

            shaiTv.setVisibility(View.VISIBLE);
            shaiTv.setTextColor(Color.parseColor("#3149FF"));
            shaiTv.setText("筛选");
            title.setText("订单记录");
            title.setTextColor(Color.parseColor("#333333"));

            backBt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            shaiTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showShaiXuan();
                }
            });


            // Capacity two matches the two tabs added next.
            fragments = new ArrayList<>(2);
            titles.add("购买福星");
            titles.add("出售福星");

                    // Both tabs get a FuxingOrderFragment created here with no arguments.
                    FuxingOrderFragment fragment1 = new FuxingOrderFragment();
                    fragments.add(fragment1);
                    FuxingOrderFragment fragment2 = new FuxingOrderFragment();
                    fragments.add(fragment2);

                    mTabAdapter = new UltiplexViewPagerAdapter(fragments, titles, getSupportFragmentManager());
            viewPager.setAdapter(mTabAdapter);

            // With two pages and a limit of 2, neither page's view is torn down when switching
            // tabs.
            viewPager.setOffscreenPageLimit(fragments.size());
            // Called after the ViewPager has its adapter and titles are filled, since the
            // navigator reads titles and is bound to the pager.
            initMagicIndicator4();
        }


    private void initMagicIndicator4() {
        magicIndicator.setBackgroundColor(Color.parseColor("#00000000"));
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the titles evenly across the strip's width.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setLeftPadding(DensityUtil.dp2px(10));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles == null ? 0 : titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int i) {
                MyClipPagerTitleView simplePagerTitleView = new MyClipPagerTitleView(context);
                simplePagerTitleView.setText(titles.get(i));

                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setMinScale(0.95f);
                simplePagerTitleView.setNormalColor(Color.parseColor("#262D3D"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#3149FF"));

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewPager.setCurrentItem(i);
                    }
                });

                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#3149FF"));
                indicator.setLineHeight(DensityUtil.dp2px(3));
                indicator.setRoundRadius(10);

                // The line uses the fixed-width mode; no width is set here, so the library default
                // length applies.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);

                return indicator;
            }


        });
        magicIndicator.setNavigator(commonNavigator);
        // Binding lets page scrolls and selections move the indicator; the title click listeners
        // cover the other direction.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }


    /**
     * The lint suppression covers setElevation, which exists only from API 21.
     */
    @SuppressLint("NewApi")
    private void showShaiXuan() {
        // Inflated with no parent; the popup's size comes from the PopupWindow constructor below,
        // full width and content height.
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shai_popu,null);
        int[] location = new int[2];
        titleRel.getLocationOnScreen(location);
       final PopupWindow popupWindow = new PopupWindow(view,FrameLayout.LayoutParams.MATCH_PARENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        popupWindow.setElevation(10);

        //设置动画
       popupWindow.setAnimationStyle(R.style.pop_selecttime_animation);
        //设置外部可点击
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);

        //设置点击空白处关闭选择框
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        // A non-null background is what lets outside touches dismiss the popup on older Android
        // versions.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setOutsideTouchable(true);
        // The popup appears directly below titleRel, and the overlay is shown at the same moment;
        // the dismiss listener set next hides it.
        popupWindow.showAsDropDown(titleRel);
        mengRel.setVisibility(View.VISIBLE);

        //设置窗口关闭监听，窗口关闭时，隐藏半透明背景
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mengRel.setVisibility(View.GONE);
            }
        });
        // Each opening inflates new checkboxes, so their state starts blank and is restored from
        // selectIndexs below.
        CheckBox shai1 = view.findViewById(R.id.shai_ch1);
        CheckBox shai2 = view.findViewById(R.id.shai_ch2);
        CheckBox shai3 = view.findViewById(R.id.shai_ch3);
        CheckBox shai4 = view.findViewById(R.id.shai_ch4);
        CheckBox shai5 = view.findViewById(R.id.shai_ch5);
        Button shaiQuxiao = view.findViewById(R.id.shai_bt_quxiao);
        Button shaiOk = view.findViewById(R.id.shai_bt_ok);


        // 选中具体状态
        for (int i = 0; i < selectIndexs.size(); i++) {
            // This runs before any listener is attached, so re-checking a box here does not
            // trigger the clear-and-add logic. Numbers outside 1 to 5 match no case and are
            // ignored.
            switch (selectIndexs.get(i)){
                case 1:
                    shai1.setChecked(true);
                    break;
                case 2:
                    shai2.setChecked(true);
                    break;
                case 3:
                    shai3.setChecked(true);
                    break;
                case 4:
                    shai4.setChecked(true);
                    break;
                case 5:
                    shai5.setChecked(true);
                    break;
            }

        }


//选中事件
        shai1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checking box 1 unchecks the others. Each uncheck fires that box's own listener,
            // which removes its number. For example, with [3], checking box 1 first runs box 3's
            // listener, leaving [], then clear and add give [1].
            if (isChecked){
                shai2.setChecked(false);
                shai3.setChecked(false);
                shai4.setChecked(false);
                shai5.setChecked(false);
                selectIndexs.clear();
                selectIndexs.add(1);
            }else{
                if (selectIndexs.contains(1)){
                    // The Integer cast selects remove(Object), removing the value 1. remove(int)
                    // would remove by position and throw on a one-element list.
                    selectIndexs.remove((Integer)1);
                }
            }
            }
        });

               shai2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule for box 2. Checking it clears the other four and leaves [2];
                // unchecking it removes 2, leaving [].
                if (isChecked){
                    shai1.setChecked(false);
                    shai3.setChecked(false);
                    shai4.setChecked(false);
                    shai5.setChecked(false);
                    selectIndexs.clear();
                    selectIndexs.add(2);
                }else{
                    if (selectIndexs.contains(2)){
                        selectIndexs.remove((Integer)2);
                    }
                }
            }
        });
               shai3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule for box 3, leaving [3] when checked.
                if (isChecked){
                    shai1.setChecked(false);
                    shai2.setChecked(false);
                    shai4.setChecked(false);
                    shai5.setChecked(false);
                    selectIndexs.clear();
                    selectIndexs.add(3);
                }else{
                    if (selectIndexs.contains(3)){
                        selectIndexs.remove((Integer)3);
                    }
                }
            }
        });
               shai4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule for box 4, leaving [4] when checked.
                if (isChecked){
                    shai1.setChecked(false);
                    shai2.setChecked(false);
                    shai3.setChecked(false);
                    shai5.setChecked(false);
                    selectIndexs.clear();
                    selectIndexs.add(4);
                }else{
                    if (selectIndexs.contains(4)){
                        selectIndexs.remove((Integer)4);
                    }
                }
            }
        });
               shai5.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same rule for box 5, leaving [5] when checked.
                if (isChecked){
                    shai1.setChecked(false);
                    shai2.setChecked(false);
                    shai3.setChecked(false);
                    shai4.setChecked(false);
                    selectIndexs.clear();
                    selectIndexs.add(5);
                }else{
                    if (selectIndexs.contains(5)){
                        selectIndexs.remove((Integer)5);
                    }
                }
            }
        });


       shaiQuxiao.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {

               // Cancel only closes the popup. Changes made while it was open stay, because the
               // listeners edit selectIndexs directly.
               popupWindow.dismiss();
           }
       });
        shaiOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Takes the single selected number, or 0 when nothing is checked. [4] shows "4",
                // and [] shows "0".
                int indexType ;
                if (selectIndexs.size()>0){
                    indexType = selectIndexs.get(0);
                }else{
                    indexType = 0;
                }
                Toast.makeText(FuXingOrderJiLuActivity.this,indexType+"",Toast.LENGTH_SHORT).show();
                popupWindow.dismiss();
            }
        });
    }





    @Override
        protected void onDestroy() {
            // Only delegates to the base class; nothing is released here.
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
            // Shows a fixed network-failure message; msg is not displayed.
            Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void queryUserInfoSuccess(UserEntity userEntity) {

        }

        @Override
        public void queryUserInfoFail(String msg) {

        }


}
