/*
 * Shows a list and three sort headers, and tracks which header is chosen and which of its two
 * states it is in. Each header tap either flips the state of the header already chosen or moves
 * the choice to a new header, updating colours, checks and icons by hand. The result only appears
 * in a toast: no request is sent and the list is not reordered. The rows come from ten entries
 * built in initView, and the presenter is created but this class never calls it.
 */
package com.hr.bense.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WashRecordEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.adapter.FuxingMallAdapter;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the exchangeable Fuxing list with three sort buttons and links to order records, buying
 * and selling; of the login callbacks only getSmsCodeFail acts.
 */
public class FuXingMallActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView {

    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.save)
    TextView jiluTv;

    @BindView(R.id.team_rv)
    RecyclerView recview;

    @BindView(R.id.shai_lin1)
    LinearLayout shaiLin1;
    @BindView(R.id.shai_lin2)
    LinearLayout shaiLin2;
    @BindView(R.id.shai_lin3)
    LinearLayout shaiLin3;

    @BindView(R.id.shai_ra1)
    RadioButton shaiRa1;
    @BindView(R.id.shai_ra2)
    RadioButton shaiRa2;
    @BindView(R.id.shai_ra3)
    RadioButton shaiRa3;

    @BindView(R.id.shai_tv1)
    TextView shaiTv1;
    @BindView(R.id.shai_tv2)
    TextView shaiTv2;
    @BindView(R.id.shai_tv3)
    TextView shaiTv3;

    @BindView(R.id.fabu_bt)
    Button fabuBt;

    FuxingMallAdapter adapter;

    /**
     * Filled in initView with ten entries; nothing else in this class adds or removes rows.
     */
    List<WashRecordEntity.DataBean> list=new ArrayList<>();
    /**
     * Which of the three sort headers is chosen, from 1 to 3.
     */
    private int shaiIndex=1;
    /**
     * State of the chosen header, 1 or 2; repeated taps flip it, and choosing another header
     * resets it to 1.
     */
    private int shaiType=1;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fuxing_mall);
        getApplicationContext();
        initView();
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }



    private void initView() {
        jiluTv.setVisibility(View.VISIBLE);
        jiluTv.setTextColor(Color.parseColor("#333333"));
        jiluTv.setText("订单记录");
        title.setText("交换福星");
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Each row is a newly constructed DataBean whose fields are never set here.
        for(int i=0;i<10;i++){
            WashRecordEntity.DataBean dataBean=new WashRecordEntity.DataBean();
            list.add(dataBean);
        }
        recview.setLayoutManager(new LinearLayoutManager(this));
        adapter=new FuxingMallAdapter(this,list);
        recview.setAdapter(adapter);

        initShaiButton();

        jiluTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FuXingMallActivity.this,FuXingOrderJiLuActivity.class));
            }
        });
        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FuXingMallActivity.this,GouMaiFuxingActivity.class));
            }
        });

        // Only the chushou_bt child is handled; position is not read and the intent carries no
        // extras, so the sell button on every row opens the same screen.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.chushou_bt:
                        Intent in=new Intent(FuXingMallActivity.this,ChuShouFuxingActivity.class);
                        startActivity(in);
                        break;
                }
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The remaining callbacks exist because UserLoginView declares them; their bodies are empty.
     */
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
        Toast.makeText(FuXingMallActivity.this,"发送失败,请检查网络~",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }

    /**
     * Icons follow the state: icon_shai_bt0 marks a header that isn't chosen, icon_shai_bt1 a
     * chosen one in state 1, icon_shai_bt2 a chosen one in state 2.
     */
    private void initShaiButton(){
        shaiLin1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shaiRa1.isChecked()){//如果当前item已经是被选中状态，则切换图片
                    if(shaiType==1){//shaiType从1切换到2
                        shaiType=2;
                        shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    }else {//shaiType切换回1
                        shaiType=1;
                        shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }
                }else {//如果当前item为未选中状态，则切换为选中状态
                    // All three checks, colours and icons are set explicitly, so after this branch
                    // only header 1 is checked and highlighted.
                    shaiIndex=1;
                    shaiType=1;
                    shaiTv1.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiTv2.setTextColor(Color.parseColor("#404040"));
                    shaiTv3.setTextColor(Color.parseColor("#404040"));
                    shaiRa1.setChecked(true);
                    shaiRa2.setChecked(false);
                    shaiRa3.setChecked(false);
                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt0);
                }
                // The toast shows index and state, e.g. tapping header 2 three times gives "2-1",
                // "2-2", then "2-1".
                Toast.makeText(FuXingMallActivity.this,""+shaiIndex+"-"+shaiType,Toast.LENGTH_SHORT).show();
            }
        });
        // Same logic as header 1, with index 2.
        shaiLin2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shaiRa2.isChecked()){//如果当前item已经是被选中状态，则切换图片
                    if(shaiType==1){//shaiType从1切换到2
                        shaiType=2;
                        shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    }else {//shaiType切换回1
                        shaiType=1;
                        shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }
                }else {//如果当前item为未选中状态，则切换为选中状态
                    // Choosing header 2 puts it in state 1 and sets the other two back to
                    // unchecked, grey text and icon_shai_bt0.
                    shaiIndex=2;
                    shaiType=1;
                    shaiTv1.setTextColor(Color.parseColor("#404040"));
                    shaiTv2.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiTv3.setTextColor(Color.parseColor("#404040"));
                    shaiRa1.setChecked(false);
                    shaiRa2.setChecked(true);
                    shaiRa3.setChecked(false);
                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt0);
                }
                Toast.makeText(FuXingMallActivity.this,""+shaiIndex+"-"+shaiType,Toast.LENGTH_SHORT).show();
            }
        });
        // Same logic as header 1, with index 3.
        shaiLin3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(shaiRa3.isChecked()){//如果当前item已经是被选中状态，则切换图片
                    if(shaiType==1){//shaiType从1切换到2
                        shaiType=2;
                        shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt2);
                    }else {//shaiType切换回1
                        shaiType=1;
                        shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt1);
                    }
                }else {//如果当前item为未选中状态，则切换为选中状态
                    // Choosing header 3 works like header 2, giving index 3 and state 1.
                    shaiIndex=3;
                    shaiType=1;
                    shaiTv1.setTextColor(Color.parseColor("#404040"));
                    shaiTv2.setTextColor(Color.parseColor("#404040"));
                    shaiTv3.setTextColor(Color.parseColor("#3B4FDF"));
                    shaiRa1.setChecked(false);
                    shaiRa2.setChecked(false);
                    shaiRa3.setChecked(true);
                    shaiRa1.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa2.setBackgroundResource(R.mipmap.icon_shai_bt0);
                    shaiRa3.setBackgroundResource(R.mipmap.icon_shai_bt1);
                }
                Toast.makeText(FuXingMallActivity.this,""+shaiIndex+"-"+shaiType,Toast.LENGTH_SHORT).show();
            }
        });
    }
}
