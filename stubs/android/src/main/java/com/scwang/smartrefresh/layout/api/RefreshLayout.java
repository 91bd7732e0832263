package com.scwang.smartrefresh.layout.api;

// Stand-in for SmartRefreshLayout 1.x's RefreshLayout interface: what the app's listeners call on it.
public interface RefreshLayout {

    void setEnableLoadMore(boolean enabled);
}
