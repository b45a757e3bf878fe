package com.zenvetia.dailystudy.usercenter.ui.vip

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/** The pages of the membership screen: one BuyVipSkuFragment a membership type the server lists, titled by its name. */
class BuyVipPagerAdapter(fragmentManager: FragmentManager, private val viewModel: VipActivityViewModel) :
    FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    private fun skus() = viewModel.skuList.value.orEmpty()

    override fun getCount(): Int = skus().size

    override fun getItem(position: Int): Fragment = BuyVipSkuFragment.createInstance(skus()[position].memberType ?: 0)

    override fun getPageTitle(position: Int): CharSequence? = skus()[position].memberName
}
