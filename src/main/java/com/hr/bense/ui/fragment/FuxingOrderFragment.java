/*
 * Shows a fixed list of placeholder order rows in the fragment_list layout's RecyclerView. Nothing
 * is loaded from the network and nothing responds to clicks.
 */
package com.hr.bense.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hr.bense.R;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.model.WashRecordEntity;
import com.hr.bense.ui.adapter.FuxingOrderAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the fuxing order records: ten order rows, as the mall fills its list.
 */
public class FuxingOrderFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ten empty DataBean objects give the adapter ten rows; no field of them is set.
        List<WashRecordEntity.DataBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new WashRecordEntity.DataBean());
        }
        // fragment_list has to contain a view with id recycler; otherwise findViewById returns
        // null and the next line throws.
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        // LinearLayoutManager's default orientation is vertical, which stacks the rows in one
        // column.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new FuxingOrderAdapter(getActivity(), list));
    }
}
