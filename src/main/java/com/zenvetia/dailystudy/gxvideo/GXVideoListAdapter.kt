/*
 * Shows VideoInfo items in GXVideoHolder cells and handles taps. Each click first notifies the
 * optional item listener. If logged in, it then opens the course player for items that are
 * GXVideoBean instances; otherwise it sends the user to login.
 */
package com.zenvetia.dailystudy.gxvideo

import android.content.Context
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.bean.GXVideoBean
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.LoginChecker
import app.data.model.VideoInfo
import app.userinfo.AppPreferences
import app.common.CourseNavigator

class GXVideoListAdapter: BaseNoHeadRecyclerAdapter<VideoInfo,GXVideoHolder>() {

    private var itemClickListener: ((VideoInfo) -> Unit)? = null

    override fun onBindViewHolder(holder: GXVideoHolder, position: Int) {
        val item = getItem(position)
        val context = holder.itemView.context
        holder.bind(item)
        holder.itemView.setOnClickListener {
            AndroidUtils.preventDoubleClick(it)
            // The listener runs on every tap, before the login check, so it fires even when the
            // user is then sent to login.
            if(itemClickListener != null){
                itemClickListener?.invoke(item)
            }
            if(AppPreferences.loginStatus.getValue()){
                (item as? GXVideoBean)?.let{
                    openVideo(context,it)
                }
            }else{
                LoginChecker.navigateToLogin(context)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GXVideoHolder {
        return GXVideoHolder.create(parent)
    }

    fun setItemClickListener(listener: ((VideoInfo) -> Unit)?) {
        itemClickListener = listener
    }

    fun openVideo(context:Context,video:GXVideoBean){

        // The player entry is built from liveId as a string and the room mode mapped from
        // videoType, and the whole bean is attached before launching.
        val builder = CourseNavigator
            .buildCourseEntity(video.liveId.toString(), CourseNavigator.toRoomMode(video.videoType))
        builder.withGxVideoBean(video)
        CourseNavigator.openCoursePlayer(context, builder)
    }
}
