/*
 * Loads one subject's download rows through DownloadDataProvider, keeps them as a snapshot, and
 * splits them into five tab lists on demand. Selection lives in a set of string keys, not in the
 * row objects, so it survives reloads that build new rows. loadTabData copies it back into each
 * row's selectState before posting. Toggle, select-all and delete each end by re-posting a tab,
 * and delete also reloads the subject so refreshEvent fires again.
 */
package com.zenvetia.course.ui.vip.newcoursedownload.mydownloading

import android.app.Application
import android.content.ActivityNotFoundException
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.common.DensityUtils
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import com.zenvetia.core.greendao.dao.DownloadCoursewareEntity
import com.zenvetia.core.greendao.dao.VodDownLoadMyEntity
import com.zenvetia.core.greendao.entity.DownloadingVideoAndPdfEntity
import download.DownloadDao
import java.io.File
import java.util.Collections

/**
 * The downloading page's rows: subject -1 lists every unfinished download, any other subject its
 * finished ones. Tabs 0 all, 1 video, 2 audio, 3 course files, 4 other files. Selection states:
 * 0 not editing, 1 editing, 2 selected. The page's timer reloads from its own thread, so results
 * are posted.
 */
class MyDownloadingViewModel(application: Application) : AndroidViewModel(application) {
    private val provider = DownloadDataProvider(application)
    private val pdfDao = DownloadCoursewareDaoUtil(application)
    private val vodDao = DownloadDao(application)
    /**
     * This list is replaced as a whole, never changed in place, so a reader on another thread sees
     * either the old snapshot or the new one.
     */
    @Volatile private var items: List<DownloadingVideoAndPdfEntity> = emptyList()
    @Volatile private var editing = false
    @Volatile private var subjectId = 0
    @Volatile private var currentTab = 0
    /**
     * Holds keys from keyOf. It is synchronized because loadTabData may read it on the timer's
     * thread while other calls change it.
     */
    private val selectedKeys = Collections.synchronizedSet(HashSet<String>())

    val firstTabList = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val secondTabList = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val thirdTabList = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val fourthTabList = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val fifthTabList = MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>()
    val refreshEvent = MutableLiveData<Boolean>()
    private val selectedCount = MutableLiveData<Int>()
    private val allSelectState = MutableLiveData<Boolean>()

    fun getSelectedCount(): LiveData<Int> = selectedCount
    fun getAllSelectState(): LiveData<Boolean> = allSelectState
    fun getAllList(): LiveData<ArrayList<DownloadingVideoAndPdfEntity>> = firstTabList
    fun getVideoList(): LiveData<ArrayList<DownloadingVideoAndPdfEntity>> = secondTabList
    fun getAudioList(): LiveData<ArrayList<DownloadingVideoAndPdfEntity>> = thirdTabList
    fun getDataList(): LiveData<ArrayList<DownloadingVideoAndPdfEntity>> = fourthTabList
    fun getOtherList(): LiveData<ArrayList<DownloadingVideoAndPdfEntity>> = fifthTabList

    fun loadDownloadingData(subjectId: Int) {
        this.subjectId = subjectId
        provider.loadBySubject(subjectId, object : DownloadDataProvider.DownloadDataCallback {
            override fun onDataLoaded(pdfDone: List<DownloadCoursewareEntity>?, videoDone: List<VodDownLoadMyEntity>?,
                                      pdfUnDone: List<DownloadCoursewareEntity>?, videoUnDone: List<VodDownLoadMyEntity>?) {
                // Inside the callback, subjectId is the function's argument. A value of -1 takes
                // the unfinished lists, and any other value the finished ones.
                val pdfs = if (subjectId == -1) pdfUnDone else pdfDone
                val videos = if (subjectId == -1) videoUnDone else videoDone
                // Videos come first, then files, and a null list counts as empty. The tab lists
                // are not rebuilt here; only refreshEvent is posted.
                items = videos.orEmpty().map { DownloadingVideoAndPdfEntity(it, null) } +
                        pdfs.orEmpty().map { DownloadingVideoAndPdfEntity(null, it) }
                refreshEvent.postValue(true)
            }
        })
    }

    /**
     * Example: a video with downLoadId "v7" keys as "v7", and a file with filePath "/a.pdf" keys
     * as "/a.pdf". A row with neither falls back to the empty key.
     */
    private fun keyOf(item: DownloadingVideoAndPdfEntity): String =
        item.vodEntity?.downLoadId ?: item.pdfEntity?.filePath ?: ""

    /**
     * Videos carry no courseType here, so they appear only in tabs 0 and 1. A file with a null or
     * unlisted type falls into tab 4. Any other tab number yields no rows.
     */
    private fun tabItems(tab: Int): List<DownloadingVideoAndPdfEntity> = items.filter {
        val type = it.pdfEntity?.courseType
        when (tab) {
            0 -> true
            1 -> it.vodEntity != null
            2 -> type == "audio"
            3 -> type == "courseware"
            4 -> it.pdfEntity != null && type != "audio" && type != "courseware"
            else -> false
        }
    }

    /**
     * Tab numbers outside 0..4 give null, so loadTabData posts no list for them but still posts a
     * count of 0 and false.
     */
    private fun tabLive(tab: Int): MutableLiveData<ArrayList<DownloadingVideoAndPdfEntity>>? = when (tab) {
        0 -> firstTabList
        1 -> secondTabList
        2 -> thirdTabList
        3 -> fourthTabList
        4 -> fifthTabList
        else -> null
    }

    fun loadTabData(position: Int) {
        // The tab is remembered so that a tap's toggle redraws the same tab.
        currentTab = position
        // Example: while editing with keys {"v7"}, tab rows v7 and /a.pdf get states 2 and 1, and
        // the posted values are count 1 and all-selected false. An empty tab posts false.
        val list = ArrayList(tabItems(position))
        list.forEach { it.selectState = if (!editing) 0 else if (keyOf(it) in selectedKeys) 2 else 1 }
        tabLive(position)?.postValue(list)
        selectedCount.postValue(list.count { it.selectState == 2 })
        allSelectState.postValue(list.isNotEmpty() && list.all { it.selectState == 2 })
    }

    fun refreshTabData(tab: Int) = loadTabData(tab)

    /** 0 leaves editing, 1 edits with nothing selected, 2 selects every row of the tab. */
    fun updateSelectState(tab: Int, state: Int) {
        editing = state != 0
        selectedKeys.clear()
        // Select-all covers only this tab's rows. The clear above has already dropped keys picked
        // before, on any tab.
        if (state == 2) tabItems(tab).forEach { selectedKeys.add(keyOf(it)) }
        loadTabData(tab)
    }

    /** Deletes the selected rows of the tab, their records and their files. */
    fun deleteSelected(tab: Int) {
        // Only this tab's selected rows are deleted, and a row holding both entities loses both.
        // Each file is removed before its record.
        tabItems(tab).filter { keyOf(it) in selectedKeys }.forEach { item ->
            item.vodEntity?.let { vod ->
                vod.localPath?.let { File(it).delete() }
                vodDao.deleteVodEntity(vod)
            }
            item.pdfEntity?.let { pdf ->
                pdf.dir?.let { File(it).delete() }
                pdfDao.deleteEntity(pdf)
            }
        }
        // Editing stays on. The reload builds fresh rows and fires refreshEvent, and with the keys
        // cleared every row comes back unselected on the next loadTabData.
        selectedKeys.clear()
        loadDownloadingData(subjectId)
    }

    private fun toggle(key: String) {
        // remove reports whether the key was present, and a missing key is added. Example: keys {}
        // and a tap on "v7" give {"v7"}, and a second tap gives {} again.
        if (!selectedKeys.remove(key)) selectedKeys.add(key)
        loadTabData(currentTab)
    }

    fun handleVodItem(entity: VodDownLoadMyEntity) {
        // Outside editing, a video tap does nothing here.
        if (editing) toggle(entity.downLoadId ?: "")
    }

    /** While editing a tap selects the row; otherwise a finished file opens in an app for its type. */
    fun handlePdfItem(entity: DownloadCoursewareEntity) {
        if (editing) {
            toggle(entity.filePath ?: "")
            return
        }
        // Only status 4 goes on to open the file. A null intent from getOpenFileIntent also stops
        // it here.
        if (entity.status != 4) return
        val intent = DensityUtils.getOpenFileIntent(getApplication(), entity.dir) ?: return
        // The activity is started from the application context, not from an activity, so it needs
        // a new task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        try {
            getApplication<Application>().startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device shows this type.
        }
    }
}
