package com.zenvetia.core.ui.base

import android.os.Bundle
import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * 这是使用了ViewBinding的BaseFragment
 * @param T：ViewBinding的具体类型
 * @param layoutId：fragment的布局文件
 * */
abstract class BaseBindingFragment<T : ViewBinding>(layoutId: Int) :
    BaseFragment(layoutId) {

    //作为binding的backing property
    private var _binding: T? = null
    /**
     * Only valid from onViewCreated until onDestroyView. Outside that window the !! throws.
     */
    val binding: T
        get() = _binding!!

    /**
     * Clearing it before super lets the destroyed view hierarchy be released while the fragment
     * lives on.
     */
    override fun onDestroyView() {
        //onDestroyView时将_binding置为空
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //调用createBinding创建ViewBinding
        _binding = createBinding(view)
        // Runs after _binding is set, so the hooks below may use binding.
        setupViews()
        onViewReady()
        showContent()
    }

    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /** The binding of the fragment's view; subclasses give it here or through inflateBinding. */
    open fun createBinding(view: View): T = inflateBinding(view)

    open fun inflateBinding(view: View): T =
        throw IllegalStateException("${javaClass.name} gives no binding")

    fun requireBinding(): T = binding

    /** Hooks run once the binding is set, in this order. */
    open fun setupViews() {}

    open fun onViewReady() {}

    open fun showContent() {}

    /** Runs each time the fragment resumes. */
    open fun onVisible() {}

}
