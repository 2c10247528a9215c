/*
 * Binds exchange-list entries into item_fudaiduihuan rows. The base adapter calls convert for each
 * visible position, and convert fills six labels with the entry's name, scaled price and output,
 * and timing fields. Clicks on the exchange button are registered on the holder, so the host
 * receives them through the base adapter's child-click listener rather than through a listener set
 * here.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.FuDaiDuihuanEntity;

import java.text.DecimalFormat;
import java.util.List;

public class FudaiDuihuanAdapter extends BaseQuickAdapter<FuDaiDuihuanEntity.ListsBean, BaseViewHolder> {
    Context context;
    List<FuDaiDuihuanEntity.ListsBean> list;

    public FudaiDuihuanAdapter(Context context, @Nullable List<FuDaiDuihuanEntity.ListsBean> data) {
        super(R.layout.item_fudaiduihuan, data);
        list = data;
        this.context = context;
    }


    /**
     * Counts the list handed to the constructor, which is held in list, rather than using the base
     * class's own count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FuDaiDuihuanEntity.ListsBean dataBean) {
        TextView name = baseViewHolder.getView(R.id.duihuanfu_name);
        TextView jiage = baseViewHolder.getView(R.id.duihuanfu_jiage);
        TextView guili = baseViewHolder.getView(R.id.duihuanfu_guli);
        TextView chanliang = baseViewHolder.getView(R.id.duihuanfu_chanliang);
        TextView shichang = baseViewHolder.getView(R.id.duihuanfu_shichang);
        TextView zhouqi = baseViewHolder.getView(R.id.duihuanfu_zhouqi);
        baseViewHolder.addOnClickListener(R.id.duihuanfu_duihuan_bt);

        name.setText(""+dataBean.getName());
        DecimalFormat df2 = new DecimalFormat("0.0000");
        // Prices are held in ten-thousandths. A price of 12345 divides to 1.2345 and prints as
        // "1.2345", and the "0.0000" pattern always shows four decimals, so 20000 prints as
        // "2.0000".
        String num1=df2.format(dataBean.getPrice()/10000.00);
        String num2=df2.format(dataBean.getAmount()/10000);
        jiage.setText("兑换所需："+num1+"福星");
        guili.setText("鼓励活跃福："+dataBean.getAward_active_amount());
        chanliang.setText("福星产量："+num2+"福星");
        shichang.setText("转运时长："+dataBean.getWork_time()+"秒/天");
        zhouqi.setText("运行周期："+dataBean.getWork_cycle()+"天");
    }
}
