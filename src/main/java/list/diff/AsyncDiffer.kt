/*
 * Sets up a differ for a BaseQuickAdapter from a DiffConfig: list updates are forwarded to the
 * adapter through a ListUpdateCallback, and an executor is chosen from the config with a
 * main-looper fallback.
 */
package list.diff

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.ListUpdateCallback
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.diff.BrvahListUpdateCallback
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executor

class AsyncDiffer<T>(
    private val adapter: BaseQuickAdapter<T, *>,
    private val config: DiffConfig<T>
) {

    private val listUpdateCallback: ListUpdateCallback = BrvahListUpdateCallback(adapter)

    private class MainThreadExecutor internal constructor() : Executor {
        private val handler = Handler(Looper.getMainLooper())

        // Posts to the main looper's handler, so the command runs later on the main thread even
        // when execute is called there.
        override fun execute(command: Runnable) {
            handler.post(command)
        }
    }

    private val mainThreadExecutor: Executor = MainThreadExecutor()

    /**
     * The config's main thread executor, or the default one when the config has none.
     */
    private var backgroundExecutor: Executor

    private val listeners: MutableList<Any> = CopyOnWriteArrayList()

    init {
        backgroundExecutor = config.mainThreadExecutor ?: mainThreadExecutor
    }
}
