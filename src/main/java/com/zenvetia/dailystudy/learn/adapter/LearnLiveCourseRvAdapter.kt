/*
 * Binds LivePlay rows and wires their buttons to one shared listener. Most buttons forward a click
 * only when the button's tag holds the matching LiveTagConstants tag. Before forwarding, each one
 * writes a matching id constant into itemView.tag, so the listener can tell which control fired by
 * reading that tag. The room button first checks whether the row's skuId is in the stored
 * normal-homework set. If it is, the button fetches class work in a coroutine and opens a homework
 * screen or shows a toast, and it never calls the listener. bindMode comes from the caller and is
 * passed into every bind.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.ViewGroup
import com.zenvetia.appblogic.databinding.LearnLiveCourseItemBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.classwork.ClassHomeWorkActivity
import com.zenvetia.calligraphy.ui.bbs.classwork.HomeWorkDetailActivity
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.dailystudy.learn.entity.LivePlay
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import tags.LiveTagConstants
import app.userinfo.AppPreferences

/**
 * @desc 直播和回放
 */
open class LearnLiveCourseRvAdapter :
    BaseNoHeadRecyclerAdapter<LivePlay, LearnLiveCourseHolder>() {

    /**
     * Starts at 0. It is read only while binding, so a new value affects only rows bound after
     * setBindMode is called.
     */
    private var bindMode = 0

    fun setBindMode(bindMode: Int) {
        this.bindMode = bindMode
    }

    /**
     * A full bind sets the holder's data and replaces every click listener. Each lambda captures
     * the item and position of this bind.
     */
    override fun onBindViewHolder(holder: LearnLiveCourseHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item, position, bindMode)

        //ROOM
        holder.mViewBinding.roomBtn.setOnClickListener {
            // A missing preference value counts as false, so the click takes the listener path.
            val isNormalHomework = AppPreferences.normalHomeWorkSku.getOrNull()?.contains(item.skuId) ?: false
            //正式课内嵌作业
            if (isNormalHomework){
                val context = holder.mViewBinding.root.context
                // Missing ids fall back to 0, and that 0 is sent to the API and to the intents.
                val classId = item.id ?: 0
                //task ID
                val roundDetailId = item.taskId ?: 0
                val skuId = item.skuId ?: 0
                GlobalScope
                    .launch {
                        // The request runs in GlobalScope, not in a scope tied to this row. A
                        // failed result or a null value ends the click with no feedback.
                        val workResult = BbsApiService().getClassWorkByKey(classId)
                        if (workResult.isSuccess) {
                            workResult.value?.let {
                                // If class work exists, the paid class-work screen opens.
                                // Otherwise the enabled flag must equal 1 to open the detail
                                // screen, and any other value shows the toast.
                                if (it.hasClassWork()) {
                                    context?.run {
                                        startActivity(
                                            ClassHomeWorkActivity.newPaidWorkIntent(
                                                this,
                                                classId,
                                                roundDetailId,
                                                skuId
                                            )
                                        )
                                    }
                                } else {
                                    if (AppPreferences.normalHomeWorkEnabled.get() == 1) {
                                        context?.run {
                                            startActivity(
                                                HomeWorkDetailActivity.createPaidIntent(
                                                    this,
                                                    classId,
                                                    roundDetailId
                                                )
                                            )
                                        }
                                    } else {
                                        ToastUtils.showToast(context, "您暂时没有作业可提交")
                                    }
                                }
                            }
                        }
                    }
            } else {
                // The room button forwards only when its tag equals liveTag. Any other tag value
                // swallows the click.
                val tag = holder.mViewBinding.roomBtn.tag
                if (tag == LiveTagConstants.liveTag) {
                    // itemView.tag is overwritten on every forwarded click, so it always names the
                    // control that was clicked last.
                    holder.itemView.tag = LiveTagConstants.liveTagId
                    listener?.onItemClick(holder.itemView, position)
                }

            }
        }
        //作业
        holder.mViewBinding.homeworkBtn.setOnClickListener {
            val tag = holder.mViewBinding.homeworkBtn.tag
            if (tag == LiveTagConstants.taskTag) {
                holder.itemView.tag = LiveTagConstants.taskTagId
                listener?.onItemClick(holder.itemView, position)
            }
        }
        //回放
        holder.mViewBinding.replayBtn.setOnClickListener {
            val tag = holder.mViewBinding.replayBtn.tag
            if (tag == LiveTagConstants.replayTag) {
                holder.itemView.tag = LiveTagConstants.replayTagId
                listener?.onItemClick(holder.itemView, position)
            }
        }
        //更新状态按钮
        holder.mViewBinding.statusBtn.setOnClickListener {
            val fStatus = item.liveRoomStatus?.roomStatus
            // Room statuses 1, 2 and 3, and locked items, ignore status clicks before the tag is
            // checked.
            if(fStatus==1||fStatus==2||fStatus==3) return@setOnClickListener
            if(item.locked==true) return@setOnClickListener

            val tag = holder.mViewBinding.statusBtn.tag
            if (tag == LiveTagConstants.statusTag) {
                holder.itemView.tag = LiveTagConstants.statusTagId
                listener?.onItemClick(holder.itemView, position)
            }
        }

        // Root clicks need no tag match and always forward with rootTagId.
        holder.mViewBinding.root.setOnClickListener {
            holder.itemView.tag = LiveTagConstants.rootTagId
            listener?.onItemClick(holder.itemView, position)
        }

    }

    override fun onBindViewHolder(
        holder: LearnLiveCourseHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // With no payloads this does a full bind, which also reattaches all listeners.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
            return
        }
        // Only the first payload is examined. A LivePlay payload refreshes the data without
        // touching the listeners, and any other payload type leaves the row unchanged.
        when (val payload = payloads[0]) {
            is LivePlay -> holder.bindData(payload, position, bindMode)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LearnLiveCourseHolder {
        // The view is not attached to the parent here, because RecyclerView attaches it itself.
        val itemBinding = LearnLiveCourseItemBinding.inflate(
            LayoutInflaterUtils.getInflater(parent),
            parent,
            false
        )
        return LearnLiveCourseHolder(itemBinding)
    }
}
