// Stand-in for the one-letter names under which the app calls SmartRefreshLayout 2.0.5 (the app was
// shrunk together with the library, so its calls name the library's members by short names the served
// library does not have). Each hands on to the served layout's own member. SmartRefreshLayout reaches
// these through the support-library NestedScrollingParent stand-in that it implements.
package com.scwang.smart.refresh.layout.api;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public interface RefreshLayoutShortNames {
    private RefreshLayout layout() {
        return (RefreshLayout) this;
    }

    /** finishRefresh() */
    default RefreshLayout A() {
        return layout().finishRefresh();
    }

    /** finishLoadMore(delayed) */
    default RefreshLayout B(int delayed) {
        return layout().finishLoadMore(delayed);
    }

    /** finishLoadMore() */
    default RefreshLayout v() {
        return layout().finishLoadMore();
    }

    /** finishRefresh(delayed) */
    default RefreshLayout w(int delayed) {
        return layout().finishRefresh(delayed);
    }

    /** finishLoadMoreWithNoMoreData() */
    default RefreshLayout z() {
        return layout().finishLoadMoreWithNoMoreData();
    }

    /** resetNoMoreData() */
    default RefreshLayout N() {
        return layout().resetNoMoreData();
    }

    /** setNoMoreData(noMoreData) */
    default RefreshLayout T(boolean noMoreData) {
        return layout().setNoMoreData(noMoreData);
    }

    /** setEnableLoadMore(enabled) */
    default RefreshLayout P(boolean enabled) {
        return layout().setEnableLoadMore(enabled);
    }

    /** setEnableAutoLoadMore(enabled) */
    default RefreshLayout Q(boolean enabled) {
        return layout().setEnableAutoLoadMore(enabled);
    }

    /** setEnableRefresh(enabled) */
    default RefreshLayout R(boolean enabled) {
        return layout().setEnableRefresh(enabled);
    }

    /** setOnLoadMoreListener(listener) */
    default RefreshLayout U(OnLoadMoreListener listener) {
        return layout().setOnLoadMoreListener(listener);
    }

    /** setOnRefreshListener(listener) */
    default RefreshLayout V(OnRefreshListener listener) {
        return layout().setOnRefreshListener(listener);
    }

    /** autoRefresh() */
    default boolean t() {
        return layout().autoRefresh();
    }

    /** isLoading() */
    default boolean I() {
        return layout().isLoading();
    }

    /** isRefreshing() */
    default boolean J() {
        return layout().isRefreshing();
    }
}
