/*
 * Binds the user's bag entries into item_fudaiguoqi rows, showing only the name, daily run time
 * and output. The base adapter calls convert once per bound row, and it writes every label, so a
 * recycled row never keeps an earlier entry's text.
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

public class FudaiGuoqiAdapter extends BaseQuickAdapter<FuDaiMeEntity.ListsBean, BaseViewHolder> {
    Context context;
    List<FuDaiMeEntity.ListsBean> list;

    public FudaiGuoqiAdapter(Context context, @Nullable List<FuDaiMeEntity.ListsBean> data) {
        super(R.layout.item_fudaiguoqi, data);
        list = data;
        this.context = context;
    }


    /**
     * The item count comes straight from the list given to the constructor.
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

        name.setText(""+dataBean.getBag_name());
        yuntian.setText("转运时长："+dataBean.getWork_time()+"秒/天");
        DecimalFormat df2 = new DecimalFormat("0.0000");
        // The amount is divided by 10000 and printed with exactly four decimals by the "0.0000"
        // pattern.
        String num1=df2.format(dataBean.getAmount()/10000);
        chanliang.setText("福星产量："+num1+"福星");
    }
}
