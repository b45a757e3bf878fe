/*
 * Shows the terms and subjects of one package as a page in the activity's pager. Once its view
 * exists, it reads the package id and status from its arguments and attaches an AllSubjectAdapter.
 * Unless the package is frozen, it then asks its own presenter for terms. The presenter answers
 * through showTerms, showEmpty or showNetworkError, which toggle between the list and a no-network
 * layout; showTerms also tells the host activity to show its tabs. A tapped subject comes back
 * through onSubjectClick and opens the chapter screen.
 */
package com.zenvetia.course.newquestionlibrary.chapter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.ZenvetiaNoNetworkLayout
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.TrackUtils2
import com.zenvetia.course.CourseDrawables
import com.zenvetia.course.CourseIds
import com.zenvetia.course.CourseLayouts
import com.zenvetia.course.CourseStrings
import com.zenvetia.course.entity.AllPackageEntity
import com.zenvetia.course.entity.SubjectItemEntity
import com.zenvetia.course.entity.TermEntity
import kotlinx.android.synthetic.main.fragment_all_subjects.*

class AllSubjectsFragment :BaseFragment(),AllSubjectView,TermSubjectAdapter.SubjectClickListener{

    // Stays zero when no arguments were supplied.
    private var ordDetailId: Int = 0
    private var packageStatus: String? = null
    private var presenter: AllSubjectPresenter? = null
    private var adapter: AllSubjectAdapter? = null
    // Holds the last list shown; it is still null when initViews creates the adapter with it.
    private var terms: List<TermEntity>? = null
    // Set only when the host is an AllSubjectsActivity; while it is null, every show method
    // returns early.
    private var activity: AllSubjectsActivity? = null

    private fun readArguments() {
        ordDetailId = arguments?.getInt("ordDetailId") ?: 0
        packageStatus = arguments?.getString("packageStatus")
    }

    // Needs activity to be set, since the adapter gets it with !! and the layout manager uses it
    // too.
    private fun initViews() {
        presenter = AllSubjectPresenter(this)
        adapter = AllSubjectAdapter(activity!!, terms, this)
        requireView().findViewById<RecyclerView>(CourseIds.rv_all_subjects).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(CourseIds.rv_all_subjects).setAdapter(adapter)
        // A package whose status equals "FREEZED" sends no request and shows the frozen state
        // straight away.
        if ("FREEZED" == packageStatus) {
            //冻结视图
            showEmpty(false)
        } else {
            presenter?.loadTerms( AccountUtils.getUserId(activity), ordDetailId)
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(CourseLayouts.fragment_all_subjects, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set before readArguments and initViews, both of which depend on it.
        if (context is AllSubjectsActivity) {
            activity = context as AllSubjectsActivity
        }
        readArguments()
        initViews()
    }

    // The guards stop callbacks that arrive after the host finished or the fragment detached from
    // touching the view. Retry reloads terms for the same package.
    override fun showNetworkError(hasError: Boolean) {
        //has no not activity alive
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed)return
        //view has no Destroyed
        if (!isAdded)return
        rv_all_subjects!!.visibility= View.GONE
        requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).visibility = View.VISIBLE
        requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setOnRefreshListener {
            presenter?.loadTerms( AccountUtils.getUserId(activity), ordDetailId)
        }
    }

    override fun showPackages(packages: List<AllPackageEntity>?) {

    }

    // currentTerm is not read. Showing terms also restores the activity's tab and pager views.
    override fun showTerms(terms: List<TermEntity>?, currentTerm: Int) {
        //has no not activity alive
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed)return
        //view has no Destroyed
        if (!isAdded)return
        //显示视图
        activity?.showContent()
        requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).visibility = View.GONE
        requireView().findViewById<RecyclerView>(CourseIds.rv_all_subjects).visibility = View.VISIBLE
        this.terms = terms
        adapter?.setTerms(terms)
    }

    // With empty true, shows the no-data picture and tip; with false, shows the frozen picture and
    // tip, as initViews requests for a frozen package. The button is hidden in both cases.
    override fun showEmpty(empty: Boolean) {
        //has no not activity alive
        if (activity == null || activity!!.isFinishing || activity!!.isDestroyed)return
        //view has no Destroyed
        if (!isAdded)return
        requireView().findViewById<RecyclerView>(CourseIds.rv_all_subjects).visibility = View.GONE
        requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).visibility = View.VISIBLE
        requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setButtonVisible(false)
        if (empty) {
            requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setNoNetworkPicture(CourseDrawables.zenvetia_empty_pic)
            requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setNoNetworkTips(resources.getString(CourseStrings.chapter_no_data_tips))
        } else {
            requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setNoNetworkPicture(CourseDrawables.zenvetia_frozen_pic)
            requireView().findViewById<ZenvetiaNoNetworkLayout>(CourseIds.all_data_no_network).setNoNetworkTips(resources.getString(CourseStrings.all_subject_freezed_tips))
        }
    }

    // Records a click event with the subject id, then opens ChapterActivity for that subject under
    // this package's ordDetailId.
    override fun onSubjectClick(subject: SubjectItemEntity) {
        TrackUtils2.trackClick(activity, "click_allSubject", "allSubject", subject.subjectId)
        startActivity(ChapterActivity.newIntent(activity, subject.subjectName, ordDetailId, subject.subjectId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
