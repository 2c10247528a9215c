/*
 * Supplies item_fuxing_mall rows for a list of wash-record entries. Its convert writes no entry
 * data into the row and only registers the sell button for the base adapter's child-click
 * callback, so every row shows the layout's own content.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.WashRecordEntity;

import java.util.List;

public class FuxingMallAdapter extends BaseQuickAdapter<WashRecordEntity.DataBean, BaseViewHolder> {
    Context context;
    List<WashRecordEntity.DataBean> list;

    public FuxingMallAdapter(Context context, @Nullable List<WashRecordEntity.DataBean> data) {
        super(R.layout.item_fuxing_mall, data);
        list = data;
        this.context = context;
    }


    /**
     * The row count follows the size of the constructor's list.
     */
    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WashRecordEntity.DataBean dataBean) {
        baseViewHolder.addOnClickListener(R.id.chushou_bt);

    }
}
