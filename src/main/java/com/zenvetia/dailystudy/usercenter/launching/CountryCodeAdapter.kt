/*
 * A RecyclerView adapter for country code rows that shows each entry's name and dialing code and
 * forwards row taps to the hosting context. The host must implement OnCountryCodeClickListener,
 * otherwise taps do nothing. The list is given at construction, and a null list is treated as
 * empty.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.core.ui.base.BaseRecyclerAdapter
import com.zenvetia.dailystudy.usercenter.launching.bean.CountryCodeEntity
import com.zenvetia.module.dailylogic.databinding.CountryCodeItemBinding

class CountryCodeAdapter(context: Context, private var countryCodes: List<CountryCodeEntity>?) :
    BaseRecyclerAdapter<CountryCodeAdapter.ViewHolder>() {
    private val inflater: LayoutInflater
    private val listener: OnCountryCodeClickListener?

    init {
        this.inflater = LayoutInflater.from(context)
        // The listener comes only from the context passed in, so an adapter built with a
        // non-implementing context ignores all clicks.
        this.listener = if (context is OnCountryCodeClickListener) context else null
    }

    /**
     * A null list counts as zero rows.
     */
    override fun getDataCount(): Int {
        if (countryCodes == null) {
            return 0
        }
        return countryCodes!!.size
    }

    override fun onCreateItemViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = CountryCodeItemBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindItemViewHolder(holder: ViewHolder?, position: Int) {
        holder?.bind(position)
    }

    inner class ViewHolder(private val binding: CountryCodeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(position: Int) {
            // Only the last row hides its divider; with 5 entries, position 4 gets GONE and
            // positions 0 to 3 get VISIBLE.
            binding.divider.visibility =
                if (position == getDataCount() - 1) View.GONE else View.VISIBLE
            val countryCode = countryCodes?.get(position)
            if (countryCode != null) {
                binding.nameText.text = countryCode.name
                binding.telText.text = countryCode.tel
                // The click listener is set only for non-null entries, so a null entry keeps
                // whatever state its recycled view had.
                itemView.setOnClickListener { view: View? ->
                    onItemClick(countryCode, view)
                }
            }
        }

        private fun onItemClick(entity: CountryCodeEntity, view: View?) {
            if (listener != null) {
                listener.onCountryCodeClick(entity)
            }
        }
    }

    interface OnCountryCodeClickListener {
        fun onCountryCodeClick(entity: CountryCodeEntity)
    }
}
