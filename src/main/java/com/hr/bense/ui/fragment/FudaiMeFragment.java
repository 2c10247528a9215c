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
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.ui.adapter.FudaiMeAdapter;
import com.hr.bense.ui.presenter.FuDaiPresenter;
import com.hr.bense.ui.view.MyFudaiView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The running bags: FudaiGuoqiFragment's twin, paged through getFudaiMe with status 1.
 */
public class FudaiMeFragment extends BaseMvpFragment<FuDaiPresenter> implements MyFudaiView {
    FudaiMeAdapter adapter;
    ClassicsFooter footer;
    List<FuDaiMeEntity.DataBean2> list = new ArrayList<>();
    int page = 1;
    int count = 10;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_fuxing_order, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        footer = view.findViewById(R.id.footer);
        RecyclerView recyclerView = view.findViewById(R.id.fuxing_order_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FudaiMeAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        SmartRefreshLayout refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                refreshlayout.finishLoadMore(2000);
                loadData();
            }
        });
        loadData();
    }

    private void loadData() {
        mvpPresenter.getFudaiMe(page, count, 1);
    }

    @Override
    protected FuDaiPresenter createPresenter() {
        return new FuDaiPresenter(this);
    }

    @Override
    public void getFudaiMeSuccess(FuDaiMeEntity data) {
        if (data.getStatus() == 1) {
            footer.setNoMoreData(false);
            if (page == 1) {
                list.clear();
            } else if (data.getResponse_data().getLists().size() == 0) {
                footer.setNoMoreData(true);
            }
            list.addAll(data.getResponse_data().getLists());
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFudaiMeFail(String msg) {
    }

    @Override
    public void getFudaiDuihuanSuccess(FuDaiDuihuanEntity data) {
    }

    @Override
    public void getFudaiDuihuanFail(String msg) {
    }

    @Override
    public void duihuanFuDaiSuccess(BaseEntity data) {
    }

    @Override
    public void duihuanFuDaiFail(String msg) {
    }
}
