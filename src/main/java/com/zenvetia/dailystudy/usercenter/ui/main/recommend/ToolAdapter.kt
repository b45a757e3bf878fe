/*
 * Shows tool entries as RecyclerView cells, opens each tool's screen or web page on tap, and
 * reorders the entries by drag. getItemViewType picks one of three cell kinds: a trailing "more"
 * cell when showMore is set, a sign cell for the sign tool, and ordinary cells. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder binds it and attaches the click and long-press
 * handlers. A tap goes through openTool, which dispatches on toolId, sends some tools to login
 * first, and then records a statistics event whose name depends on fromHomepage. A long press asks
 * toolListener to start a drag, and onMove then swaps both the adapter's data list and toolList so
 * that the two stay in the same order.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.recommend

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import api.ApiConfig
import com.zenvetia.appblogic.databinding.ItemSignToolBinding
import com.zenvetia.appblogic.databinding.ItemToolBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.calligraphy.base.BaseNoHeadRecyclerAdapter
import com.zenvetia.calligraphy.mmkv.bean.ToolEntity
import com.zenvetia.calligraphy.ui.bbs.checkin.DailyCheckInActivity
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingMainActivity
import com.zenvetia.calligraphy.ui.bbs.send.ItemTouchCallBack
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.dailystudy.usercenter.ui.integral.IntegralLotteryActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodCompareActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodHomeActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.FoodRecommendActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.RecommendFoodListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.HealthEvaluationListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.evaluation.mind.MindEvaluationListActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthy.HealthyRecordActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.food.healthycal.HealthyCalculateActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.DailyLuckActivity
import com.zenvetia.dailystudy.usercenter.ui.main.find.zhouyi.ZhouYiViewModel
import com.zenvetia.dailystudy.usercenter.ui.main.mine.IntegralMallActivity
import com.zenvetia.dailystudy.usercenter.ui.psychology.VoiceMuseHomeActivity
import com.zenvetia.mall.home.mall.MallCategoryActivity
import app.common.StatisticsHelper
import app.common.UserUtils
import app.resources3.AppRouter
import app.resources3.WebPageBuilder
import router.RouteNavigator
import app.userinfo.AppPreferences
import app.userinfo.UserManager
import java.net.URLEncoder
import java.util.Calendar
import java.util.Collections

/**
 * toolList is handed to every holder so it can decide whether to show the edit badge, and onMove
 * swaps it index for index with the data list. zhouYiViewModel is used only by the album tool.
 */
class ToolAdapter(private val zhouYiViewModel: ZhouYiViewModel, private var showMore: Boolean = false, private var fromHomepage: Boolean = false, private var toolList: ArrayList<ToolEntity>? = null) :
    BaseNoHeadRecyclerAdapter<ToolEntity, RecyclerView.ViewHolder>(), ItemTouchCallBack.ItemMoveListener {

    companion object

    /**
     * Stays null until setToolListener is called; every use is a safe call, so drags and badge
     * taps do nothing without it.
     */
    private var toolListener: ItemActionListener? = null

    /**
     * toolType is a val, so every when branch must assign it exactly once. A null entity or an
     * unmatched toolId falls to else, and the event is still tracked with an empty tool name.
     */
    private fun openTool(context: Context, entity: ToolEntity?) {
        val toolType: String
        when (entity?.toolId) {
            ToolsType.TYPE_SIGN.type -> {
                toolType = ToolsType.TYPE_SIGN.toolName
                // When the user is not logged in, the login screen opens instead of the tool. The
                // statistics event below is recorded either way.
                if (!UserUtils.isLogin(context)) {
                    AppRouter.openLoginDefault(context)
                } else {
                    RouteNavigator.getInstance().build("/integral/home").navigation(context)
                }
            }
            ToolsType.TYPE_EIGHT_CALCULATION.type -> {  // 周易测算
                toolType = ToolsType.TYPE_EIGHT_CALCULATION.toolName
                if (!UserUtils.isLogin(context)) {
                    AppRouter.openLoginDefault(context)
                } else {
                    // The query string is appended straight after ApiConfig.zhouYiUrl, so that
                    // base must already end where a parameter can begin. The values are inserted
                    // without URL encoding.
                    val url = WebPageBuilder()
                            .setUrl("${ApiConfig.zhouYiUrl}userId=${UserManager.userId.value}&brandId=${AppPreferences.jointMallBrandId.value}&exBrandId=${AppPreferences.apiMallBrandId.value}&add=${AppConfig.wxAppKeyRelease}&type=App")
                            .setTitle("周易测算")
                    url.navigate()
                }
            }
            ToolsType.TYPE_DAILY_HOROSCOPE.type -> {
                toolType = ToolsType.TYPE_DAILY_HOROSCOPE.toolName
                context.startActivity(DailyLuckActivity.newIntent(context, 21))
            }
            ToolsType.TYPE_LUCKY_ITEM.type -> {
                toolType = ToolsType.TYPE_LUCKY_ITEM.toolName
                // A null firstCategoryId is passed on as 0.
                context.startActivity(MallCategoryActivity.createIntent(context, entity?.firstCategoryId?: 0))
            }
            ToolsType.TYPE_PAINTING.type -> {
                toolType = ToolsType.TYPE_PAINTING.toolName
                context.startActivity(NewPaintingMainActivity.createIntent(context))
            }
            ToolsType.TYPE_ADD_FRAME.type -> {
                toolType = ToolsType.TYPE_ADD_FRAME.toolName
                val intent = Intent()
                intent.setClass(context, MakePicMainActivity::class.java)
                context.startActivity(intent)
            }
            ToolsType.TYPE_DIET.type -> {
                toolType = ToolsType.TYPE_DIET.toolName
                val intent = Intent()
                intent.putExtra("skuId", 24)
                // This cast, like the other Activity casts in this method, throws
                // ClassCastException if the view's context is not an Activity.
                intent.setClass(context as Activity, RecommendFoodListActivity::class.java)
                context.startActivity(intent)
            }

            ToolsType.TYPE_FOOD_RECOMMEND.type -> {
                toolType = ToolsType.TYPE_FOOD_RECOMMEND.toolName
                (context as Activity).startActivity(Intent(context, FoodRecommendActivity::class.java))
            }
            ToolsType.TYPE_HEALTH_TEST.type -> {
                toolType = ToolsType.TYPE_HEALTH_TEST.toolName
                context.startActivity(HealthEvaluationListActivity.createIntent(context, 24))
            }
            ToolsType.TYPE_HEALTH_RECORD.type -> {
                toolType = ToolsType.TYPE_HEALTH_RECORD.toolName
                (context as Activity).startActivity(Intent(context, HealthyRecordActivity::class.java))
            }
            ToolsType.TYPE_FOOD_CALORIES.type -> {
                toolType = ToolsType.TYPE_FOOD_CALORIES.toolName
                context.startActivity(Intent(context, FoodHomeActivity::class.java))
            }
            ToolsType.TYPE_FOOD_COMPARISON.type -> {
                toolType = ToolsType.TYPE_FOOD_COMPARISON.toolName
                (context as Activity).startActivity(Intent(context, FoodCompareActivity::class.java))
            }
            ToolsType.TYPE_HEALTH_COMPUTING.type -> {
                toolType = ToolsType.TYPE_HEALTH_COMPUTING.toolName
                context.startActivity(Intent(context, HealthyCalculateActivity::class.java))
            }
            ToolsType.TYPE_CALCULATED_INVESTMENT.type -> {
                toolType = ToolsType.TYPE_CALCULATED_INVESTMENT.toolName
            }
            ToolsType.TYPE_CALCULATE_YIELD.type -> {
                toolType = ToolsType.TYPE_CALCULATE_YIELD.toolName
            }
            ToolsType.TYPE_CALCULATE_FINAL_REVENNUE.type -> {
                toolType = ToolsType.TYPE_CALCULATE_FINAL_REVENNUE.toolName
            }
            ToolsType.TYPE_CALCULATE_FINANCIAL_FREEDOM.type -> {
                toolType = ToolsType.TYPE_CALCULATE_FINANCIAL_FREEDOM.toolName
            }
            ToolsType.TYPE_PSYCHOLOGY.type -> {
                toolType = ToolsType.TYPE_PSYCHOLOGY.toolName
                context.startActivity(MindEvaluationListActivity.createIntent(context, 12))
            }
            ToolsType.TYPE_VOICE.type -> {
                toolType = ToolsType.TYPE_VOICE.toolName
                val intent = Intent()
                // The voice and muse tools open the same activity. Only bundleData differs, 0 here
                // and 1 below, while bundleDataExt1 is the same.
                intent.putExtra("bundleData", 0)
                intent.putExtra("bundleDataExt1", 12)
                intent.setClass(context as Activity, VoiceMuseHomeActivity::class.java)
                context.startActivity(intent)
            }
            ToolsType.TYPE_MUSE.type -> {
                toolType = ToolsType.TYPE_MUSE.toolName
                val intent = Intent()
                intent.putExtra("bundleData", 1)
                intent.putExtra("bundleDataExt1", 12)
                intent.setClass(context as Activity, VoiceMuseHomeActivity::class.java)
                context.startActivity(intent)
            }
            ToolsType.TYPE_CREDIT_LOTTERY.type -> {
                toolType = ToolsType.TYPE_CREDIT_LOTTERY.toolName
                if (!UserUtils.isLogin(context)) {
                    AppRouter.openLoginDefault(context)
                } else {
                    context.startActivity(Intent(context, IntegralLotteryActivity::class.java))
                }
            }
            ToolsType.TYPE_MALL.type -> {
                toolType = ToolsType.TYPE_MALL.toolName
                if (!UserUtils.isLogin(context)) {
                    AppRouter.openLoginDefault(context)
                } else {
                    context.startActivity(Intent(context, IntegralMallActivity::class.java))
                }
            }
            ToolsType.TYPE_MAKE_ALBUM.type -> {
                toolType = ToolsType.TYPE_MAKE_ALBUM.toolName
                // Nothing is started here. The three strings go to the view model, and any
                // navigation depends on what fetchPagePath does with them.
                zhouYiViewModel.fetchPagePath(
                    "photo:generator",
                    "/pages/album/index/index",
                    "yingjizhizuo-APP"
                )
            }
            ToolsType.TYPE_DAILY_CHECK.type -> {
                toolType = ToolsType.TYPE_DAILY_CHECK.toolName
                context.startActivity(DailyCheckInActivity.IntentFactory.createIntent(context))
            }
            ToolsType.TYPE_HUANGLI.type -> { // 传统黄历
                toolType = ToolsType.TYPE_HUANGLI.toolName
                if (!UserUtils.isLogin(context)) {
                    AppRouter.openLoginDefault(context)
                } else if (UserManager.hasPermission(21)) {
                    val date = Calendar.getInstance()
                    date.timeInMillis = System.currentTimeMillis()
                    // Calendar.MONTH counts from zero, hence the +1. The JSON object
                    // {"year":…,"month":…,"day":…} is URL-encoded as UTF-8 so that its braces,
                    // quotes and colons can go into the dateObj parameter.
                    val params = URLEncoder.encode("{\"year\":" + date.get(Calendar.YEAR) + ",\"month\":" + (date.get(Calendar.MONTH) + 1) + ",\"day\":" + date.get(Calendar.DAY_OF_MONTH) + "}", "utf-8")

                    WebPageBuilder()
                            .setUrl("${ApiConfig.huangliDateUrl}userId=${UserManager.userId.value}&brandId=${AppPreferences.jointMallBrandId.value}&exBrandId=${AppPreferences.apiMallBrandId.value}&appId=${AppConfig.wxAppKeyRelease}&type=App&dateObj=$params")
                            .setTitle("传统黄历")
                            .navigate()

                } else {
                    WebPageBuilder()
                            .setUrl("${ApiConfig.huangliUrl}userId=${UserManager.userId.value}&brandId=${AppPreferences.jointMallBrandId.value}&exBrandId=${AppPreferences.apiMallBrandId.value}&appId=${AppConfig.wxAppKeyRelease}&type=App")
                            .setTitle("传统黄历")
                            .navigate()
                }
            }
            else -> {
                toolType = ""
            }
        }

        // Runs after every branch, including login redirects and unknown ids, so each tap logs
        // exactly one event.
        if (fromHomepage) {
            StatisticsHelper.trackEvent("homepage_gongju_click", "homepage", toolType)
        } else {
            StatisticsHelper.trackEvent("gongju_tiaozhuan_click", "gongju", toolType)
        }
    }

    /**
     * Java callers see this method as setItemActionListener.
     */
    @JvmName("setItemActionListener")
    fun setToolListener(listener: ItemActionListener) {
        this.toolListener = listener
    }

    /**
     * The "more" check comes first, so the last position becomes type 2 even if it holds the sign
     * tool. For example, with showMore on and itemCount 8, position 7 is type 2, a sign tool
     * elsewhere is type 1, and everything else is type 0.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showMore && position+1 == itemCount -> 2
            getItem(position).toolId == ToolsType.TYPE_SIGN.type -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ToolHolder) {
            // Holders that are neither ToolHolder nor ToolSignHolder are not bound here and only
            // receive the listeners below.
            holder.bind(getItem(position), fromHomepage, toolList, toolListener)
        } else if (holder is ToolSignHolder) {
            holder.bind(getItem(position), fromHomepage, toolList, toolListener)
        }

        // The listener is set again on every bind, replacing the one left from the holder's
        // previous item.
        holder.itemView.setOnClickListener {
            AndroidUtils.trackClick(it)
            // The position is read at click time, not captured at bind time. NO_POSITION means the
            // item is being removed or the layout is stale, so the tap is ignored.
            val pos = holder.adapterPosition
            if (pos == RecyclerView.NO_POSITION) {
                return@setOnClickListener
            }
            // The trailing "more" item is handled by the adapter's item click listener
            if (showMore && pos + 1 == itemCount) {
                // This is the base adapter's item click listener, separate from toolListener. The
                // "more" cell works even in edit mode because this check runs before the edit-mode
                // check.
                listener?.onItemClick(holder.itemView, pos)
                StatisticsHelper.logClick("homepage_gongjumore_click", "homepage")
                return@setOnClickListener
            }
            // In edit mode, taps on ordinary cells open nothing. Edits go through the holder's
            // badge instead.
            if (ToolServiceAdapter.isEditMode()) {
                return@setOnClickListener
            }
            // pos is looked up at click time, so it follows the item after a drag.
            openTool(holder.itemView.context, getItem(pos))
        }

        // The long press is always consumed, even with no toolListener, and it applies to every
        // cell, the "more" cell included.
        holder.itemView.setOnLongClickListener {
            toolListener?.onStartDrag(holder)
            true
        }
    }

    /**
     * Type 2 reuses the ordinary tool layout but wraps it in a ToolMoreHolder. Any unknown type
     * falls back to a plain ToolHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> {
                val binding = ItemSignToolBinding.inflate(parent.getLayoutInflate(), parent, false)
                ToolSignHolder(binding)
            }
            2 -> {
                val binding = ItemToolBinding.inflate(parent.getLayoutInflate(), parent, false)
                ToolMoreHolder(binding)
            }
            else -> {
                val binding = ItemToolBinding.inflate(parent.getLayoutInflate(), parent, false)
                ToolHolder(binding)
            }
        }
    }


    /**
     * A target equal to the data list's size is one past the last data entry and is refused. With
     * 7 entries, a drop at index 7 returns false.
     */
    override fun onMove(fromPosition: Int, toPosition: Int): Boolean {
        if (toPosition == getDataList().size) {
            return false
        }
        // Keep the tool list in the same order as the adapter's items
        if (fromPosition < toPosition) {
            // Moving one step at a time keeps the other entries in order. For example, moving 1 to
            // 3 swaps (1,2) and then (2,3): the moved item lands at 3, and the old items at 2 and
            // 3 shift to 1 and 2. toolList gets the same swaps, so it must hold matching entries
            // at these indices.
            for (i in fromPosition until toPosition) {
                Collections.swap(getDataList(), i, i + 1)
                Collections.swap(toolList, i, i+1)
            }
        } else {
            for (i in fromPosition downTo toPosition+1) {
                Collections.swap(getDataList(), i, i - 1)
                Collections.swap(toolList, i, i - 1)
            }
        }
        // Sent only after both lists are reordered, so a rebind triggered by the move reads the
        // new order.
        notifyItemMoved(fromPosition, toPosition)
        return true
    }

    override fun onSwiped(position: Int) {
    }


}
