// Stand-in for SmartRefreshLayout 1.x's RefreshLayout (not served): SmartRefresh 2.0.5's api.RefreshLayout under the 1.x name.
package com.scwang.smartrefresh.layout.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
