package com.scwang.smartrefresh.layout.header;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** Stand-in for the short name of SmartRefreshLayout's classic header. */
public class b extends ClassicsHeader {

    public b(Context context) {
        super(context);
    }
}
