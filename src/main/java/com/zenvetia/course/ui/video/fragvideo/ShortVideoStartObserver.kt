package com.zenvetia.course.ui.video.fragvideo

import androidx.lifecycle.Observer
import com.zenvetia.core.utils.StatisticsManager
import com.zenvetia.course.ui.video.fragvideo.entity.FragShortVideoEntity

object ShortVideoStartObserver: Observer<FragShortVideoEntity> {
    override fun onChanged(it: FragShortVideoEntity) {
        // Only items of type "video" are tracked. A null or empty node list sends the text "null"
        // as the id.
        if (it != null) {
            if (it.type == "video") {
                StatisticsManager.track(
                    "short_viedo_start",
                    "short_replay_page",
                    "id",
                    it.knowledgeNodeList?.firstOrNull()?.knowledgeNodeId.toString()
                )
            }
        }
    }
}
