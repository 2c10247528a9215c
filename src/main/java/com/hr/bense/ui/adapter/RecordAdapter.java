/*
 * Binds team-member entries into item_washrecord rows. Each row shows a circular avatar loaded
 * through the application's shared image helper, the nickname, the verification status, the city,
 * four team counts and the join time. The join time passes through stampToDate and is trimmed to
 * minutes. Every label is written on each call, so a recycled row keeps nothing from its previous
 * entry.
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
import com.hr.bense.model.MyTeamEntity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class RecordAdapter extends BaseQuickAdapter<MyTeamEntity.ListsBean, BaseViewHolder> {
    Context context;
    List<MyTeamEntity.ListsBean> list;

    public RecordAdapter(Context context, @Nullable List<MyTeamEntity.ListsBean> data) {
        super(R.layout.item_washrecord, data);
        list = data;
        this.context = context;
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, MyTeamEntity.ListsBean dataBean) {
        ImageView head=baseViewHolder.getView(R.id.tuandui_head);
        // Prefixing with "" turns a null avatar into the string "null" rather than passing null to
        // the loader.
        MyApplication.imageUtils.loadCircle(""+dataBean.getAvatar(),head);

        TextView name=baseViewHolder.getView(R.id.tuandui_name);
        name.setText(""+dataBean.getNickname());

        TextView shimingstate=baseViewHolder.getView(R.id.tuandui_shiming_state);
        // Only auth_status 2 counts as verified. Any other value shows the unverified label.
        if(dataBean.getAuth_status()==2){
            shimingstate.setText("已实名");
        }else {
            shimingstate.setText("未实名");
        }

        TextView address=baseViewHolder.getView(R.id.tuandui_address);
        address.setText(""+dataBean.getCity_name());

        TextView tuanren=baseViewHolder.getView(R.id.tuandui_tuandui);
        tuanren.setText(""+dataBean.getAll_fans_sum());

        TextView huoren=baseViewHolder.getView(R.id.tuandui_huoyue);
        huoren.setText(""+dataBean.getAll_active_amount());

        TextView tuiren=baseViewHolder.getView(R.id.tuandui_zhitui);
        tuiren.setText(""+dataBean.getNext_fans_sum());

        TextView shiren=baseViewHolder.getView(R.id.tuandui_shiming);
        shiren.setText(""+dataBean.getAuth_fans_sum());

        TextView time=baseViewHolder.getView(R.id.tuandui_time);
        String timeStr=stampToDate(""+dataBean.getCtime());
        // Cuts the ":ss" seconds off the formatted time so it reads as yyyy-MM-dd HH:mm.
        timeStr=timeStr.substring(0,timeStr.lastIndexOf(":"));
        time.setText(timeStr);
    }

    /**
     * Treats the string as whole seconds since the epoch and multiplies by 1000 for Date, then
     * formats in the default time zone. Non-numeric input throws NumberFormatException.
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
