package com.zenvetia.bf.vm

import android.app.Application
import com.zenvetia.bf.BfAppRule
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ClassRoomRecordViewModelTest {
    @get:Rule
    val rule = BfAppRule()
    private val server get() = rule.server
    private lateinit var model: ClassRoomRecordViewModel

    @Before
    fun startTheApp() {
        model = ClassRoomRecordViewModel()
    }

    private fun waitFor(done: () -> Boolean) = rule.waitFor(done)

    /** The notes tab refreshes page 1 of the lesson's notes: the rows, their count, and the end of the list. */
    @Test
    fun theNotesOfALessonLoadPageByPage() {
        model.refreshRecords("NOTE", 5)
        waitFor { model.recordList.value != null }
        assertEquals(listOf("起笔要藏锋", "收笔回锋"), model.recordList.value!!.map { it.content })
        assertEquals(2, model.noteCount.value)
        assertEquals(false, model.showEmpty.value)
        assertEquals(true, model.noMoreData.value)
        val sent = server.lastRequest("task/selectLiveVideoTaskList")!!.params()
        assertEquals(listOf("NOTE", "5", "1"), listOf(sent["courseType"], sent["liveId"], sent["page"]))

        model.loadMoreRecords("NOTE", 5)
        waitFor { server.lastRequest("task/selectLiveVideoTaskList")!!.params()["page"] == "2" }
        waitFor { model.page == 2 }
    }

    /** The questions tab reads the same signals under its names; a failed page marks the request failed. */
    @Test
    fun questionsLoadAndAFailedRequestIsReported() {
        model.refresh("QAA", 8)
        waitFor { model.recordList.value != null }
        assertEquals("斜一点更有精神", model.recordList.value!![0].replyList!![0].replyContent)
        assertEquals(false, model.isEnd.value)

        server.answer("joint/social/task/selectLiveVideoTaskList", """{"code": 500, "msg": "busy", "data": null}""")
        model.loadMore("QAA", 8)
        waitFor { model.isBlank.value == true }
        assertEquals(true, model.finishLoading.value)
        assertEquals(1, model.page)
    }

    /** Back from a question's post, its new reply is fetched. */
    @Test
    fun theReplyOfAQuestionIsFetched() {
        model.fetchReply(42, 401)
        waitFor { model.replyResult.value != null }
        assertEquals("先练横画", model.replyResult.value!!.replyContent)
        assertEquals("401", server.lastRequest("task/selectTaskReply")!!.params()["taskId"])
    }

    /** The knowledge points of a round, or none when the server fails. */
    @Test
    fun theKnowledgePointsOfARound() {
        model.loadKnowledge(11)
        waitFor { model.knowledgeListLiveData.value != null }
        assertEquals(listOf("执笔", "横画"), model.knowledgeListLiveData.value!!.map { it.knowledgePointName })

        server.answer("joint/app/api/live/knowledgeList", """{"code": 500, "msg": "busy", "data": null}""")
        model.loadKnowledge(11)
        waitFor { model.knowledgeListLiveData.value!!.isEmpty() }
    }
}
