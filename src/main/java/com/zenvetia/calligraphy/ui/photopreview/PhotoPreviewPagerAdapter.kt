package com.zenvetia.calligraphy.ui.photopreview

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean

/** One page a picture (PhotoPreviewFragment, given the picture as "bundleData"); pictures can be removed. */
class PhotoPreviewPagerAdapter(fm: FragmentManager, images: List<ImageBean>) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    val dataList: MutableList<ImageBean> = images.toMutableList()

    fun getData(): List<ImageBean> = dataList

    fun deleteItem(position: Int) {
        if (position in dataList.indices) dataList.removeAt(position)
    }

    fun removeItem(position: Int) = deleteItem(position)

    override fun getCount(): Int = dataList.size

    override fun getItem(position: Int): Fragment =
        PhotoPreviewFragment().apply { arguments = bundleOf("bundleData" to dataList[position]) }

    /** After a removal every page is made again, so no page keeps a removed picture. */
    override fun getItemPosition(obj: Any): Int = POSITION_NONE
}
