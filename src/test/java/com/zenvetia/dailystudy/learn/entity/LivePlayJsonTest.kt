package com.zenvetia.dailystudy.learn.entity

import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/**
 * A study-plan lesson read the way the study service's reply is read: keys the server leaves out
 * take the lesson's defaults, and the room state arrives nested.
 */
class LivePlayJsonTest {

    @Test
    fun aLessonWithoutTheOptionalKeysTakesItsDefaults() {
        val lesson = Moshi.Builder().build().adapter(LivePlay::class.java).fromJson(
            """{"id":7,"courseName":"Brush basics","liveRoomStatus":{"roomId":"r1","roomStatus":1}}"""
        )!!

        assertEquals(7, lesson.id)
        assertEquals("Brush basics", lesson.courseName)
        assertEquals(false, lesson.paused)
        assertNull(lesson.skuId)
        assertEquals("r1", lesson.liveRoomStatus?.roomId)
        assertEquals(1, lesson.liveRoomStatus?.roomStatus)
    }
}
