package com.zenvetia.course.ui.vip.newcoursedownload.mydownload

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.course.res.StringIds
import com.zenvetia.core.greendao.dao.DownloadCoursewareDaoUtil
import download.DownloadDao
import java.io.File

/**
 * The downloads page's rows: one for the unfinished downloads (subject -1) when there are any,
 * then a folder a subject of finished videos and files (subject 0 for files with none). Select
 * states: 0 not editing, 1 editing, 2 selected; the unfinished row is never selected.
 */
class MyDownloadViewModel(application: Application) : AndroidViewModel(application) {
    class DownloadFolder(val subjectId: Int?, val subjectName: String?) {
        @Volatile var selectState = 0
    }

    private val pdfDao = DownloadCoursewareDaoUtil(application)
    private val vodDao = DownloadDao(application)
    private val downloadList = MutableLiveData<List<DownloadFolder>>()
    private val editMode = MutableLiveData(false)
    private val deleteCompleted = MutableLiveData<Boolean>()
    private val selectedCount = MutableLiveData(0)
    private val allSelected = MutableLiveData(false)

    fun getDownloadList(): LiveData<List<DownloadFolder>> = downloadList
    fun getEditMode(): LiveData<Boolean> = editMode
    fun getDeleteCompleted(): LiveData<Boolean> = deleteCompleted
    fun getSelectedCount(): LiveData<Int> = selectedCount
    fun getAllSelected(): LiveData<Boolean> = allSelected

    private fun editable(): List<DownloadFolder> = downloadList.value.orEmpty().filter { it.subjectId != -1 }

    fun hasEditableItems(): Boolean = editable().isNotEmpty()

    fun loadDownloads() {
        val folders = ArrayList<DownloadFolder>()
        if (pdfDao.unDoneList.isNotEmpty() || vodDao.undoneVideoList.isNotEmpty()) {
            folders.add(DownloadFolder(-1, getApplication<Application>().getString(StringIds.course_downloading)))
        }
        val subjects = LinkedHashMap<Int, String?>()
        pdfDao.doneList.forEach { subjects.putIfAbsent(it.subjectId ?: 0, it.subjectName) }
        vodDao.doneVideoList.forEach { subjects.putIfAbsent(it.subjectId ?: 0, it.subjectName) }
        subjects.forEach { (id, name) -> folders.add(DownloadFolder(id, name)) }
        downloadList.value = folders
        editMode.value = false
        refreshProgress()
    }

    /** Counts the selected folders again; the page's timer calls it from its own thread. */
    fun refreshProgress() {
        val rows = editable()
        val count = rows.count { it.selectState == 2 }
        selectedCount.postValue(count)
        allSelected.postValue(rows.isNotEmpty() && count == rows.size)
    }

    fun toggleEditMode() {
        val editing = editMode.value != true
        editable().forEach { it.selectState = if (editing) 1 else 0 }
        editMode.value = editing
        downloadList.value = downloadList.value
        refreshProgress()
    }

    /** 1 clears the selection, 2 selects every folder. */
    fun setSelectMode(mode: Int) {
        editable().forEach { it.selectState = mode }
        downloadList.value = downloadList.value
        refreshProgress()
    }

    /** Deletes the finished videos and files of the selected folders, with their files. */
    fun deleteSelected() {
        val subjects = editable().filter { it.selectState == 2 }.map { it.subjectId ?: 0 }.toSet()
        pdfDao.doneList.filter { (it.subjectId ?: 0) in subjects }.forEach { pdf ->
            pdf.dir?.let { File(it).delete() }
            pdfDao.deleteEntity(pdf)
        }
        vodDao.doneVideoList.filter { (it.subjectId ?: 0) in subjects }.forEach { vod ->
            vod.localPath?.let { File(it).delete() }
            vodDao.deleteVodEntity(vod)
        }
        loadDownloads()
        deleteCompleted.value = true
    }
}
