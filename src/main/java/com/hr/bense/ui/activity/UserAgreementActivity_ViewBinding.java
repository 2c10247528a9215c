/*
 * Wires the back_bt view of UserAgreementActivity to its click method and unhooks it again. The
 * constructor keeps a reference to the view so unbind can remove the listener, and a second unbind
 * throws.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class UserAgreementActivity_ViewBinding<T extends UserAgreementActivity>  implements Unbinder {

    protected T target;
    /**
     * Holds the back_bt view so unbind can remove its listener.
     */
    private View view2131230772;


    @UiThread
    public UserAgreementActivity_ViewBinding(final T target, View source) {
        this.target = target;
        View view;
        view = Utils.findRequiredView(source, R.id.back_bt, "method 'click'");
        view2131230772 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread's next pass, so a
        // quick double tap calls click once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.click();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing twice throws, so each binding is unbound only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        view2131230772.setOnClickListener(null);
        view2131230772 = null;

        this.target = null;
    }
}
