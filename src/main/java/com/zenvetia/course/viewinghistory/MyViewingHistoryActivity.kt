/*
 * Shows the user's viewing history as a paged list backed by a presenter, which calls back into
 * this screen with first pages, appended pages, empty, error and footer states. The canLoadMore
 * flag is shared by those callbacks, the edit mode toggle and the scroll listener, and it decides
 * whether scrolling may request another page. Edit mode swaps the list into selection, drives the
 * choose-all and delete controls, and passes the selected entries to the presenter for deletion. A
 * tap on a supported entry opens the video player, and returning from it reloads the list after a
 * short delay.
 */
package com.zenvetia.course.viewinghistory

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.zenvetia.core.PostRecyclerView
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.core.greendao.entity.CoursewareMakeUpEntity
import com.zenvetia.core.nodestudy.ShortVideoEntity
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.course.CourseColors
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStyles
import com.zenvetia.course.entity.ViewingHistoryEntity
import com.zenvetia.course.ui.free.lectures.PostListFooterView
import com.zenvetia.course.ui.video.newVideo.NewVideoOnliveActivity
import com.zenvetia.course.ui.vip.ExpiredCourseDialog
import kotlinx.android.synthetic.main.activity_my_viewing_history.*

class MyViewingHistoryActivity : BaseActivity(), ViewingHistoryView, ViewingHistoryAdapter.ViewingHistoryListener {
    private var presenter: ViewingHistoryPresenter? = null
    private var footerView: PostListFooterView? = null

    // The two mode values are compared only against currentMode in toggleEditMode.
    private val normalMode = 0
    // Set to false while a page is loading, after a failure, at the end of data and in edit mode,
    // so that loadMoreIfNeeded issues no further requests.
    private var canLoadMore = true
    private val editMode = 1
    private var currentMode = normalMode
    // Identifies returns from the player in onActivityResult.
    private val historyRequestCode = 100

    override fun showLoadMore() {
        footerView?.setVisibility(View.VISIBLE)
        footerView?.setLoading()
        // Cleared so that further scroll events do not start a second request for the same page
        // while this one is pending.
        canLoadMore = false
    }

    override fun showNetworkError() {
        bottomLayout.visibility = View.GONE
        historyRecyclerView.visibility = View.GONE
        emptyView.visibility = View.GONE
        errorView.visibility = View.VISIBLE
        errorView.setOnRefreshListener { presenter?.refresh() }
    }

    override fun onEmpty() {
        // The presenter is asked to reload rather than this screen switching to the empty layout
        // itself.
        presenter?.reload()
    }

    override fun showLoadFailed() {
        footerView?.setVisibility(View.VISIBLE)
        // Paging stays off until the user taps the footer, and the retry runs only when
        // checkNetworkAvailable reports a connection.
        canLoadMore = false
        footerView?.setClick {
            if (checkNetworkAvailable()) {
                canLoadMore = true
                presenter?.loadMore()
            }
        }

    }

    override fun onItemClick(entity: ViewingHistoryEntity) {
        // Only the value 1 counts as expired, and such an entry opens the dialog instead of the
        // player.
        if (entity.isExpired == 1) {
            ExpiredCourseDialog(this, CourseStyles.shareDialogTheme,
                    "您购买的" + entity.teachUnitName + "已过服务期，课程已移至【精品课】平台，点击前往观看",
                    entity.teachUnitId.toString(), false).show()
        } else {
            val videoType = entity.videoType
            // Only these three types can be played, and any other value falls through to the
            // upgrade toast.
            if ("normal".contentEquals(videoType) || "makeup".contentEquals(videoType) ||
                    "fragment".contentEquals(videoType)
            ) {
                val courseEntity = CourseEntity()
                courseEntity.courseName = entity.teachUnitName
                courseEntity.playWebcastId = entity.playWebcastId
                // The make-up webcast id is filled from the same playWebcastId as the regular id.
                courseEntity.playWebcastIdForMakeUp = entity.playWebcastId
                courseEntity.courseId = entity.teachUnitId
                courseEntity.isTraining = entity.isTraining
                courseEntity.liveProvider = entity.liveProvider
                courseEntity.isAttend = true
                val pdfUrlEntityForMakeUp = CoursewareMakeUpEntity()
                pdfUrlEntityForMakeUp.pdfUrlForMakeUp = entity.attachmentForMakeUp?.pdfUrlForMakeUp
                courseEntity.pdfUrlForMakeUp = pdfUrlEntityForMakeUp
                courseEntity.videoType = videoType
                // Only fragment entries get a ShortVideoEntity, built from the entry's short video
                // id and its start and end sequence.
                if ("fragment".contentEquals(videoType)) {
                    courseEntity.shortVideoEntity = ShortVideoEntity(entity.shortVideoId, entity.startSequence,
                            entity.endSequence, 0, "", 0,false)
                }
                // The make-up flag is passed as true only when videoType is "makeup". Using
                // startActivityForResult with historyRequestCode is what lets onActivityResult
                // refresh the list afterwards.
                startActivityForResult(NewVideoOnliveActivity.newIntent(this, courseEntity, 4, "", "POINT",
                        "makeup".contentEquals(videoType),entity.liveProvider),historyRequestCode)
            } else {
                ToastUtils.showToast(this, "当前课程，该版本暂不支持，请升级至最新版")
            }
        }
    }

    override fun showHistory(result: List<ViewingHistoryEntity>) {
        historyRecyclerView.visibility = View.VISIBLE
        emptyView.visibility = View.GONE
        errorView.visibility = View.GONE
        val recyclerView = historyRecyclerView.refreshableView
        var adapter = recyclerView?.adapter
        // The adapter is created only on the first result, so change animations are turned off and
        // the footer and the scroll listener are added once. Later results replace the list and
        // jump back to the top.
        if (adapter == null) {
            (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            footerView = PostListFooterView(this)
            // The footer is kept in a field so that the load, fail and end callbacks can change
            // its state later.
            recyclerView.adapter = ViewingHistoryAdapter(this, result, this).apply { addFooter(footerView!!) }
            // The edit button stays hidden from setupListeners until the first result arrives, and
            // showEmpty hides it again.
            btnRight.visibility = View.VISIBLE
            historyRecyclerView.setOnPostScrollListener { view, firstVisibleItem, visibleItemCount, totalItemCount, _ ->
                loadMoreIfNeeded(view, firstVisibleItem, visibleItemCount, totalItemCount)
            }
        } else {
            val historyAdapter = adapter as ViewingHistoryAdapter
            historyAdapter.replaceHistories(result)
            historyAdapter.notifyDataSetChanged()

            (recyclerView.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(0,0)
        }
    }

    override fun showDeleteFailed() {
        ToastUtils.showToast(this, "删除失败")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The resultCode is not checked, so any return from the player triggers the reload.
        if (requestCode==historyRequestCode){
            // 增加一个延时刷新时机
            Handler().postDelayed(Runnable {
                presenter?.reload()
            },500)
        }
    }

    override fun appendHistory(result: List<ViewingHistoryEntity>) {
        // If no adapter exists yet, the safe cast gives null and the appended page is dropped.
        var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
        adapter?.addHistories(result)
        adapter?.notifyDataSetChanged()
    }

    override fun onSelectCountChanged(count: Int) {
        // With a count above zero the delete button shows the count and becomes enabled. At zero
        // it goes grey and is disabled, which is the state that toggleEditMode sets when edit mode
        // begins.
        if (count > 0) {
            delete.setTextColor(ContextCompat.getColor(this, CourseColors.color_value_ff7767))
            delete.text = "删除($count)"
            delete.isEnabled = true
        } else {
            delete.setTextColor(ContextCompat.getColor(this, CourseColors.color_value_cccccc))
            delete.text = "删除"
            delete.isEnabled = false
        }
        var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
        if (adapter != null) {
            // The label switches to cancel-all once the selection reaches the adapter's history
            // count.
            if (count >= adapter.getContentItemCount()) {
                chooseAll.text = "取消全选"
            } else {
                chooseAll.text = "全选"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(CourseLayouts.activity_my_viewing_history)
        // The presenter must exist before refreshData runs, because every presenter call uses a
        // null-safe call and would otherwise do nothing.
        presenter = ViewingHistoryPresenterImpl(this, this)
        setupListeners()
        refreshData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is detached and cleared, so a reload that is still delayed from
        // onActivityResult finds it null and does nothing.
        presenter?.detach()
        presenter = null
    }

    private fun refreshData() {
        presenter?.refresh()
    }

    private fun setupListeners() {
        ivBack.setOnClickListener { finish() }
        btnRight.visibility = View.GONE
        btnRight.setOnClickListener { toggleEditMode() }
        chooseAll.setOnClickListener {
            var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
            adapter ?: return@setOnClickListener
            // The label is set here directly, and notifyDataSetChanged redraws the checkmarks.
            // Whether onSelectCountChanged also fires depends on the adapter.
            if (!adapter.isAllSelected) {
                adapter.selectAll()
                chooseAll.text = "取消全选"
            } else {
                adapter.clearSelection()
                chooseAll.text = "全选"
            }
            adapter.notifyDataSetChanged()
        }
        delete.setOnClickListener {
            var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
            // An empty adapter, or no selected list, ends the click without calling the presenter.
            var selects = adapter?.getSelectedHistories() ?: return@setOnClickListener
            presenter?.deleteHistories(selects)
        }
    }

    private fun toggleEditMode() {
        // Before the first result there is no adapter, so the edit button does nothing.
        var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
        if (adapter == null) {
            return
        }
        if (currentMode == normalMode) {
            btnRight.text = "完成"
            btnRight.setTextColor(ContextCompat.getColor(this, CourseColors.color_value_ff7767))
            currentMode = editMode
            adapter.enterEditMode()
            // Paging is paused during selection and switched back on when edit mode ends, whatever
            // its state was before entering.
            canLoadMore = false
            bottomLayout.visibility = View.VISIBLE
            // Resets the delete button and the choose-all label to their zero-selection state.
            onSelectCountChanged(0)
        } else {
            btnRight.text = "编辑"
            btnRight.setTextColor(ContextCompat.getColor(this, CourseColors.color_value_666666))
            currentMode = normalMode
            adapter.exitEditMode()
            canLoadMore = true
            bottomLayout.visibility = View.GONE
        }
        adapter.notifyDataSetChanged()
    }

    private fun loadMoreIfNeeded(view: PostRecyclerView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
        if (!canLoadMore) {
            return
        }
        var adapter = view.refreshableView?.adapter as? BaseRecyclerAdapter<*> ?: return
        // The count includes header and footer rows, so a list that holds only those never
        // triggers a load.
        if (totalItemCount <= adapter.getHeaderCount() + adapter.getFooterCount())
            return
        // load the next page once fewer than five items remain below the visible ones
        if (totalItemCount - firstVisibleItem - visibleItemCount >= 5) return
        presenter?.loadMore()
    }

    override fun showEmpty() {
        bottomLayout.visibility = View.GONE
        historyRecyclerView.visibility = View.GONE
        emptyView.visibility = View.VISIBLE
        errorView.visibility = View.GONE
        btnRight.visibility = View.GONE
    }

    override fun resetSelection() {
        var adapter = historyRecyclerView.refreshableView.adapter as? ViewingHistoryAdapter
        // Called by the presenter after a delete, this removes the selected rows from the
        // adapter's list in place without a reload.
        adapter?.deleteSelected()
        adapter?.notifyDataSetChanged()
    }

    override fun showNoMoreData() {
        // Paging stays off until hideFooter or leaving edit mode sets the flag back to true.
        canLoadMore = false
        footerView?.setVisibility(View.VISIBLE)
        footerView?.setEnd("没有更多了")
    }

    override fun hideFooter() {
        footerView?.setVisibility(View.GONE)
        // Re-enables paging after a page has finished loading.
        canLoadMore = true
    }
}
