/*
 * Builds a horizontal ruler for choosing a target time from 0 to 480 in steps of 5. Both ends are
 * padded with an empty view about half a screen wide, so the first and last ticks can reach the
 * centre, and a LinearSnapHelper snaps the ruler to one tick. A scroll listener turns the snapped
 * view's position into position × 5 and writes it to tv_current_time, which getTargetTime parses
 * back, so that text view is the only store of the chosen value. setCurrentRow scrolls by a
 * computed pixel distance after a delay.
 */
package com.zenvetia.course.studypunch

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.course.R

import kotlinx.android.synthetic.main.layout_study_punch_time_row.view.*

/**
 *  @FileName:
 *  com.zenvetia.course.studypunch.StudyPunchTimeRow
 *
 *  用于控制设置打卡时间的横向滚动的View
 */
class StudyPunchTimeRow @JvmOverloads constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr:Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    // 设置分钟距离
    private var itemWidth: Long = 0

    init {
        val inflate = LayoutInflater.from(context)
        inflate.inflate(R.layout.layout_study_punch_time_row, this, true)
        initRecycler()
    }

    /**
     * 初始化横向滚动的recyclerView
     */
    private fun initRecycler() {
        // (8 * 60) / 5 is 96, and the range is inclusive, so the list holds 97 entries, 0 through
        // 96.
        var dataList = mutableListOf<Int>()
        for (i in 0..(8 * 60) / 5) {
            dataList.add(i)
        }
        // 计算滚动距离
        itemWidth = DisplayUtils.dipToPx(context,23f).toLong()
        // 将第一行和末尾一行空出来
        var margin = DisplayUtils.dipToPx(context,14f).toInt()
        var emptyRow = TextView(context)
        // The width is half the screen minus 14dp. On a 1080px-wide screen where 14dp is 42px,
        // that gives 498px.
        emptyRow.width = ((DisplayUtils.getScreenWidth(context) / 2) - margin)
        rv_study_time.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // Declared as the base type so that addHeader and addFooter can be called on it.
        var adapter: BaseRecyclerAdapter<StudyPunchTimeAdapter.MyHolder> = StudyPunchTimeAdapter(dataList)
        adapter.addHeader(emptyRow)
        adapter.addFooter(emptyRow)
        rv_study_time.adapter = adapter

        // 给recyclerView滚动助手
        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rv_study_time)

        rv_study_time.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Remembers the last tick so the label is rewritten only when the centred tick
            // changes, not on every scroll frame.
            private var lastPosition = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val layoutManager = recyclerView.layoutManager
                //找到当前显示在中间的View
                val centerView = snapHelper.findSnapView(layoutManager)
                if (centerView !== null) {
                    //找到View对应的位置
                    var currentPos = layoutManager!!.getPosition(centerView)
                    // Subtracts 1 for the header, so adapter position 13 becomes tick 12 and shows
                    // 60.
                    currentPos -= 1
                    if (currentPos != lastPosition) {
                        lastPosition = currentPos
                        tv_current_time.text = (currentPos * 5).toString()
                    }
                }
            }
        })
    }

    // targetTime 60 scrolls 12 × itemWidth pixels. smoothScrollBy moves relative to the current
    // offset and runs 300 ms later on the view's message queue.
    fun setCurrentRow(targetTime: Int) {
        rv_study_time.postDelayed({
            rv_study_time.smoothScrollBy((targetTime / 5) * itemWidth.toInt(), 0)
        }, 300)
    }

    /**
     * 获得打卡目标时间
     */
    fun getTargetTime(): Int {
        // Returns what the scroll listener last wrote, so "60" returns 60. Non-numeric text would
        // throw NumberFormatException.
        return tv_current_time.text.toString().toInt()
    }
}
