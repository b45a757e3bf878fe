/*
 * Shows one featured painting from the view model's home data and routes taps to liking, changing
 * the painting, searching, or the painting's detail page, recording a statistics action for most
 * taps. onViewCreated binds the observer and the listeners first, then asks the view model to load
 * data. A like first checks the login status and, when the user is logged out, offers a login page
 * instead.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.resources.LayoutRes
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.ViewModelFactories
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.FragmentPaintingMainBinding
import app.res.common.CoreStringRes
import router.RouteNavigator
import app.userinfo.AppPreferences

/**
 * 名家画作赏析
 */
class PaintingMainFragment : BaseFragment() {
    private lateinit var binding: FragmentPaintingMainBinding
    /**
     * Created through the shared factory and scoped to this fragment.
     */
    private val viewModel by viewModels<PaintingMainViewModel>(factoryProducer = { ViewModelFactories.createFactory(this) })

    private fun bindListeners() {
        // Observed with the view's lifecycle, so the observer ends with the view and is added
        // again on the next onViewCreated. Each emission rebinds the data and reloads the image.
        viewModel.getHomeData().observe(viewLifecycleOwner){
            binding.setData(it)
            Glide.with(this).load(it.headImageUrl).into(binding.ivPainting)
        }
        binding.layoutAction.btnLike.setOnClickListener {
            if (!AppPreferences.getLoginStatus().isLoggedIn()){
                run withContext@{
                    val activity: Activity = requireActivity()
                    if (activity is Activity) {
                        // A finishing activity gets no dialog; the labelled return leaves only the
                        // run block.
                        if (activity.isFinishing()) return@withContext
                    }
                    // Not logged in: prompt and offer to open the login page
                    CommonDialog2.Builder(activity)
                        .setTitleRes(CoreStringRes.core_warm_prompt)
                        .setContentRes(CoreStringRes.core_no_permission_prompt)
                        .setNegativeTextRes(CoreStringRes.recent_watch_right_cancel)
                        .setPositiveTextRes(CoreStringRes.core_login)
                        .setPositiveClickListener {
                            // The login route depends on the stored login config: the one-click
                            // page when it is enabled, otherwise the other login page.
                            val path = if (AppPreferences.getLoginConfig().isOneClickEnabled()) {
                                "/dailylogic/OneClickLoginActivity"
                            } else {
                                "/dailylogic/freeloginactivity"
                            }
                            RouteNavigator.getInstance().build(path).withInt("transmit_action", 0).navigation(activity)
                        }
                        .build()
                        .show()
                }
            }else{
                // Only reached when logged in; the thumb-up statistic is never recorded for the
                // login prompt.
                viewModel.like()
                StatisticsHelper.recordAction("click_hp_thumbup", "pic_hp")
            }
        }
        binding.layoutAction.btnStudy.setOnClickListener {
            // Until the first data arrives, value is null and no page opens, but the statistic
            // below is still recorded.
            viewModel.getHomeData().value?.let {
                val activity = requireActivity()
                // A missing opusId is sent as 0.
                startActivity(NewPaintingDetailActivity.newIntent(activity,it.opusId?:0))
            }
            StatisticsHelper.recordAction("click_hp_study", "pic_hp")
        }
        binding.btnPaintingStudy.setOnClickListener {
            viewModel.getHomeData().value?.let {
                val activity = requireActivity()
                startActivity(NewPaintingDetailActivity.newIntent(activity,it.opusId?:0))
            }
            StatisticsHelper.recordAction("click_painting_study", "pic_hp")
        }
        binding.btnChange.setOnClickListener {
            // The click only asks the view model for another painting and changes no views itself.
            viewModel.changePainting()
            StatisticsHelper.recordAction("click_changepic_button", "pic_hp")
        }
        binding.btnCategory.setOnClickListener {
            val activity = requireActivity()
            startActivity(PaintingSearchActivity.createAutoSearchIntent(activity))
            StatisticsHelper.recordAction("click_hp_category", "pic_hp")
        }
        binding.searchBar.setOnClickListener {
            val activity = requireActivity()
            startActivity(PaintingSearchInputActivity.createIntent(activity))
            StatisticsHelper.recordAction("click_hp_input", "pic_hp")
        }
        // Taps on the action area outside its buttons open the same detail page as the study
        // button, under a different action name.
        binding.layoutAction.getRoot().setOnClickListener {
            viewModel.getHomeData().value?.let {
                val activity = requireActivity()
                startActivity(NewPaintingDetailActivity.newIntent(activity,it.opusId?:0))
            }
            StatisticsHelper.recordAction("click_otherarea", "pic_hp")
        }

        // Same detail navigation as above, but no statistic is recorded.
        binding.ivPainting.setOnClickListener {
            viewModel.getHomeData().value?.let {
                val activity = requireActivity()
                startActivity(NewPaintingDetailActivity.newIntent(activity,it.opusId?:0))
            }
        }
    }

    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false because the fragment framework attaches the returned root.
        binding = DataBindingUtil.inflate(inflater, LayoutRes.fragment_painting_main, container, false)
        return binding.getRoot()
    }

    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer and listeners are set before loadData, and the data-binding variables after
        // it.
        bindListeners()
        viewModel.loadData()
        binding.setViewModel(viewModel)
        binding.setLifecycleOwner(this)
        // Recorded on every onViewCreated, so a recreated view records it again.
        StatisticsHelper.recordAction("pic_hp_show", "pic_hp")
    }
}
