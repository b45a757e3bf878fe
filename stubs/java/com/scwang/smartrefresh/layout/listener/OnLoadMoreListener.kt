// Stand-in for SmartRefreshLayout 1.x's OnLoadMoreListener (not served): SmartRefresh 2.0.5's listener.OnLoadMoreListener under the 1.x name.
package com.scwang.smartrefresh.layout.listener

typealias OnLoadMoreListener = com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
