/*
 * Checks the two conditions the deposit dialog combines. containsPayType looks for a method code
 * in the order's bank list and gives false for a null list. isPayAppInstalled asks the package
 * manager whether the app that belongs to a code is present. Registering a package through the
 * Robolectric shadow turns the answer for FM_ALIPAY to true, while an unknown code stays false.
 */
package com.zenvetia.bf.vm

import android.app.Application
import android.content.pm.PackageInfo
import com.zenvetia.core.bean.PayBankEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BFVideoPayViewModelTest {

    /** The deposit dialog offers a pay method only when the order lists it and its app is on the device. */
    @Test
    fun aPayMethodIsOfferedWhenListedAndInstalled() {
        val app = RuntimeEnvironment.getApplication()
        val model = BFVideoPayViewModel()
        val banks = listOf(PayBankEntity(payMethodCode = "FM_ALIPAY"))
        assertTrue(model.containsPayType(banks, "FM_ALIPAY"))
        assertFalse(model.containsPayType(banks, "FM_WEIXIN"))
        assertFalse(model.containsPayType(null, "FM_ALIPAY"))

        assertFalse(model.isPayAppInstalled(app, "FM_ALIPAY"))
        // This is the package isPayAppInstalled looks for under FM_ALIPAY, since registering it
        // flips the result from false to true.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.eg.android.AlipayGphone" })
        assertTrue(model.isPayAppInstalled(app, "FM_ALIPAY"))
        // A code with no app tied to it gives false, even though a package is installed.
        assertFalse(model.isPayAppInstalled(app, "FM_UNKNOWN"))
    }
}
