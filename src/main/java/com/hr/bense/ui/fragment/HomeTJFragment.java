package com.hr.bense.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.gongwen.marqueen.MarqueeView;
import com.hr.bense.R;
import com.hr.bense.base.BaseFragment;

/**
 * The recommended home page: banner, notice marquee, ad image, tip and the entry images. Its views
 * are bound by the committed HomeTJFragment_ViewBinding.
 */
public class HomeTJFragment extends BaseFragment {
    BGABanner bgabanner_main;
    MarqueeView marqueeView;
    ImageView guanggaoImg;
    TextView tipTv;
    ImageView xinshouImg;
    ImageView fudaiImg;
    ImageView youxiImg;
    ImageView shimingImg;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home_tj, container, false);
    }
}
