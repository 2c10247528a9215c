/*
 * Fills MessageInfoActivity's back button, title and content text from the source view, and nulls
 * them on unbind. Each id has to be in the layout before the constructor runs, or the lookup
 * throws naming the field.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class MessageInfoActivity_ViewBinding<T extends MessageInfoActivity> implements Unbinder {
    protected T target;

    @UiThread
    public MessageInfoActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.backBt = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'backBt'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.message_info_content, "field 'contentTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Once target has been cleared, calling unbind a second time throws instead of doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.backBt = null;
        target.title = null;
        target.contentTv = null;

        this.target = null;
    }
}
