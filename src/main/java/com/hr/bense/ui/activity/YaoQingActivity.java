/*
 * Shows a page of invite cards built from a code fetched by YaoqingPresenter, with buttons to save
 * the current card or share it by image or link. onCreate hides the save button and asks the
 * presenter for the code; getYaoqingCodeSuccess then runs initView, which builds the pages, sizes
 * the card and wires the buttons. The index, fenType and share_media fields carry state between
 * listeners: page changes set index, the share buttons set fenType, and each platform tap in
 * showFenxiang sets share_media just before shareImageLocal or shareUrl reads it.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.YaoQingEntity;
import com.hr.bense.ui.adapter.UltiplexViewPagerAdapter;
import com.hr.bense.ui.fragment.YaoQingFragment;
import com.hr.bense.ui.presenter.YaoqingPresenter;
import com.hr.bense.ui.view.YaoqingView;
import com.hr.bense.widget.ScaleCircleNavigator;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * Acts as the YaoqingView the presenter reports back to, so the presenter's callbacks land on this
 * activity.
 */
public class YaoQingActivity extends BaseMvpActivity<YaoqingPresenter> implements YaoqingView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yaoqing_vp)
    ViewPager viewPager;
    /**
     * Has no binding annotation; initMagicIndicator3 finds it with findViewById, so it stays null
     * until initView runs.
     */
    MagicIndicator magicIndicator;

    @BindView(R.id.save)
    TextView saveTv;

    /**
     * Null until initView, so every listener that indexes it is only attached inside initView or
     * its helper.
     */
    private List<BaseFragment> mFragments;

    private UltiplexViewPagerAdapter mTabAdapter;

    @BindView(R.id.zhong_card)
    RelativeLayout cardRel;

    YaoQingFragment yaoQingFragment1, yaoQingFragment2, yaoQingFragment3;
    /**
     * Position of the visible page, starting at 0 and updated by onPageSelected; the save and
     * share listeners use it to pick the fragment.
     */
    int index = 0;
    /**
     * 1 means share the card as an image and 2 means share a link; showFenxiang's platform
     * listeners branch on it.
     */
    int fenType = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yaoqing);
        getApplicationContext();
        title.setText("邀请好友");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                YaoQingActivity.this.finish();
            }
        });
        saveTv.setVisibility(View.GONE);
        // The rest of the setup waits for this request, because initView needs the entity it
        // returns.
        mvpPresenter.getYaoqingCode();


    }

    @Override
    protected YaoqingPresenter createPresenter() {
        return new YaoqingPresenter(this);
    }

    private void initView(YaoQingEntity yaoQingEntity) {
        mFragments = new ArrayList<>();

        yaoQingFragment1 = new YaoQingFragment();
        yaoQingFragment2 = new YaoQingFragment();
        yaoQingFragment3 = new YaoQingFragment();

        Bundle bundle2 = new Bundle();
        // Concatenating with an empty string turns the value into text; a null reference becomes
        // the text null.
        bundle2.putString("ErWeiMaMake", yaoQingEntity.getResponse_data() + "");
        bundle2.putString("imgBg", "1");
        yaoQingFragment1.setArguments(bundle2);

        Bundle bundle3 = new Bundle();
        bundle3.putString("ErWeiMaMake", yaoQingEntity.getResponse_data() + "");
        bundle3.putString("imgBg", "2");
        yaoQingFragment2.setArguments(bundle3);

        Bundle bundle4 = new Bundle();
        bundle4.putString("ErWeiMaMake", yaoQingEntity.getResponse_data() + "");
        bundle4.putString("imgBg", "3");
        yaoQingFragment3.setArguments(bundle4);

        // The list holds yaoQingFragment1 alone, so the pager, the circle count and the offscreen
        // limit all work from a size of one.
        mFragments.add(yaoQingFragment1);


        mTabAdapter = new UltiplexViewPagerAdapter<BaseFragment>(mFragments, getSupportFragmentManager());

        viewPager.setAdapter(mTabAdapter);
        initMagicIndicator3();

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeping index in step with the pager makes the save and share buttons act on the
                // card the user is looking at.
                index = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Keeps every page alive off screen, so the fragment picked by index has not been
        // destroyed.
        viewPager.setOffscreenPageLimit(mFragments.size());

        // Size the card to the screen width and derive its height from the fixed ratio
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cardRel.getLayoutParams();

        // The 1.0f makes the division float, so ff is a ratio below one instead of an integer that
        // rounds to zero; for example, if dp2px(10) gave 30 then ff = 266 / 454 ≈ 0.586.
        float ff = 266 / (424 + MyApplication.dp2px(10) * 1.0f);

        int widths = MyApplication.screenWidth - BGAQRCodeUtil.dp2px(this, 100);
        // Height is width divided by ff, so the card is taller than it is wide; with a 1080 px
        // screen and 100 dp as 300 px, the width is 780 and the height is 780 / 0.586 ≈ 1331.
        float fh = widths / ff;
        int height = (int) fh;
        layoutParams.width = widths;
        layoutParams.height = height;
        cardRel.setLayoutParams(layoutParams);


        // Both share buttons record the mode first and then ask the current fragment to start
        // sharing, so fenType is already set whenever showFenxiang reads it.
        tuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fenType = 1;
                // Guards an empty list, since get(index) would throw on one.
                if (mFragments.size() > 0) {

                    ((YaoQingFragment) mFragments.get(index)).toFenxiangAfter();
                }
            }
        });

        lianjieBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fenType = 2;
                if (mFragments.size() > 0) {

                    ((YaoQingFragment) mFragments.get(index)).toFenxiangAfter();
                }
            }
        });
    }


    /**
     * Runs inside initView after mFragments is filled, because the circle count and the save
     * listener both depend on it.
     */
    private void initMagicIndicator3() {
        magicIndicator = findViewById(R.id.magic_indicator3);
        ScaleCircleNavigator scaleCircleNavigator = new ScaleCircleNavigator(this);
        scaleCircleNavigator.setCircleCount(mFragments.size());
        // The unselected color is the selected blue with a 0x30 alpha prefix, giving a faint dot.
        scaleCircleNavigator.setNormalCircleColor(Color.parseColor("#302452ce"));
        scaleCircleNavigator.setSelectedCircleColor(Color.parseColor("#2452ce"));
        // The click handler is empty, so tapping a circle does not change the page; only swiping
        // does.
        scaleCircleNavigator.setCircleClickListener(new ScaleCircleNavigator.OnCircleClickListener() {
            @Override
            public void onClick(int index) {

            }
        });
        magicIndicator.setNavigator(scaleCircleNavigator);
        ViewPagerHelper.bind(magicIndicator, viewPager);

        // Attached here rather than in onCreate so that a tap can only happen once mFragments
        // exists.
        saveTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((YaoQingFragment) mFragments.get(index)).ErWeiMaSave();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void getYaoqingCodeSuccess(YaoQingEntity yaoQingEntity) {
        // Any status other than 1 builds nothing and leaves the save button hidden.
        if (yaoQingEntity.getStatus() == 1) {
            initView(yaoQingEntity);
            saveTv.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getYaoqingCodeFail(String msg) {

    }

    @BindView(R.id.fenxiang_lianjie_bt)
    TextView lianjieBt;
    @BindView(R.id.fenxiang_tu_bt)
    TextView tuBt;

    /**
     * Shows a bottom sheet of four share targets for the given bitmap; each target sets
     * share_media and then shares the bitmap as an image or as a link thumbnail, depending on
     * fenType.
     */
    public void showFenxiang(Bitmap bitmap) {
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_fenxiang_dialog, null);
        dialog.setContentView(view);
        // Clears the sheet container's background so the inflated layout's own shape shows; if the
        // parent is missing or not a ViewGroup, the error is printed and the dialog still opens.
        try {
            ViewGroup parent = (ViewGroup) view.getParent();
            parent.setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        LinearLayout weixinLin, pengyouquanLin, weiboLin, qqLin;
        weixinLin = view.findViewById(R.id.fenxiang_weixin_lin);
        pengyouquanLin = view.findViewById(R.id.fenxiang_pengyouquan_lin);
        weiboLin = view.findViewById(R.id.fenxiang_weibo_lin);
        qqLin = view.findViewById(R.id.fenxiang_qq_lin);

        weixinLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // share_media must be set before the share call, because shareImageLocal and
                // shareUrl read the field rather than taking a parameter.
                share_media = SHARE_MEDIA.WEIXIN;
                if (fenType == 1) {

                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });

        pengyouquanLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_media = SHARE_MEDIA.WEIXIN_CIRCLE;
                if (fenType == 1) {

                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });

        weiboLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_media = SHARE_MEDIA.SINA;
                if (fenType == 1) {

                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });

        qqLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share_media = SHARE_MEDIA.QQ;
                if (fenType == 1) {

                    shareImageLocal(bitmap);
                } else {
                    shareUrl(bitmap);
                }
                dialog.dismiss();
            }
        });

    }

    /**
     * Reports each share outcome to the user in a long toast; the error toast appends the
     * throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(YaoQingActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(YaoQingActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(YaoQingActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };
    /**
     * Written by the platform listeners in showFenxiang and read by both share methods.
     */
    private SHARE_MEDIA share_media;


    /**
     * Uses the same bitmap for the full image and its thumbnail.
     */
    public void shareImageLocal(Bitmap bitmap) {
        UMImage imagelocal = new UMImage(this, bitmap);
        UMImage thumb = new UMImage(this, bitmap);
        imagelocal.setThumb(thumb);
        new ShareAction(this).withMedia(imagelocal).setPlatform(share_media).setCallback(shareListener).share();
    }

    /**
     * Shares a web page whose thumbnail is the card bitmap; the title and description are fixed
     * strings.
     */
    public void shareUrl(Bitmap bitmap) {
        UMWeb web = new UMWeb("http://baidu.com");
        web.setTitle("title");//标题
        UMImage thumb = new UMImage(this, bitmap);
        web.setThumb(thumb);  //缩略图
        web.setDescription("内容");//描述
        new ShareAction(this).withMedia(web).setPlatform(share_media).setCallback(shareListener).share();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the share SDK, which needs it to finish shares that go through
        // another app and to report back through shareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Returns the view's drawing cache bitmap, which belongs to the view and is replaced when the
     * cache is rebuilt.
     */
    private Bitmap convertViewToBitmap(View view) {
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache();
        Bitmap bitmap = view.getDrawingCache();
        return bitmap;
    }
}
