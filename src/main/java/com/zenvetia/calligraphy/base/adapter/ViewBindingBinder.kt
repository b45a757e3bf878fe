package com.zenvetia.calligraphy.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.drakeet.multitype.ItemViewBinder
import java.lang.reflect.ParameterizedType

/**
 * A MultiType binder whose rows are a ViewBinding: the binding class VB named in the subclass's
 * type arguments is inflated for each row, and bind (or convert, which some binders name it)
 * fills it with the item.
 */
abstract class ViewBindingBinder<T, VB : ViewBinding> : ItemViewBinder<T, ViewBindingBinder.ViewBindingHolder<VB>>() {

    class ViewBindingHolder<VB : ViewBinding>(val binding: VB) : RecyclerView.ViewHolder(binding.root)

    open fun bind(holder: ViewBindingHolder<VB>, data: T) = convert(holder, data)

    open fun convert(holder: ViewBindingHolder<VB>, data: T) {
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<VB>, item: T) = bind(holder, item)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewBindingHolder<VB> {
        @Suppress("UNCHECKED_CAST")
        val binding = bindingClass().getMethod("inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType)
            .invoke(null, inflater, parent, false) as VB
        return ViewBindingHolder(binding)
    }

    private fun bindingClass(): Class<*> {
        var type: Class<*> = javaClass
        while (type.superclass != ViewBindingBinder::class.java) type = type.superclass
        return (type.genericSuperclass as ParameterizedType).actualTypeArguments[1] as Class<*>
    }
}
