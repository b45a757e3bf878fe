package bridge

import android.app.Activity
import android.app.Application
import android.os.Bundle
import io.flutter.embedding.engine.FlutterEngine
import router.RouterListenerHandle

/**
 * The bridge between native pages and Flutter pages: it keeps the cached engine, the activity on
 * top, the listener that opens pages, and the listeners of the events the Flutter side sends.
 */
class RouterDispatcher private constructor() {

    private var routerListener: RouterListener? = null
    private val eventListeners = mutableMapOf<String, MutableList<RouterEventListener>>()
    private val activities = mutableListOf<Activity>()
    var engine: FlutterEngine? = null
        private set

    /**
     * Starts the cached engine and hands it to onEngineReady, and follows the activities of the
     * application so that pages open from the one on top.
     */
    fun init(application: Application, listener: RouterListener, onEngineReady: (FlutterEngine?) -> Unit) {
        routerListener = listener
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityResumed(activity: Activity) {
                // The resumed activity moves to the top.
                if (activities.remove(activity)) activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
        val engine = FlutterEngine()
        this.engine = engine
        onEngineReady(engine)
    }

    /** Opens a Flutter page through the listener that init registered; nothing opens before init. */
    fun open(request: RouteRequest) {
        routerListener?.openPage(request)
    }

    /** The activity on top; throws when the application has none. */
    fun currentActivity(): Activity = activities.last()

    fun registerListener(key: String, listener: RouterEventListener) {
        eventListeners.getOrPut(key) { mutableListOf() }.add(listener)
    }

    /** Registers a router.RouterEventListener under key; the handle's remove stops its events. */
    fun addEventListener(key: String, listener: router.RouterEventListener): RouterListenerHandle {
        val bridged = object : RouterEventListener {
            override fun onEvent(key: String?, args: Map<String, Any>?) = listener.onEvent(key, args.orEmpty())
        }
        registerListener(key, bridged)
        return RouterListenerHandle { eventListeners[key]?.remove(bridged) }
    }

    /** An event that the Flutter side sent under key. */
    fun dispatchEvent(key: String, args: Map<String, Any>?) {
        eventListeners[key]?.toList()?.forEach { it.onEvent(key, args) }
    }

    /** An event for the Flutter side. No Dart code runs in this host, so it is only kept in sentEvents. */
    fun sendEvent(key: String, args: Map<String, Any>) {
        sentEvents.add(key to args)
    }

    /** The events sent to the Flutter side, oldest first. */
    val sentEvents = mutableListOf<Pair<String, Map<String, Any>>>()

    companion object {
        @JvmStatic
        val instance: RouterDispatcher by lazy { RouterDispatcher() }
    }
}
