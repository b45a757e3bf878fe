/*
 * Dialog that pages through course goods cards in a ViewPager. Its goods list and course come
 * lazily from the arguments under "bundleData" and "bundleDataExt1". onCreateView inflates and
 * scales the root, then onViewCreated builds the adapter and jumps to the middle page. The card
 * fragments report back through OnActionListener: a cancelled payment re-centres the pager, a
 * purchase removes that goods item from the adapter, and a changed sale type is forwarded to the
 * caller's item callback. setCallbacks must be called before those events for the caller to
 * receive them.
 */
package com.zenvetia.bf.view

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zenvetia.bf.adapter.BuyProductAdapter
import com.zenvetia.bf.databinding.BfBuyProductDialogBinding
import com.zenvetia.bf.fragment.BFBuyProductCardFragment
import com.zenvetia.bf.fragment.HVBaseDialog
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

class BFBuyProductDialogFragment : HVBaseDialog(), BFBuyProductCardFragment.OnActionListener {
    lateinit var mViewBinding: BfBuyProductDialogBinding
    /**
     * Null when the arguments or the key are missing. The adapter then receives null.
     */
    private val goodsList by lazy { arguments?.getParcelableArrayList<CourseGoodsEntity>("bundleData") }
    private val course by lazy { arguments?.getParcelable<CourseEntity?>("bundleDataExt1") }
    private var adapter: BuyProductAdapter? = null
    private var dismissCallback: (() -> Unit)? = null
    private var itemClickCallback: ((CourseGoodsEntity) -> Unit)? = null

    private fun initView() {
        // Keeps three pages on each side of the current one alive.
        mViewBinding.viewPager.offscreenPageLimit = 3
        adapter = BuyProductAdapter(childFragmentManager, course, goodsList, isPortrait, this)
        mViewBinding.viewPager.adapter = adapter
        // Reuses the cancel handler to open on the middle page.
        onPayCancel()

        mViewBinding.nextButton.setOnClickListener{moveNext()}
        mViewBinding.prevButton.setOnClickListener{movePrev()}
    }

    /**
     * Dismisses first, then notifies the caller.
     */
    override fun onDismiss() {
        dismissAllowingStateLoss()
        dismissCallback?.invoke()
    }

    /**
     * Either callback may be null, and a null callback is simply not invoked.
     */
    fun setCallbacks(dismiss: (() -> Unit)?, itemClick: ((CourseGoodsEntity) -> Unit)?) {
        this.dismissCallback = dismiss
        this.itemClickCallback = itemClick
    }

    private fun moveNext() {
        // ViewPager keeps the index within its page count, so pressing next on the last page stays
        // there.
        mViewBinding.viewPager.currentItem += 1
        mViewBinding.viewPager.setCurrentItem(mViewBinding.viewPager.currentItem)
    }

    private fun movePrev() {
        mViewBinding.viewPager.currentItem -= 1
        mViewBinding.viewPager.setCurrentItem(mViewBinding.viewPager.currentItem)
    }

    /**
     * The guard covers configuration changes that arrive before onCreateView. Portrait scales the
     * root by 1.25, and landscape resets it to 1.
     */
    fun updateScale() {
        if (!this::mViewBinding.isInitialized) return
        if (!isPortrait) {
            mViewBinding.root.scaleX = 1f
            mViewBinding.root.scaleY = 1f
        } else {
            mViewBinding.root.scaleX = 1.25f
            mViewBinding.root.scaleY = 1.25f
        }
    }

    override fun onPayCancel() {
        "totle : ${adapter?.count} === current : ${(adapter?.count?:2)/2}"
        // Jumps to the middle page without animation. Example: a count of 5 gives page 2, and no
        // adapter gives 2/2 = 1.
        mViewBinding.viewPager.setCurrentItem((adapter?.count?:2)/2, false)
    }

    override fun onBuyProduct(entity: CourseGoodsEntity?) {
        // Removing the bought item leaves only unbought goods as pages.
        adapter?.removeGoods(entity)
    }

    override fun onSaleTypeChanged(entity: CourseGoodsEntity?) {
        // Null entities are ignored, so the callback always receives a value.
        if (entity == null) return
        itemClickCallback?.invoke(entity)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Rescales the dialog for the new orientation.
        updateScale()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewBinding = BfBuyProductDialogBinding.inflate(inflater, container, false)
        // Applies the scale at once, so the first layout already uses it.
        updateScale()

        return mViewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

}
