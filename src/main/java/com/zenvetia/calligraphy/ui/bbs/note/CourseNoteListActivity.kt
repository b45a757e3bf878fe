/*
 * Shows the notes of one course in a refreshable list. `Launcher` puts the course object into the
 * intent under "bundleDataExt", and `onCreate` reads it back, gives it to the view model and uses
 * its name as the page title. `notesLiveData` from the view model feeds the adapter. The refresh
 * layout is wired through base-class helpers, which these overrides serve by finishing refresh or
 * load-more and toggling the no-more-data state. An item decoration puts spacing above every row
 * and extra spacing below the last one.
 */
package com.zenvetia.calligraphy.ui.bbs.note

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.ui.bbs.mywork.NoteCourseDataObject
import com.zenvetia.calligraphy.ui.bbs.page.BBSBasePageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.module.bbs.databinding.ActivityCourseNoteListBinding

class CourseNoteListActivity : BBSBasePageActivity() {
    private val viewModel by viewModels<CourseNoteListViewModel> {
        ViewModelFactories.factory(this)
    }

    private lateinit var binding: ActivityCourseNoteListBinding

    private lateinit var adapter: CourseNoteListAdapter

    /**
     * This is 10 sp in pixels. For example, if one sp is 2.5 px, the result is 25.
     */
    private var topSpacing = (DisplayUtils.getOneSpPx() * 10).toInt()

    private var bottomSpacing = (DisplayUtils.getOneSpPx() * 40).toInt()

    companion object Launcher {
        fun createIntent(context: Context, noteCourse: NoteCourseDataObject): Intent = Intent().apply {
            setClass(context, CourseNoteListActivity::class.java)
            putExtra("bundleDataExt", noteCourse)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is inflated and set before `super.onCreate`, so the base class starts with
        // the content view already in place.
        binding = ActivityCourseNoteListBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        super.onCreate(savedInstanceState)

        // The adapter has to exist before the observer can call `setNotes`. The course is handed
        // to the view model last, after the observers are attached.
        setupRecyclerView()
        observeData()
        bindNoteFromIntent()
    }

    private fun bindNoteFromIntent() {
        // If the extra is missing, null goes to `setCourse` and the title is empty.
        intent.getParcelableExtra<NoteCourseDataObject>("bundleDataExt").also(viewModel::setCourse).run {
            setPageTitle(this?.courseName ?: "")
        }
    }

    private fun setupRecyclerView() {
        adapter = CourseNoteListAdapter(this, viewModel)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(object : RecyclerView.ItemDecoration() {
            override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                super.getItemOffsets(outRect, view, parent, state)
                outRect.top = topSpacing
                // The last row gets the bottom spacing. For example, with 5 items, the view at
                // position 4 matches 5 - 1.
                if (parent.layoutManager!!.itemCount - 1 == parent.layoutManager?.getPosition(view)) {
                    outRect.bottom = bottomSpacing
                }
            }
        })
    }

    private fun observeData() {
        bindViewModel(viewModel)
        bindRefreshLayout(binding.refreshLayout, viewModel)
        viewModel.notesLiveData.observe(this) {
            adapter.setNotes(it)
        }
    }

    override fun finishRefresh(delayMillis: Int) {
        binding.refreshLayout.finishRefresh(delayMillis)
    }

    override fun finishLoadMore(delayMillis: Int) {
        binding.refreshLayout.finishLoadMore(delayMillis)
    }

    /**
     * True shows the no-more-data state. False clears it so that loading more can run again.
     */
    override fun setLoadingState(success: Boolean) {
        if (success) {
            binding.refreshLayout.finishLoadMoreWithNoMoreData()
        } else {
            binding.refreshLayout.resetNoMoreData()
        }
    }
}
