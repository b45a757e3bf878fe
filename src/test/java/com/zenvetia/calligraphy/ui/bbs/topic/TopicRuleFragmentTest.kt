/*
 * Hosts TopicRuleFragment in a bare activity's content view and reads its tv_topic_rule text. The
 * fragment receives its topic only through newInstance. The second test therefore recreates the
 * host activity and finds the fragment again by tag, to show the rule survives the rebuild. MMKV
 * is initialized before each test.
 */
package com.zenvetia.calligraphy.ui.bbs.topic

import android.app.Application
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mmkv.MMKV
import com.zenvetia.module.bbs.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TopicRuleFragmentTest {

    @Before
    fun openTheStore() {
        MMKV.initialize(RuntimeEnvironment.getApplication())
    }

    /**
     * Each call builds a new host activity, so two calls in one test never share a fragment.
     */
    private fun show(topic: TopicDetailDataObject?): TextView {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = TopicRuleFragment.newInstance(topic)
        // commitNow attaches the fragment synchronously, so its view exists by the time it is
        // read.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView().findViewById(R.id.tv_topic_rule)
    }

    /** The topic page's rule tab shows the rule of the topic it was given, and nothing without one. */
    @Test
    fun theRuleTabShowsTheTopicsRule() {
        assertEquals("one post a day", show(TopicDetailDataObject(topicId = 3, topicRule = "one post a day")).text.toString())
        // A null topic leaves the rule text empty instead of failing.
        assertEquals("", show(null).text.toString())
    }

    /** The rule tab comes back with its rule when its screen is rebuilt, e.g. on rotation. */
    @Test
    fun theRuleTabSurvivesItsScreenBeingRebuilt() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The tag rule is how the restored fragment is found again after the rebuild.
        controller.get().supportFragmentManager.beginTransaction()
            .add(android.R.id.content, TopicRuleFragment.newInstance(TopicDetailDataObject(topicId = 3, topicRule = "one post a day")), "rule")
            .commitNow()
        // recreate() destroys and rebuilds the activity, and the fragment manager restores the
        // fragment. The rule shown afterwards can therefore only come from what was restored, not
        // from the original newInstance call.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        // The non-null assertion fails here if the fragment was not restored.
        val fragment = controller.get().supportFragmentManager.findFragmentByTag("rule")!!
        assertEquals("one post a day", fragment.requireView().findViewById<TextView>(R.id.tv_topic_rule).text.toString())
    }
}
