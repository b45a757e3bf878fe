/*
 * Opens MinePersonInfoActivity for a signed-in user and checks its rows, its gender sheet, logging
 * out and the avatar flow against a StubServer. Before each test, the app's config, runtime and
 * MMKV store are set up, along with Fresco once per process. The user's id, nickname, gender and
 * phone are then written to UserManager so the page has values to show. Tests press rows, pick
 * from the bottom sheets by their text, then poll with waitFor until the stub has seen the
 * expected update request. The After step clears the stub's base-address property so that no later
 * test reaches this one's server.
 */
package com.zenvetia.dailystudy.usercenter.ui.userinfo

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import album.AlbumLauncher
import com.huantansheng.easyphotos.models.album.entity.Photo
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.core.ImagePipelineConfig
import com.facebook.imagepipeline.core.MemoryChunkType
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.im.MinePersonInfoActivity
import com.zenvetia.module.dailylogic.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import stubserver.StubServer

/** The profile page, as the mine tab's header opens it for a signed-in user (MinePersonInfoActivity). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PersonInfoActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
        // Fresco is a process-wide singleton, so it is set up only the first time.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app, ImagePipelineConfig.newBuilder(app)
                .setMemoryChunkType(MemoryChunkType.BUFFER_MEMORY).build())
        }
        AppPreferences.loginStatus.set(true)
        UserManager.userId.set(10001)
        UserManager.nickName.set("学员10001")
        UserManager.getGender().set(1)
        UserManager.getPhone().set("13800001234")
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Polls for up to ten seconds. Each turn advances the main looper by 20 ms of virtual time and
     * sleeps 20 ms of real time so network threads can answer. The final assert fails if the
     * condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    private fun open() = Robolectric.buildActivity(MinePersonInfoActivity::class.java,
        MinePersonInfoActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()

    /**
     * Each row holds its value in a child with id content, reached through the row's own id.
     */
    private fun rowValue(activity: MinePersonInfoActivity, row: Int) =
        activity.findViewById<View>(row).findViewById<TextView>(R.id.content).text.toString()

    @Test
    fun showsTheUserAndItsRowsOpenTheirScreens() {
        val activity = open()
        assertEquals("学员10001", rowValue(activity, R.id.nick_name))
        assertEquals("男", rowValue(activity, R.id.gender))
        // Only the first three and last four digits of the phone number are shown.
        assertEquals("138****1234", rowValue(activity, R.id.phone))
        activity.findViewById<View>(R.id.nick_name).performClick()
        assertEquals(ModifyNickNameActivity::class.java.name,
            shadowOf(activity).nextStartedActivity.component?.className)
    }

    /** The sheet lists man then woman; the second row stores and sends gender 2. */
    @Test
    fun choosingWomanStoresAndSendsGenderTwo() {
        val activity = open()
        activity.findViewById<View>(R.id.gender).performClick()
        val sheet = ShadowDialog.getLatestDialog()
        // The sheet's rows are found by walking every TextView under the content view and matching
        // by text.
        val rows = sheet.findViewById<ViewGroup>(android.R.id.content).let { allTexts(it) }
        rows.first { it.text.toString() == "女" }.performClick()
        waitFor { server.lastRequest("bfUser/update") != null }
        // The update sends the gender as a string parameter, and the same 2 lands in UserManager
        // and on the row.
        assertEquals("2", server.lastRequest("bfUser/update")!!.params()["gender"])
        assertEquals(2, UserManager.getGender().get())
        assertEquals("女", rowValue(activity, R.id.gender))
    }

    /**
     * Collects every TextView under group depth first, in child order; a TextView's own children
     * are not searched.
     */
    private fun allTexts(group: ViewGroup): List<TextView> = (0 until group.childCount).flatMap {
        when (val child = group.getChildAt(it)) {
            is TextView -> listOf(child)
            is ViewGroup -> allTexts(child)
            else -> emptyList()
        }
    }

    @Test
    fun logOutForgetsTheUserAndCloses() {
        val activity = open()
        activity.findViewById<View>(R.id.logout).performClick()
        // Logging out may be posted, so the looper is idled before checking.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(AppPreferences.loginStatus.get())
        assertTrue(activity.isFinishing)
    }

    /** A photo picked while the page was rebuilt (a rotation) still becomes the avatar. */
    @Test
    fun anAlbumPhotoPickedWhileThePageIsRebuiltBecomesTheAvatar() {
        val controller = Robolectric.buildActivity(MinePersonInfoActivity::class.java,
            MinePersonInfoActivity.createIntent(RuntimeEnvironment.getApplication())).setup()
        val activity = controller.get()
        activity.findViewById<View>(R.id.avatar).performClick()
        allTexts(ShadowDialog.getLatestDialog().findViewById(android.R.id.content))
            .first { it.text.toString() == "从相册选择" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Taken before recreate, since the rebuilt activity starts nothing of its own.
        val request = shadowOf(activity).nextStartedActivityForResult
        // The result is then dispatched to the new activity's registry with the old request code,
        // which works only if the registry keeps that code across the rebuild.
        controller.recreate()
        val file = File.createTempFile("avatar", ".jpg")
        // An empty temp file is enough, since the test checks only that an avatar address is sent.
        val photo = Photo(file.name, null, file.path, 0, 0, 0, file.length(), 0, "image/jpeg")
        controller.get().activityResultRegistry.dispatchResult(request.requestCode, Activity.RESULT_OK,
            Intent().putParcelableArrayListExtra(AlbumLauncher.RESULT_PHOTOS, arrayListOf(photo)))
        waitFor { server.lastRequest("bfUser/update")?.params()?.get("headImgUrl") != null }
    }

    /** A refused profile update keeps the old avatar and shows the server's message. */
    @Test
    fun aRefusedAvatarUpdateKeepsTheOldAvatar() {
        UserManager.headImgUrl.set("https://avatar.example/old.png")
        server.answer("userApi/api/bfUser/update", """{"code": 500, "msg": "头像未通过审核"}""")
        val activity = open()
        // The upload is called on the view model directly, skipping the picker.
        activity.viewModel.uploadAvatar(File.createTempFile("avatar", ".jpg").path)
        waitFor { ShadowToast.getTextOfLatestToast() == "头像未通过审核" }
        assertEquals("https://avatar.example/old.png", UserManager.headImgUrl.get())
        // Both the stored URL and the view model's value must stay the old one after the refusal.
        assertEquals("https://avatar.example/old.png", activity.viewModel.avatarUrl.value)
    }
}
