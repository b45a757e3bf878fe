/*
 * Shows the list of free courses and opens a live room when one is tapped. onCreate sets the
 * layout, titles the toolbar and attaches a FreeCourseListAdapter, then asks a
 * FreeCourseListPresenter to load. The presenter answers through the CourseListView callbacks
 * showCourses, showEmpty and showError. Those callbacks swap visibility between the course list
 * and the no-data layout, and the error view's refresh button starts another load. The adapter
 * calls back into enterCourse for rows that can be opened.
 */
package com.zenvetia.course.ui.free

import android.os.Bundle
import android.view.View
import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.CollectionUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.DrawableRes
import com.zenvetia.course.entity.FreeCourseEntity
import com.zenvetia.course.entity.FreeCourseInfoEntity

class FreeCourseListActivity: BaseActivity(), FreeCourseListPresenter.CourseListView {
    private var presenter: FreeCourseListPresenter? = null
    /**
     * Handed to the adapter only as its starting list. showCourses later gives the adapter the
     * loaded list instead, so this one stays empty.
     */
    private val courses = ArrayList<FreeCourseEntity>()
    private var courseAdapter: FreeCourseListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // The layout is set before the base onCreate runs, so its views already exist when that
        // runs.
        setContentView(CourseLayouts.activity_free_course_list)
        super.onCreate(savedInstanceState)
        initToolbar()
        initRecyclerView()
        // Runs last so the adapter is already in place when results reach showCourses.
        initPresenter()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        TrackUtils2.trackEvent(this, "Click_back", "alllesson_page")
    }

    private fun initPresenter() {
        presenter = FreeCourseListPresenter(this)
        presenter?.loadCourses()
    }

    private fun initToolbar() {
        setToolbarTitle("所有课程")
    }

    private fun initRecyclerView() {
        val courseRecyclerView = findViewById<androidx.recyclerview.widget.RecyclerView>(CourseIds.rv_free_course)
        courseRecyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
        courseAdapter = FreeCourseListAdapter(courses, this)
        courseRecyclerView.adapter = courseAdapter
    }



    override fun showCourses(freeCourseInfoEntity: FreeCourseInfoEntity?) {
        // A null entity, a null series, or a null or empty course list all fall back to the empty
        // state.
        if (freeCourseInfoEntity?.getFreeSeriesCourse() == null || CollectionUtils.isEmpty(freeCourseInfoEntity?.getFreeSeriesCourse()?.getFreeCourses())) {
            showEmpty()
            return
        }
        findViewById<androidx.recyclerview.widget.RecyclerView>(CourseIds.rv_free_course).visibility = View.VISIBLE
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).visibility = View.GONE

        // Replaces the adapter's list reference with the loaded one and redraws every row.
        courseAdapter?.setCourses(freeCourseInfoEntity?.getFreeSeriesCourse()?.getFreeCourses())
    }

     fun enterCourse(freeCourseEntity: FreeCourseEntity) {
        // Only statuses 2 and 4 open a room: 2 passes the room id with "ONLIVE", and 4 passes the
        // live id with "POINT". Any other status does nothing.
        when {
            freeCourseEntity.getStatus() == 2 -> LiveRoomLauncher.launchLiveRoom(freeCourseEntity.getRoomId(),
                    freeCourseEntity.getName(),
                    freeCourseEntity.getTeachUnitId(),
                    "",
                    true,
                    0,
                    1,
                    0,
                    "16bit",
                    freeCourseEntity.getStartTime(),
                    "ONLIVE",
                    false,
                    "talk-fun",
                    false
            )
             freeCourseEntity.getStatus() == 4 -> LiveRoomLauncher.launchLiveRoom(freeCourseEntity.getLiveId(),
                     freeCourseEntity.getName(),
                     freeCourseEntity.getTeachUnitId(),
                     "",
                     true,
                     0,
                     4,
                     0,
                     "16bit",
                     freeCourseEntity.getStartTime(),
                     "POINT",
                     false,
                     "talk-fun",
                     false
             )


        }
    }

    override fun showError() {
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).visibility = View.VISIBLE
        findViewById<androidx.recyclerview.widget.RecyclerView>(CourseIds.rv_free_course).visibility = View.GONE

        // The error text and picture change only while a network is connected. Otherwise the
        // layout keeps whatever tips and picture it already shows.
        if (isNetworkConnected()) {
            findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setNoNetworkTips("出了点问题，请稍后再试")
            findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setNoNetworkPicture(DrawableRes.zenvetia_has_problem_pic)
        }
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setButtonVisible(true)
        // Each call installs a fresh listener, and a refresh asks the presenter to load the
        // courses again.
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setOnRefreshListener(object : ZenvetiaNoNetworkLayout.OnRefreshListener {
            override fun onRefresh() {
              presenter?.loadCourses()
            }
        })


    }

    override fun showEmpty() {
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).visibility = View.VISIBLE
        findViewById<androidx.recyclerview.widget.RecyclerView>(CourseIds.rv_free_course).visibility = View.GONE
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setNoNetworkPicture(DrawableRes.zenvetia_empty_pic)
        findViewById<ZenvetiaNoNetworkLayout>(CourseIds.layout_no_data).setNoNetworkTips("暂无内容")
    }

}
