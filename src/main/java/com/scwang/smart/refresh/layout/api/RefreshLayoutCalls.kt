package com.scwang.smart.refresh.layout.api

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/*
 * SmartRefresh 2.0.5's RefreshLayout calls under the short names the app's compiled code calls them
 * by (the library as the app shipped it). The screens read them so: A/v end a refresh or a
 * load-more at once, w/B end them after a delay in milliseconds, z ends loading with no more data
 * and N takes that back, t starts a refresh, P/R switch loading more and refreshing on or off, U
 * sets the load-more listener.
 */

fun RefreshLayout.A(): RefreshLayout = finishRefresh()

fun RefreshLayout.v(): RefreshLayout = finishLoadMore()

fun RefreshLayout.w(delayed: Int): RefreshLayout = finishRefresh(delayed)

fun RefreshLayout.B(delayed: Int): RefreshLayout = finishLoadMore(delayed)

fun RefreshLayout.z(): RefreshLayout = finishLoadMoreWithNoMoreData()

fun RefreshLayout.N(): RefreshLayout = resetNoMoreData()

fun RefreshLayout.t(): Boolean = autoRefresh()

fun RefreshLayout.P(enabled: Boolean): RefreshLayout = setEnableLoadMore(enabled)

fun RefreshLayout.R(enabled: Boolean): RefreshLayout = setEnableRefresh(enabled)

fun RefreshLayout.U(listener: OnLoadMoreListener): RefreshLayout = setOnLoadMoreListener(listener)
