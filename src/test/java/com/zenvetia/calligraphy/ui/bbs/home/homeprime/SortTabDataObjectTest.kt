/*
 * Writes a SortTabDataObject into a Bundle under "bundleDataExt", passes the Bundle through a
 * Parcel, and checks that every field survives, including a null checked value and sub-tabs with
 * null fields.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import android.os.Bundle
import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The find page hands each tab its sort tab in the arguments ("bundleDataExt"), parcelled with its sub-tabs. */
@RunWith(RobolectricTestRunner::class)
class SortTabDataObjectTest {

    private fun throughAParcel(args: Bundle): Bundle {
        val parcel = Parcel.obtain()
        try {
            args.writeToParcel(parcel, 0)
            // The parcel is rewound so reading starts where writing began.
            parcel.setDataPosition(0)
            // The class loader lets getParcelable find SortTabDataObject when it reads the
            // bundle's values.
            return Bundle.CREATOR.createFromParcel(parcel).also { it.classLoader = javaClass.classLoader }
        } finally {
            // The parcel is recycled even if reading throws.
            parcel.recycle()
        }
    }

    @Test
    fun theTabAndItsSubTabsSurviveTheArguments() {
        val sort = SortTabDataObject("国画", 8, 2, null,
            listOf(SecondTabEntityObject("PAINT", "花鸟", 1), SecondTabEntityObject("SKETCH", null, null)))
        val read = throughAParcel(Bundle().apply { putParcelable("bundleDataExt", sort) })
            .getParcelable<SortTabDataObject>("bundleDataExt")!!

        assertEquals(8, read.skuId)
        assertEquals("国画", read.skuName)
        assertEquals(2, read.sort)
        assertNull(read.checked)
        // The sub-tab lists are compared with equals, element by element and in order.
        assertEquals(sort.skuTabs, read.skuTabs)
    }
}
