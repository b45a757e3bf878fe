package w3

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide's CustomTarget under the short name some files extend it by, with its callbacks under
 * their short names: h is onResourceReady, i is onLoadCleared (nothing to drop by default).
 */
abstract class i_2<T : Any> : CustomTarget<T>() {
    abstract fun h(resource: T, transition: Transition<in T>?)

    open fun i(drawable: Drawable?) {}

    final override fun onResourceReady(resource: T, transition: Transition<in T>?) = h(resource, transition)

    final override fun onLoadCleared(placeholder: Drawable?) = i(placeholder)
}
