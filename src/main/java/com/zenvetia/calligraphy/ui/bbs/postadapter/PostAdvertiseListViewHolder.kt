/*
 * Turns an ad view into a list row: bindAdvertises passes the ad list to the binding's ad view,
 * and the init block hooks that view's tap and visibility callbacks to statistics events keyed by
 * ad id, using 0 when the id is null. The row collapses whenever the ad view reports that it is
 * not visible.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.ui.bbs.advertise.AdvertiseDataObject
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPostAdvertiseBinding
import kotlinx.coroutines.CoroutineScope

class PostAdvertiseListViewHolder(
    private val binding: AdapterPostAdvertiseBinding,
    private val pageKey: String?,
    private val scope: CoroutineScope?
) : RecyclerView.ViewHolder(binding.root){

    init {
        binding.root.setTag(666)

        // H5 and native taps record the same event with the same id and both return false.
        binding.adView.setActionH5 {
            StatisticsHelper.recordActions("app59", "app", arrayOf((it.id ?: 0).toString()))
            false
        }
        binding.adView.setActionNative {
            StatisticsHelper.recordActions("app59", "app", arrayOf((it.id ?: 0).toString()))
            false
        }
        // A statistics event is recorded each time the ad view reports it is visible.
        binding.adView.setActionVisible {
            visible, data ->
            if (visible){
                StatisticsHelper.recordActions("app58", "app", arrayOf((data?.id?:0).toString()))
            }
            // GONE rather than INVISIBLE, so a hidden ad takes no space in the list.
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE

        }
    }

    fun bindAdvertises(data: List<AdvertiseDataObject>?){
        // A null list becomes an empty one before it reaches the ad view.
        binding.adView.setData(data.orEmpty())

    }

    /**
     * Inflates without attaching to the parent, since RecyclerView attaches the row itself.
     */
    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup?,
            pageKey: String?,
            scope: CoroutineScope?
            ) = PostAdvertiseListViewHolder(AdapterPostAdvertiseBinding.inflate(inflater, parent,false),pageKey,scope)
    }
}
