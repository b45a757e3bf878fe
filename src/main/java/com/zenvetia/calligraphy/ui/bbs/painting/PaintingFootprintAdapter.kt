/*
 * Shows a two-column grid of visited paintings from PaintingFootprintViewModel.historyList and
 * lets the user like, unlike or open each one. The adapter reads the view model's observable list
 * directly and turns each list change into a RecyclerView notification, so that list is its only
 * data source. Each ViewHolder sizes its image from ratio parameters in the thumbnail URL. It also
 * sends like and unlike requests through the view model's repository on the view model's scope,
 * and updates the item object in place once the server confirms.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.ObservableList
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import bbsres.PaintingDrawableIds
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterPaintingSearchBinding
import app.res.common.CoreStringRes
import app.res.common.DrawableIds
import kotlinx.coroutines.launch
import router.RouteNavigator
import app.userinfo.AppPreferences

class PaintingFootprintAdapter(
    private val context: Context,
    private val viewModel: PaintingFootprintViewModel,
) : RecyclerView.Adapter<PaintingFootprintAdapter.ViewHolder>() {

    private val inflater = LayoutInflater.from(context)

    /**
     * The gap between items is seven times the value DisplayUtils.getOneDpPx returns, truncated to
     * Int. If that value is 3, the gap is 21 px.
     */
    private val spacingPx = (7 * DisplayUtils.getOneDpPx()).toInt()

    /**
     * Column width is the screen width minus six gaps, halved for two columns. With a 1080 px
     * screen and a 21 px gap that is (1080 - 126) / 2 = 477 px.
     */
    private val itemWidthPx = (DisplayUtils.getScreenWidth(context) - spacingPx * 6) / 2

    /**
     * context must be an AppCompatActivity, otherwise the cast below throws. Its lifecycle owns
     * the LiveData observer and decides when the list callback is removed.
     */
    init {

        (context as AppCompatActivity).run {
            // Any change of noMoreData rebinds every row, whatever the new value is.
            viewModel.noMoreData.observe(this) { notifyDataSetChanged() }
            val listCallback = object : ObservableList.OnListChangedCallback<ObservableList<PaintingSearchDataObject>>() {
                override fun onChanged(sender: ObservableList<PaintingSearchDataObject>) {
                    notifyDataSetChanged()
                }

                override fun onItemRangeChanged(
                    sender: ObservableList<PaintingSearchDataObject>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    notifyItemRangeChanged(positionStart, itemCount)
                }

                override fun onItemRangeInserted(
                    sender: ObservableList<PaintingSearchDataObject>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    // An insert at position 0, as when the first page arrives after the list was
                    // cleared, rebinds everything. Later pages are reported as ranged inserts.
                    if (positionStart == 0) notifyDataSetChanged()
                    else notifyItemRangeInserted(positionStart, itemCount)
                }

                override fun onItemRangeMoved(
                    sender: ObservableList<PaintingSearchDataObject>,
                    fromPosition: Int,
                    toPosition: Int,
                    itemCount: Int
                ) {
                    notifyItemRangeChanged(fromPosition, itemCount)
                    notifyItemRangeChanged(toPosition, itemCount)
                }

                override fun onItemRangeRemoved(
                    sender: ObservableList<PaintingSearchDataObject>,
                    positionStart: Int,
                    itemCount: Int
                ) {
                    notifyItemRangeRemoved(positionStart, itemCount)
                }
            }
            // The callback is registered on the view model's list, so it is removed on ON_DESTROY
            // below. Otherwise the list would keep calling into this adapter after the activity is
            // gone.
            viewModel.historyList.addOnListChangedCallback(listCallback)
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) viewModel.historyList.removeOnListChangedCallback(listCallback)
            })
        }

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // itemWidthPx is passed in so bind can derive the image height from it.
        holder.bind(viewModel.historyList[position], itemWidthPx)
    }

    override fun getItemCount() = viewModel.historyList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(AdapterPaintingSearchBinding.inflate(inflater, parent, false))
    }

    inner class ViewHolder(
        private val binding: AdapterPaintingSearchBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(painting: PaintingSearchDataObject, width: Int) {

            binding.painting = painting

            // Any failure while parsing the URL or its ratios lands in the catch and shows the
            // placeholder instead. This includes a non-numeric value, or w=0 dividing by zero.
            try {

                // The thumbnail URL carries its aspect ratio in the "w" and "h" query parameters
                val uri = Uri.parse(painting.thumbnailImageUrl)
                val wRatio = uri.getQueryParameter("w")?.toInt() ?: 1
                val hRatio = uri.getQueryParameter("h")?.toInt() ?: 1

                // The height keeps the URL's ratio using integer division: width 477, w=3 and h=4
                // give 477 * 4 / 3 = 636 px. Missing parameters default to 1, which makes a
                // square.
                binding.ivPainting.layoutParams.height = width * hRatio / wRatio

                Glide.with(binding.ivPainting).load(painting.thumbnailImageUrl).into(binding.ivPainting)

            } catch (e: Exception) {

                e.printStackTrace()

                binding.ivPainting.setImageResource(DrawableIds.icon_placeholder)

            }

            // The listener captures this painting. Holders are reused, so the listener is replaced
            // on every bind.
            binding.ivPraise.setOnClickListener {

                // 未登录点击点赞时弹窗
                if (!AppPreferences.getLoginStatus().isLoggedIn) {
                    var activity = context
                    if(activity !is Activity || !activity.isFinishing) {
                        CommonDialog2.Builder(activity)
                            .setTitle(CoreStringRes.core_warm_prompt)
                            .setMessage(CoreStringRes.core_no_permission_prompt)
                            .setNegativeButton(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveButton(CoreStringRes.core_login)
                            .setPositiveClickListener {
                                AppPreferences.loginSettings()
                                // The login screen route depends on the isOneClick setting, and
                                // either route is opened with transmit_action 0.
                                val loginViewPath = if (AppPreferences.loginSettings().isOneClick) {
                                    "/dailylogic/OneClickLoginActivity"
                                } else {
                                    "/dailylogic/freeloginactivity"
                                }
                                RouteNavigator.getInstance().build(loginViewPath)
                                    .withInt("transmit_action", 0).navigation(activity)
                            }
                            .create()
                            .show()
                    }
                    return@setOnClickListener
                }

                // A null taskId is sent as 0.
                val taskId = painting.taskId ?: 0

                // 判断点赞状态
                if (painting.isLike != 1) {
                    viewModel.viewModelScope.launch {
                        // 点赞
                        viewModel.repository.requestPraisePost(taskId).let { resp ->
                            if (resp.isSuccess && resp.value == true) {
                                painting.isLike = 1
                                // The icon is updated only if this holder still shows the same
                                // object, because it may have been rebound to another item while
                                // the request ran.
                                if (binding.painting === painting) binding.ivPraise.setImageResource(PaintingDrawableIds.activity_painting_main_icon_praise)
                            } else if (!resp.isSuccess) {
                                // postValue delivers the server's description to errorMessage
                                // observers from inside the coroutine.
                                viewModel.errorMessage.postValue(resp.rsdesp)
                            }
                        }
                    }
                } else {
                    // This mirrors the like branch: on confirmed success isLike becomes 0 and the
                    // icon switches to the not-liked image.
                    viewModel.viewModelScope.launch {
                        // 取消点赞
                        viewModel.repository.requestUnPraisePost(taskId).let { resp ->
                            if (resp.isSuccess && resp.value == true) {
                                painting.isLike = 0
                                if (binding.painting === painting) binding.ivPraise.setImageResource(PaintingDrawableIds.activity_painting_main_icon_nopraise)
                            } else if (!resp.isSuccess) {
                                viewModel.errorMessage.postValue(resp.rsdesp)
                            }
                        }
                    }
                }

                // This is recorded for every logged-in click as soon as the request is launched,
                // before its result is known.
                StatisticsHelper.recordAction("click_browse_thumbup", "browse_page")

            }

            // The line-drawing badge shows only when lineDrawingUrl is neither null nor empty. The
            // copy badge shows only when isCopy is true, so null hides it.
            binding.lineDrawingFlag.visibility = if (painting.lineDrawingUrl.isNullOrEmpty()) View.GONE else View.VISIBLE

            binding.copyFlag.visibility = if (painting.isCopy == true) View.VISIBLE else View.GONE

            binding.root.setOnClickListener {

                // Opens the detail screen for opusId, passing 0 when it is null.
                context.startActivity(
                    NewPaintingDetailActivity.newIntent(
                        context,
                        painting.opusId ?: 0
                    )
                )

                StatisticsHelper.recordAction("click_pic", "browse_page", painting.opusId.toString())
            }

        }
    }
}
