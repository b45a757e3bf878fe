package host

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Rect
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowWindowManagerImpl
import stubserver.StubServer
import java.io.File
import kotlin.system.exitProcess

/**
 * The program's start in its host: Robolectric creates the Application that the manifest names
 * and launches the launcher activity, or the activity that -Dstart.screen names (a class name),
 * as `am start` would; then it idles, prints the visible view tree, with the windows shown over the
 * activity (a dialog such as the privacy consent on a first launch), and writes a screenshot of them
 * all to target/start.png. The app's backend is the stand-in server of stubs/server, started first. Run
 * through main() (the README's start command), not by Surefire.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartProgram {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: ${app.javaClass.name}")
        val screen = System.getProperty("start.screen").orEmpty()
        val intent = if (screen.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        } else {
            Intent().setClassName(app, screen)
        }
        @Suppress("UNCHECKED_CAST")
        val screenClass = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(screenClass, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("screen: ${activity.javaClass.name}")
        val root = activity.window.decorView
        print(root, 0)
        // The windows shown over the activity's own (a dialog such as the privacy consent), bottom first.
        val over = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager).views
            .filter { it !== root && it.visibility == View.VISIBLE }
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        for (window in over) {
            val params = window.layoutParams as WindowManager.LayoutParams
            println("window over it:")
            print(window, 1)
            if (params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // placed on the screen by its gravity, as the window manager places it
            val at = Rect()
            Gravity.apply(params.gravity, window.width, window.height, Rect(0, 0, root.width, root.height), params.x, params.y, at)
            canvas.save()
            canvas.translate(at.left.toFloat(), at.top.toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        val out = File(System.getProperty("screenshot.dir", "target"), "start.png")
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: $out")
    }

    private fun print(view: View, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        val id = if (view.id > 0) runCatching { " #" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
        println("  ".repeat(depth) + view.javaClass.simpleName + id + text)
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}

fun main() {
    println("backend stand-in: ${StubServer.start().baseUrl()}")
    val result = JUnitCore.runClasses(StartProgram::class.java)
    result.failures.forEach { println("FAILED: $it\n${it.trace}") }
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}
