/*
 * Builds a screen that shows a star level taken from MyApplication.user, six counts and a paged,
 * sortable list, all fetched through MyTeamPresenter. initView wires the views and the four sort
 * rows, then loadData turns shaiIndex and shaiType into the starpai and timepai strings and asks
 * the presenter for one page. The presenter answers through queryMyTeamSuccess or queryMyTeamFail.
 * Page number, sort state and the list handed to RecordAdapter are plain fields changed by those
 * callbacks, and page only moves forward when a status-1 response arrives. Pull-to-refresh and
 * every sort click reset page to 1 so the next success replaces the list, while load-more appends
 * to it.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.MyTeamEntity;
import com.hr.bense.net.Api;
import com.hr.bense.ui.adapter.RecordAdapter;
import com.hr.bense.ui.presenter.MyTeamPresenter;
import com.hr.bense.ui.view.MyTeamView;
import com.hr.bense.ui.webview.WebViewActivity;
import com.hr.bense.widget.RatingBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

public class MyTeamActivity extends BaseMvpActivity<MyTeamPresenter> implements MyTeamView {

    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.team_rv)
    RecyclerView recview;

    @BindView(R.id.shai_lin1)
    LinearLayout shaiLin1;
    @BindView(R.id.shai_tv1)
    TextView shaiTv1;
    @BindView(R.id.shai_ra1)
    RadioButton shaiRa1;
    @BindView(R.id.shai_lin2)
    LinearLayout shaiLin2;
    @BindView(R.id.shai_tv2)
    TextView shaiTv2;
    @BindView(R.id.shai_ra2)
    RadioButton shaiRa2;
    @BindView(R.id.shai_lin3)
    LinearLayout shaiLin3;
    @BindView(R.id.shai_tv3)
    TextView shaiTv3;
    @BindView(R.id.shai_ra3)
    RadioButton shaiRa3;
    @BindView(R.id.shai_lin4)
    LinearLayout shaiLin4;
    @BindView(R.id.shai_tv4)
    TextView shaiTv4;
    @BindView(R.id.shai_ra4)
    RadioButton shaiRa4;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    @BindView(R.id.washrecord_info_ratingbar)
    com.hr.bense.widget.RatingBar ratingBar;
    @BindView(R.id.myteam_shiming_num)
    TextView shimingTv;
    @BindView(R.id.myteam_tuandui_num)
    TextView tuanduiTv;
    @BindView(R.id.myteam_zhitui_num)
    TextView zhituiTv;
    @BindView(R.id.myteam_xiaoqu_num)
    TextView xiaoquTv;
    @BindView(R.id.myteam_tuanhuo_num)
    TextView tuanhuoTv;
    @BindView(R.id.myteam_daqu_num)
    TextView daquTv;
    @BindView(R.id.xingji_tv)
    TextView darenTv;

    @BindView(R.id.myteam_shouyi_tv)
    TextView shouyiTv;


    RecordAdapter adapter;
    /**
     * queryMyTeamSuccess clears and refills this same list object in place and then notifies the
     * adapter that was built with it, so the field must not be reassigned to a new list.
     */
    List<MyTeamEntity.ListsBean> list = new ArrayList<>();
    /**
     * Only values 3 and 4 change the request in loadData; 1 and 2 send both sort strings empty.
     */
    private int shaiIndex = 3;//排序索引
    /**
     * loadData maps 1 to "asc" and any other value to "desc"; the sort clicks only ever set 1 or
     * 2.
     */
    private int shaiType = 1;//升序

    /**
     * Refresh and sort clicks set this to 1, and queryMyTeamSuccess advances it, so load-more asks
     * for the page after the last one received.
     */
    int page=1;
    /**
     * Page size sent with every request.
     */
    int count=10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_team);
        getApplicationContext();

        // initView reads the view fields, so it has to run after the layout is set.
        initView();
    }

    @Override
    protected MyTeamPresenter createPresenter() {
        // The presenter is given this activity, which implements MyTeamView and so carries the
        // success and failure callbacks below.
        return new MyTeamPresenter(this);
    }

    private void initView() {
        title.setText("我的团队");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RecordAdapter(this, list);
        recview.setAdapter(adapter);

        ratingBar.setClickable(false);
        refreshLayout.setEnabled(true);
        // The bar shows one star fewer than star_level, so level 3 shows 2 stars and level 1 shows
        // none.
        ratingBar.setStar(MyApplication.user.getResponse_data().getStar_level()-1);
        ratingBar.setStepSize(com.hr.bense.widget.RatingBar.StepSize.Full);
        // Level 2 gets the first label and 6 the fifth; 1, 0 or anything above 6 falls to the
        // default text.
        switch (MyApplication.user.getResponse_data().getStar_level())
        {
            case 2:
                darenTv.setText("一星达人");
                break;
            case 3:
                darenTv.setText("二星达人");
                break;
            case 4:
                darenTv.setText("三星达人");
                break;
            case 5:
                darenTv.setText("四星达人");
                break;
            case 6:
                darenTv.setText("五星达人");
                break;
            default:
                darenTv.setText("您还不是星级达人");
                break;
        }

        // The sort rows are wired before the first load, so a tap can already reset page and
        // reload.
        initShaiButton();

        // The first request uses the starting sort state, shaiIndex 3 with shaiType 1, so it sends
        // starpai "asc" and an empty timepai.
        loadData();
        initRefresh();

        shouyiTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent in=new Intent(MyTeamActivity.this,WebViewActivity.class);

                // The token is read from MyApplication.token at click time and sent as the
                // access_token query parameter of the page URL.
                String url=Api.H5_ADDRESS+"users/myEarnings";
                in.putExtra("url",url+"?access_token="+MyApplication.token);
                in.putExtra("title","我的收益");
                startActivity(in);
            }
        });

    }

    /**
     * Builds the two sort strings and requests the current page; it never changes page itself,
     * which only happens in queryMyTeamSuccess. Example: shaiIndex 4 with shaiType 2 sends starpai
     * "" and timepai "desc".
     */
    private void loadData()
    {
        String starpai="";String timepai="";
        switch (shaiIndex)
        {
            // Indexes 1 and 2 set neither string, so those requests carry two empty sort values.
            case 1:

                break;
            case 2:

                break;
            case 3:
                if(shaiType==1)
                {
                    starpai="asc";
                }
                else
                {
                    starpai="desc";
                }
                break;
            case 4:
                if(shaiType==1)
                {
                    timepai="asc";
                }
                else
                {
                    timepai="desc";
                }
                break;
        }
        // Only the latest request may fill the list, so one still running is cancelled.
        mvpPresenter.onUnsubscribe();
        mvpPresenter.queryTeam(page,count,starpai,timepai);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initRefresh()
    {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator is closed after a fixed 2000 ms delay, not when the response
                // arrives.
                refreshlayout.finishRefresh(2000);
                // Back to 1 so the next success clears the list before adding.
                page=1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                // page stays where the last success left it, so this fetches the next page and
                // appends it.
                loadData();
            }
        });
    }

    /**
     * All four rows follow one rule: tapping the active row flips shaiType between 1 and 2 and
     * swaps its icon between bt1 and bt2; tapping another row makes it active with shaiType 1,
     * highlights its text and resets the other three icons to bt0. Either way the list reloads
     * from page 1. Example: if row 4 is not checked, two taps on it give shaiIndex 4, shaiType 2
     * and timepai "desc".
     */
    private void initShaiButton() {
        shaiLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's checked state, not shaiIndex, decides whether this row is already
                // the active one.
                if (shaiRa1.isChecked()) {
                    if (shaiType == 1) {
                        shaiType = 2;

                        shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    } else {
                        shaiType = 1;


                        shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }

                } else {
                    shaiIndex = 1;
                    shaiType = 1;
                    shaiTv1.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiTv2.setTextColor(Color.parseColor("#404040"));
                    shaiTv3.setTextColor(Color.parseColor("#404040"));
                    shaiTv4.setTextColor(Color.parseColor("#404040"));

                    // All four checked states are set by hand so exactly one stays checked, which
                    // the isChecked test above depends on.
                    shaiRa1.setChecked(true);
                    shaiRa2.setChecked(false);
                    shaiRa3.setChecked(false);
                    shaiRa4.setChecked(false);


                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt0);
                }
                // A sort change starts again from page 1 so the next success replaces the list.
                page = 1;
                loadData();
            }
        });
        shaiLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule as row 1, here for index 2, which still sends no sort strings.
                if (shaiRa2.isChecked()) {
                    if (shaiType == 1) {
                        shaiType = 2;

                        shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    } else {
                        shaiType = 1;


                        shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }

                } else {
                    shaiIndex = 2;
                    shaiType = 1;
                    shaiTv1.setTextColor(Color.parseColor("#404040"));
                    shaiTv2.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiTv3.setTextColor(Color.parseColor("#404040"));
                    shaiTv4.setTextColor(Color.parseColor("#404040"));

                    shaiRa1.setChecked(false);
                    shaiRa2.setChecked(true);
                    shaiRa3.setChecked(false);
                    shaiRa4.setChecked(false);


                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt0);

                }
                page = 1;
                loadData();
            }
        });
        shaiLin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule, for index 3, which controls starpai.
                if (shaiRa3.isChecked()) {
                    if (shaiType == 1) {
                        shaiType = 2;

                        shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    } else {
                        shaiType = 1;


                        shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }

                } else {
                    shaiIndex = 3;
                    shaiType = 1;
                    shaiTv1.setTextColor(Color.parseColor("#404040"));
                    shaiTv2.setTextColor(Color.parseColor("#404040"));
                    shaiTv3.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiTv4.setTextColor(Color.parseColor("#404040"));

                    shaiRa1.setChecked(false);
                    shaiRa2.setChecked(false);
                    shaiRa3.setChecked(true);
                    shaiRa4.setChecked(false);


                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt0);
                }
                page = 1;
                loadData();
            }
        });
        shaiLin4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle rule, for index 4, which controls timepai.
                if (shaiRa4.isChecked()) {
                    if (shaiType == 1) {
                        shaiType = 2;

                        shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    } else {
                        shaiType = 1;


                        shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }

                } else {
                    shaiIndex = 4;
                    shaiType = 1;
                    shaiTv1.setTextColor(Color.parseColor("#404040"));
                    shaiTv2.setTextColor(Color.parseColor("#404040"));
                    shaiTv3.setTextColor(Color.parseColor("#404040"));
                    shaiTv4.setTextColor(Color.parseColor("#3B4FDF"));

                    shaiRa1.setChecked(false);
                    shaiRa2.setChecked(false);
                    shaiRa3.setChecked(false);
                    shaiRa4.setChecked(true);


                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa4.setBackgroundResource(R.mipmap.icon_shai_bt1);
                }
                page = 1;
                loadData();
            }
        });
    }

    /**
     * Only status 1 updates anything; any other status leaves the counts, list and page unchanged.
     */
    @Override
    public void queryMyTeamSuccess(MyTeamEntity myTeamEntity) {
        if(myTeamEntity.getStatus()==1) {
            zhituiTv.setText("" +myTeamEntity.getResponse_data().getNext_fans_num());
            shimingTv.setText(  "" +myTeamEntity.getResponse_data().getAuth_fans_num());
            tuanduiTv.setText(  "" +myTeamEntity.getResponse_data().getAll_fans_num());
            tuanhuoTv.setText(  "" +myTeamEntity.getResponse_data().getAll_active_amount());
            daquTv.setText(  "" +myTeamEntity.getResponse_data().getMax_active_amount());
            xiaoquTv.setText(  "" +myTeamEntity.getResponse_data().getMin_active_amount());
            // Reset on every success so an earlier end-of-data mark does not stay after a refresh
            // or sort change.
            footer.setNoMoreData(false);
            // Page 1 replaces the list; on later pages an empty batch marks the footer as out of
            // data, yet page still advances. Example: pages 1 and 2 return 10 rows each and page 3
            // returns none, so the list holds 20, the footer shows no more and page becomes 4.
            if(page==1)
            {
                list.clear();
            }
            else
            {
                if(myTeamEntity.getResponse_data().getLists().size()==0)
                {

                    footer.setNoMoreData(true);
                }
            }
            list.addAll(myTeamEntity.getResponse_data().getLists());
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Failures are ignored: list and page keep their values, so the next load-more asks for the
     * same page again.
     */
    @Override
    public void queryMyTeamFail(String msg) {
    }
}
