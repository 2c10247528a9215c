/*
 * Reuses FudaiGuoqiFragment and changes only the status value and the row adapter it renders with.
 */
package com.hr.bense.ui.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hr.bense.model.FuDaiMeEntity;
import com.hr.bense.ui.adapter.FudaiMeAdapter;

/**
 * The running bags: FudaiGuoqiFragment's paged list with status 1, shown through FudaiMeAdapter.
 */
public class FudaiMeFragment extends FudaiGuoqiFragment {

    public FudaiMeFragment() {
        // It is set in the constructor, so the value is already in place before any lifecycle
        // callback runs.
        status = 1;
    }

    @Override
    BaseQuickAdapter<FuDaiMeEntity.ListsBean, BaseViewHolder> createAdapter() {
        return new FudaiMeAdapter(getActivity(), list);
    }
}
