/*
 * Shows the diet-structure images of a recommendation passed in through the fragment arguments,
 * then asks RecommendFoodListViewModel whether its menu is enabled for the current user and sets
 * the bottom buttons to match. When the menu is enabled, the buy button looks up the user's member
 * and opens either a member-choice screen or the recommendation screen. Otherwise it shows the
 * menu price, loads VIP prices from VipFragmentViewModel and offers to buy either the membership
 * or the menu. loadMenuState runs once after the view is created and again on every activity
 * result, so each run must leave the views consistent whatever the previous state.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.food.cook

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import viewbinding.FragmentBindingDelegate
import app.common.JsonUtils
import app.common.StatisticsHelper
import app.common.ViewClickUtils
import app.res.StringResources
import app.res2.DrawableIds
import app.userinfo.UserManager
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.zenvetia.appblogic.databinding.FragmentCookComposeBinding
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.adapter.FullImageAdapter
import com.zenvetia.calligraphy.base.adapter.ImageViewHolder
import com.zenvetia.core.ui.base.BaseFragment
import com.zenvetia.dailystudy.usercenter.ui.order.OrderDetailActivity
import com.zenvetia.mall.entity.GoodsItemEntity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.entity.RecommendListBean
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.viewmodel.RecommendFoodListViewModel
import com.zenvetia.dailystudy.usercenter.ui.vip.BuyVipActivity
import com.zenvetia.dailystudy.usercenter.ui.vip.VipFragmentViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.mine.MenuEnable
import org.json.JSONObject

class CookComposeFragment : BaseFragment() {
    private val binding: FragmentCookComposeBinding by FragmentBindingDelegate(FragmentCookComposeBinding::class.java, this)

    val recommendViewModel by viewModels<RecommendFoodListViewModel>()

    val vipViewModel by viewModels<VipFragmentViewModel>()

    /**
     * Requires the fragment to be built by newInstance: with no arguments, the cast of null to the
     * non-null type throws on first access.
     */
    val recommendData by lazy {
        arguments?.getSerializable("data") as RecommendListBean
    }

    /**
     * Falls back to 0 when there are no arguments or no skuId entry; the same value chooses the
     * VIP product to load and to buy.
     */
    private val skuId by lazy {
        arguments?.getInt("skuId", 0) ?: 0
    }


    // Image URLs of the diet structure, parsed from the JSON string of the recipe
    val structure: List<String> by lazy {
        // A null parse result becomes an empty list, so the image adapter gets no rows rather than
        // a null list.
        JsonUtils.fromJson(recommendData.structure, object : TypeToken<List<String>>() {}) ?: emptyList()
    }

    companion object {
        /**
         * The bundle keys written here must match the ones the lazy properties read.
         */
        fun newInstance(data: RecommendListBean, skuId: Int): CookComposeFragment {
            val fragment = CookComposeFragment()
            val bundle = Bundle()
            bundle.putSerializable("data",data)
            bundle.putInt("skuId",skuId)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Sends the user id, both item numbers and the recommendation id as menuType; the callback
     * receives a MenuEnable. Each run overwrites the click listeners and visibilities set by an
     * earlier run, which lets onActivityResult call it again.
     */
    private fun loadMenuState() {
        recommendViewModel.menuEnable(JsonObject().apply {
            addProperty("userId", UserManager.getInstance().getUserId())
            addProperty("itemNoMenu", recommendData.itemNoMenu)
            addProperty("itemNoVip", recommendData.itemNoVip)
            addProperty("menuType", recommendData.id)
        }) { menu: MenuEnable ->
            if (menu.enable) {
                binding.joinVip.visibility = View.GONE
                binding.buyLayout.setBackgroundResource(DrawableIds.activity_topic_detail_bcg_send)
                binding.flagSecond.visibility = View.GONE
                binding.testText.visibility = View.GONE
                binding.buyPrice.text = getString(StringResources.al_food_menu)
                // Replaces the purchase listener that an earlier locked state may have set on the
                // same view.
                binding.buyLayout.setOnClickListener { view ->
                    StatisticsHelper.reportEntity("click_view_recipe_btn",
                        "recipe_detail_page",
                        recommendData.id.toString())
                    ViewClickUtils.onClick(view)

                    val paramJson = JSONObject()
                    paramJson.put("userId", UserManager.getInstance().getUserId().toInt())
                    paramJson.put("menuType", recommendData.id)
                    // A null memberId routes to HomeMemberChoiceActivity and any other value to
                    // CookRecommendActivity; both intents carry the memberId and menuId extras.
                    recommendViewModel.queryIntoMenu(paramJson) { memberId ->
                        val intent = Intent()
                        intent.putExtra("memberId", memberId)
                        intent.putExtra("menuId", recommendData.id)
                        if (null == memberId) {
                            val activity = requireActivity()
                            intent.setClass(activity, HomeMemberChoiceActivity::class.java)
                            activity.startActivity(intent)
                        } else {
                            val activity = requireActivity()
                            intent.setClass(activity, CookRecommendActivity::class.java)
                            activity.startActivity(intent)
                        }
                    }
                }
            } else {
                vipViewModel.loadVipInfo(skuId)
                // Clearing observers first stops repeated calls of this method from stacking
                // observers on the same LiveData.
                vipViewModel.getVipInfoLiveData().removeObservers(viewLifecycleOwner)
                vipViewModel.getVipInfoLiveData().observe(viewLifecycleOwner) {
                    // Shows the lowest sale price: for prices 30 and 19, the sort puts 19 first
                    // and the label reads 19.
                    val sortedByPrice = it.vipList.sortedBy { prod -> prod.salePrice }
                    val bean = sortedByPrice?.firstOrNull()
                    binding.price.text = bean?.salePrice.toString()
                }
                binding.joinVip.setOnClickListener {

                    StatisticsHelper.reportEntity("click_buy_member_btn", "recipe_detail_page",
                        recommendData.id.toString())

                    // Request code 10; onActivityResult reloads the menu state whatever the code.
                    startActivityForResult(
                        BuyVipActivity.createIntent(requireActivity(), skuId, true), 10
                    )
                }

                // The menu price comes from the MenuEnable response, while the VIP price label is
                // filled later from the VIP LiveData.
                binding.buyPrice.text = menu.menuPrice
                binding.flagSecond.visibility = View.VISIBLE
                binding.testText.visibility = View.VISIBLE
                binding.buyLayout.setOnClickListener {

                    StatisticsHelper.reportEntity("click_buy_recipe_btn",
                        "recipe_detail_page",
                        recommendData.id.toString())

                    // A missing menu item number is passed as 0: one unit of the menu's item, by the
                    // order page's checkout form.
                    OrderDetailActivity.start(requireContext(),
                        arrayListOf(GoodsItemEntity(productId = recommendData.itemNoMenu ?: 0, productNum = 1)), "HEALTH_FOOD")
                }
            }
        }
    }

    /**
     * The membership screen starts with request code 10, and the menu state is reloaded for any
     * request or result code, so the buttons switch to the unlocked state after a successful
     * purchase (the order page's checkout form starts it without a result).
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        loadMenuState()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // The inflater is unused here; the root comes from the binding delegate.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatisticsHelper.reportEntity("diet_structure_page",
            "recipe_detail_page",
            recommendData.id.toString())
        val adapter: BaseNoHeadRecyclerAdapter<String, ImageViewHolder> =
            FullImageAdapter()
        // Reading structure here runs its parse on first use.
        adapter.setList(structure)
        binding.picLayout.adapter = adapter
        // First load of the button state; later loads come from onActivityResult.
        loadMenuState()
    }
}
