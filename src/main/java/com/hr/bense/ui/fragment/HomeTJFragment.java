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

import java.util.ArrayList;
import java.util.List;

/**
 * The recommended home page: banner, notice marquee, ad image, tip and the entry images. Its views
 * are bound by HomeTJFragment_ViewBinding. The content is placeholder from the app's
 * resources: the layout holds the notices, tip and images; the banner gets its pages here.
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

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        List<View> pages = new ArrayList<>();
        for (int image : new int[]{R.mipmap.iv_guide_2, R.mipmap.iv_guide_3}) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            page.setImageResource(image);
            pages.add(page);
        }
        bgabanner_main.setData(pages);
    }
}
