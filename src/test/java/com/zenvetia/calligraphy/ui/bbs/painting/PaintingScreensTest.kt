package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Application
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.userinfo.AppPreferences
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.dailystudy.usercenter.ui.main.find.FindAppRule
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The painting tab of the main screen and the screens it opens: category, search and footprint. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaintingScreensTest {
    @get:Rule val app = FindAppRule()

    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /**
     * The painting page (as the find tab's painting header opens it) lists the paintings the server
     * recommends; a logged-out user's footprint button asks to log in.
     */
    @Test
    fun thePageListsThePaintingsAndTheFootprintAsksALoggedOutUserToLogIn() {
        AppPreferences.loginStatus.set(false)
        app.server.answer("miniMallFreeStudy/painting/homePaintingCategory", """{"code":200,"msg":"ok","data":[]}""")
        val activity = Robolectric.buildActivity(NewPaintingMainActivity::class.java, NewPaintingMainActivity.newIntent(app.app)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.painting_recycler)
        app.waitFor { list.adapter?.itemCount == 2 }

        activity.findViewById<View>(R.id.footprint_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowDialog.getLatestDialog() is CommonDialog2)
    }

    /** The category tab lists the content and time groups (stub data: 山水, 花鸟; 宋); a category opens the painting search on it. */
    @Test
    fun aCategoryOpensThePaintingSearchOnIt() {
        val activity = host()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MainPaintingCategoryFragment.newInstance()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_category)
        app.waitFor { list.adapter?.itemCount == 5 }
        app.rows(list)
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(PaintingSearchActivity::class.java.name, next.component?.className)
        assertEquals("山水", next.getStringExtra("bundleDataExt4"))
    }

    /** A category tab whose server gives no content group lists the time group alone. */
    @Test
    fun aCategoryTabWithoutContentListsTheTimeGroup() {
        app.server.answer("miniMallFreeStudy/painting/categoryChannel",
            """{"code":200,"msg":"ok","data":{"time":{"name":"年代","searchKey":"opusTime","list":[{"name":"宋","cover":"","type":2}]}}}""")
        val activity = host()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, MainPaintingCategoryFragment.newInstance()).commitNow()
        val list = activity.findViewById<RecyclerView>(R.id.rv_category)
        app.waitFor { list.adapter?.itemCount == 2 }
        assertEquals("宋", app.rows(list)[1].findViewById<TextView>(R.id.tv_name).text.toString())
    }

    /**
     * Opened on a content category, the search asks the server for that content and lists what it
     * finds, then (no more pages) a title and the paintings others watch.
     */
    @Test
    fun theSearchListsThePaintingsOfTheContentItWasOpenedOn() {
        val screen = Robolectric.buildActivity(PaintingSearchActivity::class.java,
            PaintingSearchActivity.createIntentWithParams(app.app, content = "山水")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor { app.server.lastRequest("painting/list") != null && list.adapter?.itemCount == 4 }
        assertEquals("山水", app.server.lastRequest("painting/list")!!.params()["opusContent"])
    }

    /** The clear button searches again with no keyword. */
    @Test
    fun theClearButtonSearchesWithoutTheKeyword() {
        val screen = Robolectric.buildActivity(PaintingSearchActivity::class.java,
            PaintingSearchActivity.createIntentWithParams(app.app, keyword = "山水")).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor { app.server.lastRequest("painting/list") != null && list.adapter?.itemCount == 4 }
        assertEquals("山水", app.server.lastRequest("painting/list")!!.params()["inputText"])
        screen.findViewById<View>(R.id.clear_button).performClick()
        app.waitFor { app.server.requests().count { it.path.endsWith("painting/list") } == 2 }
        assertEquals(null, app.server.lastRequest("painting/list")!!.params()["inputText"])
    }

    /** The footprint page lists the paintings the user looked at, as the server's browse history gives them. */
    @Test
    fun theFootprintListsTheBrowsedPaintings() {
        val screen = Robolectric.buildActivity(PaintingFootprintActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler_view)
        app.waitFor { list.adapter?.itemCount == 2 }
        assertEquals("1", app.server.lastRequest("painting/browseHistory")!!.params()["pageNum"])
    }

    /** The search page opened on a keyword searches it on the enter key and keeps it in the history. */
    @Test
    fun theSearchInputSearchesTheKeywordAndKeepsIt() {
        val screen = Robolectric.buildActivity(PaintingSearchInputActivity::class.java,
            PaintingSearchInputActivity.createIntent(app.app, "山水")).setup().get()
        screen.findViewById<EditText>(R.id.et_search).dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER))
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(PaintingSearchActivity::class.java.name, next.component?.className)
        assertEquals("山水", next.getStringExtra("bundleDataExt2"))

        val again = Robolectric.buildActivity(PaintingSearchInputActivity::class.java).setup().get()
        val chip = app.rows(again.findViewById(R.id.rv_keywords))[0].findViewById<TextView>(R.id.tv_keyword)
        assertEquals("山水", chip.text.toString())
    }
}
