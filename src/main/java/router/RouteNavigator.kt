package router

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter

/**
 * The app's entry to ARouter: every screen joins through the route tables under
 * com.alibaba.android.arouter.routes.
 */
object RouteNavigator {
    /** The route tables the build holds, registered the way ARouter's register plugin does. */
    private val routeTables = listOf(
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$arouterapi",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$applogic",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$appdaily",
        "com.alibaba.android.arouter.routes.ARouter\$\$Providers\$\$appdaily",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$dailylogic",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$course",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$bf",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$newbbs",
        "com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$bbs",
    )

    @JvmStatic
    fun getInstance(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun getRouter(): ARouter = ARouter.getInstance()

    @JvmStatic
    fun instance(): ARouter = ARouter.getInstance()

    @JvmStatic
    val instance: ARouter
        @JvmName("instanceValue") get() = ARouter.getInstance()

    @JvmStatic
    fun openLog() = ARouter.openLog()

    @JvmStatic
    fun openDebug() = ARouter.openDebug()

    /**
     * ARouter finds its tables by scanning the APK's dex files, which a JVM host does not have;
     * after init the tables are registered by name, as ARouter's register plugin does, and the
     * interceptor service that init looks up in them is looked up again. A table that is not in
     * the build is logged and left out.
     */
    @JvmStatic
    fun init(application: Application) {
        ARouter.init(application)
        val register = LogisticsCenter::class.java.getDeclaredMethod("register", String::class.java)
        register.isAccessible = true
        routeTables.forEach { register.invoke(null, it) }
        val router = Class.forName("com.alibaba.android.arouter.launcher._ARouter")
        // ARouter keeps the context of its first init; a host that makes a new Application per run starts from this one.
        router.getDeclaredField("mContext").apply { isAccessible = true }.set(null, application)
        val afterInit = router.getDeclaredMethod("afterInit")
        afterInit.isAccessible = true
        afterInit.invoke(null)
    }

    /** Opens the cashier for an order. */
    @JvmStatic
    fun openAppPay(context: Context, orderId: String) {
        ARouter.getInstance().build("/mall/AppPayActivity").withString("orderId", orderId).navigation(context)
    }
}
