/*
 * Pages product cards for a course in a ViewPager, building one BFBuyProductCardFragment per page
 * with its arguments and the shared listener. The goods list is repeated across many pages, and
 * removeGoods shrinks the list and rebuilds the pages.
 */
package com.zenvetia.bf.adapter

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter.POSITION_NONE
import com.zenvetia.bf.fragment.BFBuyProductCardFragment
import com.zenvetia.core.greendao.dao.CourseEntity
import com.zenvetia.course.ui.video.fragvideo.entity.CourseGoodsEntity

class BuyProductAdapter(private val fragmentManager: FragmentManager,
                        private var course:CourseEntity?,
                        private var goods: ArrayList<CourseGoodsEntity>?,
                        private var portrait:Boolean,
                        private var listener: BFBuyProductCardFragment.OnActionListener) : FragmentStatePagerAdapter(fragmentManager){
    private var titles :MutableList<String> = ArrayList<String>()

    override fun getCount(): Int {
        val size = goods?.size ?: 0
        // Forty pages per goods entry: with 3 goods there are 120 pages, and page 5 shows goods[5
        // % 3], that is goods[2].
        return size * 40
    }

    override fun getItem(position: Int): Fragment {
        val fragment = BFBuyProductCardFragment()
        val bundle = Bundle()
        bundle.putBoolean("isPortrait", portrait)
        bundle.putParcelable("bundleDataExt1", course)
        if (!goods.isNullOrEmpty()) {
            bundle.putParcelable("productEntity", goods!![position % goods!!.size])
        }
        fragment.listener = listener
        fragment.arguments = bundle
        return fragment
    }

    fun removeGoods(entity: CourseGoodsEntity?){
        val beforeSize = goods?.size
        "删除前 list size :$beforeSize"
        val itemName = entity?.itemName
        "删除的商品名称$itemName"
        goods?.remove(entity)
        val afterSize = goods?.size
        "删除后 list size :$afterSize"
        // Once the list is empty onDismiss fires; the refresh and onPayCancel follow in every
        // case.
        if (goods?.size == 0){
            listener.onDismiss()
        }
        notifyDataSetChanged()
        listener.onPayCancel()
    }

    override fun getItemPosition(`object`: Any): Int {
        // Returning POSITION_NONE makes every existing page rebuild after notifyDataSetChanged, so
        // removed goods disappear.
        return POSITION_NONE
    }
}
