package barrage

import java.util.Timer

/** The timer that rolls the barrages over the bf video; a touch on the control stops it. */
object BarrageManager {
    private var timer: Timer? = null

    fun cancelTimer() {
        timer?.cancel()
        timer = null
    }
}
