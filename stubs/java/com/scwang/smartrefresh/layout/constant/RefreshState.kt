// Stand-in for SmartRefreshLayout 1.x's RefreshState (not served): SmartRefresh 2.0.5's constant.RefreshState under the 1.x name.
package com.scwang.smartrefresh.layout.constant

typealias RefreshState = com.scwang.smart.refresh.layout.constant.RefreshState
