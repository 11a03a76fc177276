package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.i;

/** Stand-in for the short name of SmartRefreshLayout's refresh listener. */
public interface b {
    void a(i refreshLayout);
}
