/*
 * Shows the coupon list kept by a coupon view model shared with the host activity, switching
 * between the list and an empty state. onViewCreated first registers an observer on that view
 * model's coupon data, then asks it to load, so results reach the list through the observer. Each
 * emission either shows the empty views or builds a fresh adapter, and spacing between rows is
 * added only once per RecyclerView.
 */
package com.zenvetia.mall.coupon

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.zenvetia.calligraphy.base.BaseFragment
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponAdapter
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponHolder
import com.zenvetia.dailystudy.usercenter.ui.coupon.CouponViewModel
import com.zenvetia.mall.entity.UsableCoupons
import com.zenvetia.module.dailylogic.databinding.ActivityCouponBinding
import viewbinding.FragmentBindingDelegate
import res.R

class MyOrderListCouponFragment : BaseFragment(R.layout.activity_coupon) {

    private val binding: ActivityCouponBinding by FragmentBindingDelegate(ActivityCouponBinding::class.java, this)

    /**
     * Scoped to the activity, so the same view model instance is shared with the host activity;
     * requireActivity throws if this is first read before the fragment is attached.
     */
    private val viewModel: CouponViewModel by lazy {
        ViewModelProvider(requireActivity())[CouponViewModel::class.java]
    }

    private fun initView() {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and never touch a
        // dead binding.
        viewModel.getCoupons().observe(viewLifecycleOwner) { list ->
            if (list.isNullOrEmpty()) {
                binding.recyclerView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
                binding.emptyHint.visibility = View.VISIBLE
                return@observe
            }
            binding.recyclerView.visibility = View.VISIBLE
            binding.emptyView.visibility = View.GONE
            binding.emptyHint.visibility = View.GONE
            // A new adapter is built on every emission and replaces the previous one, instead of
            // updating it.
            val adapter: BaseNoHeadRecyclerAdapter<UsableCoupons, CouponHolder> = CouponAdapter()
            adapter.setList(list)
            binding.recyclerView.adapter = adapter
            // The count check keeps repeated emissions from stacking gaps. Size is 16 sp in
            // pixels: if one sp is 3 px, each gap is 48 px, transparent so only space shows.
            if (binding.recyclerView.itemDecorationCount == 0) binding.recyclerView.addItemDecoration(
                SimpleItemDecoration.Builder()
                    .setColor(
                        AndroidUtils.getColor(requireContext(),
                            R.color.transparent
                        )
                    )
                    .setIncludeEdge(true)
                    .setSize((DisplayUtils.getOneSpPx() * 16).toInt())
                    .build()
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        viewModel.loadCoupons()
    }


}
