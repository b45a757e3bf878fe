package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.graphics.Color
import android.widget.TextView
import com.zenvetia.appblogic.R

/**
 * The BMI status labels of the BMI calculator and the family archives: below 18.5 thin (blue), up
 * to 23.9 normal (green), up to 27.9 overweight (orange), above that obese (red), as HealthyCalculateView's
 * scale divides them.
 */
object BMIDataHolder {

    private fun statusOf(bmi: Float): Pair<Int, Int> = when {
        bmi <= 18.4f -> R.string.bmi_status_thin to Color.parseColor("#4A90E2")
        bmi <= 23.9f -> R.string.bmi_status_normal to Color.parseColor("#00CDA2")
        bmi <= 27.9f -> R.string.bmi_status_over to Color.parseColor("#FF9F43")
        else -> R.string.bmi_status_fat to Color.parseColor("#FF4C38")
    }

    /** The status word in its colour. */
    fun bindBmiLabel(view: TextView, bmi: Float) {
        val (text, color) = statusOf(bmi)
        view.setText(text)
        view.setTextColor(color)
    }

    /** The status word in its colour on the given background. */
    fun bindStatus(view: TextView, bmi: Float, backgroundRes: Int) {
        bindBmiLabel(view, bmi)
        view.setBackgroundResource(backgroundRes)
    }
}
