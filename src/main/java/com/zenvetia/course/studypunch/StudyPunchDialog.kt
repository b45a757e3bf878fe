/*
 * Shows the punch-completed result as a dialog. onCreateView inflates the layout, makes the window
 * background transparent and reads the result and the fromLearnTab flag from the arguments.
 * onViewCreated then wires the close and share buttons, fills the three counters and starts the
 * finish animation. punchResult is filled by readArguments and read by bindPunchData, so the
 * arguments must be set before the dialog is shown. show removes this fragment from the manager
 * before calling the base show, and it prints and swallows any exception raised there.
 */
package com.zenvetia.course.studypunch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProviders

import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R

import kotlinx.android.synthetic.main.dialog_study_punch.view.*

/**
 *  @FileName:
 *  com.zenvetia.course.studypunch.StudyPunchDialog
 *  完成打卡结果弹窗
 */
class StudyPunchDialog : DialogFragment() {
    // Set only when fromLearnTab is true. Reading it in any other case throws
    // UninitializedPropertyAccessException.
    private lateinit var viewModel: StudyPunchVModel
    private var rootView: View? = null
    // Stays null when the arguments hold no parcelable under "punchResultEntity". bindPunchData
    // then shows 0 for every number.
    private var punchResult: PunchResultEntity? = null
    // Stays false unless a result was found, because the flag is read only inside that same check.
    private var fromLearnTab = false

    /**
     * 当创建一个fragment或是activity的时候被调用,在这个方法中，实例化的Bundle将会传递给
     * 接受者的onCreate(Bundle)和onCreateView(LayoutInflater, ViewGroup, Bundle）
     * @param savedInstanceState一个由之前保存的实例化状态
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built in onCreateDialog, which is why it is
        // called here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.commonDialogTheme)
    }

    /**
     * 创建这个fragment视图显示的UI。这里你可以通过LayoutInflater实例化你在xml文件中定义的布局
     * container参数是这个fragment的布局嵌入的父布局
     * 相比于传统的View和ViewGroup，Fragment在onCreate(Bundle)和onCreateView(LayoutInflater, ViewGroup,Bundle)有不同的生命周期
     * @return 这个fragment的视图Ui
     * @param inflater 使用这个LayoutInflater的View
     * @param container 这个View的父布局
     * @param savedInstanceState 一个之前保存的View的状态
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Kept in rootView because every later helper dereferences it with !!, so those helpers
        // must run after this line.
        rootView = inflater.inflate(R.layout.dialog_study_punch, container, false)
        // Uses the null-safe dialog reference, so nothing is configured when no dialog exists.
        configureDialog()
        // Reading the arguments here sets punchResult and fromLearnTab before onViewCreated binds
        // the views.
        readArguments()
        return rootView
    }

    /**
     * 在onCreateView()方法之后立即调用
     * @param view :非空
     * @param savedInstanceState nullable bundle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindClickListeners()
        bindPunchData()

        // The view model is fetched only for this case, so callers that pass no flag never touch
        // viewModel.
        if (fromLearnTab) {
            viewModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
            viewModel.reportPunchShown(0)
        }
    }

    /**
     * 从bundle中读取参数
     */
    private fun readArguments() {
        // Both fields are read only when the parcelable is present. Otherwise both keep their
        // defaults.
        if (arguments != null && arguments?.getParcelable<PunchResultEntity>("punchResultEntity") != null) {
            this.punchResult = arguments?.getParcelable("punchResultEntity")!!
            // getBoolean returns false when the key is missing.
            fromLearnTab = arguments?.getBoolean("fromLearnTab") ?: false
        }
    }

    /**
     * 配置dialog
     */
    private fun configureDialog() {
        val dialog = dialog
        // A touch outside the dialog does not cancel it. It closes through the buttons or through
        // back.
        dialog?.setCanceledOnTouchOutside(false)
        val window = dialog?.window
        // With a transparent window, only the layout's own background is visible.
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }

    /**
     * 绑定完成打卡dialog中的点击事件
     */
    private fun bindClickListeners() {
        rootView!!.iv_close.setOnClickListener { v ->
            TrackUtils2.recordAction(context, "click_close_studyclock_popup", "studyclock_success_popup")
            // dismissAllowingStateLoss does not throw if the activity state has already been
            // saved.
            this@StudyPunchDialog.dismissAllowingStateLoss()
        }

        rootView!!.tv_share.setOnClickListener { v ->
            TrackUtils2.recordAction(context, "click_share_studyclock_popup", "studyclock_success_popup")
            // Opens the share page with a slide-from-bottom transition in place of the default
            // one, then closes the dialog.
            val intent = Intent(context, PunchShareActivity::class.java)
            startActivity(intent)
            activity?.overridePendingTransition(R.anim.slide_from_bottom, R.anim.out_to_stay_500)
            this@StudyPunchDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * 将数据绑定到视图上
     */
    private fun bindPunchData() {
        // Each counter falls back to 0 when punchResult or its field is null. For example,
        // beyondPercent 85 shows "85%".
        rootView!!.tv_study_time.text = ((punchResult?.continueDays?:0).toString())
        rootView!!.tv_study_time_total.text = ((punchResult?.totalDays?:0).toString())
        rootView!!.tv_study_time_over.text = ("${punchResult?.beyondPercent?:0}%")
        rootView!!.lav_finish.setAnimation(R.raw.study_punch_complete)
        rootView!!.lav_finish.playAnimation()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    // Removing this fragment first keeps an instance that is already added from being added again,
    // which would throw. Any exception is printed and swallowed, so the dialog can fail to appear
    // without any error reaching the caller.
    override fun show(manager: FragmentManager, tag: String?) {
        try {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.remove(this).commitAllowingStateLoss()
            super.show(manager, tag)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
