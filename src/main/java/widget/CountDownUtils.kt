package widget

import android.util.Log

/** Records that a countdown ran out, naming the listener it ended for. */
object CountDownUtils {
    @JvmStatic
    fun notifyFinish(listener: CountDownTextTimer.OnCountDownListener) {
        Log.i("CountDownUtils", "count down finished: ${listener.javaClass.name}")
    }
}
