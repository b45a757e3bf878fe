/*
 * Feeds two micro-course videos to the adapter, builds and binds a row for position 1, and checks
 * that its click passes the video's id rather than the row's position to the listener.
 */
package com.zenvetia.dailystudy.quality

import android.app.Application
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.zenvetia.AppRule
import com.zenvetia.appblogic.databinding.QMicroCoureItemBinding
import com.zenvetia.dailystudy.quality.adapter.QMicroCourseAdapter
import com.zenvetia.dailystudy.quality.entity.QMicroCourseItemBean
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The free micro-course list: it shows the videos it is given, and a tap tells the listener the video's id. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class QMicroCourseAdapterTest {
    @get:Rule
    val rule = AppRule()

    @Test
    fun aVideosTapTellsTheListenerItsId() {
        val tapped = mutableListOf<Int?>()
        val adapter = QMicroCourseAdapter()
        // The listener receives a nullable Int, so the list keeps Int? values.
        adapter.setOnItemClickListener { tapped.add(it) }
        adapter.updateData(listOf(QMicroCourseItemBean(id = 3, title = "握笔姿势"), QMicroCourseItemBean(id = 7, title = "基本笔画")))
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        assertEquals(2, adapter.itemCount)
        // A FrameLayout from a real activity serves as the parent, so inflation has a themed
        // context; view type 0 is used.
        val row = adapter.onCreateViewHolder(FrameLayout(activity), 0)
        adapter.onBindViewHolder(row, 1)
        assertEquals("基本笔画", QMicroCoureItemBinding.bind(row.itemView).title.text.toString())

        row.itemView.performClick()

        // Position 1 holds the video with id 7, so the listener gets 7, not 1.
        assertEquals(listOf<Int?>(7), tapped)
    }
}
