// Stand-in for SmartRefreshLayout 1.x's OnRefreshListener (not served): SmartRefresh 2.0.5's listener.OnRefreshListener under the 1.x name.
package com.scwang.smartrefresh.layout.listener

typealias OnRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
