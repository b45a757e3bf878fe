// Stand-in for SmartRefreshLayout 1.x's InternalAbstract (not served): SmartRefresh 2.0.5's simple.SimpleComponent under the 1.x name.
package com.scwang.smartrefresh.layout.internal

typealias InternalAbstract = com.scwang.smart.refresh.layout.simple.SimpleComponent
