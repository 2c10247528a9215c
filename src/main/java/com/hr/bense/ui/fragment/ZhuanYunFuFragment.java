/*
 * Runs the fortune tab of the main screen. It shows the user's avatar, star balance and activity
 * amount from the user held in MyApplication, sizes the header to the screen width, fills a
 * WaterView with ten items and sends taps on its entries to other screens. After the view is
 * created it subscribes to a refresh channel on RxFlowableBus, where a message of 1 redraws the
 * user data. That registration is released in onDestroy, and the MainView callbacks are left
 * empty.
 */
package com.hr.bense.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hr.bense.R;
import com.hr.bense.app.MyApplication;
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.SearchCarbarnEntity;
import com.hr.bense.model.Water;
import com.hr.bense.net.Api;
import com.hr.bense.rxjavamanager.RxFlowableBus;
import com.hr.bense.ui.activity.FuXingInfoActivity;
import com.hr.bense.ui.activity.FuXingMallActivity;
import com.hr.bense.ui.activity.MainActivity;
import com.hr.bense.ui.activity.MyFuDaiActivity;
import com.hr.bense.ui.activity.RongYuFuActivity;
import com.hr.bense.ui.activity.YaoQingActivity;
import com.hr.bense.ui.presenter.MainPresenter;
import com.hr.bense.ui.view.MainView;
import com.hr.bense.ui.webview.WebViewActivity;
import com.hr.bense.widget.WaterView;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class ZhuanYunFuFragment extends BaseMvpFragment<MainPresenter> implements MainView {
    @BindView(R.id.zhuanyun_head)
    ImageView headImg;

    @BindView(R.id.zhuanyun_guanggao_img)
    ImageView guanggaoImg;

    @BindView(R.id.zhuanyun_main_rel)
    RelativeLayout zhuanyun_bg_rel;

    @BindView(R.id.zhuanyun_fuxing_lin)
    LinearLayout fuxingLin;
    @BindView(R.id.zhuanyun_fudai_lin)
    LinearLayout fudaiLin;
    @BindView(R.id.zhuanyun_jinka_lin)
    LinearLayout jinkaLin;
    @BindView(R.id.zhuanyun_yaoqing_lin)
    LinearLayout yaoqingLin;

    @BindView(R.id.zhuanyun_fuxing_tv)
    TextView fuxingTv;

    @BindView(R.id.zhuanyun_huoyue_tv)
    TextView huoyueTv;

    @BindView(R.id.zhuanyun_buqian)
    ImageView buqianImg;

    @BindView(R.id.wv_water)
    WaterView mWaterView;
    @BindView(R.id.zhuanyun_start)
    ImageView startBt;

    /**
     * Holds the registered Flowable so onDestroy can hand that same object back when
     * unregistering.
     */
    Flowable<Integer> flowable;

    View rootView;

    private List<Water> mWaters = new ArrayList<>();

    /**
     * Tapping the avatar opens the host's drawer, so the host must be a MainActivity.
     */
    @OnClick(R.id.zhuanyun_head)
    void openDraw() {
        ((MainActivity) getActivity()).drawerLayout.openDrawer(Gravity.START);
    }

    /**
     * Ten placeholder items are built once per instance, with ids 0 to 9 and labels item0 to
     * item9, and handed to the WaterView in initView.
     */
    public ZhuanYunFuFragment() {
        for (int i = 0; i < 10; i++) {
            mWaters.add(new Water(i, "item" + i));
        }
    }

    private void RxListener() {
        // This key string must match the one used in onDestroy exactly.
        flowable = RxFlowableBus.getInstance().register("zhunayunRefresh");
        flowable.subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer s) throws Exception {
                // Only 1 triggers a redraw; any other value is ignored.
                switch (s) {
                    case 1:
                        shuaxin();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void shuaxin() {
        // Appending an empty string turns a null avatar into the text null instead of passing null
        // to the loader.
        MyApplication.imageUtils.loadCircle(MyApplication.user.getResponse_data().getAvatar() + "", headImg);
        DecimalFormat df3 = new DecimalFormat("0.0000");
        // The star count is divided by 10000 and shown with exactly four decimals, e.g. 12345
        // becomes 1.2345 and 5 becomes 0.0005.
        String num2 = df3.format(MyApplication.user.getResponse_data().getWallet().getStar() / 10000.0);
        fuxingTv.setText("福星" + num2);
        huoyueTv.setText("活跃福" + MyApplication.user.getResponse_data().getWallet().getBasic_active_amount());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the registration made in RxListener under the same key.
        RxFlowableBus.getInstance().unregister("zhunayunRefresh", flowable);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_zhuanyun, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView runs before RxListener, so the user data is drawn once before any refresh
        // message is handled.
        initView();
        RxListener();
    }

    /**
     * 初始化View
     */
    private void initView() {
        shuaxin();
        MyApplication.imageUtils.loadRound("http://xt.test01.example/rest/2.0/user/user/do_img?file=a1.png",  guanggaoImg);

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) zhuanyun_bg_rel.getLayoutParams();
        // The height is the screen width divided by 0.80537635, making the area taller than it is
        // wide, e.g. a width of 1080 px gives about 1340.99, truncated to 1340 px.
        layoutParams.height = (int) (MyApplication.screenWidth / 0.80537635F);
        zhuanyun_bg_rel.setLayoutParams(layoutParams);

        mWaterView.setWaters(mWaters);

        startBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This fragment does not put the items back afterwards, since setWaters runs only
                // in initView.
                mWaterView.removeViewAll();
            }
        });
        fudaiLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), MyFuDaiActivity.class);
                startActivity(in);
            }
        });
        fuxingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), FuXingMallActivity.class);
                startActivity(in);
            }
        });
        yaoqingLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), YaoQingActivity.class);
                startActivity(in);
            }
        });
        jinkaLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), RongYuFuActivity.class);
                startActivity(in);
            }
        });
        // Opens the same screen as the jinka entry.
        buqianImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), RongYuFuActivity.class);
                startActivity(in);
            }
        });
        fuxingTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(), FuXingInfoActivity.class);
                startActivity(in);
            }
        });
        huoyueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in = new Intent(getActivity(),
                        WebViewActivity.class);
                // The page address is the H5 base plus a fixed path, with the current token
                // appended as the access_token query parameter.
                String url = Api.H5_ADDRESS + "users/activeBlessing";
                in.putExtra("url", url + "?access_token=" + MyApplication.token);
                in.putExtra("title", "活跃福");
                startActivity(in);
            }
        });
    }

    @Override
    public void searchCarbarnSuccess(SearchCarbarnEntity searchCarbarnEntity) {

    }

    @Override
    public void searchCarbarnFail(String error_msg) {

    }

    @Override
    public void getByCitySuccess(SearchCarbarnEntity searchCarbarnEntity) {

    }

    @Override
    public void getByCityFail(String error_msg) {

    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this);
    }
}
