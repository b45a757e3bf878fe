package router

import com.alibaba.android.arouter.launcher.ARouter

/** The app's router as the core navigation helpers reach it: ARouter over the committed route tables. */
object MmyRouterCompiler {
    @JvmStatic
    fun getRouter(): ARouter = RouteNavigator.getInstance()
}
