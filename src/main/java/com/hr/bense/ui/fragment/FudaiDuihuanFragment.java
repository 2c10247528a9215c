/*
 * Pages through an exchange list that FuDaiPresenter.getFudaiDuiHuan returns, 10 rows per request,
 * and lets the user exchange a row. A tap on a row's button opens a confirm dialog with the price
 * and name; confirming sends the row id to duiHuanFudai. getFudaiDuihuanSuccess fills list and
 * advances page, while duihuanFuDaiSuccess removes the confirmed row from the same list.
 * Pull-to-refresh resets page to 1, and load-more reuses the page value advanced by the last
 * reply.
 */
package com.hr.bense.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hr.bense.R;
import com.hr.bense.base.BaseMvpFragment;
import com.hr.bense.model.BaseEntity;
import com.hr.bense.model.FuDaiDuihuanEntity;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.ui.adapter.FudaiDuihuanAdapter;
import com.hr.bense.ui.presenter.FuDaiPresenter;
import com.hr.bense.ui.view.MyFudaiView;
import com.hr.bense.widget.BaseDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class FudaiDuihuanFragment extends BaseMvpFragment<FuDaiPresenter> implements MyFudaiView {
    @BindView(R.id.fuxing_order_rv)
    RecyclerView recyclerView;
    View rootView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    FudaiDuihuanAdapter adapter;
    List<FuDaiDuihuanEntity.ListsBean> list = new ArrayList<>();
    /**
     * page is the next page to request. It starts at 1, goes up after each successful reply and is
     * reset to 1 by refresh; count is the page size.
     */
    int page = 1;
    int count = 10;
    @BindView(R.id.footer)
    ClassicsFooter footer;
    FuDaiDuihuanEntity.ListsBean duihuanItem;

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
        // The adapter holds this same list instance, so the list is changed in place and then
        // notifyDataSetChanged is called, instead of being reassigned.
        adapter = new FudaiDuihuanAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        initRefresh();
        loadData();
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    case R.id.duihuanfu_duihuan_bt:
                        String name = list.get(i).getName();

                        DecimalFormat df2 = new DecimalFormat("0.0000");
                        // The price is divided by 10000 and shown with exactly four decimals; for
                        // example, 12345 gives "1.2345" and 5 gives "0.0005".
                        String jiage = df2.format((double) list.get(i).getPrice() / 10000);
                        int id = list.get(i).getId();
                        // Remembered so that duihuanFuDaiSuccess can remove this row. A reload
                        // brings new rows, so then nothing is removed. Another tap before the
                        // reply arrives replaces it.
                        duihuanItem = list.get(i);
                        showDialog("兑换提醒", "消耗" + jiage + "福星兑换一个" + name + ",兑换的" + name + "于次日生效。", id);
                        break;
                }
            }
        });
    }

    private void loadData() {
        mvpPresenter.getFudaiDuiHuan(page, count);
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The indicator closes after 2000 ms whether or not the reply has arrived.
                refreshlayout.finishRefresh(2000);
                page = 1;
                loadData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // page is not changed here; it already points past the last page loaded, so this
                // asks for the next one.
                refreshlayout.finishLoadMore(2000);
                loadData();

            }
        });
    }

    private void showDialog(String title, String content, final int id) {
        final BaseDialog baseDialog = new BaseDialog(getActivity());
        baseDialog.setTitle(title);
        baseDialog.setCount(content);
        baseDialog.setCommit("确定兑换");
        baseDialog.setCancle("取消");
        baseDialog.show();
        baseDialog.setOnClickListener(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only which == 1 sends the exchange request; any other button value closes
                // without a request.
                if (which == 1) {
                    mvpPresenter.duiHuanFudai(id);
                }
            }
        });
    }

    @Override
    protected FuDaiPresenter createPresenter() {
        return new FuDaiPresenter(this);
    }

    @Override
    public void getFudaiMeSuccess(FuDaiMeEntity data) {

    }

    @Override
    public void getFudaiMeFail(String msg) {

    }

    @Override
    public void getFudaiDuihuanSuccess(FuDaiDuihuanEntity data) {
        // A status other than 1 leaves list, page and the footer as they were.
        if (data.getStatus() == 1) {
            // The no-more flag is cleared on every successful reply and set again only when a page
            // after the first comes back empty. A reply for page 1 never sets it, even when empty.
            footer.setNoMoreData(false);
            if (page == 1) {
                list.clear();
            } else {
                if (data.getResponse_data().getLists().size() == 0) {
                    footer.setNoMoreData(true);
                }
            }
            list.addAll(data.getResponse_data().getLists());
            // page goes up even for an empty page. For example, after pages 1 and 2, page is 3,
            // and an empty page 3 moves it to 4.
            page++;
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getFudaiDuihuanFail(String msg) {

    }

    @Override
    public void duihuanFuDaiSuccess(BaseEntity data) {
        if (data.getStatus() == 1) {
            list.remove(duihuanItem);
            adapter.notifyDataSetChanged();
            Toast.makeText(getActivity(), "兑换成功", Toast.LENGTH_SHORT).show();
        } else {
            // On a status other than 1, the server's error_msg is shown and the list is left
            // unchanged.
            Toast.makeText(getActivity(), data.getError_msg(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void duihuanFuDaiFail(String msg) {
        Toast.makeText(getActivity(), "发送失败,请检查网络~", Toast.LENGTH_SHORT).show();

    }
}
