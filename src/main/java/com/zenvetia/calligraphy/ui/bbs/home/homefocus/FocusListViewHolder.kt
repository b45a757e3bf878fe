/*
 * Renders one recommended-user card in the home focus list: the avatar, up to three preview
 * pictures, and a follow button whose look tracks the item's attentionFlag LiveData. A click on
 * the card reports the user id to the listener. A follow click shows a login dialog when logged
 * out; otherwise it asks the listener to follow or unfollow. On success, the listener's callback
 * posts the new flag value, and FollowStateObserver redraws the button from it. One observer
 * instance moves between items as the holder is rebound, so a recycled holder reacts only to its
 * current item.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homefocus

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import bbs.R
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostItemListener
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.databinding.AdapterHomeFocusBinding
import core.R as CoreR
import app.userinfo.AppPreferences

class FocusListViewHolder(
    private val context: Context,
    private val binding: AdapterHomeFocusBinding,
    private val listener: PostItemListener?
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Corner radius in pixels for the preview pictures, converted from 3dp for the holder's
     * context.
     */
    private val cornerRadius = DisplayUtils.dpToPx(context, 3f).toInt()

    private val maxRadius = cornerRadius * 12

    /**
     * Sent as the source argument of the statistics event recorded on each logged-in follow click.
     */
    private val source = "shequ_gzlist"

    /**
     * A single instance per holder, so the exact same observer can be removed from the previous
     * item's LiveData when the holder is rebound.
     */
    private val followStateObserver = Observer<Boolean?>(FollowStateObserver())

    /**
     * Item whose attentionFlag is being observed; it is null until the first bind.
     */
    private var observedItem: HomeFocusItem? = null

    companion object {

        fun create(
            context: Context,
            inflater: LayoutInflater,
            parent: ViewGroup,
            listener: PostItemListener?
        ): FocusListViewHolder {
            val binding = AdapterHomeFocusBinding.inflate(inflater, parent, false)
            return FocusListViewHolder(context, binding, listener)
        }
    }

    fun bind(viewObject: HomeFocusItem) {
        // bindAvatar also sets the binding's viewObject and attaches the follow-state observer, so
        // it must run on every bind.
        bindAvatar(viewObject)
        bindPictures(viewObject)
        binding.root.setOnClickListener { onItemClick(viewObject) }
    }

    private fun onItemClick(viewObject: HomeFocusItem) {
        listener?.onCount(viewObject.userId)
    }

    private fun bindPictures(viewObject: HomeFocusItem) {
        // At most three preview pictures, one per image slot
        viewObject.picUrls.take(3).forEachIndexed { index, url ->
            val view = when (index) {
                0 -> binding.ivPic1
                1 -> binding.ivPic2
                2 -> binding.ivPic3
                else -> null
            } ?: return@forEachIndexed
            // CenterCrop runs before RoundedCorners so the corners are cut on the cropped image;
            // RGB_565 uses two bytes per pixel instead of four.
            Glide.with(view)
                .load(url)
                .transform(MultiTransformation(CenterCrop(), RoundedCorners(cornerRadius)))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(view)
        }
    }

    private fun bindAvatar(viewObject: HomeFocusItem) {
        binding.setViewObject(viewObject)
        val circleRequestOptions = RequestOptions().circleCrop()
        // While the avatar loads, a circle-cropped copy of the placeholder drawable is shown as
        // the thumbnail.
        val thumbnailRequest =
            Glide.with(binding.ivAvatar)
                .load(CoreR.drawable.icon_placeholder).apply(circleRequestOptions)
        Glide.with(binding.ivAvatar)
            .load(viewObject.avatarUrl)
            .format(DecodeFormat.PREFER_RGB_565)
            .apply(RequestOptions.circleCropTransform().placeholder(CoreR.drawable.icon_placeholder))
            .thumbnail(thumbnailRequest)
            .into(binding.ivAvatar)
        binding.layoutFollow.setOnClickListener { onFollowClick(viewObject) }

        // The context must be a LifecycleOwner or this cast throws; the observer is moved to the new
        // item on rebind and removed when that owner is destroyed.
        observedItem?.attentionFlag?.removeObserver(followStateObserver)
        observedItem = viewObject
        // If the flag already holds a value, LiveData delivers it once the owner is active, so the
        // button shows the new item's state right after rebinding.
        viewObject.attentionFlag.observe(context as LifecycleOwner, followStateObserver)
    }

    private fun onFollowClick(viewObject: HomeFocusItem) {

        if (!AppPreferences.loginStatus.value) {
            // A dialog cannot be shown on a finishing Activity's window, so the click is dropped
            // instead.
            if (context is Activity && context.isFinishing) {
                return
            }
            CommonDialog2.Builder(context)
                .setTitle(CoreR.string.core_warm_prompt)
                .setMessage(CoreR.string.core_no_permission_prompt)
                .setNegativeText(CoreR.string.recent_watch_right_cancel)
                .setPositiveText(CoreR.string.core_login)
                .setPositiveClickListener(
                    LoginClickListener(
                        0,
                        context
                    )
                )
                .build()
                .show()
            return
        }

        val userId = viewObject.userId
        val avatarUrl = viewObject.avatarUrl
        val motto = viewObject.motto
        // A flag that was never set counts as not following, so the click requests a follow; for
        // example, a value of true gives followOrUnFollow false, which is an unfollow.
        val attentionFlag = viewObject.attentionFlag.value ?: false
        val followOrUnFollow = !attentionFlag
        listener?.followUser(
            userId,
            avatarUrl,
            motto,
            followOrUnFollow,
            successCallback = FollowToggleAction(followOrUnFollow, viewObject)
        )
        StatisticsHelper.recordAction("shequ_gzlist_noguanzhu_click", source)
    }

    /**
     * The new flag is set through postValue, so the callback may run on any thread; observers
     * receive the value on the main thread.
     */
    private class FollowToggleAction(
        private val followOrUnFollow: Boolean,
        private val viewObject: HomeFocusItem
    ) : () -> Unit {
        override fun invoke() {
            if (followOrUnFollow) {
                viewObject.attentionFlag.postValue(true)
            } else {
                viewObject.attentionFlag.postValue(false)
            }
        }
    }

    /**
     * false draws the unfollowed style with the plus icon, and true draws the following style with
     * the icon hidden. null leaves the button untouched.
     */
    private inner class FollowStateObserver : (Boolean?) -> Unit {

        override fun invoke(attentionFlag: Boolean?) {
            if (attentionFlag == false) {
                binding.layoutFollow.setBackgroundResource(R.drawable.adapter_post_bcg_unfollow)
                binding.ivFollowIcon.visibility = View.VISIBLE
                binding.tvFollow.text = AppContextHolder.getContext().getString(R.string.FocusListViewHolder_string_focus)
                binding.tvFollow.setTextColor(
                    context.resources.getColor(
                        R.color.adapter_post_textcolor_unfollow
                    )
                )
            } else if (attentionFlag == true) {
                binding.layoutFollow.setBackgroundResource(R.drawable.adapter_post_bcg_following)
                binding.ivFollowIcon.visibility = View.GONE
                binding.tvFollow.text = AppContextHolder.getContext().getString(R.string.FocusListViewHolder_string_already_focus)
                binding.tvFollow.setTextColor(
                    context.resources.getColor(
                        R.color.adapter_post_textcolor_following
                    )
                )
            }
        }
    }

    /**
     * Chooses the one-click login route when fast login is available, otherwise the regular login
     * route, and passes action as the transmit_action extra.
     */
    class LoginClickListener(private val action: Int, private val context: Context) : View.OnClickListener {
        override fun onClick(view: View) {
            // Prefer one-click login when it is available
            val path = if (AppPreferences.canLoginFast.value) {
                "/dailylogic/OneClickLoginActivity"
            } else {
                "/dailylogic/freeloginactivity"
            }
            ARouter.getInstance().build(path).withInt("transmit_action", action).navigation(context)
        }
    }
}
