package com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.appblogic.databinding.ItemHealthyMemberAddBinding
import com.zenvetia.appblogic.databinding.ItemHealthyMemberAddMinBinding
import com.zenvetia.appblogic.databinding.ItemHealthyMemberInfoBinding

/** A member's avatar in the member strip. */
class HealthyMemberHolder(val binding: ItemHealthyMemberInfoBinding) : RecyclerView.ViewHolder(binding.root)

/** The add button that ends the member strip. */
class HealthyMemberAddHolder(val binding: ItemHealthyMemberAddBinding) : RecyclerView.ViewHolder(binding.root)

/** The smaller add button, beside a single member. */
class HealthyMemberAddMinHolder(val binding: ItemHealthyMemberAddMinBinding) : RecyclerView.ViewHolder(binding.root)
