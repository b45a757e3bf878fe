package ia

/** SmartRefresh's refresh layout under the short name its listeners' callers use. */
typealias f_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
