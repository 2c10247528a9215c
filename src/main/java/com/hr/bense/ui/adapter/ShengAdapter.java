/*
 * Lists provinces in item_address rows and marks the chosen one by its background. Convert shows
 * the name and paints the row from the entry's flag, so the selection is driven entirely by the
 * flag on each entry.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.AddressShengBean;

import java.util.List;

public class ShengAdapter extends BaseQuickAdapter<AddressShengBean.DataBean, BaseViewHolder> {
    Context context;
    List<AddressShengBean.DataBean> list;

    public ShengAdapter(Context context, @Nullable List<AddressShengBean.DataBean> data) {
        super(R.layout.item_address, data);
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
    protected void convert(BaseViewHolder baseViewHolder, AddressShengBean.DataBean dataBean) {
        TextView addressTv = baseViewHolder.getView(R.id.address_tv);
        addressTv.setText("" + dataBean.getName());
        RelativeLayout rootview = baseViewHolder.getView(R.id.address_view);
        // Both branches set a color so that a recycled row from a flagged entry doesn't keep the
        // highlight. Flagged rows get #CDCDCD and all others get #FFFFFF.
        if (dataBean.isFlag()) {
            rootview.setBackgroundColor(Color.parseColor("#CDCDCD"));
        } else {
            rootview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
