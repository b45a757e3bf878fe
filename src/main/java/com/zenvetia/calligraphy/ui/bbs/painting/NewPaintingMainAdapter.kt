/*
 * Shows a list of painting search results, each with a thumbnail, a line-drawing marker and a like
 * toggle, and redraws the whole list whenever the view model's search results change. Each holder
 * reads its item from the view model by position and binds both the item and the view model into
 * the layout. Tapping the like area sends a praise or unpraise request in the view model's
 * coroutine scope and flips the item's like flag and icon on success. Logged-out users get a login
 * dialog instead, and tapping the row opens the painting's detail screen.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import app.userinfo.AppPreferences
import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.resources.DrawableRes2
import com.bumptech.glide.Glide
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterNewPaintingMainBinding
import app.res.common.CoreStringRes
import kotlinx.coroutines.launch
import router.RouteNavigator

/**
 * The context must also be a LifecycleOwner, because it is cast to one when observing the results.
 */
class NewPaintingMainAdapter(private val context: Context, private val viewModel: NewPaintingMainViewModel)
    : RecyclerView.Adapter<NewPaintingMainAdapter.ViewHolder>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        // Any change to the results triggers a full rebind, and the observer stops when the
        // context's lifecycle is destroyed.
        viewModel.searchResults.observe(context as LifecycleOwner, Observer { notifyDataSetChanged() })
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val data = viewModel.searchResults.value?.get(position)
        holder.bind(data)
    }

    /**
     * A null result list gives zero rows.
     */
    override fun getItemCount(): Int = viewModel.searchResults.value?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = AdapterNewPaintingMainBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    inner class ViewHolder(private val binding: AdapterNewPaintingMainBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: PaintingSearchDataObject?) {
            // Both binding variables are set before the null check, so a null item still clears
            // the previous item's values from the layout.
            binding.painting = data
            binding.viewModel = viewModel
            if (data == null) {
                return
            }

            Glide.with(binding.ivPainting)
                .load(data.thumbnailImageUrl)
                .into(binding.ivPainting)

            // The line-drawing view is only toggled here, shown when the URL has text and hidden
            // when it is null or "".
            if (data.lineDrawingUrl.isNullOrEmpty()) {
                binding.ivLineDrawing.visibility = View.GONE
            } else {
                binding.ivLineDrawing.visibility = View.VISIBLE
            }

            binding.praiseArea.setOnClickListener {
                if (!AppPreferences.getLoginStatus().get()) {
                    // Not logged in: offer a login dialog unless the activity is going away
                    if (!(context is Activity && context.isFinishing)) {
                        CommonDialog2.Builder(context)
                            .setTitle(CoreStringRes.core_warm_prompt)
                            .setContent(CoreStringRes.core_no_permission_prompt)
                            .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveText(CoreStringRes.core_login)
                            .setPositiveClickListener {
                                // Only an explicit true picks the one-click login route, and false
                                // or null falls back to the other route.
                                val path = if (AppPreferences.getCanLoginFast().get() == true) {
                                    "/dailylogic/OneClickLoginActivity"
                                } else {
                                    "/dailylogic/freeloginactivity"
                                }
                                RouteNavigator.getInstance().build(path)
                                    .withInt("transmit_action", 0)
                                    .navigation(context)
                            }
                            .create()
                            .show()
                    }
                    return@setOnClickListener
                }
                // The current like flag decides the request: 1 sends unpraise and any other value
                // sends praise.
                if (data.isLike == 1) {
                    // 取消点赞
                    viewModel.viewModelScope.launch {
                        val response = viewModel.api
                            .requestUnPraisePost(data.taskId ?: 0)
                        // The item only changes when the request succeeds and returns true, and a
                        // successful false leaves everything as it was.
                        if (response.isSuccess && response.value == true){
                            data.isLike = 0
                            // The holder may have been rebound to another item while the request
                            // ran, so the icon is only updated if it still shows this same object.
                            if (binding.painting === data) binding.ivPraise.setImageResource(DrawableRes2.activity_painting_main_icon_nopraise)
                        } else if (!response.isSuccess) {
                            // Failed requests are reported through the view model's error
                            // LiveData, posted because this runs inside a coroutine.
                            viewModel.errorMessage.postValue(response.error)
                        }
                    }
                } else {
                    // 点赞
                    viewModel.viewModelScope.launch {
                        val response = viewModel.api
                            .requestPraisePost(data.taskId ?: 0)
                        if (response.isSuccess && response.value == true){
                            data.isLike = 1
                            if (binding.painting === data) binding.ivPraise.setImageResource(DrawableRes2.activity_painting_main_icon_praise)
                        } else if (!response.isSuccess) {
                            viewModel.errorMessage.postValue(response.error)
                        }
                    }
                }
                // This is recorded as soon as the request is launched, whatever the response, but
                // never for logged-out taps.
                StatisticsHelper.recordAction("click_hp_thumbup", "pic_hp")
            }

            binding.root.setOnClickListener {
                // A missing opus id opens the detail screen with 0.
                context.startActivity(NewPaintingDetailActivity.newIntent(context, data.opusId ?: 0))
                StatisticsHelper.recordAction("click_pic", "pic_hp")
            }
        }
    }
}
