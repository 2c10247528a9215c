/*
 * Fills UserActivity's name input, head image, sex row and text, save text and title, and routes
 * clicks on iv_back to clickback. A field keeps the back view so that unbind can remove that
 * listener. After unbind the six fields are null and the listener is gone, so neither the fields
 * nor the back click reach the activity.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class UserActivity_ViewBinding<T extends UserActivity> implements Unbinder {
    protected T target;

    /**
     * Set only in the constructor and cleared in unbind. Its only use is to detach the back click
     * listener.
     */
    private View view2131230953;

    @UiThread
    public UserActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.nameEt = Utils.findRequiredViewAsType(source, R.id.user_name_et, "field 'nameEt'", EditText.class);
        target.headImg = Utils.findRequiredViewAsType(source, R.id.user_head, "field 'headImg'", ImageView.class);
        target.sexRel = Utils.findRequiredViewAsType(source, R.id.sex_rel, "field 'sexRel'", RelativeLayout.class);
        target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        View view;
        // The quoted text names clickback in the exception thrown when the layout lacks iv_back.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickback'");
        view2131230953 = view;
        // The debouncing listener drops a second tap that arrives while the first is still being
        // handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickback();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.nameEt = null;
        target.headImg = null;
        target.sexRel = null;
        target.sexTv = null;
        target.save = null;
        target.title = null;

        // Taking off the listener releases the anonymous class that captured target.
        view2131230953.setOnClickListener(null);
        view2131230953 = null;

        this.target = null;
    }
}
