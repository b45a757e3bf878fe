package viewbinding

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * A binding made on first use by its class's inflate(LayoutInflater), with the inflater of its
 * owner: the activity, fragment, dialog or view given, or else the object holding the property.
 * An activity's binding becomes its content on first use; other owners show the root themselves
 * (onCreateView, a dialog's setContentView). A fragment's binding goes with its view, so the next
 * view gets a new one. The data-binding form (an activity and a layout) sets
 * the activity's content itself.
 */
class ViewBindingDelegate<T : ViewBinding> private constructor(
    private val bindingClass: Class<T>?,
    private val owner: Any?,
    @LayoutRes private val layoutId: Int
) : ReadOnlyProperty<Any, T> {
    private var binding: T? = null

    constructor(bindingClass: Class<T>, owner: Any? = null) : this(bindingClass, owner, 0)

    constructor(activity: Activity, @LayoutRes layoutId: Int) : this(null, activity, layoutId)

    override fun getValue(thisRef: Any, property: KProperty<*>): T {
        binding?.let { return it }
        val host = owner ?: thisRef
        @Suppress("UNCHECKED_CAST")
        // A fragment whose view is already made (from its layout id) binds that view.
        val fragmentView = (host as? Fragment)?.view
        val made = if (bindingClass == null) {
            DataBindingUtil.setContentView<androidx.databinding.ViewDataBinding>(host as Activity, layoutId) as T
        } else if (fragmentView != null) {
            bindingClass.getMethod("bind", View::class.java).invoke(null, fragmentView) as T
        } else {
            bindingClass.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflaterOf(host)) as T
        }
        if (host is Activity && bindingClass != null) host.setContentView(made.root)
        if (host is Fragment) {
            host.viewLifecycleOwnerLiveData.observe(host) { if (it == null) binding = null }
        }
        binding = made
        return made
    }

    private fun inflaterOf(host: Any): LayoutInflater = when (host) {
        is Fragment -> host.layoutInflater
        is Activity -> host.layoutInflater
        is Dialog -> host.layoutInflater
        is View -> LayoutInflater.from(host.context)
        is Context -> LayoutInflater.from(host)
        else -> throw IllegalArgumentException("No inflater for ${host.javaClass.name}")
    }
}

typealias FragmentBindingDelegate<T> = ViewBindingDelegate<T>
typealias ActivityViewBindingDelegate<T> = ViewBindingDelegate<T>
typealias ActivityBindingDelegate<T> = ViewBindingDelegate<T>
