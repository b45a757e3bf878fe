/*
 * Shows a horizontal row of membership badges in a RecyclerView, each of which can open the
 * membership purchase screen when tapped. Construction reads the XML attributes, builds the
 * adapter, inflates the list and, unless show_custom_data is set, fills it at once. showVipList,
 * showAllVips and setVipData each replace the adapter's list and refresh it, and each narrows it
 * to one sku when AppConfig.getOnlyShowSku() is above zero. The adapter hands its badge size,
 * click rule and pageKey to every view holder, which picks the held or not-held icon and handles
 * the tap.
 */
package com.zenvetia.calligraphy.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.base.SimpleItemDecoration
import com.zenvetia.calligraphy.mmkv.bean.UserVip
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.dp
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.module.core.R
import com.zenvetia.module.core.databinding.ItemUserVipsBinding
import com.zenvetia.module.core.databinding.UserVipsBinding
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.UserManager

class UserVipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Fallback badge size for the item_width and item_height attributes: 20 sp by 22 sp in pixels
     * at runtime, or a fixed 40 by 44 pixels in the layout editor.
     */
    private val itemWidth = if (isInEditMode) 40 else (DisplayUtils.oneSpPx * 20).toInt()
    private val itemHeight = if (isInEditMode) 44 else (DisplayUtils.oneSpPx * 22).toInt()

    /**
     * Assigned in initAttributes during init, so it is set before any caller outside the
     * constructor can reach it.
     */
    lateinit var binding: UserVipsBinding
    // Puts the entries the user holds as VIP before the others
    private val listener = Comparator<UserVip> { first, second ->
        compareValues(second.vipStatus, first.vipStatus)
    }
    /**
     * Created in initAttributes before the list is inflated; every show method and setVipData
     * write to it.
     */
    private lateinit var adapter: UserVipAdapter

    init {
        initAttributes(context, attrs, defStyleAttr)
    }

    private fun initAttributes(context: Context, attrs: AttributeSet?, defStyleAttr: Int) {
        // With null attrs, as for a view built in code, each getter below returns its default.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.UserVip)

        val showBuyVip =
            typedArray.getBoolean(R.styleable.UserVip_show_buy_vip, false)
        val showCustomData =
            typedArray.getBoolean(R.styleable.UserVip_show_custom_data, false)
        // These locals shadow the fields, which serve only as the defaults here.
        val itemWidth =
            typedArray.getDimensionPixelSize(R.styleable.UserVip_item_width, this.itemWidth)
        val itemHeight =
            typedArray.getDimensionPixelSize(R.styleable.UserVip_item_height, this.itemHeight)
        // Defaults to true, so a badge the user already holds does not open the purchase screen.
        val interceptClickIfVip =
            typedArray.getBoolean(R.styleable.UserVip_intercept_click_if_vip, true)

        // Every value is read before this point; the array is not touched afterwards.
        typedArray.recycle()

        adapter = UserVipAdapter(itemWidth, itemHeight, interceptClickIfVip)
        // The root is the RecyclerView itself, attached to this layout, which is why the layout
        // manager and adapter go on binding.root.
        binding = UserVipsBinding.inflate(context.getLayoutInflate(), this, true)
        binding.root.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.root.adapter = adapter
        binding.root.addItemDecoration(
            SimpleItemDecoration.Builder()
                .setOrientation(LinearLayoutManager.HORIZONTAL)
                .setSpacing(8.dp.toInt())
                .build())
        // With show_custom_data the list stays empty until the caller supplies data; otherwise the
        // list is filled with an empty page key.
        if (!showCustomData){
            if (showBuyVip){
                showAllVips("")
            }else {
                showVipList("")
            }
        }


    }

    fun showVipList(pageKey: String?){
        // Ordered held first; sortedWith is stable, so statuses 0, 1, 0 at positions a, b, c
        // become b, a, c. A null result stays null through the sort and the filter.
        var list = UserManager.getUserVips().get()?.sortedWith(listener)
        // When a sku is configured only that sku is shown
        if (AppConfig.getOnlyShowSku() > 0) {
            // Filtering after sorting keeps the held-first order among the remaining entries.
            list = list?.filter { it.skuId == AppConfig.getOnlyShowSku() }
        }
        adapter.setList(list)
        // The key is stored before the refresh so the rebind uses it.
        adapter.pageKey = pageKey
        adapter.notifyDataSetChanged()
    }

    fun showAllVips(pageKey: String?){
        // Built from every membership in the member settings rather than from the user's own list.
        val list = if (AppConfig.getOnlyShowSku() > 0) {
            allVips()?.filter { it.skuId == AppConfig.getOnlyShowSku() }
        } else {
            allVips()
        }
        adapter.setList(list)
        adapter.notifyDataSetChanged()
    }

    /**
     * Every membership the app offers, as the badges to buy them: held ones with their VIP icon.
     */
    private fun allVips(): List<UserVip>? = UserManager.getMemberSettings().get()?.map {
        // Status is 1 when UserManager reports the sku as held and 0 otherwise, which decides the
        // icon and click behaviour in the holder.
        UserVip(if (UserManager.isVip(it.skuId)) 1 else 0, it.skuId, null, it.vipIconUrl, it.nonVipIconUrl, it.memberName)
    }

    fun setVipData(dataList: List<UserVip>, pageKey: String? = null) {
        // Only held entries get a missing icon filled in.
        val list: List<UserVip> = dataList.filter {
            it.vipStatus == 1
        }
        // Filling mutates the same objects that sit in dataList, so the shown list below sees the
        // new icon.
        list.forEach { data: UserVip ->
            if (data.vipIconUrl.isNullOrBlank()){
                // When the settings are null or have no matching sku, vipIconUrl ends up null.
                val vipBean = UserManager.getMemberSettings().get()?.find { it.skuId == data.skuId }
                data.vipIconUrl = vipBean?.vipIconUrl
            }
        }
        // The shown list comes from the full dataList, so entries that are not held are kept.
        val shownList = if (AppConfig.getOnlyShowSku() > 0) {
            dataList.filter { it.skuId == AppConfig.getOnlyShowSku() }
        } else {
            dataList
        }
        adapter.setList(shownList)
        adapter.pageKey = pageKey
        adapter.notifyDataSetChanged()
    }

    /**
     * Badge size and click rule are fixed when the adapter is built; pageKey can change between
     * refreshes.
     */
    class UserVipAdapter(
        private val itemWidth: Int,
        private val itemHeight: Int,
        private val interceptClickIfVip: Boolean
    ) :
        BaseNoHeadRecyclerAdapter<UserVip, UserVipIconViewHolder>() {

        var pageKey: String? = null

        override fun onBindViewHolder(holder: UserVipIconViewHolder, position: Int) {
            val item = getItem(position)
            // A null page key reaches the holder as an empty string.
            holder.bind(item, pageKey ?: "")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserVipIconViewHolder {
            // Not attached here, because the RecyclerView attaches the item itself.
            val itemView =
                ItemUserVipsBinding.inflate(
                    parent.getLayoutInflate(),
                    parent, false
                )
            return UserVipIconViewHolder(itemView, itemWidth, itemHeight, interceptClickIfVip)
        }
    }

    class UserVipIconViewHolder(
        private val mBinding: ItemUserVipsBinding,
        private val itemWidth: Int,
        private val itemHeight: Int,
        private val interceptClickIfVip: Boolean,
    ) :
        RecyclerView.ViewHolder(mBinding.root) {
        fun bind(item: UserVip, pageKey: String) {
            // A size that is zero or below keeps the inflated item's own layout params.
            if (itemWidth > 0 && itemHeight > 0) {
                mBinding.root.layoutParams = LayoutParams(itemWidth, itemHeight)
            }
            // Status 1 shows the held icon; any other value shows the not-held icon.
            if (item.vipStatus == 1) {
                mBinding.root.setImageURI(item.vipIconUrl)
                mBinding.root.setOnClickListener { onItemClick(item, pageKey) }
            } else {
                mBinding.root.setImageURI(item.nonVipIconUrl)
                mBinding.root.setOnClickListener { onItemClick(item, pageKey) }
            }
        }

        private fun onItemClick(item: UserVip, pageKey: String) {
            // The held check happens at tap time through UserManager, not through item.vipStatus.
            // With interception on and the sku held, the tap does nothing and nothing is recorded.
            if (!interceptClickIfVip || !UserManager.isVip(item.skuId)) {
                ARouter.getInstance().build("/dailylogic/BuyVipActivity")
                    .withInt("bundleData", item.skuId).navigation(mBinding.root.context)
                // Recorded only when the purchase screen is opened.
                StatisticsHelper.recordClick("VIP_click", pageKey)
            }
        }

    }
}
