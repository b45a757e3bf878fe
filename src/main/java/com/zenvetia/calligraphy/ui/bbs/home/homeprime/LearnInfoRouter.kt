/*
 * Opens the learn-info screen through the route navigator, passing one int and two optional
 * strings as bundle extras. A lazily built lookup resolves the home intent service from a separate
 * route on first access.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.content.Context
import com.zenvetia.calligraphy.HomeIntentService
import router.RouteNavigator

object LearnInfoRouter {
    private val homeIntentService: Lazy<HomeIntentService?> = lazy(Home_IntentServiceLookup)

    @JvmStatic
    fun openLearnInfo(
        context: Context,
        intValue: Int,
        stringValue1: String? = null,
        stringValue2: String? = null,
    ) {
        RouteNavigator.getInstance()
            .build("/app/LearnInfoActivity")
            .withInt("bundleDataExt", intValue)
            .withString("bundleDataExt1", stringValue1)
            .withString("bundleDataExt2", stringValue2)
            .navigation(context)
    }

    private object Home_IntentServiceLookup : Function0<HomeIntentService?> {
        override fun invoke(): HomeIntentService? {
            val service: Any? = RouteNavigator.getInstance().build("/sapp/HomeIntent").navigation()
            // Any other object, or null, becomes null here rather than failing a cast.
            return if (service is HomeIntentService) service else null
        }
    }
}
