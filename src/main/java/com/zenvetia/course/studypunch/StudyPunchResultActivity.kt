/*
 * Shows today's punch result. onCreate sets the layout, obtains StudyPunchVModel, registers the
 * click handlers and LiveData observers, then asks the view model to load the result and the sign
 * background, and finally writes today's day and month. Everything on screen except the date comes
 * from the two LiveData streams. Tapping the progress area reads the latest result and opens
 * StudyPunchDialog, but only when the punch is complete. The other buttons reset the plan, open
 * the calendar or close the page.
 */
package com.zenvetia.course.studypunch

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.facebook.drawee.view.SimpleDraweeView
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.studypunch.calendar.StudyCalendarActivity
import com.zenvetia.course.ui.vip.vipCourse.CircleStudyBar

import java.util.Calendar

/**
 *  @FileName:
 *  com.zenvetia.course.studypunch.StudyPunchResultActivity
 *  打卡结果页面
 */
class StudyPunchResultActivity : BaseActivity() {
    /**
     * Assigned in initViewModel, which onCreate calls before anything reads it.
     */
    private lateinit var viewModel: StudyPunchVModel

    /**
     *  1、初始化页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_study_punch_result)
        initViewModel()
        showDate()
    }

    /**
     * 初始化viewModel并设置监听
     */
    private fun initViewModel() {
        // A ViewModel scoped to this activity survives configuration changes.
        viewModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        bindListeners()
        viewModel.loadPunchResult()
        viewModel.loadSignBackground()
    }

    /**
     * 绑定观察事件
     */
    private fun bindListeners() {
        findViewById<TextView>(R.id.re_study_punch).setOnClickListener { v ->
            TrackUtils2.recordAction(this@StudyPunchResultActivity, "click_reset_studyclock_plan", "studyclock_result_page")
            val intent = Intent(this@StudyPunchResultActivity, StudyPunchActivity::class.java)
            startActivity(intent)
            // Finishing here means pressing back from StudyPunchActivity does not return to this
            // page.
            this@StudyPunchResultActivity.finish()
        }
        findViewById<ImageView>(R.id.study_punch_back).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.ll_go_calendar).setOnClickListener { v ->
            TrackUtils2.recordAction(this@StudyPunchResultActivity, "click_studyclock_date", "studyclock_result_page")
            val intent = Intent(this@StudyPunchResultActivity, StudyCalendarActivity::class.java)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.ll_progress).setOnClickListener { v ->
            val punchResultEntity = viewModel.punchResultLiveData().value
            // The value is null until the first load delivers. A completeStatus of 1 is the only
            // value that opens the dialog.
            if (punchResultEntity != null && punchResultEntity.completeStatus == 1) {
                // 已经完成打卡，显示完成打卡的弹窗
                val studyPunchDialog = StudyPunchDialog()
                val bundle = Bundle()
                // fromLearnTab is not put in the bundle, so the dialog skips its view-model
                // report.
                bundle.putParcelable("punchResultEntity",viewModel.punchResultLiveData().value)
                studyPunchDialog.arguments = bundle
                studyPunchDialog.show(supportFragmentManager, "打卡弹窗")
            }
        }

        // 绑定数据到视图上
        viewModel.signBackgroundLiveData().observe(this, Observer { s ->
            findViewById<SimpleDraweeView>(R.id.sdv_sign_bg).setImageURI(s)
        })
        viewModel.punchResultLiveData().observe(this, Observer { punchResultEntity ->
            findViewById<TextView>(R.id.tv_punch_get_time).text = (punchResultEntity.currentStudyTime / 60).toString()
            // A targetTime of 1800 gives "30分钟".
            findViewById<TextView>(R.id.tv_minute).text = "${punchResultEntity.targetTime / 60}分钟"
            findViewById<TextView>(R.id.tv_study_time).text = (punchResultEntity.continueDays.toString())
            findViewById<TextView>(R.id.tv_study_time_total).text = (punchResultEntity.totalDays.toString())
            if (punchResultEntity.completeStatus == 1) {
                findViewById<TextView>(R.id.tv_punch_state).text = "打卡已完成"
            } else {
                findViewById<TextView>(R.id.tv_punch_state).text = "打卡未完成"
            }
            // The ring is animated from the raw currentStudyTime and targetTime values, not from
            // the divided ones.
            findViewById<CircleStudyBar>(R.id.result_progress).animateProgress(punchResultEntity.currentStudyTime, punchResultEntity.targetTime)
        })
    }

    /**
     * 打卡时间
     */
    private fun showDate() {
        // Uses the device's current date, not a date taken from the result.
        findViewById<TextView>(R.id.tv_punch_day).text = Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString()
        // Calendar.MONTH counts from zero, hence the +1. March gives "/3月".
        findViewById<TextView>(R.id.tv_punch_month).text = "/" + (Calendar.getInstance().get(Calendar.MONTH) + 1) + "月"
    }
}
