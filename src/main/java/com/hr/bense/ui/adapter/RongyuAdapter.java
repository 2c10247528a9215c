/*
 * Binds reward-bag entries into item_rongyu_fudai rows. Each row shows a name, a monthly limit, an
 * honour price and a thumbnail loaded through the application's shared image helper. The redeem
 * button is registered on the holder, so taps reach the host through the base adapter's
 * child-click listener along with the row position.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.model.RongyuFuEntity;

import java.util.List;

public class RongyuAdapter extends BaseQuickAdapter<RongyuFuEntity.BagListsBean, BaseViewHolder> {
    Context context;
    List<RongyuFuEntity.BagListsBean> list;

    public RongyuAdapter(Context context, @Nullable List<RongyuFuEntity.BagListsBean> data) {
        super(R.layout.item_rongyu_fudai, data);
        list = data;
        this.context = context;
    }


    /**
     * The count is the size of the constructor's list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RongyuFuEntity.BagListsBean dataBean) {
        TextView fudainame = baseViewHolder.getView(R.id.fudai_name);
        TextView fudainum = baseViewHolder.getView(R.id.fudai_num);
        TextView fudaijiage = baseViewHolder.getView(R.id.fudai_jiage);
        ImageView img = baseViewHolder.getView(R.id.fudai_img);

        fudainame.setText("奖励" + dataBean.getName());
        fudainum.setText("每月只限" + dataBean.getNum() + "个");
        fudaijiage.setText("需要荣誉福" + dataBean.getPrice());
        MyApplication.imageUtils.load(dataBean.getThumb(), img);
        baseViewHolder.addOnClickListener(R.id.rongyu_fudai1_bt);
    }
}
