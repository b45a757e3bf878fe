/*
 * Reads finished and unfinished courseware and video downloads from two local stores and hands
 * them to a caller in one synchronous callback. The constructor builds both stores from the
 * application. loadBySubject then reads the done lists, buckets them by subject through the two
 * grouping helpers and keeps only the bucket for the requested subject. The unfinished lists are
 * passed on in full.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import android.app.Application
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import download.DownloadDao

class DownloadDataProvider(application: Application) {
    private val daoUtil: DownloadCoursewareDaoUtil
    private val videoUtil: DownloadDao

    interface DownloadDataCallback {
        fun onDataLoaded(pdfDone: List<DownloadCoursewareEntity>?,
                         videoDone: List<VodDownLoadMyEntity>?,
                         pdfUnDone: List<DownloadCoursewareEntity>?,
                         videoUnDone: List<VodDownLoadMyEntity>?)
    }

    /**
     * Buckets entries by subjectId, keeping input order within each bucket. A null subjectId is
     * filed under 0, so entries with ids null and 0 share one bucket. An empty input gives an
     * empty map.
     */
    private fun groupPdfBySubject(list: List<DownloadCoursewareEntity>):
            MutableMap<Int, MutableList<DownloadCoursewareEntity>> {
        val map = mutableMapOf<Int, MutableList<DownloadCoursewareEntity>>()
        for (i in list.indices) {
            val value = map[list[i].subjectId ?: 0]
            if (value == null) {
                map[list[i].subjectId ?: 0] = mutableListOf(list[i])
            } else {
                value.add(list[i])
            }
        }
        return map
    }

    /**
     * Same bucketing as for courseware, applied to video entries.
     */
    private fun groupVideoBySubject(list: List<VodDownLoadMyEntity>):
            MutableMap<Int, MutableList<VodDownLoadMyEntity>> {
        val map = mutableMapOf<Int, MutableList<VodDownLoadMyEntity>>()
        for (i in list.indices) {
            val value = map[list[i].subjectId ?: 0]
            if (value == null) {
                map[list[i].subjectId ?: 0] = mutableListOf(list[i])
            } else {
                value.add(list[i])
            }
        }
        return map
    }

    fun loadBySubject(subjectId: Int, callback: DownloadDataProvider.DownloadDataCallback) {
        daoUtil.doneList.let {
            val groupedPdfDone = groupPdfBySubject(it)
            val videoDone = videoUtil.getDoneVideoList()
            val groupedVideoDone = groupVideoBySubject(videoDone)
            // A subject with no done entries yields null here rather than an empty list, and the
            // callback receives that null.
            val pdfDoneArray = groupedPdfDone[subjectId]
            val videoDoneArray = groupedVideoDone[subjectId]

            daoUtil.unDoneList.let { undone ->
                val groupedPdfUnDone = groupPdfBySubject(undone)
                val videoUnDone = videoUtil.getUndoneVideoList()
                val groupedVideoUnDone = groupVideoBySubject(videoUnDone)
                // The unfinished lists are forwarded as read from the stores, not narrowed to
                // subjectId.
                val pdfUnDoneArray = undone
                val videoUnDoneArray = videoUnDone

                callback.onDataLoaded(
                    pdfDoneArray, videoDoneArray, pdfUnDoneArray, videoUnDoneArray)
            }
        }
    }

    init {
        daoUtil = DownloadCoursewareDaoUtil(application)
        videoUtil = DownloadDao(application)
    }
}
