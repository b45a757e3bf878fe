package delegate

import android.app.Activity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/** The activity's data binding: its content view set from the layout on first read, then kept. */
class ContentViewBindingDelegate<T : ViewDataBinding>(
    private val activity: Activity,
    private val layoutId: Int
) : ReadOnlyProperty<Any?, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        binding ?: DataBindingUtil.setContentView<T>(activity, layoutId).also { binding = it }
}
