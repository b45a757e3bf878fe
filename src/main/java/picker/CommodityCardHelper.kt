package picker

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.contrarywind.view.WheelView
import wheel.WheelAdapter

/**
 * The picker dialog of the protocol form: one wheel over the adapter's rows, starting at the given
 * row; its button hands the row under the wheel's centre to the listener and closes the dialog. A
 * change of the adapter's data shows again on the open wheel.
 */
class CommodityCardHelper(
    context: Context,
    private val adapter: WheelAdapter,
    private val startIndex: Int,
    private val listener: OnSelectedListener
) : Dialog(context) {

    fun interface OnSelectedListener {
        fun onSelected(adapter: WheelAdapter, index: Int)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val wheel = WheelView(context)
        wheel.setItems(adapter.texts())
        wheel.setCurrentItem(startIndex.coerceIn(0, (adapter.getItemsCount() - 1).coerceAtLeast(0)))
        adapter.registerObserver { wheel.setItems(adapter.texts()) }
        val done = Button(context).apply {
            setText(android.R.string.ok)
            setOnClickListener {
                if (adapter.getItemsCount() > 0) listener.onSelected(adapter, wheel.currentItem)
                dismiss()
            }
        }
        val height = (context.resources.displayMetrics.density * 220).toInt()
        setContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
            addView(wheel, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height))
            addView(done)
        })
    }
}
