/*
 * Opens the full-size photo preview on a list of three pictures at a chosen start position, with
 * delete and save each allowed or not. It checks the pager, the page counter and which action
 * buttons show. The base app setup runs before each test, and open() idles the main looper so the
 * pager has settled before its state is read. Closing through the left image returns RESULT_OK
 * with the pictures under bundleData.
 */
package com.zenvetia.calligraphy.ui.photopreview

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import org.junit.Assert.assertEquals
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
class PhotoPreviewOriginActivityTest {

    /**
     * With three pictures, valid start positions are 0 to 2 and the counter reads n/3.
     */
    private val images = listOf(ImageBean(url = "a"), ImageBean(url = "b"), ImageBean(url = "c"))

    @Before
    fun startTheApp() {
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    /**
     * Builds and fully sets up the activity, then idles the main looper so work it posted during
     * setup has run.
     */
    private fun open(position: Int, allowDelete: Boolean, allowSave: Boolean) = Robolectric.buildActivity(
        PhotoPreviewOriginActivity::class.java,
        PhotoPreviewOriginActivity.createIntent(RuntimeEnvironment.getApplication(), images, position, allowDelete, allowSave)
    ).setup().get().also { shadowOf(Looper.getMainLooper()).idle() }

    @Test
    fun showsThePictureAskedForWithTheActionsAllowedAndClosingReturnsThePictures() {
        val activity = open(1, allowDelete = true, allowSave = false)
        val binding = activity.binding
        // Position 1 is the second picture, and the counter is one-based: 1 + 1 = 2, giving 2/3.
        assertEquals("2/3", binding.currentPageTv.text.toString())
        assertEquals(1, binding.photoVp.currentItem)
        assertEquals(View.VISIBLE, binding.deleteTv.visibility)
        assertEquals(View.GONE, binding.saveTv.visibility)

        // The left image closes the screen; the result is read from the activity's shadow.
        binding.leftImg.performClick()
        val result = shadowOf(activity).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // All three pictures come back in their original order because none was deleted.
        assertEquals(listOf("a", "b", "c"), result.getParcelableArrayListExtra<ImageBean>("bundleData")!!.map { it.url })
    }

    @Test
    fun aStartPastTheLastPictureShowsTheFirst() {
        // Position 5 is past the last index, 2, so the screen falls back to index 0 and the
        // counter reads 1/3.
        val activity = open(5, allowDelete = false, allowSave = true)
        assertEquals(0, activity.binding.photoVp.currentItem)
        assertEquals("1/3", activity.binding.currentPageTv.text.toString())
        // The buttons follow the flags given to open(): delete hidden, save shown.
        assertEquals(View.GONE, activity.binding.deleteTv.visibility)
        assertEquals(View.VISIBLE, activity.binding.saveTv.visibility)
    }
}
