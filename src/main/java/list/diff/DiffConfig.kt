/*
 * Holds the settings a differ needs: an optional main thread executor, a background executor and
 * the item callback. The constructor is internal, so code outside the module gets a config only
 * through Builder, whose build supplies a background executor when none was set.
 */
package list.diff

import androidx.annotation.RestrictTo
import androidx.recyclerview.widget.DiffUtil
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class DiffConfig<T> internal constructor(
    @RestrictTo(RestrictTo.Scope.LIBRARY) val mainThreadExecutor: Executor?,
    backgroundThreadExecutor: Executor,
    diffCallback: DiffUtil.ItemCallback<T>
) {
    private val backgroundThreadExecutor: Executor
    val diffCallback: DiffUtil.ItemCallback<T>

    /**
     * Builder class for [DiffConfig].
     */
    class Builder<T>(private val mDiffCallback: DiffUtil.ItemCallback<T>) {
        private var mainThreadExecutor: Executor? = null
        private var backgroundExecutor: Executor? = null

        /**
         * Creates a [DiffConfig] with provided values.
         *
         * If no background executor was set, a shared Executor with two threads is used.
         *
         * @return A new DiffConfig.
         */
        fun build(): DiffConfig<T> {
            if (backgroundExecutor == null) {
                // The lock makes sure concurrent builds create only one pool; every config built
                // without its own executor then shares those two threads.
                synchronized(lock) {
                    if (sharedExecutor == null) {
                        sharedExecutor = Executors.newFixedThreadPool(2)
                    }
                }
                backgroundExecutor = sharedExecutor
            }
            // The main thread executor may stay null; consumers choose their own default.
            return DiffConfig(
                mainThreadExecutor,
                backgroundExecutor!!, mDiffCallback
            )
        }

        companion object {
            private val lock = Any()
            private var sharedExecutor: Executor? = null
        }
    }

    init {
        this.backgroundThreadExecutor = backgroundThreadExecutor
        this.diffCallback = diffCallback
    }
}
