package com.zenvetia.dailystudy.usercenter.ui.integral

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.IntegralSignInItemBinding

/**
 * The week of sign-in days on the credit page: one row a day, the days signed so far marked, and
 * the next day to sign showing the credit it gives.
 */
class IntegralSignInAdapter(private val days: Int) : RecyclerView.Adapter<IntegralSignInViewHolder>() {

    private var signInDays = 0
    private var integral = 0

    fun updateSignIn(signInDays: Int, integral: Int) {
        this.signInDays = signInDays
        this.integral = integral
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = days

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): IntegralSignInViewHolder =
        IntegralSignInViewHolder(IntegralSignInItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: IntegralSignInViewHolder, position: Int) {
        holder.bind(position, position == signInDays, signInDays, integral)
    }
}
