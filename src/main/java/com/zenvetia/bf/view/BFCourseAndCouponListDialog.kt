/*
 * Builds a bottom dialog in code from the coupons and goods that the host activity's
 * freeVideoViewModel holds at creation time. The lists are read once and not observed, so later
 * pushes show only when the dialog is rebuilt. The two adapters call back through GoodsListener. A
 * goods tap hands the goods to the page's detail dialog and closes this one. A coupon tap starts a
 * claim whose outcome arrives through drawResult, which is observed in onViewCreated.
 */
package com.zenvetia.bf.view

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common.ToastUtils
import app.common.UserUtils
import com.zenvetia.bf.R
import com.zenvetia.bf.activity.BFFreeCourseVideoActivity
import com.zenvetia.bf.sell.BFCouponListAdapter
import com.zenvetia.bf.sell.BFCourseGoodsListAdapter
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity
import jalravik.GoodsListener

/**
 * The free lesson page's goods and coupons, at the bottom of the screen: a goods opens its detail;
 * a coupon not yet claimed is claimed. The coupon row starts at [defaultCouponIndex].
 */
class BFCourseAndCouponListDialog(private val defaultCouponIndex: Int = 0) : DialogFragment(), GoodsListener {

    /**
     * Null when the host is not BFFreeCourseVideoActivity or the fragment is detached; the dialog
     * is then empty and taps do nothing.
     */
    private val page get() = activity as? BFFreeCourseVideoActivity
    private var couponAdapter: BFCouponListAdapter? = null
    /**
     * The coupon whose claim is in flight; at most one claim runs at a time.
     */
    private var claiming: CouponListEntity? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val model = page?.freeVideoViewModel
        val coupons = model?.getCouponLiveData()?.value
        val goods = model?.getGoodsList()?.value
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        if (!coupons.isNullOrEmpty()) {
            couponAdapter = BFCouponListAdapter(context, coupons, this)
            root.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                adapter = couponAdapter
                // coupons is non-empty here, so 0..size-1 is a valid range; for example, index 5
                // with 3 coupons scrolls to position 2.
                scrollToPosition(defaultCouponIndex.coerceIn(0, coupons.size - 1))
            })
        }
        if (!goods.isNullOrEmpty()) {
            root.addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                adapter = BFCourseGoodsListAdapter(context, goods, this@BFCourseAndCouponListDialog)
            })
        }
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On observe, LiveData delivers any value it already holds; because claiming is still null
        // then, an earlier result only clears claiming and marks nothing.
        page?.freeVideoViewModel?.drawResult()?.observe(viewLifecycleOwner) { claimed ->
            if (claimed == true) {
                // The coupon object is changed in place, and the whole list is redrawn so its row
                // shows it as claimed.
                claiming?.isJoined = true
                couponAdapter?.notifyDataSetChanged()
            }
            // Cleared on success and on failure alike, so the next tap can start a new claim.
            claiming = null
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.run {
            // The window's size and gravity are set here because the dialog's window exists by
            // onStart.
            setGravity(Gravity.BOTTOM)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onGoodsLoaded(goods: CourseGoodsEntity) {
        page?.showCourseGoodsDetailDialog(goods)
        // Does not throw if the host has already saved its state.
        dismissAllowingStateLoss()
    }

    override fun onCouponsLoaded(coupon: CouponListEntity) {
        val page = page ?: return
        if (coupon.isJoined) {
            ToastUtils.showToast(page, R.string.bf_coupon_claimed)
            return
        }
        // A tap while a claim is pending is ignored.
        if (claiming != null) return
        claiming = coupon
        page.freeVideoViewModel.drawCoupon(UserUtils.getUserId(page), coupon.activityId)
    }
}
