/*
 * Shows the exam plan for one order detail: the chosen province and a list of dated exam subjects,
 * with actions to change the province or a subject's schedule. onCreate reads the order detail id
 * from the intent, builds the list adapter and then creates the presenter, which starts loading at
 * once. The presenter answers through the ExamPlanView callbacks, and each callback that touches
 * views returns early once the activity is finishing or destroyed. A province change goes through
 * a picker started for result with request code 888. EventBus events also trigger reloads, so the
 * registration in onCreate is paired with unregister in onDestroy.
 */
package com.zenvetia.course.ui.vip.examplan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.calligraphy.base.CommonDialog2.AlertDialogBuilder
import com.zenvetia.course.R
import com.zenvetia.course.entity.ExamPlanDateEntity
import com.zenvetia.course.entity.ExamPlanEntity
import com.zenvetia.course.entity.ExamPlanSubjectEntity
import com.zenvetia.course.ui.vip.examplan.introducedialog.CourseIntroduceEntity
import com.zenvetia.course.ui.vip.examplan.introducedialog.IntroduceDialog

import kotlinx.android.synthetic.main.activity_exam_plan.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Besides createIntent, the page can be opened through this ARouter path, but either way the id is
 * read only from the "ordDetailId" long extra.
 */
@Route(path = "/course/ExamPlanActivity")
class ExamPlanActivity : BaseActivity(), ExamPlanView, View.OnClickListener, ExamPlanAdapter.OnItemClickListener {

    private var presenter: ExamPlanPresenter? = null
    private var examPlanAdapter: ExamPlanAdapter? = null
    /**
     * Stays 0 when the extra is absent, and is passed unchanged to every presenter call.
     */
    private var orderDetailId: Long = 0
    /**
     * The last plan passed to showExamPlan; the province dialog reads provinceId from it and does
     * nothing while it is still null.
     */
    private var examPlan: ExamPlanEntity? = null
    private var provinceName: String? = null
    /**
     * Assigned only in showIntroduceDialog, right before the dialog that uses it is shown.
     */
    private lateinit var introduceEntity: CourseIntroduceEntity

    /**
     * Only the adapter's starting data; later plans go in through setData, not through this field.
     */
    private var examDateList: List<ExamPlanDateEntity> = emptyList<ExamPlanDateEntity>().toMutableList()

    /**
     * -1 until a plan arrives, then the server value, which may be null; only 0 counts as "no
     * province changes left".
     */
    private var provinceModifiableNumber: Int? = -1
    /**
     * -1 means change without confirming, 0 means blocked, and null or any other value asks for
     * confirmation.
     */
    private var courseModifiableNumber: Int? = -1

    private fun readOrderDetailId() {
        if (intent != null) {
            orderDetailId = intent.getLongExtra("ordDetailId", 0)
        }
    }

    private fun initPresenter() {
        presenter = ExamPlanPresenterImpl(this)
        // onCreate calls this after initRecyclerView, so the adapter exists when results arrive;
        // otherwise the safe call in showExamPlan would skip setData.
        presenter?.loadExamPlan(orderDetailId)
    }

    private fun initRecyclerView() {
        rv_exam_plan.layoutManager = LinearLayoutManager(this)
        // Turns off nested scrolling so the list does not take part in nested scrolling with its
        // parent.
        rv_exam_plan.isNestedScrollingEnabled = false
        examPlanAdapter = ExamPlanAdapter(this, examDateList)
        rv_exam_plan.adapter = examPlanAdapter
    }

    private fun bindClickListeners() {
        btn_change?.setOnClickListener(this)
        iv_back?.setOnClickListener(this)
        tv_introduce?.setOnClickListener(this)
    }

    private fun updateProvinceView(examPlanEntity: ExamPlanEntity?) {
        provinceName = examPlanEntity?.provinceName
        tv_province?.text = provinceName
        provinceModifiableNumber = examPlanEntity?.provinceModifiableNumber
        // For example, 2 or a null value gives the active orange-style button, and 0 gives the
        // grey disabled look; the click is still handled either way.
        if (provinceModifiableNumber != 0) {
            btn_change.background = ContextCompat.getDrawable(this@ExamPlanActivity, R.drawable.study_help_btn_bg)
            btn_change.setTextColor(ContextCompat.getColor(this@ExamPlanActivity, R.color.white))
        } else {
            btn_change.background = ContextCompat.getDrawable(this@ExamPlanActivity, R.drawable.f8f8f8_btn_bg_radius)
            btn_change.setTextColor(ContextCompat.getColor(this@ExamPlanActivity, R.color.color_value_cccccc))
        }
        courseModifiableNumber = examPlanEntity?.courseModifiableNumber
    }

    override fun showExamPlan(examPlanEntity: ExamPlanEntity?) {
        if (isActivityGone()) {
            return
        }
        // A successful load hides any earlier error view and brings the content back.
        empty_view.visibility = View.GONE
        ll_content.visibility = View.VISIBLE
        examPlan = examPlanEntity
        updateProvinceView(examPlanEntity)
        val examPlanSubjectList: List<ExamPlanDateEntity>? = examPlanEntity?.examSubjectArrangeDTOs
        // A null or empty subject list keeps the province row but swaps the plan header, divider
        // and list for a placeholder.
        if (examPlanSubjectList == null || examPlanSubjectList.isEmpty()) {
            view_no_exam_plan.visibility = View.VISIBLE
            view_no_exam_plan.setNoNetworkPicture(R.drawable.zenvetia_frozen_pic)
            view_no_exam_plan.setNoNetworkTips(getString(R.string.exam_plan_area_no_courses_tips))
            view_no_exam_plan.setButtonVisible(false)

            tv_plan.visibility = View.GONE
            view_line.visibility = View.GONE
            rv_exam_plan.visibility = View.GONE
        } else {
            view_no_exam_plan.visibility = View.GONE
            tv_plan.visibility = View.VISIBLE
            view_line.visibility = View.VISIBLE
            rv_exam_plan.visibility = View.VISIBLE
            examPlanAdapter?.setData(examPlanSubjectList)
        }
    }

    override fun showLoadError(errMsg: String?) {
        if (isActivityGone()) {
            return
        }
        ll_content.visibility = View.GONE
        empty_view.visibility = View.VISIBLE
        empty_view.setButtonVisible(false)
        empty_view.setNoNetworkPicture(R.drawable.zenvetia_has_problem_pic)
        // A server message is preferred; a null message falls back to the generic load-failure
        // text.
        empty_view.setNoNetworkTips(errMsg ?: getString(R.string.exam_plan_get_courses_failed_tips))
    }

    override fun showEmptyCourses() {
        if (isActivityGone()) {
            return
        }
        ll_content.visibility = View.GONE
        empty_view.visibility = View.VISIBLE
        empty_view.setButtonVisible(false)
        empty_view.setNoNetworkPicture(R.drawable.zenvetia_empty_pic)
        empty_view.setNoNetworkTips(getString(R.string.exam_plan_get_courses_empty_tips))
    }

    override fun showNetworkError() {
        if (isActivityGone()) {
            return
        }
        ll_content.visibility = View.GONE
        empty_view.visibility = View.VISIBLE
        // Only the visibility and the retry action change here, so the picture and tips are
        // whatever the empty view already shows.
        empty_view.setOnRefreshListener { presenter?.refreshExamPlan(orderDetailId) }
    }

    companion object {
        /**
         * The extra key must match the one read in readOrderDetailId.
         */
        fun createIntent(context: Context, orderDetailId: Long): Intent {
            val intent = Intent()
            intent.setClass(context, ExamPlanActivity::class.java)
            intent.putExtra("ordDetailId", orderDetailId)
            return intent
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        when (id) {
            R.id.iv_back -> finish()
            R.id.tv_introduce -> {
                TrackUtils2.track(this, "click_subjectintro", "testplan_page")
                presenter?.loadIntroduce(orderDetailId)
            }
            R.id.btn_change -> {
                TrackUtils2.track(this, "click_change_province", "testplan_page")
                // With, say, 3 changes left the message is formatted with 3 and confirming opens
                // the province picker; with 0 only an info dialog appears.
                if (provinceModifiableNumber != 0) {
                    val builder = AlertDialogBuilder(this)
                    builder.setTitle("确认变更省份")
                    builder.setMessage(getString(R.string.tv_exam_change_waning, provinceModifiableNumber))
                    builder.setGravity(Gravity.CENTER)
                    builder.setNegativeText("取消")
                    builder.setPositiveText("确定")
                    builder.setPositiveTextColor(R.color.color_value_ff7767)
                    builder.setPositiveClickListener(View.OnClickListener {
                        TrackUtils2.track(this, "click_confirm_changeprovince", "change_province_popup")
                        // The local copy shadows the field so the null check can smart-cast it
                        // inside let.
                        val examPlan = examPlan
                        examPlan?.let {
                            startActivityForResult(ExamPlanLocationActivity.buildExamLocationIntentActivity(this, provinceName, examPlan.provinceId), 888)
                        }
                    })
                    builder.create().show()
                } else {
                    // No picker is reachable from this branch; the dialog only has a dismiss
                    // button and cannot be cancelled.
                    val builder = AlertDialogBuilder(this)
                    builder.setTitle("确认变更省份")
                    builder.setMessage(getString(R.string.tv_exam_province_warning))
                    builder.setGravity(Gravity.CENTER)
                    builder.setPositiveText("我知道了")
                    builder.setPositiveTextColor(R.color.color_value_ff7767)
                    builder.setCancelable(false)
                    builder.create().show()
                }
            }
        }
    }

    /**
     * Called by the adapter when a subject's change action is tapped.
     */
    override fun onSubjectChangeRequested(examSubject: ExamPlanSubjectEntity?, examTime: String, examSubjectArrangeId: String?) {
        TrackUtils2.track(this, "click_change_subject", "testplan_page")
        examSubject?.reason
        // Local helper that captures the parameters so every branch can open the change page the
        // same way.
        fun startChangeActivity() {
            val intent = ExamPlanChangeActivity.buildIntent(
                    this, orderDetailId, examSubject?.period, examTime, examSubjectArrangeId)
            startActivity(intent)
        }
        // Cases: -1 opens the change page directly; null or 2 shows a confirm dialog with that
        // count; 0 shows only an info dialog.
        if (courseModifiableNumber != null && courseModifiableNumber == -1) {
            startChangeActivity()
        } else if (courseModifiableNumber == null || courseModifiableNumber != 0) {
            val builder = AlertDialogBuilder(this)
            builder.setTitle("确认考试科目安排")
            builder.setMessage(getString(R.string.tv_course_change_waning, courseModifiableNumber))
            builder.setGravity(Gravity.CENTER)
            builder.setNegativeText("取消")
            builder.setPositiveText("确定")
            builder.setPositiveTextColor(R.color.color_value_ff7767)
            builder.setPositiveClickListener(View.OnClickListener { startChangeActivity() })
            builder.create().show()
        } else {
            val builder = AlertDialogBuilder(this)
            builder.setTitle("确认考试科目安排")
            builder.setMessage(getString(R.string.tv_exam_peroid_warning))
            builder.setGravity(Gravity.CENTER)
            builder.setPositiveText("我知道了")
            builder.setPositiveTextColor(R.color.color_value_ff7767)
            builder.create().show()
        }
    }

    override fun showIntroduceDialog(examPlanIntroduceEntity: CourseIntroduceEntity?) {
        if (isActivityGone()) {
            return
        }
        // When there is no intro or both course group lists are empty, the plan is reloaded
        // instead of opening a dialog.
        if (examPlanIntroduceEntity == null || (CollectionUtils.isEmpty(examPlanIntroduceEntity.examCourseGroupList)
                        && CollectionUtils.isEmpty(examPlanIntroduceEntity.addedExamCourseGroup))) {
            presenter?.refreshExamPlan(orderDetailId)
            return
        }
        introduceEntity = examPlanIntroduceEntity
        // Any exception raised while building or showing the dialog is caught and ignored, leaving
        // the page as it was.
        try {
            IntroduceDialog(this, introduceEntity).show()
        } catch (e: Exception) {
            // do nothing
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or failed picker results are dropped before the request code is checked.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            888 -> {
                // The picker returns the id under "cityId"; it is -1 if the extra is missing and
                // null if no data came back, and is passed on as is.
                val provinceId = data?.getIntExtra("cityId", -1)
                presenter?.changeProvince(orderDetailId, provinceId)
            }
        }
    }

    /**
     * Another screen's time choice reloads the plan, delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTimeSelectCall(event: TimeSelectEvent) {
        presenter?.refreshExamPlan(orderDetailId)
    }

    /**
     * Reloads the plan and replays the title animation with one repeat.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKnowClick(event: KnowClickEvent) {
        presenter?.refreshExamPlan(orderDetailId)
        lav_exam_change_title.repeatCount = 1
        lav_exam_change_title.playAnimation()
    }

    private fun isActivityGone(): Boolean {
        // Used by every presenter callback that touches views to skip work after the activity has
        // gone.
        return isFinishing || isDestroyed
    }

    override fun updateTitleAnimation(examSubjectPassTrue: Int, state: Int) {
        if (isActivityGone()) {
            return
        }
        // Both the intro link and the animated title appear only when examSubjectPassTrue is
        // exactly 1.
        tv_introduce.visibility = if (examSubjectPassTrue == 1) View.VISIBLE else View.GONE
        lav_exam_change_title.visibility = if (examSubjectPassTrue == 1) View.VISIBLE else View.GONE
        // State 1 loads the intro, which either opens the dialog or falls back to a reload; any
        // other state reloads and plays the title animation.
        if (state == 1) {
            presenter?.loadIntroduce(orderDetailId)
        } else {
            presenter?.refreshExamPlan(orderDetailId)
            lav_exam_change_title.repeatCount = 1
            lav_exam_change_title.playAnimation()
        }
    }

    override fun onChangeProvinceFailed(errMsg: String?) {
        if (isActivityGone()) {
            return
        }
        // Puts back the stored province name, since the failed change left it unchanged.
        tv_province?.text = provinceName
        ToastUtils.showToast(this, errMsg
                ?: getString(R.string.exam_plan_change_area_failed_tips))
    }

    override fun postExamChangeEvent() {
        if (isActivityGone()) {
            return
        }
        // Tells other subscribers the place changed; PlaceChangedEvent is posted as a single
        // object.
        EventBus.getDefault().post(PlaceChangedEvent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exam_plan)
        // Must happen before any event can arrive and is undone in onDestroy so the bus does not
        // keep a finished activity.
        EventBus.getDefault().register(this)

        // Order matters: the id is needed by the presenter, and the adapter must exist before
        // loading starts.
        readOrderDetailId()
        initRecyclerView()
        initPresenter()
        bindClickListeners()
    }

    override fun getContext(): Context {
        // Gives the presenter this activity as its Context.
        return this
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
