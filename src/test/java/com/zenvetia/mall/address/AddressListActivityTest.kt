/*
 * Opens AddressListActivity in pick mode with the id of the order's current address, against a
 * StubServer address list. It checks how rows show name, masked phone, default badge and tick, and
 * what result picking a row returns. It also checks the edit intent a row's pencil starts, and the
 * result of going back when the held id is in no row.
 */
package com.zenvetia.mall.address

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.res2.ViewIds
import com.tencent.mmkv.MMKV
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.AppRuntime
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddressListActivityTest {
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

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** As an order's address row opens it: to pick an address, with the order's address ticked. */
    private fun openToPick(currentAddressId: Int): Pair<AddressListActivity, RecyclerView> {
        val app = RuntimeEnvironment.getApplication()
        val page = Robolectric.buildActivity(
            AddressListActivity::class.java,
            AddressListActivity.createIntent(app, canSelectAddress = true, currentAddressId = currentAddressId)
        ).setup().get()
        val list = page.findViewById<RecyclerView>(com.zenvetia.module.dailylogic.R.id.recycler_view)
        val end = System.currentTimeMillis() + 10000
        while ((list.adapter?.itemCount ?: 0) == 0 && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
        }
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        return page to list
    }

    /**
     * findViewHolderForAdapterPosition gives null for rows not bound, so this needs the layout
     * done in openToPick; the !! fails at once otherwise.
     */
    private fun RecyclerView.row(position: Int): View = findViewHolderForAdapterPosition(position)!!.itemView

    @Test
    fun theListShowsTheUsersAddressesAndPickingOneReturnsIt() {
        val (page, list) = openToPick(72)

        assertEquals(2, list.adapter!!.itemCount)
        // The row shows the name, two spaces, then the phone with its middle four digits masked.
        assertEquals("王小明  138****5678", list.row(0).findViewById<TextView>(ViewIds.tv_name_phone).text.toString())
        assertEquals(View.VISIBLE, list.row(0).findViewById<View>(ViewIds.tv_default).visibility)
        assertEquals(View.GONE, list.row(1).findViewById<View>(ViewIds.tv_default).visibility)
        // Row 1 is ticked because its id is 72, the currentAddressId passed in.
        assertTrue(list.row(1).findViewById<CheckBox>(ViewIds.cb_select).isChecked)

        list.row(0).performClick()

        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // Tapping row 0 finishes with RESULT_OK and that row's id, 71.
        assertEquals(71, shadowOf(page).resultIntent.getIntExtra("addressId", 0))
    }

    @Test
    fun editingARowOpensTheFormFilledWithIt() {
        val (page, list) = openToPick(72)

        list.row(1).findViewById<View>(ViewIds.iv_edit_address).performClick()

        val edit = shadowOf(page).nextStartedActivity
        assertEquals(AddressEditActivity::class.java.name, edit.component!!.className)
        // The edit intent carries edit mode, the row's id and its area text, so the form opens
        // filled.
        assertTrue(edit.getBooleanExtra("isEditMode", false))
        assertEquals(72, edit.getIntExtra("id", 0))
        assertEquals("上海市 上海市 徐汇区", edit.getStringExtra("area"))
    }

    @Test
    fun leavingAfterTheHeldAddressWasDeletedTellsTheCallerItIsGone() {
        // The listed ids are 71 and 72, so 99 matches no row.
        val (page, _) = openToPick(99)

        page.onBackPressed()

        // Going back when the held id is in no row sets addressId to -1 in the result.
        assertEquals(-1, shadowOf(page).resultIntent.getIntExtra("addressId", 0))
    }
}
