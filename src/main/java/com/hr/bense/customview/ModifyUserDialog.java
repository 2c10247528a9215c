/*
 * Dialog that edits either a nickname (type 0) or a sex (any other type) and reports the result to
 * a ModifyUserLitener. onCreate inflates the layout, binds views through ButterKnife and then
 * calls initView, which shows the controls for the type and wires the clicks. Confirm checks that
 * the trimmed nickname is 2 to 16 characters for type 0, or sends the sex code for type 1. Confirm
 * does not dismiss the dialog; only cancel does here.
 */
package com.hr.bense.customview;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hr.bense.R;
import com.hr.bense.listener.ModifyUserLitener;

public class ModifyUserDialog extends Dialog {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_modify)
    EditText etModify;
    @BindView(R.id.bt_sure)
    TextView btSure;
    @BindView(R.id.bt_cancle)
    TextView btCancle;
    @BindView(R.id.et_cancle)
    ImageView etCancle;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.modify_tips)
    TextView modifyTips;
    @BindView(R.id.sex_radio_group)
    RadioGroup sexGroup;
    @BindView(R.id.radio_man)
    RadioButton radioMan;
    @BindView(R.id.radio_woman)
    RadioButton radioWoman;

    Context context;
    /**
     * 0 keeps the text field; any other value shows the radio group instead, but only 1 produces a
     * callback on confirm.
     */
    int type;
    /**
     * 0 for the man button and 1 for the woman button; confirming without touching the group sends
     * "0".
     */
    int sex = 0;
    ModifyUserLitener modifyUserLitener;

    public ModifyUserDialog(@NonNull Context context, int type , ModifyUserLitener modifyUserLitener) {
        super(context, R.style.cCustomDialog);
        this.context = context;
        this.type = type;
        this.modifyUserLitener = modifyUserLitener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_modify_user, null);
        setContentView(view);
        // Must follow setContentView so the bound ids exist in the dialog's window; earlier, the
        // required-view lookups would fail.
        ButterKnife.bind(this);
        setCancelable(true);
        initView();

    }

    private void initView() {

        if (type == 0 ) {
            sexGroup.setVisibility(View.GONE);
        }else {
            title.setText("修改性别");
            sexGroup.setVisibility(View.VISIBLE);
            etModify.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            etCancle.setVisibility(View.GONE);
            modifyTips.setVisibility(View.GONE);

        }

        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Read even when the text field is hidden; the length rules apply only for type 0.
                // "  ab " trims to "ab" (length 2) and passes, "a" shows the too-short toast, and
                // 17 characters show the too-long toast.
                String content = etModify.getEditableText().toString().trim();
                if (content.length() > 16  && type == 0) {
                    Toast.makeText(context, "昵称过长", Toast.LENGTH_SHORT).show();
                }else if (content.length() < 2 && type == 0) {
                    Toast.makeText(context, "昵称过短", Toast.LENGTH_SHORT).show();
                }else {
                    // The listener gets true, false and either the nickname or the sex code as a
                    // string, for example "1" for woman.
                    if (type == 0)
                    modifyUserLitener.setOnClick(true , false , content);
                    else if (type == 1)
                        modifyUserLitener.setOnClick(true,false,sex+"");

                }
            }
        });

        btCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModifyUserDialog.this.dismiss();
            }
        });

        etCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the text only; the dialog stays open.
                etModify.setText("");
            }
        });

        sexGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any other checked id leaves sex unchanged.
                if (checkedId == R.id.radio_man) {
                    sex = 0;
                }else if (checkedId == R.id.radio_woman) {
                    sex = 1;
                }
            }
        });
    }
}
