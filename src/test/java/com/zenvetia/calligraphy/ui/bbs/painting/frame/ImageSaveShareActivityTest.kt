package com.zenvetia.calligraphy.ui.bbs.painting.frame

import android.app.Application
import android.graphics.Bitmap
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.resources.ViewIds
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import java.io.File
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The page the framed picture is saved and shared from, as the frame page opens it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ImageSaveShareActivityTest {
    @get:Rule val app = FindAppRule()

    /** Handing the picture in as homework lists the lessons of the user's trial class. */
    @Test
    fun handingInListsTheTrialClassLessons() {
        val picture = File(app.app.cacheDir, "framed.jpg")
        picture.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val screen = Robolectric.buildActivity(ImageSaveShareActivity::class.java,
            ImageSaveShareActivity.createIntent(app.app, picture.path, 7, null)).setup().get()
        screen.findViewById<View>(R.id.share_homework_button).performClick()
        app.waitFor {
            val dialog = screen.supportFragmentManager.fragments.filterIsInstance<ImageShareWorkDialog>().firstOrNull()
            dialog?.view?.findViewById<RecyclerView>(ViewIds.sharework_list)?.adapter?.itemCount == 1
        }
    }
}
