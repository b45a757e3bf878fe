// Stand-in for SmartRefreshLayout 1.x's RefreshHeader (not served): SmartRefresh 2.0.5's api.RefreshHeader under the 1.x name.
package com.scwang.smartrefresh.layout.api

typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
