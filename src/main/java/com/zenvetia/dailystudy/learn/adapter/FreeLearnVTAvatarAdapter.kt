/*
 * Shows a seemingly endless row of avatar images by cycling over a fixed set of twenty URLs. The
 * item count is Int.MAX_VALUE, and each position is reduced modulo the URL count to pick an image.
 * Positions 0, 20 and 40 therefore show the first URL, and position 47 shows the eighth (index 7).
 * No data is passed in; every instance shows the same sequence.
 */
package com.zenvetia.dailystudy.learn.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemFreeLearnVtAvatarBinding

class FreeLearnVTAvatarAdapter : RecyclerView.Adapter<FreeLearnVTAvatarAdapter.VH>() {

    companion object {
        /**
         * Shared by all instances; its size sets the cycle length that onBindViewHolder wraps
         * around.
         */
        private val avatarUrls = arrayListOf(
            "https://avatar.example/vi_32/avatar01/132",
            "https://avatar.example/vi_32/avatar02/132",
            "https://avatar.example/vi_32/avatar03/132",
            "https://avatar.example/vi_32/avatar04/132",
            "https://avatar.example/vi_32/avatar05/132",
            "https://avatar.example/vi_32/avatar06/132",
            "https://avatar.example/vi_32/avatar07/132",
            "https://avatar.example/vi_32/avatar08/132",
            "https://avatar.example/vi_32/avatar09/132",
            "https://avatar.example/vi_32/avatar10/132",
            "https://avatar.example/vi_32/avatar11/132",
            "https://avatar.example/vi_32/avatar12/132",
            "https://avatar.example/vi_32/avatar13/132",
            "https://avatar.example/vi_32/avatar14/132",
            "https://avatar.example/vi_32/avatar15/132",
            "https://avatar.example/vi_32/avatar16/132",
            "https://avatar.example/vi_32/avatar17/132",
            "https://avatar.example/vi_32/avatar18/132",
            "https://avatar.example/vi_32/avatar19/132",
            "https://avatar.example/vi_32/avatar20/132",
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        return VH(parent)
    }

    override fun onBindViewHolder(holder: VH, position: Int) {
        // The modulo keeps the index between 0 and 19 for any non-negative position.
        val url = avatarUrls[position % avatarUrls.size]
        holder.bindUrl(url)
    }

    /**
     * A constant, very large count lets the list keep scrolling while binding reuses the same
     * twenty images.
     */
    override fun getItemCount() = Int.MAX_VALUE


    class VH(
        parent: ViewGroup,
        private val mViewBinding: ItemFreeLearnVtAvatarBinding = ItemFreeLearnVtAvatarBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
    ) : RecyclerView.ViewHolder(mViewBinding.root) {

        /**
         * Loads the given URL into the avatar view each time the holder is bound.
         */
        fun bindUrl(url: String) {
            mViewBinding.avatar.setImageURI(url)
        }
    }
}
