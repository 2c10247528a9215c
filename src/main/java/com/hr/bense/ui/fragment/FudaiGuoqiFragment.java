/*
 * Shows the presenter's getFudaiMe results in a refreshable list that grows by pages.
 * onViewCreated builds the adapter over list, wires refresh and load-more, and issues the first
 * load. getFudaiMeSuccess clears list on page 1, appends each page and advances page. The exchange
 * callbacks of MyFudaiView do nothing here, because this fragment only calls getFudaiMe.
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

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.hr.bense.R;
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.ui.adapter.FudaiGuoqiAdapter;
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
 * Paged list loaded through getFudaiMe with a third argument of status, 2 here. Paging follows the same rules
 * as the exchange list.
 */
public class FudaiGuoqiFragment extends BaseMvpFragment<FuDaiPresenter> implements MyFudaiView {
    @BindView(R.id.fuxing_order_rv)
    RecyclerView recyclerView;
    View rootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    BaseQuickAdapter<FuDaiMeEntity.ListsBean, BaseViewHolder> adapter;
    /**
     * Passed unchanged as the third argument of every getFudaiMe call.
     */
    int status = 2;
    List<FuDaiMeEntity.ListsBean> list = new ArrayList<>();
    int page = 1;
    int count = 10;
    @BindView(R.id.footer)
    ClassicsFooter footer;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_fuxing_order, container, false);
        }
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = createAdapter();
        recyclerView.setAdapter(adapter);
        initRefresh();
        loadData();
    }

    private void initRefresh() {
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
    }

    private void loadData() {
        // Only the latest request may fill the list, so one still running is cancelled.
        mvpPresenter.onUnsubscribe();
        mvpPresenter.getFudaiMe(page, count, status);
    }

    /**
     * The adapter is built over the same list instance that getFudaiMeSuccess fills, so a
     * notifyDataSetChanged call is enough to show new rows.
     */
    BaseQuickAdapter<FuDaiMeEntity.ListsBean, BaseViewHolder> createAdapter() {
        return new FudaiGuoqiAdapter(getActivity(), list);
    }

    @Override
    protected FuDaiPresenter createPresenter() {
        return new FuDaiPresenter(this);
    }

    @Override
    public void getFudaiMeSuccess(FuDaiMeEntity data) {
        // A status other than 1 changes nothing, and page stays put, so a later load-more asks for
        // the same page again.
        if(data.getStatus()==1){
           // The no-more flag is cleared first and set only when a page after the first comes back
           // empty.
           footer.setNoMoreData(false);
            if(page==1){
                list.clear();
            }else{
                if (data.getResponse_data().getLists().size() == 0) {
                    footer.setNoMoreData(true);
                }
            }

            list.addAll(data.getResponse_data().getLists());
            // page goes up even for an empty page; for example, after an empty page 3, the next
            // load-more requests page 4.
            page++;
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getFudaiMeFail(String msg) {

    }

    /**
     * The exchange callbacks are required by MyFudaiView. They are left empty because no exchange
     * request is sent from this fragment.
     */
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
