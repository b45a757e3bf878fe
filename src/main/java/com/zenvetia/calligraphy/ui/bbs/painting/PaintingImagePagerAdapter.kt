/*
 * Builds one PaintingDetailImageFragment per URL when the pager asks for it, and every page shares
 * the one view model. Only the current page is resumed, and a null list counts as zero pages.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The images of one painting, a zoomable page each. */
class PaintingImagePagerAdapter(
    fm: FragmentManager,
    private val viewModel: NewPaintingDetailViewModel,
    private val urls: List<String>?
) : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = urls?.size ?: 0

    override fun getItem(position: Int): Fragment = PaintingDetailImageFragment.newInstance(viewModel, urls!![position])
}
