package delegate

/** The activity's data binding set as its content view from a layout on first read: ViewBindingDelegate's data-binding form. */
typealias ContentViewBindingDelegate<T> = viewbinding.ViewBindingDelegate<T>
