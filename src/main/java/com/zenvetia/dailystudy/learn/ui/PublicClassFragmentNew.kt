/*
 * Runs a login-gated study page that loads the trial list from PublicClassViewModel. A non-empty
 * list feeds a paged label adapter; an empty one shows the recommendation view d instead.
 * onViewCreated sets up the adapter, then the callbacks and the observer, and only then triggers
 * the first load. A login change or a call to saveDefaultClassId repeats the same load, and every
 * result passes through that one observer.
 */
package com.zenvetia.dailystudy.learn.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import tabs.LoginPresenter
import app.res.LayoutIds
import com.zenvetia.appblogic.databinding.LearnPublicClassFragmentNewBinding
import com.zenvetia.calligraphy.base.BaseNeedLoginFragment
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.dailystudy.learn.adapter.PublicClassLabelVpAdapter
import com.zenvetia.dailystudy.learn.vm.PublicClassViewModel
import kotlinx.coroutines.launch
import viewbinding.FragmentBindingDelegate

/**
 * 学习模块-公开课
 */

class PublicClassFragmentNew : BaseNeedLoginFragment(LayoutIds.learn_public_class_fragment_new) {

    private val mViewBinding: LearnPublicClassFragmentNewBinding by FragmentBindingDelegate(
        LearnPublicClassFragmentNewBinding::class.java,
        this
    )

    companion object {
        fun create(): PublicClassFragmentNew {
            return PublicClassFragmentNew()
        }
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment; lazy delays creating it
     * until its first use.
     */
    private val viewModel: PublicClassViewModel by lazy {
        ViewModelProvider(this).get(PublicClassViewModel::class.java)
    }

    /**
     * This is null until initView runs, so the observer reaches it through a safe call.
     */
    private var labelAdapter: PublicClassLabelVpAdapter? = null

    private fun initView() {
        // childFragmentManager keeps the paged fragments nested inside this fragment's lifecycle.
        labelAdapter = PublicClassLabelVpAdapter(childFragmentManager)
        mViewBinding.c.adapter = labelAdapter
        mViewBinding.c.offscreenPageLimit = 3

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        initListener()

        initData()
    }

    override fun onLoginChanged() {
        super.onLoginChanged()
        initData()
    }

    /**
     * This triggers the same reload as a login change.
     */
    fun saveDefaultClassId(id: Int) {
        "设置并保存公开课默认选择的班级 : $id"

        initData()
    }

    private fun initListener() {
        // Params join the skuId and course name with a comma; for example, skuId 12 and course Art
        // give "12,Art".
        mViewBinding.d.clickRecordCB = {
            val skuId = it.skuId.toString()
            val params = "${skuId},${it.courseName}"
            StatisticsHelper.recordActions(
                "app132",
                "round_studypage",
                params
            )
        }
        mViewBinding.d.showRecordCB = {
            val skuId = it.skuId.toString()
            val params = "${skuId},${it.courseName}"
            StatisticsHelper.recordActions(
                "app131",
                "round_studypage",
                params
            )
        }
        // The observer lives as long as the view, but the coroutine it launches runs in the
        // fragment's lifecycleScope.
        viewModel.getTrialList().observe(viewLifecycleOwner) { list ->
            lifecycleScope.launch {
                if (list.isNullOrEmpty()) {
                    // No public classes: show the trial course recommendations instead
                    mViewBinding.d.visibility = View.VISIBLE
                    mViewBinding.d.reqData()
                    StatisticsHelper.recordAction("hotcourse_more_show", "stydu_page")
                    // Returning here skips the adapter and label setup.
                    return@launch
                } else {
                    mViewBinding.d.visibility = View.GONE
                    // A single entry hides b; two or more show it.
                    mViewBinding.b.visibility = if (list.size > 1) View.VISIBLE else View.GONE
                    // The adapter receives the list before setupLabels is handed that same list.
                    labelAdapter?.setData(list)

                    LoginPresenter.setupLabels(
                        requireContext(),
                        mViewBinding.b,
                        mViewBinding.c,
                        list
                    )
                }
            }
        }
    }

    private fun initData() {
        // The result arrives only through the observer set up in initListener, which is why
        // onViewCreated calls initListener before this.
        viewModel.loadTrialList()
    }
}
