package com.scwang.smartrefresh.layout.api;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

/** Stand-in for the short name of SmartRefreshLayout's RefreshLayout. */
public interface i extends RefreshLayout {
}
