/*
 * Checks that RouteNavigator starts the activity a path names and passes on its extras. The test
 * defines a route group class named and shaped like ARouter's generated ones and hands an instance
 * to the navigator after init. It then navigates from the application context and reads the intent
 * that Robolectric recorded as started.
 */
package router

import android.app.Activity
import android.app.Application
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.facade.template.IRouteGroup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RouteNavigatorTest {
    /**
     * A bare activity used only as the route's destination. No instance is created: the test reads
     * only the class name in the started intent.
     */
    class OrderScreen : Activity()

    /** A route table in the form of the committed ones under com.alibaba.android.arouter.routes. */
    class `ARouter$$Group$$checkout` : IRouteGroup {
        override fun loadInto(atlas: MutableMap<String, RouteMeta>) {
            // The map key is the path that build() is called with. RouteMeta carries the activity
            // type, its class, a lowercase path and the checkout group.
            atlas["/checkout/OrderScreen"] = RouteMeta.build(
                RouteType.ACTIVITY, OrderScreen::class.java, "/checkout/orderscreen", "checkout", null, -1, Int.MIN_VALUE
            )
        }
    }

    @Test
    fun aPathStartsTheActivityItNamesWithItsExtras() {
        val app = RuntimeEnvironment.getApplication()
        RouteNavigator.init(app)
        RouteNavigator.getInstance().addRouteGroup(`ARouter$$Group$$checkout`())

        // Navigating from the application context starts the activity there, and the string extra
        // travels in the intent.
        RouteNavigator.getInstance().build("/checkout/OrderScreen").withString("orderId", "A17").navigation(app)

        // nextStartedActivity returns the intent that the application passed to startActivity.
        val started = shadowOf(app).nextStartedActivity
        assertEquals(OrderScreen::class.java.name, started.component!!.className)
        assertEquals("A17", started.getStringExtra("orderId"))
    }
}
