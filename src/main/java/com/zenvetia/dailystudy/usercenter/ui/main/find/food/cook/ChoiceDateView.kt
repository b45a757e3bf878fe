/*
 * Shows one selected day with previous and next arrows and a tappable label, and keeps that day in
 * recordTime as a yyyy-MM-dd string. Each change made by an arrow or a dialog pick is reported
 * through block. The arrows move one day at a time and stay inside the current week: next is
 * disabled on today, and previous is disabled on the day getDayOfWeek returns 1 for. Tapping the
 * label opens HealthRecordDialog, whose callback accepts only days in today's week of today's
 * month and then resets the label, arrow states and recordTime. setDate sets the day from outside
 * without calling block or changing the arrows.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.common.UserUtils
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.AppRouter
import com.haibin.calendarview.CalendarUtil
import com.zenvetia.appblogic.databinding.LayoutChoiceDateBinding
import com.zenvetia.calligraphy.utils.DensityUtils2
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ShapeDrawableUtils
import com.zenvetia.calligraphy.utils.TimeUtils
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthRecordDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

class ChoiceDateView(
    var mContext: Context,
    attrs: AttributeSet
) : FrameLayout(mContext, attrs) {
    /**
     * Receives the new recordTime in yyyy-MM-dd form after every arrow click and after each
     * accepted dialog pick; setDate never calls it, and while it is null nothing is notified.
     */
    var block:((String)-> Unit)? = null
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child as soon as the view
     * is built.
     */
    var binding = LayoutChoiceDateBinding.inflate(LayoutInflaterUtils.getLayoutInflate(context), this, true)
    /**
     * Zero-padded yyyy-MM-dd string that starts as the day the view was built; it is compared
     * against formatted today and yesterday strings to pick a label.
     */
    private var recordTime = SimpleDateFormat("yyyy-MM-dd").format(Date())
    /**
     * Computed on first access and reused afterwards, so every later weekday and week check
     * compares against that one day.
     */
    private val todayCalendar: com.haibin.calendarview.Calendar by lazy { Date().toCalendar() }

    init {
        // The label gets a rounded translucent background with a 30 dp radius.
        binding.tvTime.background = ShapeDrawableUtils.createRoundDrawable(Color.parseColor("#19D8D8D8"),
            DensityUtils2.dp2px(30)
        )
        // The view starts on today, so there is no next day to move to.
        updateNextButtonStatus(false)
        // Day 1 is Monday: going back stops at the start of the week
        updatePreviousButtonStatus(getDayOfWeek(todayCalendar) != 1)
        DensityUtils2.setCornerRadius(binding.ivTimeNext, DensityUtils2.dp2px(30).toInt())
        binding.ivTimeNext.apply {
            setOnClickListener {
                // Any step forward leaves an earlier day to return to.
                updatePreviousButtonStatus(true)
                recordTime = TimeUtils.getNextDay(recordTime)
                // Callers are notified before the label text is updated.
                block?.invoke(recordTime)
                val date = SimpleDateFormat("yyyy-MM-dd").parse(recordTime)
                val today = Date()
                // Date.year counts years since 1900, so equal values mean the same calendar year;
                // days in other years get the full year-month-day pattern.
                if (date!!.year == today.year) {
                    if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                        binding.tvTime.text = context.getString(StringResources.al_today)
                        // Reaching today disables next again.
                        updateNextButtonStatus(false)
                    } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(TimeUtils.getYesterday())) {
                        binding.tvTime.text = context.getString(StringResources.al_yesterday)
                    } else {
                        binding.tvTime.text =
                            SimpleDateFormat(context.getString(StringResources.al_month_day))
                                .format(date)
                    }
                } else {
                    val format = SimpleDateFormat(context.getString(StringResources.al_year_month_day))
                    binding.tvTime.text =
                        format.format(SimpleDateFormat("yyyy-MM-dd").parse(recordTime))
                }
            }
        }

        DensityUtils2.setCornerRadius(binding.ivTimePre, DensityUtils2.dp2px(30).toInt())
        binding.ivTimePre.apply {
            setOnClickListener {
                updateNextButtonStatus(true)
                recordTime = TimeUtils.getPreviousDay(recordTime)
                block?.invoke(recordTime)
                val date = SimpleDateFormat("yyyy-MM-dd").parse(recordTime)
                // Stepping back onto the day getDayOfWeek returns 1 for disables previous.
                if (getDayOfWeek(date.toCalendar()) == 1) {
                    updatePreviousButtonStatus(false)
                }
                val today = Date()
                if (date!!.year == today.year) {
                    if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                        binding.tvTime.text = context.getString(StringResources.al_today)
                    } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(TimeUtils.getYesterday())) {
                        binding.tvTime.text = context.getString(StringResources.al_yesterday)
                    } else {
                        binding.tvTime.text =
                            SimpleDateFormat(context.getString(StringResources.al_year_day))
                                .format(date)
                    }
                } else {
                    val format = SimpleDateFormat(context.getString(StringResources.al_year_month_day))
                    binding.tvTime.text =
                        format.format(SimpleDateFormat("yyyy-MM-dd").parse(recordTime))
                }

            }
        }

        binding.tvTime.apply {
            setOnClickListener {
                // Users who are not logged in are sent to login, and the dialog does not open.
                if (!UserUtils.isLogin(context)){
                    AppRouter.toLogin(context)
                    return@setOnClickListener
                }

                val dialog = HealthRecordDialog()
                // Arguments tell the dialog which month view class to use and hide its extra
                // functions.
                dialog.arguments = Bundle().apply {
                    putInt("bundleData",0)
                    putBoolean("functionVisible",false)
                    putString("customMonthView","com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook.CustomMonthView")
                }
                dialog.setCallbacks({ day ->
                    val date = SimpleDateFormat("yyyy-M-d").parse(day)
                    // Picks outside today's week are ignored and the dialog stays open, because
                    // dismiss is only reached further down.
                    if (!isSameWeekOfMonthAsToday(date.toCalendar())) {
                        return@setCallbacks
                    }
                    // Next stays enabled unless the pick falls on today's weekday, which inside
                    // the same week means the pick is today; previous is disabled only on day 1.
                    updateNextButtonStatus(
                        getDayOfWeek(date.toCalendar()) != getDayOfWeek(todayCalendar)
                    )
                    updatePreviousButtonStatus(
                        getDayOfWeek(date.toCalendar()) != 1
                    )
                    val today = Date()
                    if (date.year == today.year) {
                        binding.tvTime.text =
                            SimpleDateFormat(context.getString(StringResources.al_year_day))
                                .format(date)
                    } else {
                        binding.tvTime.text =
                            SimpleDateFormat(context.getString(StringResources.al_year_month_day))
                                .format(date)
                    }
                    // Reformatted to zero-padded form so it matches the strings compared below and
                    // in the arrow handlers.
                    recordTime =
                        SimpleDateFormat("yyyy-MM-dd").format(date)
                    block?.invoke(recordTime)


                    // A pick of today or yesterday replaces the date label set above; for today,
                    // both arrows return to their start-up states.
                    if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
                        binding.tvTime.text = context.getString(StringResources.al_today)
                        updatePreviousButtonStatus(getDayOfWeek(todayCalendar) != 1)
                        updateNextButtonStatus(false)
                    } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(TimeUtils.getYesterday())) {
                        binding.tvTime.text = context.getString(StringResources.al_yesterday)
                    }


                    dialog.dismissAllowingStateLoss()
                })
                // mContext must be an AppCompatActivity, otherwise the cast throws before the
                // dialog is shown.
                dialog.show(
                    (mContext as AppCompatActivity).supportFragmentManager,"")
            }
        }

    }

    /**
     * Builds the calendar library's day type by formatting each field of the Date separately; the
     * month stays 1-based.
     */
    private fun Date.toCalendar(): com.haibin.calendarview.Calendar {
        val calendar = com.haibin.calendarview.Calendar()
        calendar.setYear(getDateField("yyyy", this))
        calendar.setMonth(getDateField("MM", this))
        calendar.setDay(getDateField("dd", this))
        return calendar
    }

    /**
     * Formats a single field and parses it as an Int, so a zero-padded month such as 03 becomes 3.
     */
    private fun getDateField(pattern: String, date: Date): Int {
        return SimpleDateFormat(pattern).format(date).toInt()
    }

    // Monday is 1, Sunday is 0
    private fun getDayOfWeek(calendar: com.haibin.calendarview.Calendar): Int {
        // java.util.Calendar months are 0-based, hence month - 1; DAY_OF_WEEK counts from 1 for
        // Sunday, so a Wednesday gives 4 - 1 = 3.
        val instance = Calendar.getInstance()
        instance.set(calendar.year, calendar.month - 1, calendar.day)
        return instance.get(Calendar.DAY_OF_WEEK) - 1
    }

    /**
     * True only when the year and month match today's and CalendarUtil places both days in the
     * same week of that month, using the same week-start argument for both.
     */
    private fun isSameWeekOfMonthAsToday(calendar: com.haibin.calendarview.Calendar): Boolean {
        return calendar.year == todayCalendar.year && calendar.month == todayCalendar.month &&
            CalendarUtil.getWeekFromDayInMonth(calendar, 2) == CalendarUtil.getWeekFromDayInMonth(todayCalendar, 2)
    }

    /**
     * Sets clickability and swaps between the white and grey drawables together, so the arrow's
     * look always matches its state.
     */
    private fun updateNextButtonStatus(status: Boolean) {
        binding.ivTimeNext.isEnabled = status
        binding.ivTimeNext.setBackgroundResource(
            if (!status) {
                DrawableIds.iv_date_next_grey
            } else {
                DrawableIds.iv_date_next_white
            }
        )
    }

    /**
     * Works the same way as the next arrow, applied to the previous arrow.
     */
    private fun updatePreviousButtonStatus(status: Boolean) {
        binding.ivTimePre.isEnabled = status
        binding.ivTimePre.setBackgroundResource(
            if (!status) {
                DrawableIds.iv_date_pre_grey
            } else {
                DrawableIds.iv_date_pre_white
            }
        )
    }

    /**
     * Expects yyyy-M-d input, and parse throws on an unparsable string; only the label and
     * recordTime change, so arrow states and block are left alone.
     */
    fun setDate(date: String) {
        val choice = SimpleDateFormat("yyyy-M-d").parse(date)
        val today = Date()
        if (choice!!.year == today.year) {
            binding.tvTime.text =
                SimpleDateFormat(context.getString(StringResources.al_year_day))
                    .format(choice)
        } else {
            binding.tvTime.text =
                SimpleDateFormat(context.getString(StringResources.al_year_month_day))
                    .format(choice)
        }
        recordTime = SimpleDateFormat("yyyy-MM-dd").format(choice)
        // Today and yesterday replace the date label chosen above.
        if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(Date())) {
            binding.tvTime.text = context.getString(StringResources.al_today)
        } else if (recordTime == SimpleDateFormat("yyyy-MM-dd").format(TimeUtils.getYesterday())) {
            binding.tvTime.text = context.getString(StringResources.al_yesterday)
        }
    }
}
