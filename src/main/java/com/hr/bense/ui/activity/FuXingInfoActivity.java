/*
 * Shows the user's current star balance, up to two entries from its star list, and a live
 * countdown to star_time, all filled in from one presenter request made when the screen is
 * created. initView sets up the toolbar and calls mvpPresenter.fuxingInfo(); the presenter reports
 * back through fuxingInfoSuccess or fuxingInfoFail. On success the response is kept in
 * nowfuxingInfoEntity, and startJishi1 posts a runnable every second that re-reads it to refresh
 * the countdown. onDestroy removes the pending runnables so no tick runs after the screen is gone.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.FuxingInfoEntity;
import com.hr.bense.ui.presenter.FuxingInfoPresenter;
import com.hr.bense.ui.view.FuXingInfoView;

import java.text.DecimalFormat;

public class FuXingInfoActivity extends BaseMvpActivity<FuxingInfoPresenter> implements FuXingInfoView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.save)
    TextView jiluTv;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.fuxinginfo_jihuolin)
    LinearLayout jihuoLin;
    @BindView(R.id.fuxinginfo_mydaojishi_tv)
    TextView myDJSTv;
    @BindView(R.id.fuxinginfo_jihuodaojishi1_tv)
    TextView jihuo1DJSTv;
    @BindView(R.id.fuxinginfo_jihuodaojishi2_tv)
    TextView jihuo2DJSTv;
    @BindView(R.id.fuxinginfo_myfuxing_tv)
    TextView myFuxingTv;
    @BindView(R.id.fuxinginfo_jihuofuxing1_tv)
    TextView jihuo1FuxingTv;
    @BindView(R.id.fuxinginfo_jihuofuxing2_tv)
    TextView jihuo2FuxingTv;
    @BindView(R.id.daojishi_lin)
    LinearLayout daojishiLin;
    @BindView(R.id.jihuo2_lin)
    RelativeLayout jihuo2Lin;

    /**
     * Last response with status 1; the countdown runnables read it on each tick, so it must be set
     * before any of them is posted.
     */
    FuxingInfoEntity nowfuxingInfoEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuxing_info);
        getApplicationContext();
        initView();
    }

    @Override
    protected FuxingInfoPresenter createPresenter() {
        return new FuxingInfoPresenter(this);
    }

    private void initView() {
        jiluTv.setVisibility(View.VISIBLE);
        jiluTv.setTextColor(Color.parseColor("#FFFFFF"));
        jiluTv.setText("收支记录");
        title.setText("福星详情");
        title.setTextColor(Color.parseColor("#FFFFFF"));
        backBt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        jiluTv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                startActivity(new Intent(FuXingInfoActivity.this, FuXingInfoJiLuActivity.class));
            }
        });

        // Starts the request; the views stay in their layout defaults until the presenter calls
        // back.
        mvpPresenter.fuxingInfo();
    }


    /**
     * Each handler is paired with the runnable field below it; the runnable field is reassigned on
     * every post, so it always refers to the callback currently pending.
     */
    Handler handler = new Handler();
    Runnable runnable;

    Handler handler2 = new Handler();
    Runnable runnable2;

    Handler handler3 = new Handler();
    Runnable runnable3;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without these removals a pending tick could still fire after destruction and touch views
        // that are no longer shown.
        handler.removeCallbacks(runnable);
        handler2.removeCallbacks(runnable2);
        handler3.removeCallbacks(runnable3);
    }

    @Override
    public void fuxingInfoSuccess(FuxingInfoEntity fuxingInfoEntity) {
        // Responses with any other status change nothing on screen, and nowfuxingInfoEntity keeps
        // its earlier value.
        if (fuxingInfoEntity.getStatus() == 1) {
            nowfuxingInfoEntity = fuxingInfoEntity;
            DecimalFormat df2 = new DecimalFormat("0.0000");
            // The stored value is scaled down by 10000 and shown with four decimals, so 12345 is
            // shown as 1.2345.
            String num = df2.format(fuxingInfoEntity.getResponse_data().getStar().doubleValue() / 10000d);
            myFuxingTv.setText(num);
            // The first list entry fills the first activation row; an empty list hides the whole
            // jihuoLin block.
            if (fuxingInfoEntity.getResponse_data().getStar_lists().size() > 0) {
                jihuoLin.setVisibility(View.VISIBLE);
                DecimalFormat df3 = new DecimalFormat("0.0000");
                String num2 = df3.format(fuxingInfoEntity.getResponse_data().getStar_lists().get(0).getStar() / 10000d);
                jihuo1FuxingTv.setText(num2);
                // type 2 runs for 30 days, type 3 for 60 days
                int typeTime = 0;
                if (fuxingInfoEntity.getResponse_data().getStar_lists().get(0).getType() == 2) {
                    typeTime = 30;

                } else if (fuxingInfoEntity.getResponse_data().getStar_lists().get(0).getType() == 3) {
                    typeTime = 60;
                }
                // unfrozen_time is treated as the end of the period, in epoch seconds, so the
                // start is that time minus the period; for type 2 that is 30 × 86400 = 2592000
                // seconds earlier.
                long startTime = fuxingInfoEntity.getResponse_data().getStar_lists().get(0).getUnfrozen_time() - typeTime * 24 * 60 * 60;
                // Whole days elapsed since the start, truncated by integer division; 10.5 days
                // after the start gives 10.
                long yuTime = (System.currentTimeMillis() / 1000 - startTime) / 86400;
                Log.i("wwwwwwwwwwwwwwww", "start=" + startTime);
                // A negative count means the start is still in the future, and a count above the
                // period means it is over; otherwise, with 30 days and 10 elapsed, the text reads
                // 倒计时30/20.
                if (yuTime < 0) {
                    jihuo1DJSTv.setText("未开始");
                } else if (yuTime > typeTime) {
                    jihuo1DJSTv.setText("已结束");
                } else {
                    jihuo1DJSTv.setText("倒计时" + typeTime + "/" + (typeTime - yuTime));
                }
            } else {
                jihuoLin.setVisibility(View.GONE);
            }
            // The second entry gets the same treatment in the second row and reuses the df2
            // format; with fewer than two entries that row is hidden.
            if (fuxingInfoEntity.getResponse_data().getStar_lists().size() > 1) {
                jihuo2Lin.setVisibility(View.VISIBLE);
                String num2 = df2.format(fuxingInfoEntity.getResponse_data().getStar_lists().get(1).getStar() / 10000d);
                jihuo2FuxingTv.setText(num2);
                int typeTime = 0;
                if (fuxingInfoEntity.getResponse_data().getStar_lists().get(1).getType() == 2) {
                    typeTime = 30;

                } else if (fuxingInfoEntity.getResponse_data().getStar_lists().get(1).getType() == 3) {
                    typeTime = 60;
                }
                long startTime = fuxingInfoEntity.getResponse_data().getStar_lists().get(1).getUnfrozen_time() - typeTime * 24 * 60 * 60;
                long yuTime = (System.currentTimeMillis() / 1000 - startTime) / 86400;
                if (yuTime < 0) {
                    jihuo2DJSTv.setText("未开始");
                } else if (yuTime > typeTime) {
                    jihuo2DJSTv.setText("已结束");
                } else {
                    jihuo2DJSTv.setText("倒计时" + typeTime + "/" + (typeTime - yuTime));
                }
            } else {
                jihuo2Lin.setVisibility(View.GONE);
            }
            // star_time is compared with the current time in epoch seconds; only a future value
            // shows the row and starts the per-second refresh.
            if (fuxingInfoEntity.getResponse_data().getStar_time() - (System.currentTimeMillis() / 1000) > 0) {
                daojishiLin.setVisibility(View.VISIBLE);
                // The remaining seconds are narrowed to int before formatting.
                myDJSTv.setText(getTime((int) (fuxingInfoEntity.getResponse_data().getStar_time() - (System.currentTimeMillis() / 1000))) + " 倒计时中");
                startJishi1();
            } else {
                daojishiLin.setVisibility(View.GONE);
            }

        }
    }


    /**
     * A failed request leaves the screen as it is.
     */
    @Override
    public void fuxingInfoFail(String msg) {

    }

    /**
     * Formats a count of seconds by picking the largest unit it exceeds. For 90061 seconds: 1 day
     * with 3661 left, which showshi turns into 1 hour plus 01:01, giving 1天1小时01:01. Values of
     * 3600 or less go straight to minutes and seconds.
     */
    public String getTime(int second) {
        String time = "";
        if (second > 3600) {
            if (second > (3600 * 24)) {
                int tian = second / (3600 * 24);
                int yushi = second % (3600 * 24);
                time = tian + "天" + showshi(yushi);
            } else {
                time = showshi(second);
            }
        } else {
            time = showFenMiao(second);
        }
        return time;
    }

    /**
     * Adds an hour prefix only when at least one hour remains, then hands the rest to showFenMiao.
     */
    public String showshi(int second){
        String time = "";
        if (second<3600){
            time = showFenMiao(second);
        }else {
            int shi = second/3600;
            int yufen = second % 3600;
            time = shi +"小时" + showFenMiao(yufen);
        }
        return time;
    }

    /**
     * Pads minutes and seconds to two digits, so 61 gives 01:01; minutes are not capped at 59.
     */
    public String showFenMiao(int second) {
        int fen = second / 60;
        int miao = second % 60;
        String fenstr;
        if (fen < 10) {
            fenstr = "0" + fen;
        } else {
            fenstr = "" + fen;
        }
        String miaostr;
        if (miao < 10) {
            miaostr = "0" + miao;
        } else {
            miaostr = "" + miao;
        }
        String time = fenstr + ":" + miaostr;
        return time;
    }

    /**
     * Each tick re-computes the time left from nowfuxingInfoEntity and the clock, then posts
     * itself again one second later. The chain ends by hiding the countdown row once star_time is
     * reached.
     */
    private void startJishi1() {
        if (nowfuxingInfoEntity != null) {
            handler.postDelayed(runnable = new Runnable() {
                @Override
                public void run() {
                    if (nowfuxingInfoEntity.getResponse_data().getStar_time() - (System.currentTimeMillis() / 1000) > 0) {
                        myDJSTv.setText(getTime((int) (nowfuxingInfoEntity.getResponse_data().getStar_time() - (System.currentTimeMillis() / 1000))) + " 倒计时中");
                        startJishi1();
                    } else {
                        daojishiLin.setVisibility(View.GONE);
                    }
                }
            }, 1000);
        }

    }

    /**
     * Same one-second loop, but it counts down to the first list entry's unfrozen_time, shows 已结束
     * when that time is reached, and keeps its callback in handler2 and runnable2.
     */
    private void startJishi2() {
        if (nowfuxingInfoEntity != null) {
            handler2.postDelayed(runnable2 = new Runnable() {
                @Override
                public void run() {
                    if (nowfuxingInfoEntity.getResponse_data().getStar_lists().get(0).getUnfrozen_time() - (System.currentTimeMillis() / 1000) > 0) {
                        jihuo1DJSTv.setText("倒计时" + getTime((int) (nowfuxingInfoEntity.getResponse_data().getStar_lists().get(0).getUnfrozen_time() - (System.currentTimeMillis() / 1000))));
                        startJishi2();
                    } else {
                        jihuo1DJSTv.setText("已结束");
                    }
                }
            }, 1000);
        }
    }

    /**
     * Same one-second loop, counting down to the second list entry's unfrozen_time, with its
     * callback kept in handler3 and runnable3.
     */
    private void startJishi3() {
        if (nowfuxingInfoEntity != null) {
            handler3.postDelayed(runnable3 = new Runnable() {
                @Override
                public void run() {
                    if (nowfuxingInfoEntity.getResponse_data().getStar_lists().get(1).getUnfrozen_time() - (System.currentTimeMillis() / 1000) > 0) {
                        jihuo2DJSTv.setText("倒计时" + getTime((int) (nowfuxingInfoEntity.getResponse_data().getStar_lists().get(1).getUnfrozen_time() - (System.currentTimeMillis() / 1000))));
                        startJishi3();
                    } else {
                        jihuo2DJSTv.setText("已结束");
                    }
                }
            }, 1000);
        }
    }
}
