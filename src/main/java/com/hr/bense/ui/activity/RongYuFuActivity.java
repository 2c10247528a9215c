/*
 * Shows a RongyuFu balance and the items it can be exchanged for, then sends exchange requests.
 * initView sets up a two-column grid backed by list and asks the presenter to query.
 * queryrongyufuSuccess stores the response, fills the text views and appends its bag items to
 * list. Three triggers read an item's id, num, name and price from the stored response and open a
 * confirm dialog: the sign button, the golden button and a grid item's button. Confirming calls
 * duihuanRongyu, and the result arrives in duihuanrongyufuSuccess as a toast.
 */
package com.hr.bense.ui.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.RongyuFuEntity;
import com.hr.bense.ui.adapter.RongyuAdapter;
import com.hr.bense.ui.presenter.RongyuFuPresenter;
import com.hr.bense.ui.view.RongYuFuView;
import com.hr.bense.widget.BaseDialog;

import java.util.ArrayList;
import java.util.List;

public class RongYuFuActivity extends BaseMvpActivity<RongyuFuPresenter> implements RongYuFuView{
    @BindView(R.id.rongyu_rv)
    RecyclerView recview;
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rongyufu_zhi)
    TextView zhiTv;
    @BindView(R.id.rongyu_buqian_bt)
    TextView buqianBt;
    @BindView(R.id.jinka_zhi)
    TextView jinkazhiTv;
    @BindView(R.id.jinka_bai)
    TextView jinkabaiTv;
    @BindView(R.id.rongyu_jinka_tv)
    TextView jinkanameTv;
    @BindView(R.id.rongyu_jinka_bt)
    TextView jinkaBt;
    @BindView(R.id.jinka_time)
    TextView jinkatimeTv;
    @BindView(R.id.buqian_name)
    TextView buqiannameTv;
    @BindView(R.id.buqian_jiage)
    TextView buqianjiageTv;
    RongyuAdapter adapter;
    /**
     * Owned here and handed to the adapter. Successful queries append to it with addAll and never
     * clear it.
     */
    List<RongyuFuEntity.BagListsBean> list=new ArrayList<>();
    /**
     * Stays null until a response with status 1 arrives. The two buttons check it and do nothing
     * before then.
     */
    RongyuFuEntity rongyuFuEntity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rongyufu);
        this.getApplicationContext();
        initView();
    }

    @Override
    protected RongyuFuPresenter createPresenter() {
        return new RongyuFuPresenter(this);
    }

    private void initView(){
         recview.setLayoutManager(new GridLayoutManager(this,2));
         // The adapter and this activity share the same list, so notifyDataSetChanged after addAll
         // is enough to refresh the grid.
         adapter=new RongyuAdapter(this,list);
        recview.setNestedScrollingEnabled(false);
         recview.setAdapter(adapter);
         title.setText("荣誉福");
         backBt.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 finish();
             }
         });
        buqianBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id;
                int num;
                if (rongyuFuEntity!=null){
                    String name=rongyuFuEntity.getResponse_data().getSign().getName();
                    String jiage=rongyuFuEntity.getResponse_data().getSign().getPrice()+"";
                    id=rongyuFuEntity.getResponse_data().getSign().getId();
                    num=rongyuFuEntity.getResponse_data().getSign().getNum();
                    // The dialog only asks for confirmation. The exchange request is sent from
                    // showDialog's listener with this id and num.
                    showDialog("兑换"+name,"你确定消费"+jiage+"个荣誉福兑换"+name+"是吗？",id,num);
                }
            }
        });
        jinkaBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id;
                int num;
                if (rongyuFuEntity!=null){
                    String name=rongyuFuEntity.getResponse_data().getGolden().getName();
                    String jiage=rongyuFuEntity.getResponse_data().getGolden().getPrice()+"";
                    id=rongyuFuEntity.getResponse_data().getGolden().getId();
                    num=rongyuFuEntity.getResponse_data().getGolden().getNum();
                    showDialog("兑换"+name,"你确定消费"+jiage+"个荣誉福兑换"+name+"是吗？",id,num);
                }
            }
        });
         mvpPresenter.queryRongyu();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the rongyu_fudai1_bt child reacts. Grid items exist only after a status-1
                // response filled list, and that response also set rongyuFuEntity. position
                // therefore indexes the same bag list it was copied from.
                switch (view.getId()){
                    case R.id.rongyu_fudai1_bt:
                        int id,num;
                        String name=rongyuFuEntity.getResponse_data().getBag_lists().get(position).getName();
                        String jiage=rongyuFuEntity.getResponse_data().getBag_lists().get(position).getPrice()+"";
                        id=rongyuFuEntity.getResponse_data().getBag_lists().get(position).getId();
                        num=rongyuFuEntity.getResponse_data().getBag_lists().get(position).getNum();
                        showDialog("兑换"+name,"你确定消费"+jiage+"个荣誉福兑换"+name+"是吗？",id,num);
                        break;
                }
            }
        });
    }
    /**
     * id and num are final so the dialog's click listener can capture them for the later request.
     */
    private void showDialog(String title, String content, final int id, final int num){
        BaseDialog dialog=new BaseDialog(this);
        dialog.setTitle(title);
        dialog.setCount(content);
        dialog.setCommit("确定");
        dialog.setCancle("取消");
        dialog.show();
        dialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only a which value of 1 sends the exchange. Any other value closes without a
                // request.
                if (which==1){
                    mvpPresenter.duihuanRongyu(id,num);
                }
            }
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void queryrongyufuSuccess(RongyuFuEntity rongyuFuEntity) {
        // A status other than 1 leaves every view, the list and rongyuFuEntity unchanged.
        if (rongyuFuEntity.getStatus()==1){
            this.rongyuFuEntity=rongyuFuEntity;
            zhiTv.setText(""+rongyuFuEntity.getResponse_data().getHonour_amount());
            jinkazhiTv.setText("需要荣誉福"+rongyuFuEntity.getResponse_data().getGolden().getPrice());
            // The rebate is divided by 100 before it is shown with a percent sign.
            jinkabaiTv.setText("一个月内手续费降低"+rongyuFuEntity.getResponse_data().getGolden().getRebate()/100+"%");
            jinkanameTv.setText(""+rongyuFuEntity.getResponse_data().getGolden().getName());
            jinkatimeTv.setText("有效使用期："+rongyuFuEntity.getResponse_data().getGolden().getRebate_day());
            // Items are appended after whatever list already holds, then the adapter is told the
            // whole data set changed.
            list.addAll(rongyuFuEntity.getResponse_data().getBag_lists());
            adapter.notifyDataSetChanged();
            buqiannameTv.setText("兑换"+rongyuFuEntity.getResponse_data().getSign().getName());
            buqianjiageTv.setText(rongyuFuEntity.getResponse_data().getSign().getPrice()+"荣誉福");
        }
    }

    @Override
    public void queryrongyufuFail(String msg) {
    }

    @Override
    public void duihuanrongyufuSuccess(BaseEntity baseEntity) {
        // Status 1 counts as success. Any other status shows the server's error_msg. The balance
        // shown above is not refreshed here.
        if (baseEntity.getStatus()==1){
            Toast.makeText(this,"兑换成功",Toast.LENGTH_SHORT).show();
        }else {
            Toast.makeText(this,""+baseEntity.getError_msg(),Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void duihuanrongyufuFail(String msg) {

    }
}
