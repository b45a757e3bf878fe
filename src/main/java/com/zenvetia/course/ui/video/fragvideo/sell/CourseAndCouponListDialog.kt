/*
 * Shows a dialog at the bottom of the screen with the coupons and course goods that the host
 * activity's view model holds at the time it opens. Clicking an unclaimed coupon records it as
 * selected and asks the activity to load it. The view model's drawResult then marks that coupon as
 * claimed, or reports a failure. Clicking a course asks the activity to query the goods order.
 * Close and click events are tracked with the activity's shared parameter map. Empty sections are
 * hidden.
 */
package com.zenvetia.course.ui.video.fragvideo.sell

import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.core.utils.TrackUtils
import com.zenvetia.course.R
import com.zenvetia.course.ui.video.fragvideo.entity.CouponListEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

class CourseAndCouponListDialog : DialogFragment(), GoodsClickListener {

    /**
     * Stays null when the host is some other activity type; the lists then stay empty and clicks
     * do nothing.
     */
    private var activity: FreeCourseVideoActivity? = null
    private var coupons: List<CouponListEntity>? = ArrayList()
    private var courseGoods: List<CourseGoodsEntity>? = ArrayList()
    private var couponAdapter: CouponListAdapter? = null
    private var courseAdapter: CourseGoodsListAdapter? = null
    /**
     * The coupon waiting for a claim result; null means no claim is in progress, and results that
     * arrive then are ignored.
     */
    private var selectedCoupon: CouponListEntity? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.videoDialogPortraitTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_course_and_coupon, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The data must load before setupLists reads it. setupListeners needs the activity that
        // loadData stores.
        super.onActivityCreated(savedInstanceState)
        setupWindow()
        loadData()
        setupLists()
        setupListeners()
    }

    private fun loadData() {
        activity = getActivity() as? FreeCourseVideoActivity
        // Only the current LiveData values are read, so later changes to coupons or goods do not
        // update the open dialog.
        coupons = activity?.freeVideoViewModel?.coupons?.value
        courseGoods = activity?.freeVideoViewModel?.goods?.value
    }

    private fun setupWindow() {
        // Skipped if no dialog window exists. Otherwise the window is set to full width and its
        // content height, at the bottom of the screen.
        dialog?.window?.run {
            setGravity(Gravity.BOTTOM)
            attributes = attributes.apply {
                width = WindowManager.LayoutParams.MATCH_PARENT
                height = WindowManager.LayoutParams.WRAP_CONTENT
            }
        }
    }

    private fun setupLists() {
        // A null or empty coupon list hides both the title and the list.
        if (coupons.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_coupon_title).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_coupon).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_coupon).layoutManager =
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            requireView().findViewById<RecyclerView>(R.id.rv_coupon).addItemDecoration(
                object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        // The first card gets 9dp left and 5dp right, the last gets 10dp right,
                        // and the others 5dp right; a single card matches the first branch and
                        // gets 9dp/5dp.
                        val pos = parent.getChildAdapterPosition(view)
                        val count = parent.adapter?.itemCount ?: 0
                        when {
                            pos == 0 -> {
                                outRect.left = DisplayUtils.dpToPx(context, 9f).toInt()
                                outRect.right = DisplayUtils.dpToPx(context, 5f).toInt()
                            }
                            pos == count - 1 -> {
                                outRect.left = 0
                                outRect.right = DisplayUtils.dpToPx(context, 10f).toInt()
                            }
                            else -> {
                                outRect.left = 0
                                outRect.right = DisplayUtils.dpToPx(context, 5f).toInt()
                            }
                        }
                    }
                }
            )
            // The dialog itself receives card clicks through GoodsClickListener.
            couponAdapter = CouponListAdapter(requireContext(), coupons, this)
            requireView().findViewById<RecyclerView>(R.id.rv_coupon).adapter = couponAdapter
        }

        if (courseGoods.isNullOrEmpty()) {
            requireView().findViewById<TextView>(R.id.tv_course_title).visibility = View.GONE
            requireView().findViewById<RecyclerView>(R.id.rv_course).visibility = View.GONE
        } else {
            requireView().findViewById<RecyclerView>(R.id.rv_course).layoutManager =
                LinearLayoutManager(context)
            courseAdapter = CourseGoodsListAdapter(requireContext(), courseGoods, this)
            requireView().findViewById<RecyclerView>(R.id.rv_course).adapter = courseAdapter
        }
    }

    private fun setupListeners() {
        requireView().findViewById<ImageView>(R.id.iv_close).setOnClickListener {
            // The event is tracked after dismissing, using the activity stored earlier, with empty
            // defaults if it is missing.
            dismissAllowingStateLoss()
            TrackUtils.trackEvent(
                "listpage_close",
                activity?.commodityListPageName ?: "",
                activity?.trackParams ?: linkedMapOf<String, String>()
            )
        }
        // Bound to the view lifecycle. A value the LiveData already holds is delivered when
        // observing starts and ignored, as no coupon is being claimed. A result applies to
        // whichever coupon was clicked last.
        activity?.freeVideoViewModel?.drawResult?.observe(viewLifecycleOwner, Observer {
            if (selectedCoupon == null) return@Observer
            if (it == true) {
                ToastUtils.showToast(
                    activity,
                    getString(R.string.receive_coupon_success)
                )
                // The entity is the same object as in the view model's coupon list, so the claimed
                // flag stays set there too; all cards are then rebound.
                selectedCoupon?.isJoined = true
                couponAdapter?.notifyDataSetChanged()
            } else {
                ToastUtils.showToast(activity, getString(R.string.receive_coupon_failed))
            }
            // Cleared on success and on failure, so a later emission does not apply to this coupon
            // again.
            selectedCoupon = null
        })
    }

    override fun onCouponClick(entity: CouponListEntity) {
        // A coupon that is already claimed only shows a toast, and no request is sent.
        if (entity.isJoined) {
            ToastUtils.showToast(activity, getString(R.string.has_receive_coupon))
            return
        } else {
            // Must be set before the request so the drawResult observer can match the result to
            // this coupon.
            selectedCoupon = entity
            activity?.loadCourseCoupons(entity.activityId)
            activity?.trackParams?.let {
                // Written into the activity's shared map, so the key stays there for later events
                // that use the same map.
                it["couponno"] = "${entity.activityId}"
                TrackUtils.trackEvent(
                    "click_listpage_coupon",
                    activity?.commodityListPageName ?: "",
                    it
                )
            }
        }
    }

    override fun onCourseClick(entity: CourseGoodsEntity) {
        // The order query comes first; then itemno is added to the same shared tracking map before
        // the event is sent.
        activity?.queryGoodsOrder(entity)
        activity?.trackParams?.let {
            it["itemno"] = entity.itemNo
            TrackUtils.trackEvent(
                "click_listpage_course",
                activity?.commodityListPageName ?: "",
                it
            )
        }
    }
}
