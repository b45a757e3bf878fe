package widget

import android.content.Context
import android.os.CountDownTimer
import android.widget.TextView
import java.util.Locale

/**
 * Counts down to endTime (milliseconds since the epoch), writing the time left as HH:mm:ss into
 * textView every intervalSeconds seconds, and tells its listener when the time is up.
 */
class CountDownTextTimer(
    private val context: Context,
    endTime: Long,
    intervalSeconds: Long,
    private val textView: TextView,
) : CountDownTimer((endTime - System.currentTimeMillis()).coerceAtLeast(0L), intervalSeconds * 1000L) {

    interface OnCountDownListener {
        fun onFinish()
    }

    private var listener: OnCountDownListener? = null

    fun setOnCountDownListener(listener: OnCountDownListener?) {
        this.listener = listener
    }

    override fun onTick(millisUntilFinished: Long) {
        val seconds = millisUntilFinished / 1000
        textView.text = String.format(Locale.ROOT, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
    }

    override fun onFinish() {
        textView.text = String.format(Locale.ROOT, "%02d:%02d:%02d", 0, 0, 0)
        listener?.onFinish()
    }
}
