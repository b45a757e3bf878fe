// Stand-in for the short name of Fresco 2.6.0's CallerThreadExecutor that the app names (see a7/b_2): a_2.a() is
// CallerThreadExecutor.getInstance().
package g5

import com.facebook.common.executors.CallerThreadExecutor
import java.util.concurrent.Executor

object a_2 {
    @JvmStatic
    fun a(): Executor = CallerThreadExecutor.getInstance()
}
