/*
 * Fills the fragment_list RecyclerView with ten placeholder message rows through MessageAdapter. A
 * tap on any row starts MessageInfoActivity. Nothing is fetched, and every row opens the same
 * screen, because the click passes neither the position nor any data.
 */
package com.hr.bense.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.bense.R;
import com.hr.bense.base.BaseFragment;
import com.hr.bense.model.WashRecordEntity;
import com.hr.bense.ui.activity.MessageInfoActivity;
import com.hr.bense.ui.adapter.MessageAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The main screen's message tab: ten message rows, as the mall fills its list; a row opens the
 * message.
 */
public class MessageFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Ten DataBean objects with no fields set, one per row shown.
        List<WashRecordEntity.DataBean> list = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            list.add(new WashRecordEntity.DataBean());
        }
        // fragment_list has to hold a view with id recycler, or the calls below hit null.
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        MessageAdapter adapter = new MessageAdapter(getActivity(), list);
        // The click listener is set before the adapter is attached, so taps work as soon as rows
        // appear.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The intent carries no extras, so MessageInfoActivity gets nothing from the row
                // that was tapped.
                startActivity(new Intent(getActivity(), MessageInfoActivity.class));
            }
        });
        recyclerView.setAdapter(adapter);
    }
}
