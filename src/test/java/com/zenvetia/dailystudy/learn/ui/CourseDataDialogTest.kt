/*
 * Shows the course-files dialog over a bare activity with two files, an image and a PDF. It checks
 * both rows, taps the image to open the gallery with its URL, and then closes the dialog.
 */
package com.zenvetia.dailystudy.learn.ui

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.appblogic.databinding.CourseDataDialogItemBinding
import com.zenvetia.core.databinding.DialogCourseDataBinding
import com.zenvetia.core.ui.gallery.ImageGalleryActivity
import com.zenvetia.dailystudy.learn.entity.CourseDataEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CourseDataDialogTest {

    /**
     * Runs everything queued on the paused main looper without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun listsTheCourseFilesAndOpensAPictureInTheGallery() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val files = arrayListOf(
            CourseDataEntity(fileName = "lesson.png", fileType = 0, fileTypeName = "图片", filePath = "https://files.test/lesson.png"),
            CourseDataEntity(fileName = "notes.pdf", fileType = 1, fileTypeName = "PDF", filePath = "https://files.test/notes.pdf")
        )
        // as the today list opens it when a course has more than one file
        val dialog = CourseDataDialog()
        // The files go in under bundleData, the key the dialog takes its list from in its
        // arguments.
        dialog.arguments = Bundle().apply {
            putParcelableArrayList("bundleData", files)
            putInt("bundleDataExt", 7)
        }
        dialog.show(activity.supportFragmentManager, "")
        idle()

        val binding = DialogCourseDataBinding.bind(dialog.requireView())
        // The list is measured and laid out by hand, 1000 wide and up to 2000 tall, so both rows
        // get view holders that findViewHolderForAdapterPosition can return.
        binding.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
        binding.recyclerView.layout(0, 0, 1000, 2000)
        assertEquals(2, binding.recyclerView.adapter!!.itemCount)
        val rows = (0..1).map { CourseDataDialogItemBinding.bind(binding.recyclerView.findViewHolderForAdapterPosition(it)!!.itemView) }
        assertEquals(listOf("lesson.png", "notes.pdf"), rows.map { it.courseDataName.text.toString() })
        assertEquals("PDF", rows[1].courseDataType.text.toString())

        // Row 0 is the image (fileType 0), so the tap starts ImageGalleryActivity with a one-URL
        // list under image_urls.
        rows[0].root.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ImageGalleryActivity::class.java.name, started.component!!.className)
        assertEquals(arrayListOf("https://files.test/lesson.png"), started.getStringArrayListExtra("image_urls"))

        // The dialog was shown with an empty tag, so its removal shows up as no fragment found
        // under that tag.
        binding.closeBtn.performClick()
        idle()
        assertNull(activity.supportFragmentManager.findFragmentByTag(""))
    }
}
