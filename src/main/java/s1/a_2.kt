package s1

import com.alibaba.android.arouter.facade.Postcard
import router.RouteNavigator

/**
 * The router under the short names some files call it by: c() is the instance, a(path) builds the
 * postcard for a path.
 */
object a_2 {
    @JvmStatic
    fun c(): a_2 = this

    fun a(path: String): Postcard = RouteNavigator.getInstance().build(path)
}
