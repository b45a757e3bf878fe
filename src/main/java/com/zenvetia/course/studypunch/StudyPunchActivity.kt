/*
 * Lets the user set a daily study target and a reminder time, then saves both through
 * StudyPunchVModel. fetchPunchSetting loads the current setting, and the targetTime and remindTime
 * observers fill the time row and the AM/PM picker. The confirm button reads both widgets back and
 * calls savePunchSetting. When saveSucceeded turns true, the page opens StudyPunchResultActivity
 * and closes itself.
 */
package com.zenvetia.course.studypunch

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.alibaba.android.arouter.facade.annotation.Route
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.R
import com.zenvetia.course.studypunch.timepicker.APMTimePickerView

@Route(path = "/course/StudyPunchActivity")
class StudyPunchActivity : BaseActivity() {

    private lateinit var vModel: StudyPunchVModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.study_punch_layout)
        initViewModel()
        bindListeners()
    }

    private fun bindListeners(){

        findViewById<TextView>(R.id.study_punch_guide).setOnClickListener {
            TrackUtils2.trackEvent(this,"click_help_studyclock","studyclock_page")
            startActivity(Intent(this,StudyPunchGuideActivity::class.java))
        }

        findViewById<TextView>(R.id.tv_confirm).setOnClickListener {
            TrackUtils2.trackEvent(this,"setup_confirm_studyclock","studyclock_page")
            // Both values are read from the widgets at click time, so what gets saved is the last
            // position the user scrolled to.
            val targetTime = findViewById<StudyPunchTimeRow>(R.id.time_tow).getTargetTime()
            val remindTime = findViewById<APMTimePickerView>(R.id.time_picker).getRemindTime()
            vModel.savePunchSetting(targetTime,remindTime)
        }

        findViewById<ImageView>(R.id.study_punch_back).setOnClickListener {
            finish()
        }

        vModel.targetTime().observe(this, Observer {
            findViewById<StudyPunchTimeRow>(R.id.time_tow).apply {
                // The stored value is divided by 60 for the row, e.g. 2400 selects 40; null or 0
                // falls back to 40.
                setCurrentRow(if (it != null && it != 0) it / 60 else 40)
            }
            findViewById<TextView>(R.id.tv_confirm).apply {
                // Null or any nonzero value uses the string resource; only exactly 0 uses the
                // literal text.
                text = if (it == null || it != 0) getString(R.string.tv_confirm_set) else "确认设置"
            }
        })

        vModel.remindTime().observe(this, Observer {
            // Expects "hour:minute". With fewer than two parts the picker is left unchanged. Hours
            // from 12 count as afternoon on the 12-hour wheel, e.g. "14:30" gives 下午, 2, 30.
            val list = it.split(":")
            if(list.size >= 2){
                val hour = list[0].toInt()
                val apm = if(hour >= 12) "下午" else "上午"
                val minute = list[1].toInt()
                findViewById<APMTimePickerView>(R.id.time_picker).setSelectedTime(apm,if(hour > 12) hour - 12 else hour,minute)
            }
        })

        vModel.saveSucceeded().observe(this, Observer {
            // A false value leaves the user on this page.
            if(it){
                startActivity(Intent(this,StudyPunchResultActivity::class.java))
                finish()
            }
        })

    }

    private fun initViewModel(){
        vModel = ViewModelProviders.of(this).get(StudyPunchVModel::class.java)
        vModel.fetchPunchSetting()
    }
}
