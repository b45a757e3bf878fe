/*
 * Binds one day cell of a sign-in row: the icon shows whether that day has been reached, and the
 * label's style depends on the continuous flag.
 */
package com.zenvetia.dailystudy.usercenter.ui.integral

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.IntegralSignInItemBinding
import app.res.DrawableIds
import app.res.StringResources

class IntegralSignInViewHolder(private val binding: IntegralSignInItemBinding): RecyclerView.ViewHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    fun bind(index: Int, continuous: Boolean, integralDays: Int, integral: Int) {
        // index is zero-based, e.g. integralDays 3 marks indices 0, 1 and 2 as done.
        if (index < integralDays) {
            binding.signInIcon.setBackgroundResource(DrawableIds.integral_sign_in_over_bg)
            binding.signInIcon.setImageResource(DrawableIds.integral_sign_in_over)
        } else {
            binding.signInIcon.setBackgroundResource(DrawableIds.integral_sign_in_no_bg)
            binding.signInIcon.setImageResource(DrawableIds.integral_sign_in_no)
        }
        // Continuous cells show the reward amount and an orange label, while other cells hide the
        // amount; both label the day as index + 1.
        if (continuous) {
            binding.signInAmount.visibility = View.VISIBLE
            binding.signInAmount.text = "+$integral"
            binding.signInDay.setTextColor(Color.parseColor("#FF684C"))
            binding.signInDay.text = binding.root.context.getString(
                StringResources.al_sign_in_continue_days,
                index + 1
            )
        } else {
            // GONE also frees the amount's space in the layout.
            binding.signInAmount.visibility = View.GONE
            binding.signInDay.setTextColor(Color.parseColor("#000000"))
            binding.signInDay.text = binding.root.context.getString(StringResources.al_sign_in_days, index + 1)
        }
    }
}
