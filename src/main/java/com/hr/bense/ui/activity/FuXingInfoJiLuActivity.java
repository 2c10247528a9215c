/*
 * Shows a paged history of Fuxing income and spending for one year-month and one type filter, plus
 * the total amount the server reports. The month, the filter code and the page number are fields
 * shared by every path. The date picker, the filter sheet, pull-to-refresh and load-more all
 * change some of these fields and then call loadData, which sends a request through the presenter.
 * Results come back through fuxingshouzhiSuccess or fuxingshouzhiFail, which rebuild or extend the
 * list the adapter reads.
 */
package com.hr.bense.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.FuXingShouzhiEntity;
import com.hr.bense.ui.adapter.FuxingInfoJiluAdapter;
import com.hr.bense.ui.presenter.FuXingShouZhiPresenter;
import com.hr.bense.ui.view.FuxingShouZhiView;
import com.hr.bense.widget.TimeSelector;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FuXingInfoJiLuActivity extends BaseMvpActivity<FuXingShouZhiPresenter> implements FuxingShouZhiView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;


    @BindView(R.id.date_lin)
    LinearLayout dateLin;

    @BindView(R.id.save)
    TextView shaiTv;

    @BindView(R.id.team_rv)
    RecyclerView recview;
    @BindView(R.id.shouzhi_fuxing)
    TextView shouzhiFuxingTv;

    @BindView(R.id.time_tv)
    TextView timeTv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    /**
     * The adapter is handed this exact list instance, so rows are changed in place and followed by
     * notifyDataSetChanged rather than by replacing the list.
     */
    FuxingInfoJiluAdapter adapter;

    List<FuXingShouzhiEntity.ListsBean> list=new ArrayList<>();

    /**
     * Next page to request; starts at 1, goes back to 1 on refresh, on a filter change or on a
     * month change, and only a successful response advances it.
     */
    int page=1;
    /**
     * Page size sent with every request.
     */
    int count=10;

    /**
     * Year and month strings, set from today in initView and from the picker in showDate; loadData
     * joins them into the period.
     */
    String nownian;
    String nowyue;
    /**
     * Filter code sent with each request; 0 selects all, and showShaiXuan sets the other codes.
     */
    int shuatype=0;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuxinginfo_jilu);
        getApplicationContext();
        initView();
    }

    @Override
    protected FuXingShouZhiPresenter createPresenter() {
        return new FuXingShouZhiPresenter(this);
    }



    private void initView() {

        shaiTv.setVisibility(View.VISIBLE);
        shaiTv.setTextColor(Color.parseColor("#333333"));
        shaiTv.setText("筛选");
        title.setText("福星收支记录");
        title.setTextColor(Color.parseColor("#333333"));
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Formatting as "yyyy-MM-dd" and cutting at the last '-' drops the day; cutting "yyyy-MM"
        // again splits year from month, so the label reads year+年+month+月, with the month kept two
        // digits wide.
        Date currentTime = new Date();
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = formatter.format(currentTime);
        String showtime=dateString.substring(0,dateString.lastIndexOf("-"));
        String showtime2=showtime.substring(0,showtime.lastIndexOf("-"))+"年"+showtime.substring(showtime.lastIndexOf("-")+1)+"月";
        nownian=showtime.substring(0,showtime.lastIndexOf("-"));
        nowyue=showtime.substring(showtime.lastIndexOf("-")+1);
        timeTv.setText(showtime2);

        recview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FuxingInfoJiluAdapter(this,list);
        recview.setAdapter(adapter);

        shaiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShaiXuan();
            }
        });

        dateLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDate();
            }
        });

        // The first request goes out with page 1, the current month and filter 0.
        loadData();
        initRefresh();
    }

    private void loadData() {
        // The period is year followed by month, e.g. "2000" and "01" give "200001".
        // Only the latest request may fill the list, so one still running is cancelled.
        mvpPresenter.onUnsubscribe();
        mvpPresenter.fuxingShouzhi(page,count,nownian+nowyue,shuatype);
    }

    private void initRefresh() {
        //刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // finishRefresh(2000) ends the refresh indicator after 2000 ms, whether or not the
                // response has arrived.
                refreshlayout.finishRefresh(2000);
                // With page at 1, the success callback clears the list before it adds rows.
                page=1;
                loadData();
            }
        });
        //加载监听
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Load-more keeps page as the last success left it, so it asks for the following
                // page; after a failure page is unchanged and the same page is asked for again.
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });
    }

    private void showShaiXuan(){
        //创建一个dialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        //设置对应的view
        View view = LayoutInflater.from(this).inflate(R.layout.layout_shaixuanjilu_dialog, null);
        dialog.setContentView(view);
        //父容器背景设为透明
        try {
            ((ViewGroup)view.getParent()).setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        //控件声明
        RelativeLayout quanbuLin=view.findViewById(R.id.shaixuanjilu_quanbu_rel);
        RelativeLayout darenLin=view.findViewById(R.id.shaixuanjilu_daren_rel);
        RelativeLayout chengzhuLin=view.findViewById(R.id.shaixuanjilu_chengzhu_rel);
        RelativeLayout zhuanyunLin=view.findViewById(R.id.shaixuanjilu_jiangli_rel);
        RelativeLayout lpLin=view.findViewById(R.id.shaixuanjilu_lp_rel);
        RelativeLayout chushouLin=view.findViewById(R.id.shaixuanjilu_chushou_rel);
        RelativeLayout goumaiLin=view.findViewById(R.id.shaixuanjilu_goumai_rel);
        RelativeLayout quxiaoRel=view.findViewById(R.id.changesex_quxiao_rel);

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        //将对应的view显示
        dialog.show();
        //动作
        quanbuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("全部");
                shuatype=0;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        darenLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("达人分红");
                shuatype=1;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        chengzhuLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("城主分红");
                shuatype=3;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        zhuanyunLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("转运奖励");
                shuatype=2;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        lpLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("LP分红");
                shuatype=4;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        goumaiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("购买福星");
                shuatype=5;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        chushouLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shaiTv.setText("出售福星");
                shuatype=6;
                page=1;
                loadData();
                dialog.dismiss();
            }
        });
        // Cancelling leaves the filter, the label and the list unchanged.
        quxiaoRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void showDate(){
        //创建一个dialog
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        //设置对应的view
        View view = LayoutInflater.from(this).inflate(R.layout.layout_date_dialog, null);
        TimeSelector timeSelector=view.findViewById(R.id.time_select);
        dialog.setContentView(view);
        //父容器背景设为透明
        try {
            ((ViewGroup)view.getParent()).setBackgroundResource(android.R.color.transparent);
        }catch (Exception e){
            e.printStackTrace();
        }
        // The sheet can't be dismissed from outside, so it closes only through the handler below.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        timeSelector.setHandler(new TimeSelector.ResultHandler() {
            @Override
            public void handle(String time) {
                // The selector's "0" result counts as no choice: the sheet closes and the month
                // stays the same.
                if(!time.equals("0")){
                    // The result carries the day and the time after the month, as in "yyyy-MM-dd
                    // HH:mm"; cutting at the last '-' leaves "yyyy-MM", which is split the same
                    // way as in initView.
                    String showtime=time.substring(0,time.lastIndexOf("-"));
                    String showtime2=showtime.substring(0,showtime.lastIndexOf("-"))+"年"+showtime.substring(showtime.lastIndexOf("-")+1)+"月";
                    timeTv.setText(showtime2);
                    nownian=showtime.substring(0,showtime.lastIndexOf("-"));
                    nowyue=showtime.substring(showtime.lastIndexOf("-")+1);
                    page=1;
                    loadData();
                    dialog.dismiss();
                }else {
                    dialog.dismiss();
                }

            }
        }, "2000-01-01 00:00", "2100-12-31 00:00");
        // The selector is shown only after its handler and range are set.
        timeSelector.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void fuxingshouzhiSuccess(FuXingShouzhiEntity fuXingShouzhiEntity) {
        // Any other status changes nothing: the list, page and footer stay as they were.
        if(fuXingShouzhiEntity.getStatus()==1){
            DecimalFormat df2  = new DecimalFormat("0.0000");
            // The amount is divided by 10000 and shown with four decimals, e.g. 123456 gives
            // "12.3456" and 0 gives "0.0000".
            String num=df2.format(fuXingShouzhiEntity.getResponse_data().getAmount()/10000d);
            shouzhiFuxingTv.setText(num);



            // The no-more flag is cleared on every success, so a refresh after reaching the end
            // lets load-more work again.
            footer.setNoMoreData(false);

            // Page 1 replaces the rows; an empty later page marks the end, while an empty first
            // page only shows an empty list with the flag cleared.
            if(page==1){
                list.clear();
            }else if(fuXingShouzhiEntity.getResponse_data().getLists().size()==0){
                footer.setNoMoreData(true);
            }
            list.addAll(fuXingShouzhiEntity.getResponse_data().getLists());

            // page advances even after an empty page, so a further load-more asks for the page
            // after it.
            page++;

            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void fuxingshouzhiFail(String msg) {
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
        // A failed first page leaves no rows of an earlier month or filter under the new label.
        if(page==1){
            list.clear();
            adapter.notifyDataSetChanged();
        }
    }
}
