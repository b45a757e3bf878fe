/*
 * Shows a dialog that lists a class's free lessons, in a landscape or portrait layout, and lets
 * the user sign up for them. After the view is created, the close button, sign-up button and list
 * adapter are wired up, and the view model's course list and sign-up result are observed. Then the
 * view model is asked to load lessons for the passed course's class id. A successful sign-up runs
 * the callback, opens the add-teacher dialog with two tracking events, and closes this dialog.
 */
package com.zenvetia.bf.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.common.StatisticsReporter
import app.common.ToastUtils
import common.isRecordCourse
import resources.LayoutIds
import app.resources2.StringIds
import app.resources2.ViewIds

import com.zenvetia.bf.activity.BFFragmentVideoLandActivity
import com.zenvetia.bf.adapter.BFViewAllCourseAdapter
import com.zenvetia.bf.entity.BFViewAllCourseEntity
import com.zenvetia.bf.sell.BFViewAllFreeCourseAddTeacherDialog
import com.zenvetia.bf.vm.BFViewAllFreeCourseViewModel
import com.zenvetia.core.greendao.dao.CourseEntity

class BFViewAllFreeCourseDialogFragment(
    private val isLandscape: Boolean? = null,
    private val courseEntity: CourseEntity? = null,
    private val callback: BFFragmentVideoLandActivity.ViewAllFreeCourseCallback? = null
) : DialogFragment() {
    val viewModel by lazy { ViewModelProvider(this).get(BFViewAllFreeCourseViewModel::class.java) }
    /**
     * Page name sent with both tracking events: the recorded-course page when the course is a
     * recorded course, the live page otherwise, including when courseEntity is null.
     */
    val trackPage: String
        get() = if (courseEntity?.isRecordCourse() == true) {
            "public_recordpage_addwechat"
        } else {
            "public_livepage_addwechat"
        }

    private fun showAddTeacherDialog() {
        val teacherWeChatNumber = courseEntity?.teacherWeChatNumber ?: ""
        BFViewAllFreeCourseAddTeacherDialog.newInstance(teacherWeChatNumber)
            .show(requireActivity().supportFragmentManager, "VideoAddTeacherDialog")

        StatisticsReporter.reportParams("click_livepage_addwechat", trackPage, buildTrackParams())
        // A fresh map is built here so that adding type only affects the popup event, not the
        // click event's parameters.
        StatisticsReporter.reportParams("addwechat_popup_show", trackPage, buildTrackParams().also { it["type"] = "2" })
    }

    fun buildTrackParams(): LinkedHashMap<String, String?> {
        val params = linkedMapOf<String, String?>().also {
            it["classid"] = courseEntity?.classId
            // Calling toString on a nullable value gives the text "null" when there is no course
            // or video id, so videoid is never null, while classid can be.
            it["videoid"] = (courseEntity?.videoId).toString()
        }
        return params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lesson and the sign-up callback cannot be saved, so a dialog rebuilt after its screen
        // was recreated closes; the user opens it again.
        if (courseEntity == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        setupDialogWindow()
        // A null isLandscape falls through to the portrait layout.
        contentView = if (isLandscape == true) {
            inflater.inflate(LayoutIds.bf_view_all_free_course_dialog_land, container, false)
        } else {
            inflater.inflate(LayoutIds.bf_view_all_free_course_dialog_portrait, container, false)
        }
        return contentView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    private fun setupDialogWindow() {
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * Assigned in onCreateView, which runs before onViewCreated calls initView, so reading it from
     * initView is safe to order but not earlier.
     */
    lateinit var contentView: View
    lateinit var adapter: BFViewAllCourseAdapter

    private fun initData() {
        viewModel.loadCourses(courseEntity?.classId)
    }

    private fun onCloseClicked(view: View) {
        dismissAllowingStateLoss()
    }

    private fun onCoursesChanged(it: List<BFViewAllCourseEntity>) {
        adapter.setData(it)
    }

    private fun onSignUpResult(it: Boolean) {
        // Reads the result back from the LiveData rather than the argument; true leads to success,
        // while false or null shows the sign-up error toast.
        if (viewModel.getSignUpResult().value == true) {
            invokeCallback()
            // Shown on the activity's fragment manager, so the add-teacher dialog stays up after
            // this dialog is dismissed on the next line.
            showAddTeacherDialog()
            dismissAllowingStateLoss()
        } else {
            ToastUtils.show(context, getString(StringIds.sign_up_error))
        }
    }

    private fun initView() {
        contentView.findViewById<ImageView>(ViewIds.close_btn)?.let {
            it.setOnClickListener(::onCloseClicked)
        }
        contentView.findViewById<RecyclerView>(ViewIds.all_course_list)?.let {
            it.layoutManager = LinearLayoutManager(context)
        }
        adapter = BFViewAllCourseAdapter()
        contentView.findViewById<RecyclerView>(ViewIds.all_course_list)?.let {
            it.adapter = adapter
        }

        // Observers are tied to viewLifecycleOwner, so updates stop once this dialog's view is
        // destroyed; the adapter created above is ready before the first list arrives.
        viewModel.getCourseList().observe(viewLifecycleOwner, ::onCoursesChanged)
        viewModel.getSignUpResult().observe(viewLifecycleOwner, ::onSignUpResult)

        contentView.findViewById<TextView>(ViewIds.btn_sign)?.let {
            it.setOnClickListener(::onSignUpClicked)
        }
    }

    private fun onSignUpClicked(view: View) {
        val courses = viewModel.getCourseList().value
        // A null value means no list has been delivered yet, and an empty one means the class has
        // no lessons; both show the tip and close the dialog.
        if (courses.isNullOrEmpty()) {
            ToastUtils.show(context, getString(StringIds.view_all_course_tips))
            dismissAllowingStateLoss()
        } else {
            // Any of these ids may be null when courseEntity is null, and they are passed through
            // unchanged.
            viewModel.signUp(
                    courseEntity?.classId,
                    courseEntity?.itemNo,
                    courseEntity?.skuId
            )
        }
    }

    private fun invokeCallback() {
        callback?.onAction()
    }
}
