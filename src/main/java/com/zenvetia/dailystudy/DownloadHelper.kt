/*
 * Drives the download button for course videos. startDownload looks up or builds a download
 * record, maps its stored status to a button state and checks the network, then handleState acts
 * on that state. Acting means starting or pausing VideoDownloadService through intents, or opening
 * the video player once the download is done. downloadManager and downloadState are shared through
 * this object, and downloadLive wraps a LivePlay into a courseware entity before entering at
 * startDownload with INITIAL.
 */
package com.zenvetia.dailystudy

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.zenvetia.calligraphy.base.CommonDialog2 as CommonDialog
import app.common.ToastUtils
import app.res.StringResources
import app.resources3.AppRouter
import app.resources3.LearnStringRes
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.core.greendao.entity.CoursewareEntity
import com.zenvetia.core.net.NetworkUtils
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.course.service.VideoDownloadService
import com.zenvetia.course.ui.Download.DownloadStateButton
import com.zenvetia.dailystudy.learn.entity.LivePlay
import download.DownloadDao

object DownloadHelper {
    /**
     * Created anew on each startDownload call; pauseDownloadService dereferences it, and on the
     * shown call path that always comes after startDownload.
     */
    private var downloadManager: DownloadDao? = null
    /**
     * startDownload sets this from the caller and the stored record, and handleState then
     * overwrites it with the state that follows its action.
     */
    private var downloadState: DownloadStateButton.State? = null

    /**
     * INITIAL, STOP and ERROR move to WAIT and start the service; START and WAIT move to STOP and
     * pause it; DONE opens the player.
     */
    private fun handleState(
        context: Context,
        entity: CoursewareEntity?,
        vodEntity: VodDownLoadMyEntity,
        btnState: DownloadStateButton.State,
        play: LivePlay?
    ) {
        if (entity == null) return
        // Checked here for make-up entities too, which startDownload lets through, so replayState
        // 1 always ends in the expiry toast.
        if (entity.replayState == 1) {
            showToast(context, context.getString(StringResources.al_course_expirse_contact_teacher))
            return
        }
        when (btnState) {
            DownloadStateButton.State.INITIAL -> {
                downloadState = DownloadStateButton.State.WAIT
                startDownloadService(context, vodEntity)
            }
            DownloadStateButton.State.START -> {
                downloadState = DownloadStateButton.State.STOP
                pauseDownloadService(context, vodEntity)
            }
            DownloadStateButton.State.WAIT -> {
                downloadState = DownloadStateButton.State.STOP
                pauseDownloadService(context, vodEntity)
            }
            DownloadStateButton.State.STOP -> {
                downloadState = DownloadStateButton.State.WAIT
                startDownloadService(context, vodEntity)
            }
            DownloadStateButton.State.ERROR -> {
                downloadState = DownloadStateButton.State.WAIT
                startDownloadService(context, vodEntity)
            }
            DownloadStateButton.State.DONE -> {
                // Records from the baijia provider get no player; for other providers each missing
                // field of play becomes 0 or an empty name.
                if ("baijia" != entity.liveProvider) {
                    AppRouter.openTrialVideo(context, play?.courseName ?: "", (play?.liveId ?: 0).toString(),
                            4, (play?.classId ?: 0).toString(), null,
                            play?.liveId ?: 0, play?.id?:0, 0, "",
                            play?.brandId ?: 0, 0, true, (play?.id ?: 0).toString(),
                            null, true, 0,
                            play?.liveType ?: 0, 0, play?.taskId ?: 0)
                }
            }
        }
    }

    fun showToast(context: Context, msg: String) {
        ToastUtils.show(context, msg)
    }

    private fun showWifiDialog(
        context: Context,
        entity: CoursewareEntity?,
        vodEntity: VodDownLoadMyEntity,
        btnState: DownloadStateButton.State,
        play: LivePlay?
    ) {
        // Both branches build the same dialog. Only the positive button acts, and only for a
        // non-null entity with a non-empty type, passing the state from startDownload to
        // handleState.
        if (context is BaseActivity) {
            CommonDialog.Builder(context)
                    .title(context.getString(StringResources.al_network_tips))
                    .message(context.getString(StringResources.al_wifi_download_tips))
                    .negativeText(context.getString(StringResources.cancel)).positiveText(context.getString(LearnStringRes.go_on))
                    .onPositive { _ ->
                        if (entity != null && !TextUtils.isEmpty(entity.type)){
                            handleState(context, entity, vodEntity, btnState, play)
                        }
                    }
                    .create()
                    .show()
        } else {
            CommonDialog.Builder(context)
                    .title(context.getString(StringResources.al_network_tips))
                    .message(context.getString(StringResources.al_wifi_download_tips))
                    .negativeText(context.getString(StringResources.cancel)).positiveText(context.getString(LearnStringRes.go_on))
                    .onPositive { _ ->
                        if (entity != null && !TextUtils.isEmpty(entity.type)) {
                            handleState(context, entity, vodEntity, btnState, play)
                        }
                    }
                    .create()
                    .show()
        }
    }

    private fun startDownloadService(context: Context, entity: VodDownLoadMyEntity) {
        try {
            val msg = Intent()
            // Records from the baijia provider are never sent to the service; any exception while
            // starting it is printed and swallowed.
            if ("baijia" == entity.liveProvider) {
                return
            }

            msg.setClass(context, VideoDownloadService::class.java)
            msg.putExtra("VodDownLoadMyEntity", entity)
            context.startService(msg)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun pauseDownloadService(context: Context, entity: VodDownLoadMyEntity) {
        val msg = Intent()
        if ("baijia" == entity.liveProvider) {
            return
        }
        msg.setClass(context, VideoDownloadService::class.java)
        msg.putExtra("VodDownLoadMyEntity", entity)
        // This intent differs from a start only by downStatus "stop".
        msg.putExtra("downStatus", "stop")
        context.startService(msg)
        // startDownload itself does not store a newly built record; this save on pause is the only
        // one made here.
        downloadManager!!.save(entity)
    }

    fun startDownload(
        context: Context,
        entity: CoursewareEntity,
        btnState: DownloadStateButton.State,
        play: LivePlay?
    ) {
        downloadManager = DownloadDao(context)
        // Make-up entities skip the expiry check at this point, but handleState repeats it for
        // every entity.
        if (!entity.isMakeUp!!) {
            if (entity.replayState == 1) {
                showToast(context, context.getString(StringResources.al_course_expirse_contact_teacher))
                return
            }
        }
        // Looks up an existing record by playWebcastId; if none exists, a new one is filled from
        // the courseware fields, with fileName going into teacherName and bundleName into
        // readTime.
        var vodEntity: VodDownLoadMyEntity? = downloadManager!!.queryByWebcastId(entity.playWebcastId)
        if (vodEntity == null) {
            vodEntity = VodDownLoadMyEntity()
            vodEntity.liveProvider = entity.liveProvider
            vodEntity.downLoadId = entity.playWebcastId
            vodEntity.courseId = entity.courseId
            vodEntity.vodSubject = entity.courseName
            vodEntity.coursePackageName = entity.packageName
            // Stored as text; for example, isTraining 0 becomes "0".
            vodEntity.isTraining = entity.isTraining.toString() + ""
            vodEntity.isMakeUp = entity.isMakeUp!!
            vodEntity.downLoadUrl = entity.filePath
            vodEntity.teacherName = entity.fileName
            vodEntity.courseTime = entity.courseTime
            vodEntity.readTime = entity.bundleName
            vodEntity.subjectId = entity.subjectId
            vodEntity.subjectName = entity.subjectName
        }
        downloadState = btnState
        // map the stored download status to the button state
        when (vodEntity.nStatus) {
            // Status 3 maps to START, but a record whose provider contains "baijia" stops here
            // with no network check and no action. Statuses outside 1 to 5 leave the caller's
            // btnState in place.
            3 -> {
                downloadState = DownloadStateButton.State.START
                if (vodEntity.liveProvider.contains("baijia")) {
                    return

                }
            }
            1 -> downloadState = DownloadStateButton.State.WAIT
            2 -> downloadState = DownloadStateButton.State.STOP
            4 -> downloadState = DownloadStateButton.State.DONE
            5 -> downloadState = DownloadStateButton.State.ERROR
        }

        // The network check uses the caller's btnState, not the mapped state. The dialog passes
        // the mapped state on, so with stored nStatus 2 and btnState INITIAL on network type 2,
        // confirming handles STOP. Network types other than 0 and 2 go straight through.
        if (btnState != DownloadStateButton.State.DONE) {
            if (NetworkUtils.networkType(context) == 0) {// 没有网络
                return showToast(context, context.getString(StringResources.al_check_network_connect))
            } else if (NetworkUtils.networkType(context) == 2) {
                return showWifiDialog(context, entity, vodEntity, downloadState!!, play)
            }
        }

        // Example: a stored record with nStatus 5 on network type 1 arrives as ERROR, becomes WAIT
        // and is sent to the service again, unless its provider is baijia.
        handleState(context, entity, vodEntity, downloadState!!, play)
    }

    /**
     * 缓存直播视频
     */
    fun downloadLive(context: Context, play: LivePlay?) {
        // Provider "melsanor" keeps this entity off every baijia path. isMakeUp false and
        // replayState 0 pass both expiry checks, and type "video" lets a Wi-Fi confirmation go
        // ahead.
        val coursewareEntity = CoursewareEntity()
        coursewareEntity.courseId = play?.id.toString()
        coursewareEntity.nstatus = 0
        coursewareEntity.bundleId = 0
        coursewareEntity.courseName = play?.courseName ?: ""
        coursewareEntity.courseOnShowId = play?.liveId.toString()
        coursewareEntity.filePath = ""
        coursewareEntity.isMakeUp = false
        coursewareEntity.isTraining = 0
        coursewareEntity.ischeckout = false
        coursewareEntity.liveProvider = "melsanor"
        coursewareEntity.packageName = play?.packageClassName ?: ""
        coursewareEntity.playWebcastId = play?.liveId.toString()
        coursewareEntity.replayState = 0
        coursewareEntity.subjectId = play?.taskId?:0
        coursewareEntity.subjectName = play?.packageClassName ?: ""
        coursewareEntity.teacherUnitId = play?.liveId.toString()
        coursewareEntity.type = "video"
        startDownload(context, coursewareEntity, DownloadStateButton.State.INITIAL, play)
    }
}
