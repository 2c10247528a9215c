/*
 * Runs a registration screen that collects a phone number, SMS code, password and repeat,
 * invitation code and a province/city pick, and sends them through ZhucePresenter, which answers
 * through the UserZhuceView callbacks. The register button validates the fields and first asks the
 * presenter to look up the inviter, and getYaoqingSuccess shows a YaoQingDialog. Confirming that
 * dialog runs zhucetrue, which sends the registration with the last confirmed address codes. The
 * code button requests an SMS code, and success starts a 60-second countdown on the shared
 * handler. The province and city lists load at startup and feed adapters that the address sheet
 * reuses each time it opens.
 */
package com.hr.bense.ui.activity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.bense.R;
import com.hr.bense.base.BaseMvpActivity;
import com.hr.bense.model.AddressShengBean;
import com.hr.bense.model.AddressShiBean;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.CountryEntity;
import com.hr.bense.model.UserEntity;
import com.hr.bense.model.WxLoginEntity;
import com.hr.bense.model.YaoQingUserEntity;
import com.hr.bense.model.ZhuceEntity;
import com.hr.bense.ui.adapter.ShengAdapter;
import com.hr.bense.ui.adapter.ShiAdapter;
import com.hr.bense.ui.presenter.ZhucePresenter;
import com.hr.bense.ui.view.UserZhuceView;
import com.hr.bense.widget.YaoQingDialog;
import com.nanchen.compresshelper.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class ZhuCeActivity extends BaseMvpActivity<ZhucePresenter> implements UserZhuceView {
    @BindView(R.id.iv_back)
    ImageView backBt;
    @BindView(R.id.login_yanzhengma_et)
    EditText codeEt;
    @BindView(R.id.login_getcode_bt)
    Button sendCodeBt;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.yaoqing_et)
    EditText yaoqingmaEt;
    @BindView(R.id.zhuce_bt)
    Button zhuceBt;
    @BindView(R.id.shengshi_rel)
    RelativeLayout addressRel;
    @BindView(R.id.shengshi_et)
    TextView addressTv;
    /*确认选择的省市code*/
    private String shengcodetrue;
    /**
     * Stays null until OK is pressed in the address sheet, and zhucetrue sends whatever these two
     * hold at that moment.
     */
    private String citycodetrue;
    @BindView(R.id.querenmima_et)
    EditText querenmimaEt;
    @BindView(R.id.mima_et)
    EditText mimaEt;
    List<AddressShengBean.DataBean> listSheng = new ArrayList<>();
    List<AddressShiBean.DataBean> listShi = new ArrayList<>();
    ShengAdapter shengAdapter;
    ShiAdapter shiAdapter;
    /**
     * Seconds left on the SMS countdown; startJishi lowers it to 1, then puts it back to 60 for
     * the next request.
     */
    int time = 60;
    /**
     * Built while the activity is constructed on the main thread, so its posted ticks run on the
     * UI thread and may touch sendCodeBt.
     */
    Handler handler = new Handler();
    public static List<CountryEntity> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuce);
        getApplicationContext();
        initView();
    }

    @Override
    protected ZhucePresenter createPresenter() {
        return new ZhucePresenter(this);
    }

    private void initView() {
        // The adapters are built before the presenter queries so that getShengSuccess and
        // getShiSuccess always find them to notify.
        shengAdapter = new ShengAdapter(this, listSheng);
        shiAdapter = new ShiAdapter(this, listShi);
        /*获取省*/
        mvpPresenter.querysheng();
        /*获取市*/
        mvpPresenter.queryshi("110000");

        title.setText("注册");
        backBt.setVisibility(View.GONE);

        /*点击发送验证码*/
        sendCodeBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, as the registration checks and zhucetrue do.
                String phone = phoneEt.getText().toString().trim();
                if (StringUtil.isEmpty(phone)) {
                    Toast.makeText(ZhuCeActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else {
                    mvpPresenter.getSmsCode(phone);
                }
            }
        });
        /*选择省市*/
        addressRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showAddressDialog();
            }
        });
        /*注册*/
        zhuceBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks trim the text as zhucetrue does, so whitespace-only input counts as
                // empty.
                if (phoneEt.getText().toString().trim().equals("")) {
                    Toast.makeText(ZhuCeActivity.this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                } else if (codeEt.getText().toString().trim().equals("")) {
                    Toast.makeText(ZhuCeActivity.this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                } else if (mimaEt.getText().toString().trim().equals("")) {
                    Toast.makeText(ZhuCeActivity.this, "密码不能为空", Toast.LENGTH_SHORT).show();
                } else if (yaoqingmaEt.getText().toString().trim().equals("")) {
                    Toast.makeText(ZhuCeActivity.this, "邀请码不能为空", Toast.LENGTH_SHORT).show();
                } else if (!mimaEt.getText().toString().equals(querenmimaEt.getText().toString())) {
                    Toast.makeText(ZhuCeActivity.this, "两次密码不一致", Toast.LENGTH_SHORT).show();
                } else {
                    // Registration does not start here: the inviter lookup comes first, and
                    // getYaoqingSuccess carries the flow on.
                    mvpPresenter.getyaoqinguser(yaoqingmaEt.getText().toString().trim());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops a pending countdown tick so that no runnable touches sendCodeBt after the screen
        // is gone.
        handler.removeCallbacksAndMessages(null);

    }

    /*普通登录成功*/
    @Override
    public void getUserLoginSuccess(UserEntity userEntity) {

    }

    /*登录失败*/
    @Override
    public void getUserLoginFail(String msg) {

    }

    /*微信登录成功*/
    @Override
    public void getWxLoginSuccess(WxLoginEntity wxLoginEntity) {

    }

    /*微信登录失败*/
    @Override
    public void getWxLoginFail(String msg) {

    }

    /*获取验证码成功*/
    @Override
    public void getSmsCodeSuccess(BaseEntity baseEntity) {
        // Only status 1 starts the countdown; any other status shows the server's message, and a
        // null message becomes the text "null" through string concatenation.
        if (baseEntity.getStatus() == 1) {

            startJishi();
        } else {

            Toast.makeText(this, "" + baseEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void getSmsCodeFail(String msg) {
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    /*注册成功*/
    @Override
    public void ZhuceSuccess(ZhuceEntity zhuceEntity) {
        if (zhuceEntity.getStatus() == 1) {
            Toast.makeText(this, "注册成功", Toast.LENGTH_SHORT).show();
            // Closing the screen is the only step taken after a successful registration.
            finish();
        } else {
            Toast.makeText(this, "" + zhuceEntity.getError_msg(), Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void ZhuceFail(String msg) {
        Toast.makeText(this, "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void getYaoqingSuccess(YaoQingUserEntity yaoQingUserEntity) {
        // Any status other than 1 is reported as an incorrect invitation code, and registration
        // stops there.
        if (yaoQingUserEntity.getStatus() == 1) {
            showDialog(yaoQingUserEntity);
        } else {
            Toast.makeText(this, "邀请码不正确", Toast.LENGTH_SHORT).show();
        }
    }

    private void showDialog(YaoQingUserEntity yaoQingUserEntity) {
        String yaoqing = yaoqingmaEt.getText().toString().trim();
        YaoQingDialog baseDialog = new YaoQingDialog(ZhuCeActivity.this);
        baseDialog.setTitle("确定邀请人是");
        // String concatenation turns response_data into text whatever its type; this is the
        // inviter value the user confirms.
        baseDialog.setCount("" + yaoQingUserEntity.getResponse_data());
        baseDialog.setYaoQingCode(yaoqing);
        baseDialog.setCommit("确定");
        baseDialog.setCancle("取消");
        baseDialog.show();
        // Only which == 1 leads to registration; every other button value does nothing.
        baseDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 1) {
                    zhucetrue();
                }
            }
        });
    }

    @Override
    public void getYaoqingFail(String msg) {

    }

    /**
     * Positions of the picked entries in listSheng and listShi.
     */
    int shengindex = 0;
    int shiindex = 0;

    @Override
    public void getShengSuccess(AddressShengBean addressShengBean) {
        if (addressShengBean.getStatus() == 1) {
            listSheng.clear();

            listSheng.addAll(addressShengBean.getResponse_data());
            // The list arrives once, before any pick, so the first province stands, as the label
            // shows.
            if (!listSheng.isEmpty()) {
                // The id becomes text through concatenation, and province_id holds it as a string
                // until OK copies it.
                province_id = "" + listSheng.get(0).getId();
            }
            shengAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShengFail(String msg) {

    }

    @Override
    public void getShiSuccess(AddressShiBean addressShiBean) {
        if (addressShiBean.getStatus() == 1) {
            listShi.clear();
            listShi.addAll(addressShiBean.getResponse_data());
            // Each list, the first one or one after a province pick (which clears the city pick),
            // starts at its first city, as the label shows.
            if (!listShi.isEmpty()) {
                city_id = "" + listShi.get(0).getId();
            }
            shiAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getShiFail(String msg) {

    }


    /**
     * Reads the fields again at confirm time, so edits made while the dialog was open are what get
     * sent; the password is trimmed here, unlike in the match check.
     */
    private void zhucetrue() {
        String mobile = phoneEt.getText().toString().trim();
        String password = mimaEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        String yaoqing = yaoqingmaEt.getText().toString().trim();
        Log.i("eeeeeeeeeeeeeeeeeee", shengcodetrue + "====" + citycodetrue);
        mvpPresenter.Zhuce(mobile, password, code, yaoqing, shengcodetrue, citycodetrue);
    }

    /*验证码倒计时*/
    private void startJishi() {
        // Disabled for the whole countdown, so no second code can be requested until it ends.
        sendCodeBt.setEnabled(false);
        sendCodeBt.setText(time + " s");
        // Each tick posts the next one on the activity's main-thread handler.
        // A new start drops a tick still pending, so two starts keep one countdown.
        handler.removeCallbacksAndMessages(null);
        // With time = 60 the button shows "60 s"; a second later time becomes 59 and "59 s" shows,
        // and so on. When "1 s" has been shown, the next tick restores the button and resets time,
        // so each run lasts about 60 seconds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (time > 1) {
                    time--;
                    startJishi();
                } else {
                    sendCodeBt.setText("重新获取");
                    sendCodeBt.setEnabled(true);
                    time = 60;
                }
            }
        }, 1000);
    }

    /**
     * Pending picks from the address sheet; they become the registration codes only when OK copies
     * them.
     */
    String province_id;
    String city_id;

    /**
     * province_id and city_id start at the first entries, set as getShengSuccess and getShiSuccess
     * fill the lists.
     */
    private void showAddressDialog() {
        // A new sheet is built on each call, but the adapters and lists are shared, so the
        // selection flags and indices carry over from one opening to the next.
        final BottomSheetDialog dialog = new BottomSheetDialog(ZhuCeActivity.this);
        View view = LayoutInflater.from(this).inflate(R.layout.layout_address_dialog, null);
        dialog.setContentView(view);
        // After setContentView the view's parent is the sheet container; if clearing its
        // background fails, the error is only printed and the sheet still shows.
        try {
            ((ViewGroup) view.getParent()).setBackgroundResource(android.R.color.transparent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final TextView okBt = view.findViewById(R.id.ok_bt);
        final TextView quxiaoBt = view.findViewById(R.id.quxiao_bt);
        final RecyclerView shengRv = view.findViewById(R.id.sheng_rv);
        final RecyclerView shiRv = view.findViewById(R.id.shi_rv);
        shiRv.setNestedScrollingEnabled(true);
        shengRv.setLayoutManager(new LinearLayoutManager(ZhuCeActivity.this));
        shiRv.setLayoutManager(new LinearLayoutManager(ZhuCeActivity.this));
        shengRv.setAdapter(shengAdapter);
        shiRv.setAdapter(shiAdapter);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();

        // A province tap empties the city list and notifies at once, so the old cities disappear
        // while the new query is pending.
        shengAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                listShi.clear();
                shiAdapter.notifyDataSetChanged();
                mvpPresenter.queryshi("" + listSheng.get(position).getId());
                for (int i = 0; i < listSheng.size(); i++) {
                    // Flags are matched by id rather than by position, so every entry that shares
                    // the tapped id gets marked.
                    if (listSheng.get(i).getId() == listSheng.get(position).getId()) {
                        listSheng.get(i).setFlag(true);
                    } else {
                        listSheng.get(i).setFlag(false);
                    }
                }
                shengindex = position;
                // Resetting to 0 matches getShiSuccess, which takes the first city of the newly
                // loaded list.
                shiindex = 0;
                province_id = "" + listSheng.get(position).getId();
                shengAdapter.notifyDataSetChanged();
            }
        });
        // A city tap records only the pending pick; nothing is confirmed until OK.
        shiAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < listShi.size(); i++) {
                    if (listShi.get(i).getId() == listShi.get(position).getId()) {
                        listShi.get(i).setFlag(true);
                    } else {
                        listShi.get(i).setFlag(false);
                    }
                }
                shiindex = position;
                city_id = "" + listShi.get(position).getId();

                shiAdapter.notifyDataSetChanged();
            }
        });
        // Cancelling only logs and does not roll back province_id, city_id or the indices, so a
        // later OK confirms picks made before the cancel.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {

                Log.i("ssssssssssss", province_id + "==" + city_id);
            }
        });
        okBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only OK copies the picks into the codes sent at registration; quxiao and cancel
                // leave the last confirmed ones. Nothing is confirmed while the cities are missing.
                if (listSheng.isEmpty() || listShi.isEmpty()) {
                    Toast.makeText(ZhuCeActivity.this, "请选择城市", Toast.LENGTH_SHORT).show();
                    return;
                }
                citycodetrue = city_id;
                shengcodetrue = province_id;
                addressTv.setTextColor(Color.parseColor("#333333"));
                // The label is built from the stored indices, so after a province change with no
                // city tap it shows the first city, matching city_id.
                addressTv.setText(listSheng.get(shengindex).getName() + "  " + listShi.get(shiindex).getName());
                dialog.dismiss();
            }
        });
        quxiaoBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing leaves the pending picks in place, just as cancelling does.
                dialog.dismiss();
            }
        });
    }

}
