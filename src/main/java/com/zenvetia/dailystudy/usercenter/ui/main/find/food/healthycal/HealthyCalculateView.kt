/*
 * Draws a BMI scale with four coloured segments, plus a pointer image and a label that slide along
 * it. setBmiValue hides both markers for a null or negative value; otherwise it posts the update
 * so it runs after layout, when the measured widths are non-zero. updateProgress rounds the value,
 * picks the segment and its colours, anchors the pointer to that segment's start and shifts
 * pointer and label by the same translationX. The lazy width fields are read once and then kept,
 * so later size changes are not picked up.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.HealthyCalProgressBinding
import com.zenvetia.calligraphy.utils.getLayoutInflate
import java.math.BigDecimal
import java.text.DecimalFormat

class HealthyCalculateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * 保留一位小数
         */
        val format = DecimalFormat("0.0")
    }

    lateinit var binding: HealthyCalProgressBinding
    val pointRes = arrayOf(
        R.drawable.bmi_cal_progress_point_blue,
        R.drawable.bmi_cal_progress_point_green,
        R.drawable.bmi_cal_progress_point_orange,
        R.drawable.bmi_cal_progress_point_red
    )

    val pointDescRes = arrayOf(
        R.drawable.bmi_cal_progress_point_desc_blue,
        R.drawable.bmi_cal_progress_point_desc_green,
        R.drawable.bmi_cal_progress_point_desc_orange,
        R.drawable.bmi_cal_progress_point_desc_red
    )

    /**
     * Lazy values keep whatever was measured at first access; refreshProgress reads them from a
     * posted runnable so they are taken after layout.
     */
    val oneProgressWidth by lazy { binding.progressBlue.measuredWidth }
    val pointWidth by lazy { binding.ivPoint.measuredWidth }
    /**
     * Allows the pointer to overhang each end of a segment by 21% of its width. For a 100 px
     * segment and a 20 px pointer, transXmin is -4.2 and transXMax is 100 - (20 - 4.2) = 84.2, so
     * the pointer spans -4.2 to 104.2.
     */
    val transXmin by lazy { -pointWidth * 0.21f }
    val transXMax by lazy { oneProgressWidth - (pointWidth + transXmin) }

    init {
        initBinding(context, attrs, defStyleAttr)
    }

    private fun initBinding(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        binding = HealthyCalProgressBinding.inflate(context.getLayoutInflate(), this, true)
    }

    private fun updateProgress(value: Float) {
        // Rounding goes through the decimal string, so the float's binary error cannot move a
        // value across a threshold. For example, 18.449 becomes 18.45 and then 18.4, the shown value.
        val roundValue = BigDecimal(value.toString()).setScale(2, BigDecimal.ROUND_HALF_UP)
            .setScale(1, BigDecimal.ROUND_HALF_EVEN).toFloat()
        val layoutParams = binding.ivPoint.layoutParams as LayoutParams
        val targetTx: Float
        // Rounded values have one decimal, so the gaps between ranges (18.4 to 18.5, 23.9 to 24)
        // never hold a value. For example, 23.96 rounds to 24.0 and goes to orange.
        when {
            roundValue <= 18.4 -> {
                layoutParams.startToStart = binding.progressBlue.id
                binding.ivPoint.setImageResource(R.drawable.bmi_cal_progress_point_blue)
                binding.tvPointDesc.setBackgroundResource(R.drawable.bmi_cal_progress_point_desc_blue)
                targetTx = mapToTranslationX(roundValue, 0f, 18.4f)
            }
            roundValue <= 23.9 -> {
                layoutParams.startToStart = binding.progressGreen.id
                binding.ivPoint.setImageResource(R.drawable.bmi_cal_progress_point_green)
                binding.tvPointDesc.setBackgroundResource(R.drawable.bmi_cal_progress_point_desc_green)
                targetTx = mapToTranslationX(roundValue, 18.5f, 23.9f)
            }
            roundValue <= 27.9 -> {
                layoutParams.startToStart = binding.progressOrange.id
                binding.ivPoint.setImageResource(R.drawable.bmi_cal_progress_point_orange)
                binding.tvPointDesc.setBackgroundResource(R.drawable.bmi_cal_progress_point_desc_orange)
                targetTx = mapToTranslationX(roundValue, 24f, 27.9f)
            }
            else -> {
                layoutParams.startToStart = binding.progressRed.id
                binding.ivPoint.setImageResource(R.drawable.bmi_cal_progress_point_red)
                binding.tvPointDesc.setBackgroundResource(R.drawable.bmi_cal_progress_point_desc_red)
                // Clamps at 40 so very high values stop at the red segment's far end; the blue
                // range can start at 0 because setBmiValue drops negatives.
                val targetV = if (roundValue > 40f) 40f else roundValue
                targetTx = mapToTranslationX(targetV, 28f, 40f)
            }
        }
        // Reassigning the params makes the changed start constraint take effect.
        binding.ivPoint.layoutParams = layoutParams
        binding.ivPoint.translationX = targetTx
        binding.tvPointDesc.translationX = targetTx

        // "BMI:" is 4 characters, so both spans start at index 4 and cover only the number. For
        // example, 22.5 becomes "BMI:22.5", with "22.5" bold at 14dp.
        val spanStr = SpannableString("BMI:${format.format(BigDecimal(roundValue.toString()))}")
        spanStr.setSpan(StyleSpan(Typeface.BOLD), 4, spanStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        spanStr.setSpan(AbsoluteSizeSpan(14, true), 4, spanStr.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        binding.tvPointDesc.text = spanStr
    }

    /**
     * Linear map from [min, max] to [transXmin, transXMax], with no clamping. With the widths
     * above, green 21.2 gives (21.2 - 18.5) / 5.4 = 0.5, then 0.5 * 88.4 - 4.2 = 40 px.
     */
    fun mapToTranslationX(origin: Float, min: Float, max: Float): Float {
        return (origin - min) / (max - min) * (transXMax - transXmin) + transXmin
    }

    private fun refreshProgress(bmiValue: Float) {
        // Makes both markers visible again after an earlier null or negative value hid them.
        binding.ivPoint.visibility = VISIBLE
        binding.tvPointDesc.visibility = VISIBLE
        // reading the widths here initializes the lazy measurements once the layout is done
        "oneProgressWidth:$oneProgressWidth pointWidth:$pointWidth"
        updateProgress(bmiValue)
    }

    /**
     * Zero is valid and places the pointer at the blue segment's start. Only non-null,
     * non-negative values reach the posted refresh.
     */
    fun setBmiValue(bmiValue: Float?) {
        if (bmiValue == null || bmiValue < 0) {
            binding.ivPoint.visibility = INVISIBLE
            binding.tvPointDesc.visibility = INVISIBLE
        } else {
            post {
                refreshProgress(bmiValue)
            }
        }
    }

}
