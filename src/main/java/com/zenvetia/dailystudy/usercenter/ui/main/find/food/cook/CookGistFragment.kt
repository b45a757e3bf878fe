/*
 * Shows the plan's gist tab as a full-width image list built from the pic strings in its
 * arguments. Two links switch the host activity to tab 1. Opening the tab sends a statistics event
 * tagged with menuId. Arguments must be set through newInstance, because the lazy readers depend
 * on its keys.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import viewbinding.FragmentBindingDelegate
import app.common.StatisticsHelper
import com.zenvetia.appblogic.databinding.FragmentCookGistBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.adapter.FullImageAdapter
import com.zenvetia.calligraphy.base.adapter.ImageViewHolder
import com.zenvetia.core.ui.base.BaseFragment

class CookGistFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate(FragmentCookGistBinding::class.java, this)
    val pictures: ArrayList<String>? by lazy {
        // Null when there are no arguments or no pic entry.
        arguments?.getStringArrayList("pic")
    }
    private val menuId:Int by lazy {
        arguments?.getInt("menuId",0) ?: 0
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // menuId is 0 if the fragment was created without it.
        StatisticsHelper.trackEvent("diet_points_page"
            , "recipe_detail_page",menuId.toString())
        val adapter: BaseNoHeadRecyclerAdapter<String, ImageViewHolder> = FullImageAdapter()
        adapter.setList(pictures)
        binding.picLayout.adapter = adapter
        binding.moreText.setOnClickListener {
           onViewPointsClick(it)
        }
        binding.moreIcon.setOnClickListener {
            onViewStructureClick(it)
        }
    }

    /**
     * Both links select tab 1; the as? cast makes them do nothing when the host is not a
     * CookDescriptionActivity.
     */
    private fun onViewPointsClick(view: View) {
        (requireActivity() as? CookDescriptionActivity)?.selectTab(1)
    }

    private fun onViewStructureClick(view: View) {
        (requireActivity() as? CookDescriptionActivity)?.selectTab(1)
    }


    companion object {
        fun newInstance(
            status: ArrayList<String>,
            menuId: Int
        ): CookGistFragment {
            val fragment = CookGistFragment()
            val bundle = Bundle()
            // These keys must match the ones read by pictures and menuId.
            bundle.putStringArrayList("pic",status)
            bundle.putInt("menuId",menuId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
