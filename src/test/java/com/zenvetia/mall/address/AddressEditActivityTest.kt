/*
 * Opens AddressEditActivity in add mode against a StubServer and fills the form as a user would.
 * The area comes from three chained picker dialogs; the other fields come from text fields, a
 * radio group and a checkbox. One test checks the save request's fields, the OK result and the
 * toast. The other checks that validation stops at the first bad field with that field's toast and
 * sends nothing.
 */
package com.zenvetia.mall.address

import android.app.Activity
import android.app.Application
import android.app.Dialog
import android.os.Looper
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.res2.ViewIds
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.module.dailylogic.databinding.ActivityAddressEditBinding
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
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
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressEditActivityTest {
    private lateinit var server: StubServer

    @Before
    fun startTheApp() {
        server = StubServer.start()
        val app = RuntimeEnvironment.getApplication()
        AppConfig.init(app)
        AppRuntime.init(app, false)
        MMKV.initialize(app)
    }

    @After
    fun forgetTheServer() {
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    /**
     * Runs main-looper tasks due within the next 20 ms.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * Polls up to 10000 ms, alternating idle with a 20 ms sleep. It fails with "timed out" if the
     * condition never held.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10000
        while (!done() && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        assertTrue("timed out", done())
    }

    /** As the address list's "add" opens it. */
    private fun openNewAddress(): Pair<AddressEditActivity, ActivityAddressEditBinding> {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(AddressEditActivity::class.java, AddressEditActivity.createIntent(app)).setup().get()
        // The content view's first child is the inflated layout root, so binding it gives typed
        // access to the form's fields.
        return page to ActivityAddressEditBinding.bind(page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
    }

    /** Picks the first option of each picker column as it opens: province, city, county. */
    private fun pickFirstArea() {
        // Holds the previous column's dialog. Each round waits for a different dialog that is
        // showing, because the next column opens only after the previous pick.
        var shown: Dialog? = null
        repeat(3) {
            waitFor { ShadowDialog.getLatestDialog().let { it != shown && it?.isShowing == true } }
            val column = ShadowDialog.getLatestDialog() as AlertDialog
            shown = column
            // A click at position 0, with no view, fires the list's item listener for the first
            // option.
            column.listView.performItemClick(null, 0, 0)
            idle()
        }
    }

    @Test
    fun aNewAddressPicksItsAreaAndIsSavedWithItsFields() {
        val (page, form) = openNewAddress()
        assertEquals("新增收货地址", page.title.toString())

        form.tvArea.performClick()
        pickFirstArea()
        // The three picks are joined with single spaces in the order province, city, county.
        assertEquals("北京市 北京市 东城区", form.tvArea.text.toString())
        form.etDetailAddress.setText("长安街1号")
        form.etConsigneeName.setText("王小明")
        form.rgSex.check(ViewIds.rb_woman)
        form.etPhone.setText("13800000000")
        form.cbDefault.isChecked = true
        form.btnSave.performClick()

        waitFor { page.isFinishing }
        val sent = server.lastRequest("mall/api/address/save").params()
        assertEquals("北京市", sent["provinceName"])
        assertEquals("东城区", sent["countyName"])
        assertEquals("长安街1号", sent["detailInfo"])
        assertEquals("王小明", sent["userName"])
        // The rb_woman button is sent as sex "1", and the ticked default box as isDefault "1".
        assertEquals("1", sent["sex"])
        assertEquals("1", sent["isDefault"])
        // A new address sends no id.
        assertNull(sent["id"])
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFormStopsAtTheFirstMissingOrWrongField() {
        val (page, form) = openNewAddress()

        form.btnSave.performClick()
        // With every field empty, the area check comes first.
        assertEquals("请选择所在地区", ShadowToast.getTextOfLatestToast())

        // The area is set straight on the text view, skipping the pickers. The five-digit phone is
        // the first field that fails.
        form.tvArea.text = "上海市 上海市 徐汇区"
        form.etDetailAddress.setText("漕溪北路1号")
        form.etConsigneeName.setText("李雷")
        form.etPhone.setText("12345")
        form.btnSave.performClick()
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        idle()
        // lastRequest gives null when no save request was recorded, so the bad phone stopped the
        // send.
        assertNull(server.lastRequest("mall/api/address/save"))
        assertTrue(!page.isFinishing)
    }
}
