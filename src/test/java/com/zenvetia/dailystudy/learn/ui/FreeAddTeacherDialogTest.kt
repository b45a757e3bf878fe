/*
 * Shows the add-teacher dialog with a WeChat id and taps save. Before that, storage permissions
 * are granted and a WeChat package is installed and made launchable in the shadow package manager.
 * The test then checks the clipboard, the toast and the package of the started activity.
 */
package com.zenvetia.dailystudy.learn.ui

import android.Manifest
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.R
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FreeAddTeacherDialogTest {

    @Before
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco keeps its setup for the whole JVM, so it is initialized only once across tests.
        // The buffer memory chunk type keeps the image pipeline on heap buffers rather than native
        // ones.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
    }

    /**
     * As the course pages show it for a teacher without a QR picture: saving falls back to the
     * bundled code, and with storage allowed and WeChat installed copies the teacher's WeChat id,
     * says so and opens WeChat.
     */
    @Test
    fun savingTheCodeCopiesTheTeachersWechatIdWhenWechatIsThere() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Installing the package alone gives it no activity. The resolve info below adds a
        // launcher activity for the main/launcher intent on com.tencent.mm, so a launch lookup for
        // that package finds one.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm" })
        val wechat = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("com.tencent.mm")
        shadowOf(app.packageManager).addResolveInfoForIntent(wechat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.tencent.mm"; name = "com.tencent.mm.ui.LauncherUI" }
        })
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // bundleData carries the id the dialog copies, and the same string is expected on the
        // clipboard.
        val dialog = FreeAddTeacherDialog().apply { arguments = Bundle().apply { putString("bundleData", "wx_teacher_01") } }
        dialog.show(activity.supportFragmentManager, "teacher")
        shadowOf(Looper.getMainLooper()).idle()

        dialog.requireView().findViewById<View>(R.id.bt_save).performClick()
        // Advances the clock 100 ms rather than only idling, so work posted with a short delay
        // after the click also runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("wx_teacher_01", clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals(true, ShadowToast.showedToast("复制成功"))
        // The activity started last is the WeChat launcher activity registered above.
        assertEquals("com.tencent.mm", shadowOf(activity).nextStartedActivity.component!!.packageName)
    }
}
