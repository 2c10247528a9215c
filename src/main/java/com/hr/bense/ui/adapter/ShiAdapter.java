/*
 * Lists cities in the same item_address layout used for provinces, highlighting each entry whose
 * flag is set. Convert writes the name and picks one of two backgrounds from that flag.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.AddressShiBean;

import java.util.List;

public class ShiAdapter extends BaseQuickAdapter<AddressShiBean.DataBean, BaseViewHolder> {
    Context context;
    List<AddressShiBean.DataBean> list;

    public ShiAdapter(Context context, @Nullable List<AddressShiBean.DataBean> data) {
        super(R.layout.item_address, data);
        list = data;
        // Logs the list size during construction, so data must be non-null here or the size() call
        // throws.
        Log.i("sssssssssssss",""+list.size());
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AddressShiBean.DataBean dataBean) {
        TextView addressTv=baseViewHolder.getView(R.id.address_tv);
        addressTv.setText(""+dataBean.getName());
        RelativeLayout rootview=baseViewHolder.getView(R.id.address_view);
        // Setting the color in both branches resets rows that are reused from a flagged entry.
        if(dataBean.isFlag()){
            rootview.setBackgroundColor(Color.parseColor("#CDCDCD"));
        }else {
            rootview.setBackgroundColor(Color.parseColor("#FFFFFF"));
        }
    }
}
