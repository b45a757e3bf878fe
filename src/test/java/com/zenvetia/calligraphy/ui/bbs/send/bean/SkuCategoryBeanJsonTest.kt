package com.zenvetia.calligraphy.ui.bbs.send.bean

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * A send-post category as the committed adapter reads it: an absent optional list takes the
 * constructor default, and an absent or null required field is an error that names it.
 */
class SkuCategoryBeanJsonTest {

    private val adapter = Moshi.Builder().build().adapter(SkuCategoryBean::class.java)

    @Test
    fun readsTheFieldsAndDefaultsTheMissingList() {
        val full = adapter.fromJson("""{"taskTypeId":3,"taskTypeName":"楷书","studentTypeArray":[1,2]}""")!!
        assertEquals(SkuCategoryBean(3, "楷书", listOf(1, 2)), full)

        assertNull(adapter.fromJson("""{"taskTypeId":3,"taskTypeName":"楷书"}""")!!.studentTypeArray)
    }

    @Test
    fun aMissingOrNullRequiredFieldIsRefusedByName() {
        val missing = assertThrows(JsonDataException::class.java) { adapter.fromJson("""{"taskTypeId":3}""") }
        assertTrue(missing.message!!.contains("taskTypeName"))

        val nulled = assertThrows(JsonDataException::class.java) {
            adapter.fromJson("""{"taskTypeId":null,"taskTypeName":"x"}""")
        }
        assertTrue(nulled.message!!.contains("taskTypeId"))
    }
}
