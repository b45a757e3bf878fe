/*
 * Turns a schedule of lessons and package materials into one flat list of CoursewareEntity rows,
 * splits that list by type for the screen, and starts, pauses or opens the download behind each
 * row. loadCoursewareList fills allCoursewares through repository; filterListByType then publishes
 * one slice to the type LiveData; filterUnfinishedByType reads that slice back to collect rows
 * without a download record, and startBatchDownload consumes those unfinished lists. Video rows
 * are tracked in vodDao by playWebcastId and sent to VideoDownloadService; audio rows are looked
 * up in downloadDao by bundleId and other rows by filePath, and both go to
 * DownloadCoursewareService. The shared batchMode flag decides whether a finished item is opened
 * and whether downloadStartedLive is raised.
 */
package com.zenvetia.course.ui.vip.newcoursedownload

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.common.DensityUtils
import app.common.EventTracker
import app.common.ToastUtils
import com.zenvetia.calligraphy.base.AppRuntime
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.core.greendao.entity.CoursewareEntity
import com.zenvetia.core.greendao.entity.LessonEntity
import com.zenvetia.core.greendao.entity.PackageDatumEntity
import com.zenvetia.core.net.WeChatLoginHelper
import com.zenvetia.course.service.DownloadCoursewareService
import com.zenvetia.course.service.VideoDownloadService
import ext.LiveDataExt
import app.course.res.StringIds
import app.resources3.AppRouter
import download.DownloadDao
import vod.VodDownloadHelper
import java.text.SimpleDateFormat
import java.util.Date

class CourseDownloadingViewModel(mApplication: Application) : AndroidViewModel(mApplication) {
    /**
     * Stored by loadCoursewareList before the request is made, then copied into every row the
     * build methods create, so rows always carry the subject of the most recent load.
     */
    private var subjectId: Int = 0
    private var subjectName: String = ""
    var currentCourseware: CoursewareEntity? = null
        private set
    var currentVodEntity: VodDownLoadMyEntity? = null
        private set
    /**
     * Set by startBatchDownload and cleared by downloadItem; while true, finished items are not
     * opened and downloadStartedLive is not raised.
     */
    private var batchMode: Boolean = false
    private val application = mApplication
    /**
     * Only used by loadCoursewareList to request the lessons and package data.
     */
    private var repository = CommodityCardHelper()

    // ViewModel数据
    val videoLive = MutableLiveData<ArrayList<CoursewareEntity>>()
    /**
     * These per-type lists, together with videoLive, are cut out of allCoursewares by
     * filterListByType; allLive holds a copy of every row sorted newest first.
     */
    val audioLive = MutableLiveData<ArrayList<CoursewareEntity>>()
    val coursewareLive = MutableLiveData<ArrayList<CoursewareEntity>>()
    val packageLive = MutableLiveData<ArrayList<CoursewareEntity>>()
    val allLive = MutableLiveData<ArrayList<CoursewareEntity>>()
    // Dao类
    private val downloadDao = DownloadCoursewareDaoUtil(application)
    /**
     * Video download records live in this store keyed by playWebcastId, apart from the courseware
     * and audio records in downloadDao.
     */
    private val vodDao = DownloadDao(application)
    // 课表课件数据
    private val allCoursewares = ArrayList<CoursewareEntity>()
    // 对外暴露的数据
    val loadFinishedLive = MutableLiveData<Boolean>()
    /**
     * Raised with true after every filterListByType call, even when the chosen slice was left
     * unchanged.
     */
    val listUpdatedLive = MutableLiveData<Boolean>()
    val refreshingLive = MutableLiveData<Boolean>()
    /**
     * Posted with postValue, so updateNeedsDownload may run off the main thread.
     */
    val needsDownloadLive = MutableLiveData<Boolean>()
    /**
     * Only raised by single-item downloads; batch starts never touch it.
     */
    val downloadStartedLive = MutableLiveData<Boolean>()
    /**
     * Holds the size of whichever unfinished list filterUnfinishedByType filled most recently.
     */
    val countLive = MutableLiveData<Int>()
    // 未下载完成数据
    private val unfinishedAll = ArrayList<CoursewareEntity>()
    /**
     * Filled by filterUnfinishedByType and read by startBatchDownload for the same type index, so
     * the filter call must come before the batch call or stale or empty lists are used.
     */
    private val unfinishedVideos = ArrayList<CoursewareEntity>()
    private val unfinishedAudios = ArrayList<CoursewareEntity>()
    private val unfinishedCoursewares = ArrayList<CoursewareEntity>()
    private val unfinishedPackages = ArrayList<CoursewareEntity>()
    /**
     * Raised at the start of every batch, before any delayed download task has run.
     */
    val batchStartLive = MutableLiveData<Boolean>()
    val selectedCountLive = MutableLiveData<Int>()
    // 全选结果
    val selectAllLive = MutableLiveData<Boolean>()

    fun setSelectAllLive(selected: Boolean) {
        selectAllLive.value = selected
    }

    /**
     * Type index 0 is all rows, 1 video, 2 audio, 3 courseware, 4 package; any other value changes
     * nothing. A row counts as unfinished only when no download record exists at all, so a paused
     * or half-done download is left out of the count.
     */
    fun filterUnfinishedByType(type: Int) {
        when (type) {
            0 -> {
                unfinishedAll.clear()
                // A null allLive, before any filterListByType(0), leaves the list empty and sets
                // countLive to 0.
                allLive.value?.forEach { coursewareEntity ->
                    when {
                        coursewareEntity.type == "video" -> {
                            // Video rows are matched by playWebcastId, since their filePath is an
                            // empty string for ordinary lessons.
                            if (vodDao.getVodEntity(coursewareEntity.playWebcastId) == null) {
                                unfinishedAll.add(coursewareEntity)
                            }
                        }
                        coursewareEntity.type == "audio" -> {
                            // Audio rows are matched by bundleId, which buildAudioCourseware takes
                            // from the lesson's teachUnitId.
                            if (downloadDao.getDownloadEntity(coursewareEntity.bundleId) == null) {
                                unfinishedAll.add(coursewareEntity)
                            }
                        }
                        else -> {
                            // Courseware and package rows are matched by their full download path.
                            if (downloadDao.getEntity(coursewareEntity.filePath) == null) {
                                unfinishedAll.add(coursewareEntity)
                            }
                        }
                    }
                }
                // Assigned with value, so this method must run on the main thread.
                countLive.value = unfinishedAll.size
            }
            1 -> {
                unfinishedVideos.clear()
                videoLive.value?.forEach { coursewareEntity ->
                    if (vodDao.getVodEntity(coursewareEntity.playWebcastId) == null) {
                        unfinishedVideos.add(coursewareEntity)
                    }
                }
                countLive.value = unfinishedVideos.size
            }
            2 -> {
                unfinishedAudios.clear()
                audioLive.value?.forEach { coursewareEntity ->
                    if (downloadDao.getDownloadEntity(coursewareEntity.bundleId) == null) {
                        unfinishedAudios.add(coursewareEntity)
                    }
                }
                countLive.value = unfinishedAudios.size
            }
            3 -> {
                unfinishedCoursewares.clear()
                coursewareLive.value?.forEach { coursewareEntity ->
                    if (downloadDao.getEntity(coursewareEntity.filePath) == null) {
                        unfinishedCoursewares.add(coursewareEntity)
                    }
                }
                countLive.value = unfinishedCoursewares.size
            }
            4 -> {
                unfinishedPackages.clear()
                packageLive.value?.forEach { coursewareEntity ->
                    if (downloadDao.getEntity(coursewareEntity.filePath) == null) {
                        unfinishedPackages.add(coursewareEntity)
                    }
                }
                countLive.value = unfinishedPackages.size
            }
        }
    }

    /**
     * Creates and persists a fresh download record from a row, then passes it to
     * downloadCoursewareEntity, which starts the service when the record's status is still null.
     * Only courseware, audio and packagedatum rows get their fields copied.
     */
    private fun addDownloadEntity(myCoursewareEntity: CoursewareEntity) {
        var downloadCoursewareEntity = DownloadCoursewareEntity()
        when {
            myCoursewareEntity.type == "courseware" -> {
                downloadCoursewareEntity.fileName = myCoursewareEntity.fileName
                downloadCoursewareEntity.filePath = myCoursewareEntity.filePath
                downloadCoursewareEntity.bundleId = myCoursewareEntity.bundleId
                downloadCoursewareEntity.bundleName = myCoursewareEntity.bundleName
                downloadCoursewareEntity.courseType = "courseware"
                downloadCoursewareEntity.subjectName = myCoursewareEntity.subjectName
                downloadCoursewareEntity.subjectId = myCoursewareEntity.subjectId
            }
            myCoursewareEntity.type == "audio" -> {
                // Audio from this provider gets no record and no download; the method returns
                // before anything is stored.
                if (myCoursewareEntity.liveProvider == "baijia"){
                    return
                }
                downloadCoursewareEntity.fileName = myCoursewareEntity.fileName
                downloadCoursewareEntity.filePath = myCoursewareEntity.filePath
                downloadCoursewareEntity.bundleId = myCoursewareEntity.bundleId
                downloadCoursewareEntity.bundleName = myCoursewareEntity.bundleName
                downloadCoursewareEntity.courseType = "audio"
                downloadCoursewareEntity.liveProvider = myCoursewareEntity.liveProvider
                downloadCoursewareEntity.subjectName = myCoursewareEntity.subjectName
                downloadCoursewareEntity.subjectId = myCoursewareEntity.subjectId
            }
            myCoursewareEntity.type == "packagedatum" -> {
                downloadCoursewareEntity.fileName = myCoursewareEntity.fileName
                downloadCoursewareEntity.filePath = myCoursewareEntity.filePath
                downloadCoursewareEntity.bundleId = myCoursewareEntity.bundleId
                downloadCoursewareEntity.bundleName = myCoursewareEntity.bundleName
                downloadCoursewareEntity.courseType = "packagedatum"
                downloadCoursewareEntity.subjectName = myCoursewareEntity.subjectName
                downloadCoursewareEntity.subjectId = myCoursewareEntity.subjectId
            }
        }
        // Stored before the service starts, so a later lookup by filePath or bundleId finds the
        // record even while the download is running.
        downloadDao.addEntity(downloadCoursewareEntity)
        downloadCoursewareEntity(downloadCoursewareEntity)
    }

    /**
     * Builds the courseware row for a make-up lesson's PDF; these rows are always marked isMakeUp,
     * which lets them bypass the replayState expiry check in downloadCourseware.
     */
    private fun buildMakeUpCourseware(lessonEntity: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        // The display name keeps only the text before the first dot, and only when that dot sits
        // past index 1: "notes.pdf" has the dot at 5 and yields "notes", while "a.pdf" has it at 1
        // and is passed whole.
        var pdfName = if (!TextUtils.isEmpty(lessonEntity.attachmentForMakeUp?.pdfNameForMakeUp))
            with(lessonEntity.attachmentForMakeUp?.pdfNameForMakeUp?.indexOf(".") ?: 0) {
                if (this > 1) AppRuntime.instance.context.getString(StringIds.course_type_label, lessonEntity.attachmentForMakeUp?.pdfNameForMakeUp?.substring(0, this)) else AppRuntime.instance.context.getString(StringIds.course_type_label, lessonEntity.attachmentForMakeUp?.pdfNameForMakeUp)
            } else
            ""
        // Prefix and relative URL are joined, each treated as empty when missing; this joined path
        // is also the key downloadDao uses to find the record later.
        courseware.filePath = "${if (TextUtils.isEmpty(lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUpPrefix)) "" else lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUpPrefix}${if (TextUtils.isEmpty(lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUp)) "" else lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUp}"
        // A non-numeric id makes toInt throw NumberFormatException; an empty or missing id gives
        // 0.
        courseware.bundleId = if (!lessonEntity.attachmentForMakeUp?.pdfIdForMakeUp.isNullOrEmpty()) lessonEntity.attachmentForMakeUp?.pdfIdForMakeUp!!.toInt() else 0
        // bundleName uses the shortened name from above, while fileName below keeps the full PDF
        // name, both formatted with the lesson order.
        courseware.bundleName = AppRuntime.instance.context.getString(StringIds.course_index, lessonEntity.order, pdfName)
        courseware.fileName = AppRuntime.instance.context.getString(StringIds.course_index, lessonEntity.order, lessonEntity.attachmentForMakeUp?.pdfNameForMakeUp)
        courseware.type = "courseware"
        courseware.isMakeUp = true
        courseware.fileSize = lessonEntity.attachmentForMakeUp?.pdfSizeForMakeUp
        courseware.setIscheckout(true)
        courseware.subjectName = subjectName
        courseware.subjectId = subjectId
        courseware.attendClassDate = lessonEntity.attendClassDate
        courseware.attendClassTime = lessonEntity.attendClassTime
        // Only the start of the time range is kept, so "09:00-10:30" yields "09:00" after the
        // date, which matches the pattern parseCreateTime expects; a null time leaves the text
        // "null" and the row sorts with time 0.
        courseware.createTime = "${lessonEntity.attendClassDate} ${lessonEntity?.attendClassTime?.split("-")?.get(0)}"
        return courseware
    }

    /**
     * Builds the make-up replay video row; the provider falls back to the lesson's own provider
     * when the make-up provider is empty.
     */
    private fun buildMakeUpVideo(lessonEntity: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        if (TextUtils.isEmpty(lessonEntity.liveProviderMakeUp)) {
            courseware.liveProvider = lessonEntity.liveProvider
        } else {
            courseware.liveProvider = lessonEntity.liveProviderMakeUp
        }
        courseware.playWebcastId = lessonEntity.playWebCastIdForMakeUp
        courseware.courseId = lessonEntity.teachUnitId.toString()
        courseware.courseName = AppRuntime.instance.context.getString(StringIds.course_type_label, lessonEntity.teachUnitName)
        courseware.teacherUnitId = lessonEntity.courseOnShowId
        courseware.type = "video"
        courseware.replayState = lessonEntity.replayState ?: 0
        courseware.isTraining = lessonEntity.isTraining ?: 0
        courseware.courseOnShowId = lessonEntity.courseOnShowId
        courseware.filePath = "${if (TextUtils.isEmpty(lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUpPrefix)) "" else lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUpPrefix}${if (TextUtils.isEmpty(lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUp)) "" else lessonEntity.attachmentForMakeUp?.pdfUrlForMakeUp}"
        // bundleName carries the PDF read time as text; downloadVideo copies it into readTime when
        // it creates a new video record.
        courseware.bundleName = lessonEntity.attachmentForMakeUp?.pdfReadTimeForMakeUp.toString()
        courseware.bundleId = if (!lessonEntity.attachmentForMakeUp?.pdfIdForMakeUp.isNullOrEmpty()) lessonEntity.attachmentForMakeUp?.pdfIdForMakeUp!!.toInt() else  0
        courseware.isMakeUp = true
        courseware.setIscheckout(true)
        // courseTime is also copied into a new video record by downloadVideo.
        courseware.courseTime = lessonEntity.attendClassDate
        courseware.subjectName = subjectName
        courseware.subjectId = subjectId
        courseware.attendClassDate = lessonEntity.attendClassDate
        courseware.attendClassTime = lessonEntity.attendClassTime
        courseware.createTime = "${lessonEntity.attendClassDate} ${lessonEntity?.attendClassTime?.split("-")?.get(0)}"
        return courseware
    }

    /**
     * Turns one package item into a packagedatum row; its createTime is used as given, so a value
     * not in yyyy-MM-dd HH:mm form sorts as time 0.
     */
    private fun buildPackageCourseware(packageDatumEntity: PackageDatumEntity): CoursewareEntity {
        var packageCourseware = CoursewareEntity()
        packageCourseware.fileName = packageDatumEntity.fileName
        // A null prefix gives an empty path even when filePath is set; a null filePath after a
        // prefix leaves just the prefix.
        packageCourseware.filePath = if (packageDatumEntity.prefix == null) "" else "${packageDatumEntity.prefix}${if (packageDatumEntity.filePath == null) "" else packageDatumEntity.filePath}"
        packageCourseware.bundleName = packageDatumEntity.bundleName
        packageCourseware.bundleId = packageDatumEntity.bundleId
        packageCourseware.type = "packagedatum"
        packageCourseware.subjectName = subjectName
        packageCourseware.subjectId = subjectId
        packageCourseware.createTime = packageDatumEntity.createTime
        return packageCourseware
    }

    /**
     * Returns an empty list for null input, otherwise a single-element list, so callers can always
     * addAll.
     */
    private fun packageToCoursewares(packageDatumEntity: PackageDatumEntity?): Collection<CoursewareEntity> {
        var coursewareList = ArrayList<CoursewareEntity>()
        if (packageDatumEntity == null) {
            return coursewareList
        }
        coursewareList.add(buildPackageCourseware(packageDatumEntity))
        return coursewareList
    }

    /**
     * An empty allCoursewares returns before any assignment, so packageLive keeps whatever it held
     * from the last load; the same holds for the other type filters.
     */
    private fun filterPackageList() {
        if (allCoursewares.size == 0) {
            return
        }
        var packages = ArrayList<CoursewareEntity>()
        allCoursewares.forEach {
            if (it.type.equals("packagedatum")) {
                packages.add(it)
            }
        }
        packageLive.value = packages
    }

    /**
     * Keeps rows whose type is exactly "courseware", which includes make-up PDF rows and lesson
     * attachments.
     */
    private fun filterCoursewareList() {
        if (allCoursewares.size == 0) {
            return
        }
        var coursewares = ArrayList<CoursewareEntity>()
        allCoursewares.forEach {
            if (it.type.equals("courseware")) {
                coursewares.add(it)
            }
        }
        coursewareLive.value = coursewares
    }

    /**
     * Builds the replay video row for a normal lesson; its download record is found later by
     * playWebcastId.
     */
    private fun buildVideoCourseware(lessonEntity: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        courseware.liveProvider = lessonEntity.liveProvider
        courseware.playWebcastId = lessonEntity.playWebcastId
        courseware.courseId = lessonEntity.teachUnitId.toString()
        courseware.courseName = lessonEntity.teachUnitName
        courseware.teacherUnitId = lessonEntity.courseOnShowId
        courseware.type = "video"
        courseware.isTraining = lessonEntity.isTraining ?: 0
        courseware.courseOnShowId = lessonEntity.courseOnShowId
        // The empty path is never used as a lookup key, because every video check goes through
        // playWebcastId.
        courseware.filePath = ""
        courseware.setIscheckout(true)
        courseware.replayState = lessonEntity.replayState ?: 0
        courseware.isMakeUp = false
        courseware.subjectName = subjectName
        courseware.subjectId = subjectId
        courseware.attendClassDate = lessonEntity.attendClassDate
        courseware.attendClassTime = lessonEntity.attendClassTime
        courseware.createTime = "${lessonEntity.attendClassDate} ${lessonEntity.attendClassTime?.split("-")?.get(0)}"
        return courseware
    }

    /**
     * Keeps both normal and make-up video rows in their load order.
     */
    private fun filterVideoList() {
        if (allCoursewares.size == 0) {
            return
        }
        var videos = ArrayList<CoursewareEntity>()
        allCoursewares.forEach {
            if (it.type.equals("video")) {
                videos.add(it)
            }
        }
        videoLive.value = videos

    }

    /**
     * 构建课程资料
     */
    fun buildLessonCoursewares(lessonEntity: LessonEntity?): ArrayList<CoursewareEntity> {
        // A null lesson yields an empty list. Rows are added in this order: replay video, make-up
        // video, audio, make-up PDF, then each attachment; loadCoursewareList sorts them
        // afterwards.
        var coursewareList = ArrayList<CoursewareEntity>()
        if (lessonEntity == null) {
            return coursewareList
        }
        // Video, audio and make-up rows need both a replay id and courseLiveStatus 4; attachments
        // below are added whatever the live status.
        if (!TextUtils.isEmpty(lessonEntity.playWebcastId) && lessonEntity.courseLiveStatus == 4) {
            coursewareList.add(buildVideoCourseware(lessonEntity))
            // A missing make-up attachment or a teachUnitId of 0 skips both make-up rows.
            if ((lessonEntity.attachmentForMakeUp?.teachUnitId ?: 0) != 0)
                coursewareList.add(buildMakeUpVideo(lessonEntity))
            // audio
            coursewareList.add(buildAudioCourseware(lessonEntity))
            // courseware
            if ((lessonEntity.attachmentForMakeUp?.teachUnitId ?: 0) != 0)
                coursewareList.add(buildMakeUpCourseware(lessonEntity))
        }
        val attachmentEntities = lessonEntity.attachmentList
        // A null or empty attachment list adds nothing.
        if (attachmentEntities != null && attachmentEntities.size  > 0) {
            for (attachmentEntity in attachmentEntities) {
                var courseware = CoursewareEntity()
                courseware.fileName = AppRuntime.instance.context.getString(StringIds.course_index, lessonEntity.order, attachmentEntity.coursePdfName)
                // As with package items, a null prefix gives an empty path even when a URL is
                // present.
                courseware.filePath = if (attachmentEntity.coursePdfUrlPrefix == null) "" else "${attachmentEntity.coursePdfUrlPrefix}${if (attachmentEntity.coursePdfUrL == null) "" else attachmentEntity.coursePdfUrL}"
                // A missing id becomes 0.
                courseware.bundleId = attachmentEntity.coursePdfId?.toInt()?:0
                // The text before the first dot is passed to course_index, e.g. "unit1.pdf" gives
                // "unit1"; a name with no dot is passed whole.
                courseware.bundleName = AppRuntime.instance.context.getString(StringIds.course_index, lessonEntity.order, attachmentEntity.coursePdfName.substringBefore("."))
                courseware.type = "courseware"
                courseware.setIscheckout(true)
                courseware.fileSize = attachmentEntity.fileSize
                courseware.subjectName = subjectName
                courseware.subjectId = subjectId
                courseware.attendClassDate = lessonEntity.attendClassDate
                courseware.attendClassTime = lessonEntity.attendClassTime
                courseware.createTime = "${lessonEntity.attendClassDate} ${lessonEntity.attendClassTime?.split("-")?.get(0)}"
                coursewareList.add(courseware)
            }
        }
        return coursewareList
    }

    /**
     * Keeps rows whose type is exactly "audio", one per lesson that passed the replay check.
     */
    private fun filterAudioList() {
        if (allCoursewares.size == 0) {
            return
        }
        var audios = ArrayList<CoursewareEntity>()
        allCoursewares.forEach {
            if (it.type.equals("audio")) {
                audios.add(it)
            }

        }
        audioLive.value = audios
    }

    /**
     * 根据列表类型进行过滤
     */
    fun filterListByType(type: Int) {
        // Type indexes match filterUnfinishedByType; any other value only raises listUpdatedLive.
        when (type) {
            4 -> filterPackageList()
            3 -> filterCoursewareList()
            2 -> filterAudioList()
            1 -> filterVideoList()
            0 -> {
                // Unlike the other types, this copy is made even when allCoursewares is empty, so
                // allLive becomes an empty list; copying keeps the descending sort from reordering
                // allCoursewares, which stays ascending.
                var all = ArrayList<CoursewareEntity>()
                allCoursewares.forEach {
                    all.add(it)
                }
                allLive.value = sortByCreateTimeDesc(all)
            }
        }
        // Set with value, so calls must come from the main thread.
        listUpdatedLive.value = true
    }

    // 请求课表资料并构建数据源
    fun loadCoursewareList(id: Int, subjectId: Int, beginDate: String, endDate: String, subjectName: String, type: Int) {
        // The subject must be stored before the request because the callback's build methods read
        // it for every row.
        this.subjectName = subjectName
        this.subjectId = subjectId
        repository.requestLessons(application, id, subjectId, beginDate, endDate, type, object : CommodityCardHelper.Callback {
            override fun onResult(lessonList: ArrayList<LessonEntity>, packageDatumList: ArrayList<PackageDatumEntity>) {
                // Each result replaces the whole list rather than appending, so repeated loads
                // never duplicate rows.
                allCoursewares.clear()
                for (lessonEntity in lessonList) {
                    allCoursewares.addAll(buildLessonCoursewares(lessonEntity))
                }
                for (packageDatumEntity in packageDatumList) {
                    allCoursewares.addAll(packageToCoursewares(packageDatumEntity))
                }
                // Sorts in place; the returned list is the same object and is not needed.
                sortByCreateTimeAsc(allCoursewares)
                // Assigned with value, which LiveData only allows on the main thread, so the
                // callback must arrive there.
                loadFinishedLive.value = true
            }
        })
    }

    /**
     * Parses yyyy-MM-dd HH:mm in the device's default time zone into epoch milliseconds; any
     * failure, including a null or badly formed string, is caught and gives 0.
     */
    fun parseCreateTime(timers: String): Long {
        val date = Date()
        try {
            // A new formatter is made on each call, and each sort comparison calls this twice.
            val format = SimpleDateFormat("yyyy-MM-dd HH:mm")
            return format.parse(timers).time
        } catch (e: Throwable) {
        }
        return 0L
    }

    /**
     * Bubble sort in place by parsed time, oldest first; equal times keep their order because only
     * a strictly greater left value swaps. Rows that fail to parse count as 0 and move to the
     * front: times 0, t2, t1 with t1 < t2 end as 0, t1, t2.
     */
    fun sortByCreateTimeAsc(list: ArrayList<CoursewareEntity>): ArrayList<CoursewareEntity> {
        if (list.size == 0) {
            return list
        }
        for (i in 0 until list.size) {
            for (j in 0 until list.size - i - 1) {
                val left = parseCreateTime(list[j].createTime)
                val right = parseCreateTime(list[j + 1].createTime)
                if (left > right) {
                    val temp = list[j + 1]
                    list[j + 1] = list[j]
                    list[j] = temp
                }
            }
        }
        return list

    }

    /**
     * Same bubble sort with the comparison reversed, so newest comes first and unparseable rows,
     * at time 0, end up last.
     */
    fun sortByCreateTimeDesc(list: ArrayList<CoursewareEntity>): ArrayList<CoursewareEntity> {
        if (list.size == 0) {
            return list
        }
        for (i in 0 until list.size) {
            for (j in 0 until list.size - i - 1) {
                val left = parseCreateTime(list[j].createTime)
                val right = parseCreateTime(list[j + 1].createTime)
                if (left < right) {
                    val temp = list[j + 1]
                    list[j + 1] = list[j]
                    list[j] = temp
                }
            }
        }
        return list

    }

    /**
     * Publishes whether the chosen type still has any row without a download record.
     */
    fun updateNeedsDownload(type: Int) {
        needsDownloadLive.postValue(hasMissingDownloads(type))
    }

    /**
     * Returns true at the first row with no record; forEach is inline, so each return true exits
     * this method and not just the lambda. A null or empty list gives false.
     */
    private fun hasMissingDownloads(type: Int): Boolean {
        when (type) {
            0 -> {
                LiveDataExt.currentValue(allLive)?.forEach { courseware ->
                    if (courseware.type == "video") {
                        // Records are matched the same way as in filterUnfinishedByType: video by
                        // playWebcastId, audio by bundleId, others by filePath.
                        vodDao.getVodEntity(courseware.playWebcastId) ?: return true
                    } else if (courseware.type == "audio") {
                        downloadDao.getDownloadEntity(courseware.bundleId) ?: return true
                    } else {
                        downloadDao.getEntity(courseware.filePath) ?: return true
                    }
                }
            }
            1 -> {
                LiveDataExt.currentValue(videoLive)?.forEach { courseware ->
                    vodDao.getVodEntity(courseware.playWebcastId) ?: return true
                }
            }
            2 -> {
                LiveDataExt.currentValue(audioLive)?.forEach { courseware ->
                    downloadDao.getDownloadEntity(courseware.bundleId) ?: return true
                }
            }
            3 -> {
                LiveDataExt.currentValue(coursewareLive)?.forEach { courseware ->
                    downloadDao.getEntity(courseware.filePath) ?: return true
                }
            }
            4 -> {
                LiveDataExt.currentValue(packageLive)?.forEach { courseware ->
                    downloadDao.getEntity(courseware.filePath) ?: return true
                }
            }
        }
        return false
    }

    /**
     * Toggles a record that already exists: 5 and 2 restart the service and mark it 3, while 3 and
     * 1 pause it and mark it 2. Status 4 and any other value fall through unchanged here, because
     * downloadCourseware opens status 4 itself.
     */
    private fun advanceDownloadStatus(entity: DownloadCoursewareEntity?) {
        if (entity == null) {
            return
        }
        when (entity.status) {
            // The new status 3 is set in memory only; this method does not write it to
            // downloadDao.
            5 -> {
                startDownloadService(entity)
                entity.status = 3
            }
            3 -> { // 下载中 -> 暂停
                // The pause helper already sets status 2 and saves it, so the next line repeats
                // that value without saving again.
                pauseCoursewareDownload(entity)
                entity.status = 2
            }
            2 -> { // 暂停 -> 下载
                startDownloadService(entity)
                entity.status = 3
            }
            1 -> { // 等待 -> 暂停
                pauseCoursewareDownload(entity)
                entity.status = 2
            }
        }
    }

    /**
     * Hands the whole record to DownloadCoursewareService as a plain start request.
     */
    private fun startDownloadService(entity: DownloadCoursewareEntity?) {
        if (entity == null) {
            return
        }
        var intent = Intent()
        intent.setClass(application, DownloadCoursewareService::class.java)
        intent.putExtra("DownloadCoursewareEntity", entity)
        application.startService(intent)
    }

    /**
     * Items from the baijia provider are never sent to the video service.
     */
    private fun startVodService(entity: VodDownLoadMyEntity) {
        var intent = Intent()
        if (entity.liveProvider == "baijia"){
            return
        }
        intent.setClass(application, VideoDownloadService::class.java)
        intent.putExtra("VodDownLoadMyEntity", entity)
        application.startService(intent)
    }

    /**
     * Sends the same record with stop set to true to DownloadCoursewareService, then saves status
     * 2 so the next tap resumes.
     */
    private fun pauseCoursewareDownload(downloadCoursewareEntity: DownloadCoursewareEntity?) {

        if (downloadCoursewareEntity == null) {
            return
        }

        val intent = Intent()
        intent.setClass(application, DownloadCoursewareService::class.java)
        intent.putExtra("DownloadCoursewareEntity", downloadCoursewareEntity)
        intent.putExtra("stop", true)
        application.startService(intent)
        // The saved status is what lets advanceDownloadStatus take the resume branch on the next
        // tap.
        downloadCoursewareEntity.status = 2
        downloadDao.updateEntity(downloadCoursewareEntity)
    }

    /**
     * Sends a stop request to VideoDownloadService and saves the record as is; nStatus is not
     * changed here.
     */
    private fun pauseVodDownload(downLoadMyEntity: VodDownLoadMyEntity) {
        val intent = Intent()
        if (downLoadMyEntity.liveProvider =="baijia"){
            return
        }
        intent.setClass(application, VideoDownloadService::class.java)
        intent.putExtra("VodDownLoadMyEntity", downLoadMyEntity)
        intent.putExtra("downStatus", "stop")
        application.startService(intent)
        vodDao.updateVodEntity(downLoadMyEntity)
    }

    /**
     * Builds the audio row for a replayable lesson; its record is looked up by bundleId.
     */
    private fun buildAudioCourseware(lessonEntity: LessonEntity): CoursewareEntity {
        var courseware = CoursewareEntity()
        courseware.fileName = lessonEntity.teachUnitName
        courseware.filePath = lessonEntity.audioURL
        courseware.bundleName = lessonEntity.teachUnitName
        // bundleId comes from teachUnitId, so lessons sharing a teachUnitId resolve to one audio
        // record, and a missing id becomes 0.
        courseware.bundleId = lessonEntity.teachUnitId ?: 0
        courseware.type = "audio"
        courseware.setIscheckout(true)
        courseware.liveProvider = lessonEntity.liveProvider
        courseware.replayState = lessonEntity.replayState ?: 0
        courseware.courseOnShowId = lessonEntity.courseOnShowId
        courseware.subjectName = subjectName
        courseware.subjectId = subjectId
        courseware.attendClassDate = lessonEntity.attendClassDate
        courseware.attendClassTime = lessonEntity.attendClassTime
        courseware.createTime = "${lessonEntity.attendClassDate} ${lessonEntity.attendClassTime?.split("-")?.get(0)}"
        courseware.playWebcastId = lessonEntity.playWebcastId
        return courseware
    }

    /**
     * Queues every row from the matching unfinished list. Each row gets its own task with the same
     * one-second delay, so all start at about the same moment rather than one per second; audio,
     * courseware and package rows all go through downloadCourseware.
     */
    fun startBatchDownload(type: Int) {
        batchMode = true
        batchStartLive.value = true
        when (type) {
            0 -> {
                unfinishedAll.forEach {
                    if (it.type.equals("video")) {
                        // Handler() binds to the calling thread's Looper, so this must be called
                        // from a thread that has one. batchMode is read when each task runs, so a
                        // downloadItem call within that second clears it for tasks still waiting.
                        Handler().postDelayed({
                            downloadVideo(it)
                        }, 1000)
                    } else {
                        Handler().postDelayed({
                            downloadCourseware(it)
                        }, 1000)
                    }
                }
            }
            1 -> {
                unfinishedVideos.forEach {
                    Handler().postDelayed({
                        downloadVideo(it)
                    }, 1000)
                }
            }
            2 -> {
                unfinishedAudios.forEach {
                    Handler().postDelayed({
                        downloadCourseware(it)
                    }, 1000)
                }
            }
            3 -> {
                unfinishedCoursewares.forEach {
                    Handler().postDelayed({
                        downloadCourseware(it)
                    }, 1000)
                }
            }
            4 -> {
                unfinishedPackages.forEach {
                    Handler().postDelayed({
                        downloadCourseware(it)
                    }, 1000)
                }
            }
        }
    }

    /*
  * 单个点击视频及下载
  * */
    /**
     * 下载视频
     */
    private fun downloadVideo(coursewareEntity: CoursewareEntity) {
        // Sends the tracking events on every call, including calls that stop at the checks below.
        EventTracker.trackClick(application, "click_download_lesson", "filelist_page")
        EventTracker.trackEvent(application, "download_video", "vipclassdetailpage", -1)
        // Non-make-up videos with replayState 1 are refused with the course_expires_tips toast;
        // make-up videos skip this check.
        if (!coursewareEntity.isMakeUp && coursewareEntity.replayState == 1) {
            ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_expires_tips))
            return
        }

        var downLoadMyEntity = vodDao.getVodEntity(coursewareEntity.playWebcastId)
        // With network type 0, only a video already at nStatus 4 goes on, so it can still be
        // opened; every other case shows the course_connect_wifi_error toast.
        if (WeChatLoginHelper.getNetworkType(application) == 0 && downLoadMyEntity?.nStatus != 4) {
            ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_connect_wifi_error))
            return
        } else {
            var vodDownloadHelper = VodDownloadHelper(application, null)
            // A make-up video that already has an unfinished record is handed to
            // prepareMakeUpDownload before its status is acted on.
            if (coursewareEntity.isMakeUp && downLoadMyEntity != null && downLoadMyEntity.nStatus != 4) {
                vodDownloadHelper.prepareMakeUpDownload(coursewareEntity)
            }
            // 如果为空 使用已有数据新建实体
            if (downLoadMyEntity == null) {
                // A new record is built from the row but not saved here; downloadVodEntity and the
                // video service decide what happens with it.
                downLoadMyEntity = VodDownLoadMyEntity()
                downLoadMyEntity.liveProvider = coursewareEntity.liveProvider
                downLoadMyEntity.downLoadId = coursewareEntity.playWebcastId
                downLoadMyEntity.courseId = coursewareEntity.courseId
                downLoadMyEntity.vodSubject = coursewareEntity.courseName
                downLoadMyEntity.coursePackageName = coursewareEntity.packageName
                downLoadMyEntity.isTraining = coursewareEntity.isTraining.toString()
                downLoadMyEntity.isMakeUp = coursewareEntity.isMakeUp
                downLoadMyEntity.downLoadUrl = coursewareEntity.filePath
                downLoadMyEntity.teacherName = coursewareEntity.fileName
                downLoadMyEntity.courseTime = coursewareEntity.courseTime
                downLoadMyEntity.readTime = coursewareEntity.bundleName
                downLoadMyEntity.subjectName = coursewareEntity.subjectName
                downLoadMyEntity.subjectId = coursewareEntity.subjectId
                // A new baijia record is dropped before any service call, while an existing one
                // still reaches downloadVodEntity, where the start and pause helpers skip it.
                if (coursewareEntity.liveProvider == "baijia") {
                    return
                }
            }
            downloadVodEntity(coursewareEntity, downLoadMyEntity)
        }
    }

    /**
     * Acts on the record's nStatus: 0 starts and becomes 1, 3 and 1 pause, 2 and 5 resume, 4 opens
     * the replay; any other value does nothing.
     */
    fun downloadVodEntity(coursewareEntity: CoursewareEntity, vodDownLoadMyEntity: VodDownLoadMyEntity) {
        when (vodDownLoadMyEntity.nStatus) {
            0 -> {
                // The new status is set before the record goes to the service, so the service
                // receives it as 1.
                vodDownLoadMyEntity.nStatus = 1
                startVodService(vodDownLoadMyEntity)
                if (!batchMode) {
                    downloadStartedLive.value = true
                }
            }
            3 -> {
                // 正在下载 -> 暂停
                pauseVodDownload(vodDownLoadMyEntity)
            }
            1 -> {
                // 等待状态 -> 暂停
                pauseVodDownload(vodDownLoadMyEntity)
            }
            2 -> {
                // 暂停状态 -> 下载
                startVodService(vodDownLoadMyEntity)
            }
            4 -> {
                // 下载完成 -> 打开 openNewVideoOnliveBasic
                EventTracker.trackClick(application, "click_open_lesson_flielist", "filelist_page")
                // The opened flag is saved even in batch mode or for baijia, where the player is
                // not opened.
                vodDownLoadMyEntity.isOpen = true
                vodDao.updateVodEntity(vodDownLoadMyEntity)
                // A batch never opens players, so queuing finished videos only marks them as
                // opened.
                if (batchMode) {
                    return
                }
                if ("baijia" == coursewareEntity.liveProvider) {
                    return
                }
                // courseId was built from teachUnitId.toString(), so toInt turns it back into the
                // number the player needs.
                AppRouter.openNewVideoOnliveBasic(
                        coursewareEntity.playWebcastId, coursewareEntity.courseName,
                        coursewareEntity.courseId.toInt(), coursewareEntity.quizzesGroupId,
                        false, 0, 4, -1, coursewareEntity.packageName, "", "POINT", coursewareEntity.isMakeUp, coursewareEntity.liveProvider, true)
            }
            5 -> {
                // 开启下载
                startVodService(vodDownLoadMyEntity)
            }
        }
    }

    /**
     * 下载资料
     */
    private fun downloadCourseware(coursewareEntity: CoursewareEntity?) {
        // Returns at once for a null row; after this line the compiler treats the row as non-null.
        val entity = coursewareEntity ?: return
        if (!coursewareEntity.isMakeUp && entity.replayState == 1){
            ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_expires_tips))
            return
        }
        // Audio records are keyed by bundleId and all other records by filePath, matching
        // filterUnfinishedByType.
        val downLoadEntity: DownloadCoursewareEntity?
        if (coursewareEntity.type == "audio"){
            EventTracker.trackClick(application, "click_download_audio", "filelist_page")
            EventTracker.trackEvent(application, "download_audio", "vipclassdetailpage", -1)
            downLoadEntity = downloadDao.getDownloadEntity(coursewareEntity.bundleId)
        }else{
            EventTracker.trackClick(application, "click_download_ppt", "filelist_page")
            EventTracker.trackClick(application, "click_download_file", "filelist_page")
            EventTracker.trackEvent(application, "download_coursefile", "vipclassdetailpage", -1)
            downLoadEntity = downloadDao.getEntity(coursewareEntity.filePath)
        }
        // A record already at status 4 can still be opened with network type 0; anything else
        // shows the course_connect_wifi_error toast.
        if (WeChatLoginHelper.getNetworkType(application) == 0 && downLoadEntity?.status != 4){
            ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_connect_wifi_error))
        }else{
            // No record yet: addDownloadEntity creates, saves and starts one.
            if (downLoadEntity == null){
                addDownloadEntity(coursewareEntity)
            } else {
                // The row's current provider is copied onto the stored record before it is acted
                // on.
                downLoadEntity.liveProvider = coursewareEntity.liveProvider
                if (downLoadEntity.status == null) { // 未下载
                    downloadCoursewareEntity(downLoadEntity)
                } else if (downLoadEntity.status == 4) {
                    // In batch mode a finished item is left alone rather than opened.
                    if (batchMode){
                        return
                    }
                    EventTracker.trackClick(application, "click_open_audio_flielist", "filelist_page")
                    EventTracker.trackClick(application, "click_open_ppt_flielist", "filelist_page")
                    EventTracker.trackClick(application, "click_opwn_flies_flielist", "filelist_page")
                    openDownloadedFile(downLoadEntity)
                } else {
                    downloadCoursewareEntity(downLoadEntity)
                }

            }

        }

    }

    /**
     * 打开已下载课程资料
     *
     * @param downloadCoursewareEntity 课程下载实体
     */
    private fun openDownloadedFile(downloadCoursewareEntity: DownloadCoursewareEntity) {
        // A null or empty dir means nothing can be opened, so the method returns quietly.
        if (downloadCoursewareEntity.dir?.length ?: 0 < 1) {
            return
        }
        // Only a false flag is changed and saved; a null flag is left as it is.
        downloadCoursewareEntity.hasOpen?.let {
            if (!it) {
                downloadCoursewareEntity.hasOpen = true
                downloadDao.updateEntity(downloadCoursewareEntity)
            }
        }
        // A null intent means no usable file was found for dir, which shows the
        // course_file_not_exist toast.
        var file = DensityUtils.getOpenFileIntent(application, downloadCoursewareEntity.dir)
        try {
            if (file != null) {
                // The flag is needed because the activity is started from the Application context,
                // not from an Activity.
                file.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                application.startActivity(file)
            } else {
                ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_file_not_exist))
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any failure to start the viewer, such as no app for the file type, shows the
            // course_app_not_find toast.
            ToastUtils.showToast(application, AppRuntime.instance.context.getString(StringIds.course_app_not_find))
        }
    }

    /**
     * Entry point for a single tap; it clears batchMode first, so the tapped item may raise
     * downloadStartedLive or open when finished.
     */
    fun downloadItem(courseware: CoursewareEntity) {
        batchMode = false
        if (courseware.type.equals("video")) {
            downloadVideo(courseware)
        } else {
            downloadCourseware(courseware)
        }
    }

    /**
     * A null status means the record has never been started, so the service gets a plain start
     * request; any other status is toggled by advanceDownloadStatus.
     */
    fun downloadCoursewareEntity(downloadCoursewareEntity: DownloadCoursewareEntity) {
        if (downloadCoursewareEntity.status == null) {
            var intent = Intent()
            intent.setClass(application, DownloadCoursewareService::class.java)
            intent.putExtra("DownloadCoursewareEntity", downloadCoursewareEntity)
            application.startService(intent)
            if (!batchMode){
                downloadStartedLive.value = true
            }
        }else{
            advanceDownloadStatus(downloadCoursewareEntity)
        }
    }

    companion object
}
