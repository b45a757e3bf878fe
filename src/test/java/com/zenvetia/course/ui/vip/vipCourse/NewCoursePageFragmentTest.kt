/*
 * Renders single term pages of the course plan without the full screen. showTerms hosts a
 * ViewPager backed by CoursePagerAdapter in a bare FragmentActivity, lays it out at phone size and
 * returns the first page's view. The tests read that view by id to check the term's progress
 * lines, the per-subject rows of its RecyclerView, the not-started mark on a later term and the
 * empty page for a term without subjects. No CourseAppRule is used here, so showTerms sets up MMKV
 * and the image pipeline itself before anything is inflated.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.app.Application
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.resources3.ViewIdRes
import com.facebook.drawee.backends.pipeline.Fresco
import com.tencent.mmkv.MMKV
import image.ImagePipeline
import com.zenvetia.course.CourseIds
import com.zenvetia.course.R
import com.zenvetia.course.entity.SubjectListEntity
import com.zenvetia.course.entity.TermSubjectEntity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NewCoursePageFragmentTest {

    /** The term pages as the course list's pager shows them, the first page selected. */
    private fun showTerms(vararg terms: TermSubjectEntity, currentTerm: Int): View {
        MMKV.initialize(RuntimeEnvironment.getApplication())
        // The pipeline is set up only while Fresco reports it is not yet initialized, since
        // laterAndEmptyTerms calls showTerms twice in one test.
        if (!Fresco.hasBeenInitialized()) ImagePipeline.init(RuntimeEnvironment.getApplication())
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The pager gets a generated id so the page fragments have a container id to be added
        // into.
        val pager = ViewPager(host).apply { id = View.generateViewId() }
        host.setContentView(pager)
        pager.adapter = CoursePagerAdapter(host.supportFragmentManager, terms.toList(), 1, currentTerm)
        // Measuring and laying out at an exact 1080 by 1920 makes the pager create its pages;
        // without a layout pass no page fragments appear.
        pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        pager.layout(0, 0, 1080, 1920)
        // Idling the main looper lets the fragment transactions and posted work run, so the page's
        // view exists when it is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // The first fragment in the manager is the first page, the page whose view is returned.
        return host.supportFragmentManager.fragments.first().requireView()
    }

    /** A term's page shows its progress and a row per subject: in study with its lessons, finished with its score. */
    @Test
    fun aTermsSubjectsAreListed() {
        // The first subject is in study, with 3 of 10 lessons and 2 missed. The second is finished
        // with a score of 85. Each subject's tag list decides which tag views show, as the asserts
        // below trace.
        val subjects = arrayListOf(
            SubjectListEntity(11, "管理学原理", 1, listOf("必考"), 3, 10, 2, 0),
            SubjectListEntity(12, "大学语文", 3, listOf("选考", "加考"), 12, 12, 0, 85))
        // Term 2 equals currentTerm, so it is not marked as unstarted. Its 20 total and 8 started
        // lessons and its "40%" schedule fill the progress lines.
        val page = showTerms(TermSubjectEntity(2, "第二学期", 1, 20, 8, 6, "40%", subjects), currentTerm = 2)
        assertEquals("本学期进度40%", page.findViewById<TextView>(CourseIds.tv_course_progress).text.toString())
        assertEquals("已开课8节/共20节课", page.findViewById<TextView>(CourseIds.tv_course_count).text.toString())
        assertEquals(View.GONE, page.findViewById<View>(CourseIds.tv_un_start).visibility)
        val list = page.findViewById<RecyclerView>(CourseIds.rv_course_list)
        // The list inside the page is measured and laid out again so its rows are bound, because
        // findViewHolderForAdapterPosition only finds rows that have been laid out.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val studying = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("管理学原理", studying.findViewById<TextView>(R.id.tv_subject_name).text.toString())
        assertEquals("3/10", studying.findViewById<TextView>(R.id.tv_progress).text.toString())
        assertEquals("未出勤：2节", studying.findViewById<TextView>(R.id.tv_attend_warning).text.toString())
        assertEquals(View.VISIBLE, studying.findViewById<View>(R.id.tv_bikao).visibility)
        // The first subject's single tag lights only tv_bikao, so tv_xuankao stays gone.
        assertEquals(View.GONE, studying.findViewById<View>(R.id.tv_xuankao).visibility)
        val finished = list.findViewHolderForAdapterPosition(1)!!.itemView
        // A finished subject shows its pass block with the score and hides the in-study block.
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.ll_pass).visibility)
        assertEquals(View.GONE, finished.findViewById<View>(R.id.rl_in_study).visibility)
        assertEquals("85分", finished.findViewById<TextView>(R.id.tv_pass_score).text.toString())
        assertEquals(View.VISIBLE, finished.findViewById<View>(R.id.tv_jiakao).visibility)
    }

    /** A term after the current one is marked not started; a term without subjects shows the empty page. */
    @Test
    fun laterAndEmptyTerms() {
        // Term 3 comes after currentTerm 2, so its page carries the not-started mark even though
        // it has a subject.
        val later = showTerms(TermSubjectEntity(3, "第三学期", 0, 0, 0, 0, "", arrayListOf(SubjectListEntity(13, "英语", 0))), currentTerm = 2)
        assertEquals(View.VISIBLE, later.findViewById<View>(CourseIds.tv_un_start).visibility)

        // A current term with an empty subject list swaps the list for the empty layout, whose tip
        // text sits in the shared tips view.
        val empty = showTerms(TermSubjectEntity(2, "第二学期", 1, 0, 0, 0, "", arrayListOf()), currentTerm = 2)
        assertEquals(View.VISIBLE, empty.findViewById<View>(CourseIds.layout_empty).visibility)
        assertEquals(View.GONE, empty.findViewById<View>(CourseIds.rv_course_list).visibility)
        assertEquals("当前学期暂无课程，敬请期待", empty.findViewById<TextView>(ViewIdRes.tv_no_network_tips).text.toString())
    }
}
