/*
 * Computes a total from a unit price and a quantity typed into two fields, and shows it as a $
 * amount and a ¥ amount. The price field shows a number followed by a fixed suffix while unfocused
 * and the bare number while focused. A focus listener, a price watcher and the plus button all
 * keep jiage between minjiage and maxjiage. The quantity and price watchers both call suanjia,
 * which reads the shared fields jiage and shuliang, so each watcher updates its field before
 * calling it. The submit button only shows the product in a toast.
 */
package com.hr.bense.ui.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.LoginEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.ui.presenter.LoginPresenter;
import com.hr.bense.ui.view.UserLoginView;
import com.nanchen.compresshelper.StringUtil;

public class GouMaiFuxingActivity extends BaseMvpActivity<LoginPresenter> implements UserLoginView{
    @BindView(R.id.iv_back)
    ImageView backBt;

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.title1)
    RelativeLayout titleRel;

    @BindView(R.id.goumaifuxing_jiage_et)
    EditText jiageEt;

    @BindView(R.id.goumaifuxing_shuliang_et)
    EditText shuliaingEt;

    @BindView(R.id.goumaifuxing_zongjia_et)
    TextView zongjiaEt;

    @BindView(R.id.fabu_bt)
    Button fabuBt;

    @BindView(R.id.root_view)
    RelativeLayout root_view;

    @BindView(R.id.jia_bt)
    ImageView jiaBt;

    @BindView(R.id.jian_bt)
    ImageView jianBt;

    /**
     * Current unit price used in every total; it starts at 0.5, and the focus listener, the price
     * watcher and the plus button keep it within the bounds below.
     */
    double jiage = 0.5;
    /**
     * Bounds for jiage; input outside them is replaced by the nearer bound, so 0.1 becomes 0.29
     * and 0.9 becomes 0.70.
     */
    double minjiage = 0.29;
    double maxjiage = 0.70;

    /**
     * Multiplier that suanjia applies to the $ amount to get the ¥ amount.
     */
    double huilv = 6.9417;

    /**
     * Last quantity parsed from the quantity field; it stays 0 until a number is typed, and
     * clearing the field leaves it at its previous value.
     */
    double shuliang = 0 ;

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goumaifuxing);
        getApplicationContext();
        initView();

    }

    /**
     * Sets the title and the back and submit buttons, and calls setData to fill the price field
     * and attach the field listeners.
     */
    private void initView(){
        title.setText("购买福星");
        title.setTextColor(Color.parseColor("#333333"));
        backBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setData();

        fabuBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The total stays blank until a quantity has been parsed, and it is cleared
                // whenever the quantity field or the typed price is emptied, so an empty total
                // means there is nothing to submit.
                if(StringUtil.isEmpty(zongjiaEt.getText().toString())){
                    Toast.makeText(GouMaiFuxingActivity.this,"价格不能为空",Toast.LENGTH_SHORT).show();
                }else{
                    // Shows the product of the stored price and quantity rather than the total
                    // text; shuliang is the last quantity that parsed.
                    Toast.makeText(GouMaiFuxingActivity.this,""+ jiage*shuliang,Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Fills the price field with jiage and the suffix, then wires the price field, the quantity
     * field and the plus button so that each edit updates jiage or shuliang and refreshes the
     * total.
     */
    private void setData(){
        jiageEt.setText(jiage+" ( 昨日均价+0% )");
        jiageEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On gaining focus the text is cut at the first space, so the user edits only the
                // number: "0.5 ( 昨日均价+0% )" becomes "0.5".
                if(hasFocus){
                    String str = jiageEt.getText().toString().trim();
                    jiageEt.setText(str.substring(0,str.indexOf(" ")));
                }else{
                    // On losing focus the typed text is parsed, with empty or unparsable text
                    // falling back to minjiage, then clamped and written back with the suffix.
                    String str = jiageEt.getText().toString().trim();
                    Double shujia = 0.0;
                    if(StringUtil.isEmpty(str)){
                        shujia = minjiage;
                        str = "" + minjiage;
                    }else{
                        try {
                            shujia = Double.parseDouble(str);
                        } catch (NumberFormatException e) {    // a partial number such as "." counts as empty
                            shujia = minjiage;
                            str = "" + minjiage;
                        }
                    }

                    if(shujia>maxjiage){    //如果输入的价格太高，按最高算
                        jiage = maxjiage;
                        jiageEt.setText(maxjiage+" ( 昨日均价+0% )");
                    }else if(shujia<minjiage){  //如果输入的价格太低，按最低算
                        jiage=minjiage;
                        jiageEt.setText(minjiage+" ( 昨日均价+0% )");
                    }else{
                        jiage=shujia;
                        // An in-range value keeps the user's own text, so "0.50" stays "0.50",
                        // while a clamped value is written from the double, so 0.70 shows as
                        // "0.7".
                        jiageEt.setText(str+" ( 昨日均价+0% )");
                    }
                }
            }
        });

        // Each change to the quantity field parses shuliang again and refreshes the total using
        // the current jiage.
        shuliaingEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (StringUtil.isEmpty(s.toString())){
                    zongjiaEt.setText("");
                }else{
                    try {
                        shuliang = Double.parseDouble(s.toString());
                    } catch (NumberFormatException e) {    // a partial number such as "." waits for more
                        return;
                    }
                    suanjia();
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Runs on every change to the price field, including the setText calls made by the focus
        // listener and the plus button.
        jiageEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String str = s.toString();
                // Text with the suffix is written only by code and is already clamped, so only the
                // number before the first space is read.
                if(str.contains("(")){
                    jiage = Double.parseDouble(str.substring(0,str.indexOf(" ")));
                }else {
                    if(StringUtil.isEmpty(s.toString())){
                        zongjiaEt.setText("");
                    }else{
                        // Typed text is clamped into jiage, but the field itself is left as typed
                        // until the focus listener rewrites it.
                        Double shujia;
                        try {
                            shujia = Double.parseDouble(s.toString());
                        } catch (NumberFormatException e) {    // a partial number such as "." waits for more
                            return;
                        }
                        if(shujia>maxjiage){    //如果输入的价格太高，按最高算
                            jiage = maxjiage;
                        }else if(shujia<minjiage){  //如果输入的价格太低，按最低算
                            jiage=minjiage;
                        }else{
                            jiage=shujia;
                        }
                    }
                }
                // The total is refreshed only when both fields have text, so an empty quantity
                // field never shows a product built from the old shuliang.
                if((!StringUtil.isEmpty(shuliaingEt.getText().toString())) && (!StringUtil.isEmpty(s.toString()))){
                    suanjia();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        jiaBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The plus button has no effect once jiage reaches the maximum. Each press adds
                // 0.01, rounded to cents and at most the maximum, for example 0.5 to 0.51. From an
                // empty field it starts at 0.29 + 0.01 = 0.30.
                if(jiage<maxjiage){
                    String str = jiageEt.getText().toString();
                    if(StringUtil.isEmpty(str)){
                        jiage=minjiage+0.01;
                        jiageEt.setText(""+jiage);
                    }else if(str.contains("(")){
                        jiage=Math.min(Math.round(jiage*100+1)/100.0, maxjiage);
                        jiageEt.setText(jiage+" ( 昨日均价+0% )");
                    }else{
                        jiage=Math.min(Math.round(jiage*100+1)/100.0, maxjiage);
                        jiageEt.setText(""+jiage);
                    }
                    // setText runs the price watcher, which recomputes the total once a quantity
                    // is there.
                }

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    /**
     * Builds the total from shuliang and jiage without rounding: quantity 2 at price 0.5 gives mei
     * 1.0 and ren 6.9417, shown as "$1.0=¥6.9417".
     */
    private void suanjia(){
        double mei = shuliang*jiage;
        double ren = mei*huilv;
        String strzong = "$"+ mei+"=¥"+ren;
        zongjiaEt.setText(strzong);
    }

    @Override
    public void getUserLoginSuccess(LoginEntity userEntity) {

    }

    @Override
    public void getUserLoginFail(String msg) {

    }

    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    @Override
    public void getWxLoginFail(String msg) {

    }

    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {

    }

    /**
     * Every other login-view callback in this class is empty; only this one reacts, with a toast.
     */
    @Override
    public void getSmsCodeFail(String msg) {
        Toast.makeText(GouMaiFuxingActivity.this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void queryUserInfoSuccess(UserEntity userEntity) {

    }

    @Override
    public void queryUserInfoFail(String msg) {

    }
}
