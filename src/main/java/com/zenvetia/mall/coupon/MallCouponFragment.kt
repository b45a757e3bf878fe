/*
 * Screen listing the user's coupons. Valid coupons go into the adapter first, and the rest are
 * appended only when the footer's load-more control is tapped. onViewCreated wires the adapter,
 * the item spacing and the footer creator, then registers the observer before asking the view
 * model to fetch. Tapping an item routes to a home tab chosen by the coupon's usage.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.DefaultItemClickListener
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.dailylogic.databinding.FragmentMallCouponBinding
import tab.CourseType
import com.alibaba.android.arouter.launcher.ARouter

class MallCouponFragment : BaseFragment() {
    val viewModel by viewModels<MyCouponModel>()
    lateinit var binding: FragmentMallCouponBinding
    val adapter = MyCouponListAdapter()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentMallCouponBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Converts 12 sp to pixels by scaling the size of one sp and truncating: with 2.75 px per
        // sp, the spacing is 33 px.
        val spacing = (12 * DisplayUtils.getOneSpPx()).toInt()
        binding.couponList.adapter= adapter
        binding.couponList.addItemDecoration(SimpleItemDecoration.Builder().setSpacing(spacing).setStart(0).build())
        // The footer exists only after the adapter calls the creator, so footer?. calls in the
        // observer do nothing until then.
        var footer: CouponAdapterFooter? = null
        adapter.setFooterCreator {
            val created = CouponAdapterFooter.create(it)
            footer = created
            created
        }
        adapter.setListener(object : DefaultItemClickListener {
            override fun onItemClick(position: Int) {
                viewModel.getLoading().value=true
                val item = adapter.getItem(position)
                // Both course usages open the quality-course tab and both goods usages open the
                // mall tab. Any other usage only raises the loading flag.
                when(item.couponUsage){
                    "COURSE_SKU" -> {
                        ARouter.getInstance().build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt(
                                "targetIndex",
                                CourseType.QUALITY_COURSE.ordinal
                            ).navigation(context)
                    }
                    "COURSE_ALL" -> {
                        ARouter.getInstance().build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt(
                                "targetIndex",
                                CourseType.QUALITY_COURSE.ordinal
                            ).navigation(context)
                    }
                    "SKU" -> {
                        ARouter.getInstance().build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt("targetIndex", CourseType.MALL.ordinal)
                            .navigation(context)
                    }
                    "ALL" -> {
                        ARouter.getInstance().build("/app/HomeActivity")
                            .withBoolean("isSwitchTab", true)
                            .withInt("targetIndex", CourseType.MALL.ordinal)
                            .navigation(context)
                    }
                }
            }
        })
        viewModel.getCoupons().observe(viewLifecycleOwner){
            // Reads as null, or ((map empty or Valid empty) and notValid empty), so the empty view
            // appears only when both lists are missing or empty. For example, Valid empty with two
            // notValid items gives (true) and false, so that case falls through to the list.
            if(it == null || it.isEmpty().or(
                    it["Valid"].isNullOrEmpty()).and(it["notValid"].isNullOrEmpty())
            ){
                binding.couponList.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyHint.visibility = View.VISIBLE
                return@observe
            }
            // Valid coupons are listed first; the others are appended from the footer on demand
            if(it["Valid"].isNullOrEmpty()){
                if(!it["notValid"].isNullOrEmpty()){
                    adapter.setList(it["notValid"])
                    adapter.notifyDataSetChanged()
                }
                // With no valid coupons, the expired ones are shown directly, so there is nothing
                // left to load.
                footer?.showNoMore()
            }else{
                adapter.setList(it["Valid"])
                adapter.notifyDataSetChanged()
                if(!it["notValid"].isNullOrEmpty()){
                    // The handler captures this emission's map. It appends notValid once, then
                    // shows no-more, which hides the load-more button so the same items cannot be
                    // appended twice.
                    footer?.showLoadMore {
                        StatisticsHelper.recordAction("checkuseless_btn_click", "mycouponpage")
                        adapter.addItems(it["notValid"]!!)
                        adapter.notifyDataSetChanged()
                        footer?.showNoMore()
                    }
                }else{
                    footer?.showNoMore()
                }
            }
        }
        // The fetch starts after the observer is attached, so its result reaches the handler
        // above.
        viewModel.getMyCoupons()
    }


}
