/*
 * Checks under Robolectric that the crop screen's next button turns a picked picture into a
 * cropped file and starts the frame screen with it. The setup method initializes app config,
 * runtime and MMKV before each test. The test writes a 300×200 PNG to the cache and opens the crop
 * screen on that file's URI with frame id 7. It then clicks next and reads back the extras of the
 * intent the screen started.
 */
package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import app.resources.ViewIds
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageCropActivityTest {

    @Before
    fun startTheApp() {
        // This runs before each test, so every activity built below is created after these three
        // initializers have run, in this order.
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    /** "Add frame" writes the picture's crop window to a file and opens the frame screen with it and the preset frame. */
    @Test
    fun addingAFrameOpensTheFrameScreenWithTheCroppedPicture() {
        val app = RuntimeEnvironment.getApplication()
        val picture = File(app.cacheDir, "picked.png")
        // A blank bitmap is enough, because only the picture's dimensions matter; its height of
        // 200 is what the cropped file is checked against at the end.
        picture.outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val controller = Robolectric.buildActivity(ImageCropActivity::class.java,
            ImageCropActivity.createIntent(app, Uri.fromFile(picture), frameId = 7))
        val screen = controller.setup().get()
        // This gives the crop view the same 300×200 bounds as the picture, so the crop window can
        // span the picture's full height.
        screen.findViewById<View>(ViewIds.crop_image).layout(0, 0, 300, 200)
        screen.findViewById<View>(ViewIds.crop_next).performClick()
        // Runs the work that the click posted to the main thread, so the started intent exists
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle()

        val next = shadowOf(screen).nextStartedActivity
        assertEquals(AddPictureFrameActivity::class.java.name, next.component?.className)
        // The frame id 7 handed to createIntent travels on under "bundleDataExt1".
        assertEquals(7, next.getIntExtra("bundleDataExt1", 0))
        val cropped = File(next.getParcelableExtra<Uri>("bundleDataExt")!!.path!!)
        assertTrue(cropped.isFile)
        // The cropped file's height is 200, the same as the source picture, so the crop kept the
        // full height.
        assertEquals(200, BitmapFactory.decodeFile(cropped.path).height)
    }
}
