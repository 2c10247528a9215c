/*
 * Shows one page of the usage guide. onActivityCreated reads an index from the arguments, and for
 * 1 or 2 it swaps in that step's picture and captions. Taps on the confirm button are then passed
 * to the listener the host supplied. Any other index, including 0 when the key is absent, keeps
 * the layout's own content.
 */
package com.hr.bense.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.hr.bense.R;
import com.hr.bense.base.BaseFragment;

/*
 * 引导页
 */

@SuppressLint("ValidFragment")
public class LoadingFragment extends BaseFragment {

    @BindView(R.id.image)
    ImageView image;
    @BindView(R.id.tip)
    ImageView tip;
    @BindView(R.id.tv_tip1)
    TextView tvTip1;
    @BindView(R.id.tv_tip2)
    TextView tvTip2;
    @BindView(R.id.bt_sure)
    Button btSure;
    View rootView;
    public View.OnClickListener listener;

    public LoadingFragment(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * Used when the system re-creates the page; the host hands the listener on again.
     */
    public LoadingFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is kept, and later calls on the same instance return that same view
        // instead of inflating again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_loading, container, false);
        }
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Arguments must be set before this runs, because a null bundle throws here; getInt yields
        // 0 for a missing key, which leaves the default page.
        int index = getArguments().getInt("index");
        if (index == 1) {
            image.setImageResource(R.mipmap.iv_guide_2);
            tip.setImageResource(R.mipmap.iv_guide_tip2);
            tvTip1.setText("扫码连接洗车机");
            tvTip2.setText("启动洗车");
        } else if (index == 2) {
            image.setImageResource(R.mipmap.iv_guide_3);
            // On the last step the tip image is hidden and the confirm button is shown, so only
            // this page offers the button.
            tip.setVisibility(View.GONE);
            btSure.setVisibility(View.VISIBLE);
            tvTip1.setText("完成洗车");
            tvTip2.setText("驱离洗车机");
        }
        btSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });

    }
}
