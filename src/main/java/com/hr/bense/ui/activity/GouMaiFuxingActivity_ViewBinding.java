/*
 * Connects the activity's @BindView fields to the views in its layout and releases them again. The
 * constructor looks up each of the ten views by id and assigns it to the matching field of target.
 * unbind sets those fields back to null and drops target.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class GouMaiFuxingActivity_ViewBinding<T extends GouMaiFuxingActivity> implements Unbinder {
    /**
     * The activity whose fields are filled; it is null once unbind has run, and that is how a
     * second unbind is detected.
     */
    protected T target;

    @UiThread
    public GouMaiFuxingActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.titleRel = Utils.findRequiredViewAsType(source, R.id.title1, "field 'titleRel'", RelativeLayout.class);

        target.jiageEt = Utils.findRequiredViewAsType(source, R.id.goumaifuxing_jiage_et, "field 'jiageEt'", EditText.class);
        target.shuliaingEt = Utils.findRequiredViewAsType(source, R.id.goumaifuxing_shuliang_et, "field 'shuliaingEt'", EditText.class);
        target.zongjiaEt = Utils.findRequiredViewAsType(source, R.id.goumaifuxing_zongjia_et, "field 'zongjiaEt'", TextView.class);

        target.fabuBt = Utils.findRequiredViewAsType(source, R.id.fabu_bt, "field 'fabuBt'", Button.class);

        target.root_view = Utils.findRequiredViewAsType(source, R.id.root_view, "field 'root_view'", RelativeLayout.class);

        target.jiaBt = Utils.findRequiredViewAsType(source, R.id.jia_bt, "field 'jiaBt'", ImageView.class);
        target.jianBt = Utils.findRequiredViewAsType(source, R.id.jian_bt, "field 'jianBt'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt = null;
        target.title = null;
        target.titleRel = null;
        target.jiageEt = null;
        target.shuliaingEt = null ;
        target.zongjiaEt = null;
        target.fabuBt = null;

        target.root_view = null;

        target.jiaBt = null;
        target.jianBt = null;

        // Clearing target marks the binding as done and stops holding a reference to the activity.
        this.target = null;
    }
}
