/*
 * Fills SetupActivity's title, logout button, the four settings rows and the version text. It also
 * routes clicks on the iv_back view to clickBack. The back view has no field on the activity, so
 * this binding keeps its own reference so that unbind can take the listener off again. unbind
 * clears every field, detaches the listener and drops target.
 */
package com.hr.bense.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hr.bense.R;

public class SetupActivity_ViewBinding<T extends SetupActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the back view between bind and unbind. Its only use is to detach the click listener.
     */
    private View view2131230953;

    @UiThread
    public SetupActivity_ViewBinding(final T target, View source) {
        this.target = target;

        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
        target.logout = Utils.findRequiredViewAsType(source, R.id.logout, "field 'logout'", Button.class);
        target.shoujiRel = Utils.findRequiredViewAsType(source, R.id.setup_xiugaishouji_rel, "field 'shoujiRel'", RelativeLayout.class);
        target.gaidengRel = Utils.findRequiredViewAsType(source, R.id.setup_xiugaidenglumima_rel, "field 'gaidengRel'", RelativeLayout.class);
        target.gaijiaoRel = Utils.findRequiredViewAsType(source, R.id.setup_xiugaijiaoyimima_rel, "field 'gaijiaoRel'", RelativeLayout.class);
        target.shejiaoRel = Utils.findRequiredViewAsType(source, R.id.setup_shezhijiaoyimima_rel, "field 'shejiaoRel'", RelativeLayout.class);
        target.banbenTv = Utils.findRequiredViewAsType(source, R.id.banben_tv, "field 'banbenTv'", TextView.class);
        View view;
        // Only clicks are needed from this view, so a plain required lookup is enough; it still
        // throws if iv_back is missing.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'clickBack'");
        view2131230953 = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the current one has
        // been handled, so a fast double tap calls clickBack once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener holds target through the final parameter, so the activity stays
                // reachable while the listener is set.
                target.clickBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mTitle = null;
        target.logout = null;
        target.shoujiRel = null;
        target.gaidengRel = null;
        target.gaijiaoRel = null;
        target.shejiaoRel = null;
        target.banbenTv = null;

        // Removing the listener drops its hold on the activity. A second unbind never gets this
        // far, because the check above throws first.
        view2131230953.setOnClickListener(null);
        view2131230953 = null;

        this.target = null;
    }
}
