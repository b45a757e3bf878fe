// Stand-in for the one-letter names under which the app names SmartRefreshLayout 2.0.5's constants (the app
// was shrunk together with the library): b_2 is RefreshState, c_2 is SpinnerStyle.
package ja

typealias b_2 = com.scwang.smart.refresh.layout.constant.RefreshState
typealias c_2 = com.scwang.smart.refresh.layout.constant.SpinnerStyle
