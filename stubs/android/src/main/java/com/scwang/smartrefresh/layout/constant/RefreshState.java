package com.scwang.smartrefresh.layout.constant;

// Stand-in for SmartRefreshLayout 1.x's RefreshState: idle, refreshing or loading more.
public enum RefreshState {
    None, Refreshing, Loading
}
