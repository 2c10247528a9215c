/*
 * Renders income and spending records into item_fuxingjilu rows. Each row shows the remark, the
 * creation time cut to minutes, and the amount signed according to the entry's state. The time is
 * converted through stampToDate, which reads ctime as seconds since the epoch.
 */
package com.hr.bense.ui.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.R;
import com.hr.bense.model.FuXingShouzhiEntity;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class FuxingInfoJiluAdapter extends BaseQuickAdapter<FuXingShouzhiEntity.ListsBean, BaseViewHolder> {
    Context context;
    List<FuXingShouzhiEntity.ListsBean> list;

    public FuxingInfoJiluAdapter(Context context, @Nullable List<FuXingShouzhiEntity.ListsBean> data) {
        super(R.layout.item_fuxingjilu, data);
        list = data;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FuXingShouzhiEntity.ListsBean dataBean) {
        TextView name = baseViewHolder.getView(R.id.shouzhi_name);
        TextView time = baseViewHolder.getView(R.id.shouzhi_time);
        TextView fuxing = baseViewHolder.getView(R.id.shouzhi_fuxing);

        name.setText("" + dataBean.getRemark());
        String timeStr = stampToDate("" + dataBean.getCtime());
        // Drops the trailing ":ss" from the "yyyy-MM-dd HH:mm:ss" result, so the row shows the
        // time to the minute.
        timeStr = timeStr.substring(0, timeStr.lastIndexOf(":"));
        time.setText(timeStr);

        DecimalFormat df2 = new DecimalFormat("0.0000");
        String num = df2.format(dataBean.getAmount() / 10000.00);
        // State 1 is shown as a gain with "+". Every other state value, including 0 or any unknown
        // code, is shown with "-".
        if (dataBean.getState() == 1) {
            fuxing.setText("+" + num + "福星");
        } else {
            fuxing.setText("-" + num + "福星");
        }
    }

    /**
     * Parses a decimal seconds string, multiplies it into milliseconds and formats it in the
     * device's default time zone. A non-numeric string such as "null" makes new Long throw
     * NumberFormatException.
     */
    public static String stampToDate(String s) {
        String res;
        //设置时间格式
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        long lt = new Long(s);
        //将时间戳乘以1000
        lt = lt * 1000;
        Date date = new Date(lt);
        res = simpleDateFormat.format(date);
        return res;
    }
}
