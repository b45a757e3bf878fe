/*
 * Feeds the horizontal ruler of target-time ticks. Each Int in dataList is a tick index: even
 * values use the big layout, labelled with the value × 5, and odd values use the small layout.
 * getContentItemViewType chooses the layout when a holder is created and is checked again in
 * bindData, so a holder's views always match its binding. The first and last big items show edge
 * shadows.
 */
package com.zenvetia.course.studypunch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.course.R

import kotlinx.android.synthetic.main.item_study_time_big.view.*

/**
 *  @FileName:
 *  com.zenvetia.course.studypunch.StudyPunchTimeAdapter
 *
 *  用于显示目标时间选择的RecyclerView的适配器
 */
class StudyPunchTimeAdapter(dataList: List<Int>) : BaseRecyclerAdapter<StudyPunchTimeAdapter.MyHolder>(){
    private val typeBig = 1
    private var typeSmall = 0
    private var dataList = dataList

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(data:Int,position: Int){
            // Small items bind nothing. Only big items set the label and the shadows.
            if ((getContentItemViewType(position)== typeBig)){
                // For example, data 12 shows 60.
                itemView.tv_rule.text = (data * 5).toString()
                // The else branch hides both shadows so that a recycled holder does not keep a
                // shadow from an edge position.
                if (position==0){
                    itemView.iv_shadow_start.visibility = View.VISIBLE
                }else if (position==dataList.size-1){
                    itemView.iv_shadow_end.visibility = View.VISIBLE
                }else {
                    itemView.iv_shadow_start.visibility = View.GONE
                    itemView.iv_shadow_end.visibility = View.GONE
                }
            }
        }

    }
    override fun getContentItemCount(): Int {
        return dataList.size
    }

    override fun onCreateContentViewHolder(group: ViewGroup?, i: Int): RecyclerView.ViewHolder {
        return if (i==typeBig)MyHolder(LayoutInflater.from(group?.context).inflate(R.layout.item_study_time_big,group,false))
        else MyHolder(LayoutInflater.from(group?.context).inflate(R.layout.item_study_time_small,group,false))
    }

    override fun onBindContentViewHolder(holder: MyHolder?, i: Int) {
        // i indexes dataList directly as a content position.
        holder?.bindData(dataList[i] ,i)
    }

    override fun getContentItemViewType(i: Int): Int {
        // The check uses the value, not the position. With dataList 0..96 the two are the same.
        return if (dataList[i]%2==0)typeBig
        else typeSmall
    }
}
