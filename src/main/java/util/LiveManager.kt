package util

import android.content.Context
import java.lang.ref.WeakReference

/** The context of the live room that is open now, held weakly; a presenter attaches and detaches it. */
class LiveManager private constructor() {
    private var contextRef: WeakReference<Context>? = null

    val context: Context? get() = contextRef?.get()

    fun attachContext(context: Context?) {
        contextRef = context?.let { WeakReference(it) }
    }

    /** Only the context attached last is dropped; another room's detach leaves it. */
    fun detachContext(context: Context?) {
        if (contextRef?.get() === context) contextRef = null
    }

    companion object {
        private val INSTANCE = LiveManager()

        @JvmStatic
        fun getInstance(): LiveManager = INSTANCE
    }
}
