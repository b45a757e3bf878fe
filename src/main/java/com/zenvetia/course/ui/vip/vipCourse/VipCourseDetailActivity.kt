/*
 * Builds the subject screen in code. The header and dates form one vertical block, given to
 * VipCourseDetailAdapter as its header, and a RecyclerView holding that adapter is the whole
 * content. Every value comes from the launching intent that newIntent writes under the companion's
 * keys. The subject and order ids read from it are also the lesson request's parameters. The reply
 * fills the same adapter when it arrives.
 */
package com.zenvetia.course.ui.vip.vipCourse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.net.request.RequestFactory
import com.zenvetia.core.net.request.callback.JsonCallback
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.ui.vip.VipCourseDetailHeaderView
import org.json.JSONObject

/**
 * A subject of the study plan: its header (VipCourseDetailHeaderView with the subject's name) and
 * its study dates, opened from the plan's subject rows with the package's order and the subject's
 * rounds. Below them, its lessons and mock exams (VipCourseDetailAdapter) from
 * course/subject/courseList (subjectId, ordDetailId), a path the code names nowhere; an expired
 * package's lessons (isExpired 1) open the expired-course dialog instead.
 */
class VipCourseDetailActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = LinearLayout(this)
        content.orientation = LinearLayout.VERTICAL
        val header = VipCourseDetailHeaderView(this)
        header.setData(intent.getStringExtra(SUBJECT_NAME))
        content.addView(header)
        val dates = TextView(this)
        val begin = intent.getStringExtra(BEGIN_DATE)
        val end = intent.getStringExtra(END_DATE)
        // With either date missing, the text view stays blank but is still added.
        if (begin != null && end != null) dates.text = "$begin - $end"
        content.addView(dates)
        // The block is handed to the adapter instead of a parent view, so its size is set here:
        // full width, and as tall as its two children.
        content.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // A missing extra reads as 0 for both ids, and those zeros are then sent in the request.
        val subjectId = intent.getIntExtra(SUBJECT_ID, 0)
        val orderDetailId = intent.getIntExtra(ORDER_DETAIL_ID, 0)
        // IS_EXPIRED also reads as 0 when absent, and the adapter gets the raw number.
        val adapter = VipCourseDetailAdapter(this, intent.getIntExtra(IS_EXPIRED, 0), subjectId, null, orderDetailId)
        adapter.addHeaderView(content)
        val list = RecyclerView(this)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        setContentView(list)
        setToolbarTitle(intent.getStringExtra(PACKAGE_NAME))
        // This runs after the content is set, so the adapter it fills is already on screen.
        loadLessons(adapter, subjectId, orderDetailId)
    }

    /** The subject's lessons; a reply other than rs 1, or a failed request, leaves the list empty. */
    private fun loadLessons(adapter: VipCourseDetailAdapter, subjectId: Int, orderDetailId: Int) {
        // The url is the bare path, followed by the parameters from withContextParams and the two
        // ids.
        RequestFactory.newBuilder()
            .url("course/subject/courseList")
            .withContextParams(this)
            .addIntParam("subjectId", subjectId)
            .addIntParam("ordDetailId", orderDetailId)
            .build()
            .enqueue(object : JsonCallback() {
                override fun onSuccess(json: JSONObject, id: Int) {
                    val lessons = json.optJSONArray("resultMessage")
                    // Checking isFinishing keeps a late reply from filling the list of a screen
                    // that is closing.
                    if (json.optInt("rs") != 1 || lessons == null || isFinishing) return
                    // The anonymous TypeToken subclass keeps List<CourseEntity> as the target
                    // type, which erasure would lose with a plain class literal.
                    adapter.setCourses(Gson().fromJson<List<CourseEntity>>(lessons.toString(),
                        object : TypeToken<List<CourseEntity>>() {}.type))
                }
            })
    }

    companion object {
        const val SUBJECT_ID = "subjectId"
        const val ORDER_DETAIL_ID = "ordDetailId"
        const val SECOND_PROJ_ID = "secondProjId"
        const val IS_EXPIRED = "isExpired"
        const val PACKAGE_NAME = "packageName"
        const val SUBJECT_NAME = "subjectName"
        const val BEGIN_DATE = "beginDate"
        const val END_DATE = "endDate"
        const val HAS_EXAM_PLAN = "hasExamPlan"
        const val ROUND_IDS = "roundIds"
        const val PACKAGE_ID = "packageId"

        /**
         * JvmStatic lets Java callers call newIntent directly on the class. Null begin or end
         * dates are stored as null extras, which onCreate reads back as missing.
         */
        @JvmStatic
        fun newIntent(context: Context, subjectId: Int, orderDetailId: Int, secondProjId: Int, isExpired: Int,
                      packageName: String, subjectName: String, beginDate: String?, endDate: String?,
                      hasExamPlan: Boolean, roundIds: IntArray?, packageId: Int): Intent =
            Intent(context, VipCourseDetailActivity::class.java)
                .putExtra(SUBJECT_ID, subjectId)
                .putExtra(ORDER_DETAIL_ID, orderDetailId)
                .putExtra(SECOND_PROJ_ID, secondProjId)
                .putExtra(IS_EXPIRED, isExpired)
                .putExtra(PACKAGE_NAME, packageName)
                .putExtra(SUBJECT_NAME, subjectName)
                .putExtra(BEGIN_DATE, beginDate)
                .putExtra(END_DATE, endDate)
                .putExtra(HAS_EXAM_PLAN, hasExamPlan)
                .putExtra(ROUND_IDS, roundIds)
                .putExtra(PACKAGE_ID, packageId)
    }
}
