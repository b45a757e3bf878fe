/*
 * Backs the checkout's pay-method list. setData copies the methods in, selectedPosition marks the
 * checked row and getSelectedPayBank reads it back. getItemViewType splits the rows into bound
 * payment rows and blank holders. Tapping a payment row either moves the selection and redraws all
 * rows, or, for a loan whose plan is still to be chosen, passes the entity to the instalment
 * listener without changing the selection.
 */
package com.zenvetia.mall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.R
import com.zenvetia.appblogic.databinding.ItemPaymentBinding
import com.zenvetia.appblogic.databinding.ItemPaymentUnknownHolderBinding
import com.zenvetia.core.bean.PayBankEntity

/**
 * The pay methods of the checkout, one checked at a time. A loan whose plan is still to be chosen
 * ("SELECTED_INSTALLMENT") opens the instalment plans instead of being checked; a row with neither
 * code nor name nor loan is left blank.
 */
class NewPaymentAdapter(private val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Told about taps on loan rows that still need a plan.
     */
    interface OnInstalmentClickListener {
        fun onInstalmentClick(payBankEntity: PayBankEntity?)
    }

    private val items = ArrayList<PayBankEntity>()
    /**
     * Starts at 0 and setData does not reset it, so after new data it points at whatever method
     * now sits at that index.
     */
    private var selectedPosition = 0
    private var instalmentClickListener: OnInstalmentClickListener? = null

    fun setOnInstalmentClickListener(listener: OnInstalmentClickListener?) {
        instalmentClickListener = listener
    }

    fun setData(list: List<PayBankEntity>?) {
        items.clear()
        // Copied into the adapter's own list, so later changes to the caller's list don't reach
        // it. A null list clears the rows.
        list?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    /** The checked pay method; an empty one (no code) before any method has loaded. */
    fun getSelectedPayBank(): PayBankEntity = items.getOrNull(selectedPosition) ?: PayBankEntity()

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // A payment row needs only one of these. Example: isLoan 0, code null, name "Card" gives
        // TYPE_PAYMENT, while all three missing gives TYPE_UNKNOWN.
        return if (item.isLoan == 1 || item.payMethodCode != null || item.payMethodName != null) TYPE_PAYMENT else TYPE_UNKNOWN
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(context)
        return if (viewType == TYPE_PAYMENT) {
            PaymentHolder(ItemPaymentBinding.inflate(inflater, parent, false))
        } else {
            object : RecyclerView.ViewHolder(ItemPaymentUnknownHolderBinding.inflate(inflater, parent, false).root) {}
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as? PaymentHolder)?.bind(items[position], position)
    }

    inner class PaymentHolder(private val binding: ItemPaymentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: PayBankEntity, position: Int) {
            // A row waiting for a plan is never drawn as checked, even at selectedPosition, and
            // its check icon is hidden.
            val choosePlan = item.isLoan == 1 && item.mInstallments == "SELECTED_INSTALLMENT"
            // A row without a name is labelled with the instalment string.
            binding.paymentName.text = item.payMethodName ?: context.getString(R.string.mall_instalment_pay)
            binding.selectedIcon.setImageResource(
                if (position == selectedPosition && !choosePlan) R.drawable.activity_protocol_drawable_checkbox_checked
                else R.drawable.activity_protocol_drawable_checkbox_notcheck
            )
            binding.selectedIcon.visibility = if (choosePlan) View.GONE else View.VISIBLE
            binding.container.setOnClickListener {
                if (choosePlan) {
                    instalmentClickListener?.onInstalmentClick(item)
                } else {
                    // The position is read at tap time rather than taken from bind, so it follows
                    // the row if items have moved since.
                    setSelectedPosition(bindingAdapterPosition)
                }
            }
        }
    }

    /**
     * Values returned by getItemViewType and matched in onCreateViewHolder.
     */
    private companion object {
        const val TYPE_PAYMENT = 0
        const val TYPE_UNKNOWN = 1
    }
}
