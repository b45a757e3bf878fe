package viewbinding

import android.app.Dialog
import android.view.LayoutInflater
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A dialog's binding, made on first use by its class's inflate(LayoutInflater) with the dialog's
 * inflater; the dialog's content becomes the binding's root at that moment.
 */
class DialogBindingDelegate<T : ViewBinding>(private val bindingClass: Class<T>) : ReadOnlyProperty<Dialog, T> {
    private var binding: T? = null

    override fun getValue(thisRef: Dialog, property: KProperty<*>): T {
        binding?.let { return it }
        @Suppress("UNCHECKED_CAST")
        val made = bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, thisRef.layoutInflater) as T
        binding = made
        thisRef.setContentView(made.root)
        return made
    }
}
