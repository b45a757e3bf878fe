/*
 * Derives the promotion shown under the portrait video from the player's promote messages. The
 * player's list is mapped into PromoteEntity objects, and that result is mapped again to the
 * newest entry whose operator is 0, or to null. Both mappings are LiveData transformations. They
 * compute only while getTopPromote has an active observer, and they rerun whenever the player's
 * list changes. visibleFlag is a separate mutable flag handed out for callers to set.
 */
package com.zenvetia.course.ui.video.fragvideo

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.zenvetia.course.entity.PromoteBean
import com.zenvetia.course.entity.PromoteEntity
import com.zenvetia.course.ui.video.fragvideo.control.VideoControl
import com.melsanor.melsanor_live_sdk.websocket.packet.roomclient.Promote

class VideoPortraitBottomViewModel(mApplication: Application, controlProxy: VideoControl) :
    AndroidViewModel(mApplication) {

    private val promoteList: LiveData<List<PromoteEntity>>
    private val topPromote: LiveData<PromoteEntity?>
    private val visibleFlag: MutableLiveData<Boolean> = MutableLiveData()

    init {
        // The player's LiveData is taken once here, so this view model follows that player for its
        // whole life.
        promoteList = controlProxy.getVideoPlayer().getPromoteList().map { list ->
            mapPromotes(
                list
            )
        }

        topPromote = promoteList.map { list ->
            selectLatestPromote(
                list
            )
        }
    }

    private fun selectLatestPromote(list: List<PromoteEntity>): PromoteEntity? {
        "总共${list.size} 条推广消息"
        // The walk goes from the end, so the latest match wins. For example, operators [0, 1, 0,
        // 1] return the third entry.
        val reverseIterator = list.listIterator(list.size)
        while (reverseIterator.hasPrevious()) {
            val result = reverseIterator.previous()
            if (result.operator == 0) {
                return result
            }
        }
        // It returns null for an empty list or when no entry has operator 0; topPromote then holds
        // null.
        return null
    }

    private fun mapPromotes(list: List<Promote>): List<PromoteEntity> {
        val size = list.size
        for (i in 0 until size) {
            "====第${i}条小课推广原始解析数据数据====: \n ${list}"
        }
        // The output keeps input order and has exactly one entity per Promote.
        val result: MutableList<PromoteEntity> = ArrayList(list.size)
        for (promote in list) {
            val promote2 = promote.data
            val list2: MutableList<PromoteBean> = ArrayList()
            // A null data field still yields an entity, with an empty bean list, instead of being
            // skipped.
            promote2?.forEach {
                list2.add(
                    PromoteBean(
                        it.id, it.name,
                        it.pictureUrl,
                        it.locateUrl
                    )
                )
            }
            val curPromote = PromoteEntity(
                promote.operate, promote.getLSequence(),
                ArrayList(list2)
            )
            result.add(curPromote)
        }
        return result
    }

    fun getVisibleFlag(): MutableLiveData<Boolean> {
        return visibleFlag
    }

    fun getTopPromote(): LiveData<PromoteEntity?> {
        return topPromote
    }

}
