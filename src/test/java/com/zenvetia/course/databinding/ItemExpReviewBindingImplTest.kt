/*
 * Checks that the review item binding refreshes its name text when the bound course announces a
 * changed name.
 */
package com.zenvetia.course.databinding

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import com.facebook.drawee.backends.pipeline.Fresco
import com.zenvetia.course.BindingVariables
import com.zenvetia.course.entity.FreeCourseEntity
import image.ImagePipeline
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ItemExpReviewBindingImplTest {
    /** A course that reports a new name shows it in the review item. */
    @Test
    fun aRenamedCourseShowsItsNewName() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Fresco is initialized once per JVM; the check avoids initializing it again in a later
        // test.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(activity.application)
        var title = "Regular script 1"
        // getName reads title on every call, so changing title changes what the course reports.
        val course = object : FreeCourseEntity() {
            override fun getName() = title
        }
        val item = ItemExpReviewBinding.inflate(LayoutInflater.from(activity))
        item.course = course
        item.executePendingBindings()

        title = "Regular script 2"
        // Announcing the name property marks the binding dirty; the next executePendingBindings
        // re-reads getName into tvIndex.
        course.notifyPropertyChanged(BindingVariables.name)
        item.executePendingBindings()

        assertEquals("Regular script 2", item.tvIndex.text.toString())
    }
}
