package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.i;
import com.scwang.smartrefresh.layout.listener.b;

/** Stand-in for the short names of SmartRefreshLayout: SmartRefreshLayout 2, calling c0 on refresh. */
public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements i {

    public b c0;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnRefreshListener(refreshLayout -> {
            if (c0 != null) {
                c0.a(this);
            }
        });
    }

    public void t(RefreshHeader header) {
        setRefreshHeader(header);
    }

    public void j(int delayed) {
        finishRefresh(delayed);
    }

    public void h() {
        autoRefresh();
    }
}
