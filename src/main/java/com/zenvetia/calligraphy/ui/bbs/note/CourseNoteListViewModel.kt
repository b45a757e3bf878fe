/*
 * Pages a course's notes through PageViewModel and turns note clicks into class-detail requests.
 * setCourse stores the course, then refreshes, and requestPage fetches each page for that course's
 * liveId. Each successful page is appended to notesLiveData, while a failed page leaves the list
 * as it was. A click's result is published to static LiveData on PostDetailViewModel, so observers
 * outside this view model receive it.
 */
package com.zenvetia.calligraphy.ui.bbs.note

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.zenvetia.calligraphy.ui.bbs.BbsApiService
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.page.PageViewModel
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailViewModel

import kotlinx.coroutines.launch

/**
 * 课程笔记列表ViewModel
 */
class CourseNoteListViewModel @JvmOverloads constructor(private val repo: BbsApiService, pageSize: Int = 20) :
    PageViewModel(repo, pageSize) {
    /**
     * clearData empties this list in place without setting or posting, so observers are not
     * notified by that call alone (appendPage always sets a mutable copy).
     */
    val notesLiveData = MutableLiveData<List<PostListViewObject>>(mutableListOf())

    /**
     * Read by every requestPage call; setCourse stores it before refreshing so the first page
     * already uses it.
     */
    private var course: NoteCourseDataObject? = null
    override fun clearData() {
        (notesLiveData.value as? MutableList)?.clear()
    }

    fun setCourse(course: NoteCourseDataObject?) {
        this.course = course
        refreshPage()
    }

    override suspend fun requestPage(pageNum: Int, pageSize: Int) {
        // With no course or a null liveId, pages are requested for liveId 0.
        val paramLiveId = course?.liveId ?: 0
        val result = repo.getPostPageTripleD(paramLiveId, pageNum, pageSize)
        if (result.isSuccessDataNotNull()) {
            appendPage(notesLiveData, result.value)
        }
    }

    fun handleNoteClick(note: PostListViewObject) {
        // classType 1, 2 and 3 pick paid, free and open requests; any other value does nothing.
        when (note.classType) {
            1 -> getPaidClassDetail(note)
            2 -> getFreeClassDetail(note)
            3 -> getOpenClassDetail(note)
        }
    }

    private fun getFreeClassDetail(post: PostListViewObject) {
        viewModelScope.launch {
            // Same request as getOpenClassDetail except the fourth argument and the LiveData it
            // publishes to.
            val r = repo.requestOpenClassDetail(
                post.liveId, post.courseId, post.classId, 2, post.roundDetailId
            )
            if (r.isSuccessDataNotNull()) {
                val data = r.value!!
                // Published only when isValidClass is 1, with liveTime copied from the clicked
                // note; postValue hands it to the main thread.
                if (data.isValidClass == 1) {
                    data.liveTime = post.liveTime
                    PostDetailViewModel.freeClassLiveData.postValue(data)
                }

            }
        }
    }

    private fun getOpenClassDetail(post: PostListViewObject) {
        viewModelScope.launch {
            val r = repo.requestOpenClassDetail(
                post.liveId, post.courseId, post.classId, 5, post.roundDetailId
            )
            if (r.isSuccessDataNotNull()) {
                val data = r.value!!
                if (data.isValidClass == 1) {
                    data.liveTime = post.liveTime
                    PostDetailViewModel.openClassLiveData.postValue(data)
                }
            }
        }
    }

    private fun getPaidClassDetail(post: PostListViewObject) {
        viewModelScope.launch {
            val r = repo.requestPaidClassDetail(post.courseId)
            if (r.isSuccessDataNotNull()) {
                val data = r.value!!
                // A null countDown counts as 0, so nothing is published. The direct assignment
                // works because viewModelScope resumes on the main thread.
                if ((data.countDown ?: 0) > 0) {
                    data.liveTime = post.liveTime
                    PostDetailViewModel.paidClassLiveData.value = data
                }
            }
        }
    }
}
