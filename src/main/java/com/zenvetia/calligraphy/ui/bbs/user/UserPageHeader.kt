/*
 * Provides the header of a user page as a full-width FrameLayout that inflates a data-binding
 * layout and observes the view model's profile LiveData. Each emitted profile is bound to the
 * layout, the VIP badge view and a circle-cropped avatar, and also sets the follow click handler.
 * A tap first checks the login state. A logged-out user gets a prompt dialog that routes to one of
 * two login screens. A logged-in user's tap goes to the follow listener, which toggles the
 * relation value on success.
 */
package com.zenvetia.calligraphy.ui.bbs.user

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.postadapter.FollowUserListener
import com.zenvetia.module.bbs.databinding.HeaderUserPageBinding
import app.res.common.CoreStringRes
import app.res.common.DrawableIds
import com.alibaba.android.arouter.launcher.ARouter
import app.userinfo.AppPreferences

class UserPageHeader(
    context: Context,
    viewModel: UserPageViewModel,
    private val followOperate: FollowUserListener
): FrameLayout(context) {

    private var binding: HeaderUserPageBinding = HeaderUserPageBinding.inflate(LayoutInflater.from(context))

    init {
        // The cast throws if the context is not an AppCompatActivity, so this header can only be
        // built inside one; that activity also owns the observer below.
        binding.lifecycleOwner = context as AppCompatActivity
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        // Every emission rebinds the whole header and installs a new click listener, replacing the
        // one that captured the previous profile.
        viewModel.profileLiveData.observe(context, this::dispatchViewObject)
    }

    private fun bindViewObject(it: UserPageProfileViewObject) {
        binding.setUserPageInfo(it)
        binding.vipsView.setVipData(it.vipList, "shequ_grhome")
        // Circle-cropped placeholder shown while the avatar loads
        val thumbnail = Glide.with(binding.avatar)
            .load(DrawableIds.icon_placeholder)
            .apply(RequestOptions().circleCrop())
        Glide.with(binding.avatar)
            .load(it.userAvatar)
            .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
            .thumbnail(thumbnail)
            .into(binding.avatar)
        binding.container.setOnClickListener { view ->
            onFollowClick(it, view)  //点击关注
        }
    }

    private fun onFollowClick(it:UserPageProfileViewObject, view: View) {
        if (!AppPreferences.loginState().isLoggedIn()) {
            val hostContext = context
            // The dialog is skipped only for a finishing activity; a context that is not an
            // activity still gets it.
            if (hostContext !is Activity || !hostContext.isFinishing) {
                CommonDialog2.Builder(hostContext)
                    .setTitle(CoreStringRes.core_warm_prompt)
                    .setMessage(CoreStringRes.core_no_permission_prompt)
                    .setLeftButtonText(CoreStringRes.recent_watch_right_cancel)
                    .setRightButtonText(CoreStringRes.core_login)
                    .setRightButtonClick {
                        // The one-click login setting decides which login route the right button
                        // opens.
                        val path = if (AppPreferences.loginSettings().oneClickLoginEnabled()) {
                            "/dailylogic/OneClickLoginActivity"
                        } else {
                            "/dailylogic/freeloginactivity"
                        }
                        ARouter.getInstance().build(path).withInt("transmit_action", 0).navigation(hostContext)
                    }
                    .create()
                    .show()
            }
            // Returning here keeps logged-out taps from reaching the follow listener.
            return
        }
        // The fourth argument is true unless the relation currently reads 1, e.g. null or 0 gives
        // true and 1 gives false.
        followOperate.followUser(
            it.userId,
            it.userAvatar,
            it.userName,
            it.userRelation.value == null || it.userRelation.value != 1,
            successCallback = {
                it.userRelation.postValue(if (it.userRelation.value != null && it.userRelation.value == 1) {
                    // On success the relation is posted as 0 when it read 1 and as 1 otherwise;
                    // postValue applies asynchronously, so an immediate read may still see the old
                    // value.
                    0
                } else {
                    1
                })
            }
        )
    }

    /**
     * Serves as the LiveData observer target and forwards straight to binding.
     */
    private fun dispatchViewObject(viewObject: UserPageProfileViewObject) {
        bindViewObject(viewObject)
    }

}
