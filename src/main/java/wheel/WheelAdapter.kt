package wheel

import android.content.Context

/**
 * The rows of a picker wheel: how many there are and each one's text. A screen subclasses it over
 * its own list; notifyDataChanged tells the wheel showing it to read the rows again.
 */
abstract class WheelAdapter(protected val context: Context, protected val itemResource: Int) {
    private val observers = mutableListOf<() -> Unit>()

    abstract fun getItemsCount(): Int

    protected abstract fun getItemText(index: Int): CharSequence?

    /** Every row's text, in order. */
    fun texts(): List<String> = (0 until getItemsCount()).map { getItemText(it)?.toString().orEmpty() }

    fun registerObserver(observer: () -> Unit) {
        observers += observer
    }

    fun notifyDataChanged() = observers.toList().forEach { it() }
}
