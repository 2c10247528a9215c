/*
 * Shows a centered dialog sized to its content, by default from the dialog_yaoqing layout, with
 * title, count, code, cancel and commit views, and passes button taps to one
 * DialogInterface.OnClickListener. Views are found by id in the constructor, so a custom layout
 * must contain every id. Cancel reports which 0, commit 1, each with a null dialog, then dismiss.
 * No transparent background is set, so the window keeps the theme's background.
 */
package com.hr.bense.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hr.bense.R;

public class YaoQingDialog extends Dialog {

    private DialogInterface.OnClickListener listener;
    private TextView title;
    private TextView cancle;
    private TextView commit;
    private TextView yaoqingcode;
    private TextView count;
    private View line1;
    private View line2;
    private LinearLayout linearLayout;

    public YaoQingDialog(@NonNull Context context) {
        this(context,R.style.Theme_AppCompat_Dialog, R.layout.dialog_yaoqing);
    }

    public YaoQingDialog(@NonNull Context context, int themeResId, int resLayout) {
        super(context, themeResId);
        setContentView(resLayout);
        title = findViewById(R.id.title);
        cancle = findViewById(R.id.cancle);
        commit = findViewById(R.id.commit);
        // The code text view comes from yaoqingma_tv and is filled by setYaoQingCode.
        yaoqingcode = findViewById(R.id.yaoqingma_tv);
        count = findViewById(R.id.count);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        count = findViewById(R.id.count);
        linearLayout = findViewById(R.id.lin);
        // setListener must follow the lookups, since it attaches handlers to cancle and commit.
        setListener();
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);


    }

    public void setCommit(String submit) {
        commit.setText(submit);
    }

    public void setCancle(String submit) {
        cancle.setText(submit);
    }

    public void setCount(String submit) {
        count.setText(submit);
    }

    public LinearLayout getLinearLayout() {
        return linearLayout;
    }

    /**
     * Replaces the stored reference only; what the dialog shows does not change.
     */
    public void setLinearLayout(LinearLayout linearLayout) {
        this.linearLayout = linearLayout;
    }

    private void setListener() {
        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing and leave the dialog open when no listener is set, as dismiss
                // runs only inside this check.
                if(listener!=null){
                    if(listener!=null) {
                        listener.onClick(null,0);
                        dismiss();
                    }
                }
            }
        });
        commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                   listener.onClick(null,1);
                    dismiss();
                }
            }
        });
    }

    public void hideSubmit(){
        // INVISIBLE rather than GONE, so the hidden buttons and divider lines still take up space.
        cancle.setVisibility(View.INVISIBLE);
        commit.setVisibility(View.INVISIBLE);
        line1.setVisibility(View.INVISIBLE);
        line2.setVisibility(View.INVISIBLE);
    }

    /**
     * String overload: sets the layout's title view, not the window title that
     * Dialog.setTitle(CharSequence) sets.
     */
    public void setTitle(String title1) {
      title.setText(title1);
    }

    public void setYaoQingCode(String code1) {
      yaoqingcode.setText(code1);
    }

    public void setOnClickListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
    }

}
