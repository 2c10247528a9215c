/*
 * Binds the user's bag entries into item_fudaime rows. It reads the same entity type as the
 * expired-bag rows but also shows the run cycle and the days already run. Each convert call, made
 * by the base adapter per visible row, sets all five labels from the one entry.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.FuDaiMeEntity;

import java.text.DecimalFormat;
import java.util.List;

public class FudaiMeAdapter extends BaseQuickAdapter<FuDaiMeEntity.ListsBean, BaseViewHolder> {
    Context context;
    List<FuDaiMeEntity.ListsBean> list;

    public FudaiMeAdapter(Context context, @Nullable List<FuDaiMeEntity.ListsBean> data) {
        super(R.layout.item_fudaime, data);
        list = data;
        this.context = context;
    }


    /**
     * Counts the constructor's list directly instead of the base class's data.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FuDaiMeEntity.ListsBean dataBean) {
        TextView name = baseViewHolder.getView(R.id.fudai_name);
        TextView yuntian = baseViewHolder.getView(R.id.fudai_shichang);
        TextView chanliang = baseViewHolder.getView(R.id.fudai_chanliang);
        TextView zhouqi = baseViewHolder.getView(R.id.fudai_zhouqi);
        TextView yiyun = baseViewHolder.getView(R.id.fudai_yiyun);

        name.setText(""+dataBean.getBag_name());
        yuntian.setText("转运时长："+dataBean.getWork_time()+"秒/天");
        DecimalFormat df2 = new DecimalFormat("0.0000");
        // The amount is scaled down by 10000 and always printed with four decimal places, matching
        // the other bag rows.
        String num1=df2.format(dataBean.getAmount()/10000);
        chanliang.setText("福星产量："+num1+"福星");
        // The cycle and the days already run are both printed as raw day counts, so progress reads
        // as work_day against work_cycle.
        zhouqi.setText("运行周期："+dataBean.getWork_cycle()+"天");
        yiyun.setText("已经运行："+dataBean.getWork_day()+"天");
    }
}
