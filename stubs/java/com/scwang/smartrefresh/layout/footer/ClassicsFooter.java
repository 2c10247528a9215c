package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for SmartRefreshLayout 1.1.x's ClassicsFooter, written from this app's callers: a line
 * of text under the list saying whether more can be loaded. While it shows "no more data" the
 * enclosing SmartRefreshLayout starts no load-more.
 */
public class ClassicsFooter extends TextView {

    private boolean noMoreData;

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setNoMoreData(false);
    }

    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
