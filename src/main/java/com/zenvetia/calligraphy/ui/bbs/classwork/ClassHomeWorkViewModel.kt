/*
 * Backs a class homework page that runs in one of three modes: paid, free or BF class. Each start
 * method records the mode and ids and then calls refreshPage from PageViewModel. loadHomeWork
 * picks the chapter and membership requests for the current mode, and both write into LiveData
 * that the screen observes. requestPage appends each fetched page to homeWorkList. The submit
 * switch is loaded once, when the ViewModel is built.
 */
package com.zenvetia.calligraphy.ui.bbs.classwork

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postadapter.formatAbsoluteTime
import kotlinx.coroutines.launch

class ClassHomeWorkViewModel(private val repo: BbsApiService) : PageViewModel(repo, 10) {

    private var courseId: Int = 0;
    private var classId: Int = 0;
    private var chapterId: Int = 0;
    /**
     * Set to null by startPaidClass and possibly null from startBfClass; requestPage checks it to
     * choose which ids go to the list request.
     */
    private var classWorkEntity: ClassWorkEntityObject? = null;
    private var classMode = ClassMode.PAID;

    /**
     * Has no starting value, so loadChapterInfo only edits a state that an earlier load has
     * already put here.
     */
    private val chapterInfo = MutableLiveData<ChapterUiState>()

    fun getClassWorkEntity(): ClassWorkEntityObject? {
        return classWorkEntity
    }

    private val homeWorkList = MutableLiveData<List<PostListViewObject>>(ArrayList())

    private val userInClass = MutableLiveData(false)

    private val normalHomeWorkEnabled = MutableLiveData(false)

    init {
        // Runs once per ViewModel and does not depend on the class mode.
        loadHomeworkSubmitControl()
    }

    fun loadHomeWork() {
        // FREE and BFCLASS make the same two calls here; they differ only inside
        // loadBfHomeWorkInfo, where FREE also loads chapter details.
        when (classMode) {
            ClassMode.PAID -> {
                loadPaidHomeWorkInfo()
                checkUserInPaidClass()
            }

            ClassMode.FREE -> {
                loadBfHomeWorkInfo()
                checkUserInFreeClass()
            }

            ClassMode.BFCLASS -> {
                loadBfHomeWorkInfo()
                checkUserInFreeClass()
            }
        }
    }

    fun getHomeWorkList(): MutableLiveData<List<PostListViewObject>> {
        return homeWorkList
    }

    fun getNormalHomeWorkEnabled(): MutableLiveData<Boolean> {
        return normalHomeWorkEnabled
    }

    fun getChapterInfo(): MutableLiveData<ChapterUiState> {
        return chapterInfo
    }

    fun getUserInClass(): MutableLiveData<Boolean> {
        return userInClass
    }

    fun startBfClass(courseId: Int, classEntity: ClassWorkEntityObject?) {
        this.classMode = ClassMode.BFCLASS
        this.courseId = courseId
        this.classWorkEntity = classEntity
        refreshPage()
    }

    /**
     * raw becomes roundId, roundDetailId and chapterId; for example, raw = 5 makes requestPage
     * send 5 as the chapter-level id.
     */
    fun startFreeClass(courseId: Int, raw: Int, skuId: Int, brandId: Int) {
        this.classMode = ClassMode.FREE
        this.courseId = courseId
        val classEntity = ClassWorkEntityObject().apply {
            this.id = courseId
            this.roundId = raw
            this.skuId = skuId
            this.brandId = brandId
            roundDetailId = raw
        }
        this.chapterId = raw
        this.classWorkEntity = classEntity
        refreshPage()
    }

    fun startPaidClass(classId: Int, chapterId: Int) {
        this.classMode = ClassMode.PAID
        this.classId = classId
        // Clearing the entity makes requestPage fall back to classId and chapterId.
        this.classWorkEntity = null
        this.chapterId = chapterId
        refreshPage()
    }

    private fun loadChapterInfo() {
        viewModelScope.launch {
            val resp = repo.requestBfClassHomeInfo(chapterId)

            if (resp.isSuccessDataNotNull()) {
                // The current state object is edited in place and then assigned again so that
                // observers are notified; nothing happens if no state has been set yet.
                chapterInfo.value?.let {
                    val info = resp.value
                    it.chapterName = info?.chapterName ?: ""
                    it.lecturerName = info?.lecturerName ?: ""
                    // A missing start time is formatted from 0L instead of being skipped.
                    it.liveTime = (info?.liveStartTime ?: 0L).formatAbsoluteTime()
                    chapterInfo.value = it
                }
            }

        }
    }

    private fun loadHomeworkSubmitControl() {
        viewModelScope.launch {
            val resp = repo.getJsonHome()

            if (resp.isSuccessDataNotNull()) {
                // If the key is missing the switch is false; if the request fails the previous
                // value stays.
                normalHomeWorkEnabled.value =
                    resp.value?.get("normalHomeWorkEnabled")?.asBoolean ?: false
            }

        }
    }

    private fun loadPaidHomeWorkInfo() {
        viewModelScope.launch {
            val resp = repo.requestBfClassHomeWorkInfo(classId, "PAID")
            if (resp.isSuccess() && resp.value != null) {
                chapterInfo.postValue(resp.value)
            }
        }
    }

    private fun checkUserInFreeClass() {
        viewModelScope.launch {
            val resp = repo.requestIsUserInClass(courseId)
            if (resp.isSuccessDataNotNull()) {
                userInClass.value = resp.value
            }
        }
    }

    private fun checkUserInPaidClass() {
        viewModelScope.launch {
            // No course id is sent, so membership is checked by chapterId and classId only.
            val resp = repo.requestIsUserInClass(null, chapterId, classId)
            if (resp.isSuccessDataNotNull()) {
                userInClass.value = resp.value
            }
        }
    }

    private fun loadBfHomeWorkInfo() {
        viewModelScope.launch {
            // When there is no entity, an empty ClassWorkEntityObject is sent instead.
            val resp = repo.requestAddBfClassHomeWork(courseId, classWorkEntity ?: ClassWorkEntityObject())
            if (resp.isSuccess() && resp.value != null) {
                chapterInfo.postValue(resp.value)
                // Only FREE mode fetches the extra chapter name, lecturer and live time.
                if (classMode == ClassMode.FREE) {
                    loadChapterInfo()
                }
            }
        }
    }

    override fun clearData() {
        // postValue lets this run off the main thread; the list becomes empty.
        homeWorkList.postValue(ArrayList())
    }

    // The next page is derived from the page counter kept by PageViewModel
    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        // The request runs in a new coroutine, so this suspend function returns before the page
        // arrives.
        viewModelScope.launch {
            val resp =
                classWorkEntity?.let {
                    // The page number comes from this.pageNum, not the parameter; a counter of 0
                    // asks for page 1. With an entity, the ids are courseId and roundDetailId (0
                    // if unset).
                    repo.requestBfClassHomeWorkList(
                        this@ClassHomeWorkViewModel.pageNum + 1,
                        pageSize,
                        courseId,
                        it.roundDetailId ?: 0
                    )
                }
                    ?: repo.requestBfClassHomeWorkList(
                        this@ClassHomeWorkViewModel.pageNum + 1,
                        pageSize,
                        classId,
                        chapterId
                    )
            if (resp.isSuccess() && resp.value != null) {
                // appendPage from PageViewModel merges the new items into homeWorkList.
                appendPage(homeWorkList, resp.value!!)
            } else {
                // A failed or empty response posts its error to errorData, and the list is left
                // unchanged.
                errorData.postValue(resp.error)
            }
        }
    }
}
