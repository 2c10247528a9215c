/*
 * Produces one item_message row per wash-record entry with an empty convert. Rows therefore keep
 * the inflated layout's static content and carry no per-entry data or click handling.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.WashRecordEntity;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<WashRecordEntity.DataBean, BaseViewHolder> {
    Context context;
    List<WashRecordEntity.DataBean> list;

    public MessageAdapter(Context context, @Nullable List<WashRecordEntity.DataBean> data) {
        super(R.layout.item_message, data);
        list = data;
        this.context = context;
    }


    /**
     * The row count is the size of the constructor's list, not the base class's count.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WashRecordEntity.DataBean dataBean) {

    }
}
