/*
 * Shows the static punch-rule guide page. It sets the layout before the base onCreate runs and
 * then sets the toolbar title, with no data or callbacks involved.
 */
package com.zenvetia.course.studypunch

import android.os.Bundle

import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.R

/**
 *  @FileName:
 *  com.zenvetia.course.studypunch.StudyPunchGuideActivity
 *  打卡规则
 */
class StudyPunchGuideActivity : BaseActivity() {

    /**
     *  1、初始化页面
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_study_punch_guide)
        super.onCreate(savedInstanceState)
        setToolbarTitle("如何打卡")
    }
}
