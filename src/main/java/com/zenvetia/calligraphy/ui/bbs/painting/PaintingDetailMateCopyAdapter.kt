/*
 * Shows a list of posts from a PaintingDetailMateCopyViewModel, or a single empty-state row when
 * that list is empty. The adapter watches the view model's item LiveData and rebinds every row on
 * each change. Each ViewHolder fills in a post row: avatar, name, cover, time and VIP badge. It
 * also subscribes to the post's own LiveData fields for comment count, like count and like state,
 * and records those subscriptions so the next bind can remove them first. Tapping the like area
 * either asks the user to log in, or launches a coroutine in the view model's scope that calls the
 * repository and posts new values into the same LiveData the row observes.
 */
package com.zenvetia.calligraphy.ui.bbs.painting

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.base.app
import com.zenvetia.calligraphy.ui.bbs.photopreview.PhotoPreviewActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.ListEmptyViewHolder
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostListViewObject
import com.zenvetia.calligraphy.ui.bbs.postdetail.PostDetailActivity
import com.zenvetia.calligraphy.ui.bbs.send.bean.ImageBean
import com.zenvetia.calligraphy.ui.bbs.user.UserPageActivity
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.LayoutInflaterUtils
import com.zenvetia.module.bbs.databinding.AdapterPaintingDetailMateCopyBinding
import app.res.common.CoreStringRes
import app.res.common.DrawableIds
import kotlinx.coroutines.launch
import app.resources.ColorRes
import app.resources.DrawableRes2
import app.resources.StringResourceIds
import app.userinfo.AppPreferences

class PaintingDetailMateCopyAdapter(
    private val context: Context,
    private val viewModel: PaintingDetailMateCopyViewModel
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type for a post row; the empty row uses the next integer, so the two values never
     * collide and are only compared within this adapter.
     */
    private val itemViewType = 11234234
    private val emptyViewType = itemViewType + 1

    /**
     * Used only for the empty-state holder; post rows inflate through
     * LayoutInflaterUtils.getInflater instead.
     */
    private val inflater = LayoutInflater.from(context)

    /**
     * The context must also be a LifecycleOwner, or this cast throws when the adapter is built;
     * any change to the list triggers a full notifyDataSetChanged rather than item-level updates.
     */
    init {
        viewModel.getItems().observe(context as LifecycleOwner, {
            notifyDataSetChanged()
        })
    }

    override fun getItemCount(): Int {
        // An empty list still reports one row so the empty-state holder appears, e.g. 0 items
        // gives a count of 1, while 5 items give 5.
        return if (viewModel.getItems().value?.isEmpty() == true) 1 else viewModel.getItems().value!!.size
    }

    override fun getItemViewType(position: Int): Int {
        // The type depends only on whether the list is empty, never on the position, so rows are
        // either all empty-state or all posts.
        return if (viewModel.getItems().value?.isEmpty() == true) emptyViewType else itemViewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> {
                val item = viewModel.getItems().value?.get(position)
                // bind accepts a null post and falls back to empty text and id 0 for it.
                holder.bind(item)
            }
            is ListEmptyViewHolder -> {
                holder.bind(app.getString(StringResourceIds.PaintingDetailMateCopyAdapter_string_no_copy),
                        DrawableRes2.adapter_student_copy_painting_list_icon_empty)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            ListEmptyViewHolder.create(inflater, parent)
        } else {
            val binding = AdapterPaintingDetailMateCopyBinding.inflate(
                    LayoutInflaterUtils.getInflater(context), parent, false)
            ViewHolder(binding)
        }
    }

    /**
     * Keeps two placeholder-only Glide requests, built once per holder and reused as thumbnails on
     * every bind, plus undo actions for the observers added by the current bind.
     */
    inner class ViewHolder(private val binding: AdapterPaintingDetailMateCopyBinding)
        : RecyclerView.ViewHolder(binding.root) {
        private val avatarRequest: RequestBuilder<Drawable>
        private val coverRequest: RequestBuilder<Drawable>
        /**
         * Each entry removes one observer added by observeBound; bind runs and clears them first,
         * so a recycled row stops reacting to the previous post's LiveData.
         */
        private val boundObservers = mutableListOf<() -> Unit>()

        /**
         * A null LiveData is skipped, leaving that view as it was. If the LiveData already holds a
         * value and the owner is at least started, the observer fires immediately, which fills the
         * text during bind.
         */
        private fun <T> observeBound(data: LiveData<T>?, owner: LifecycleOwner, observer: Observer<T>) {
            data ?: return
            data.observe(owner, observer)
            boundObservers.add { data.removeObserver(observer) }
        }

        /**
         * Guests get a login dialog, which is not shown while the activity is finishing; logged-in
         * users send a like or unlike request chosen by the post's current likeIt value.
         */
        private fun togglePraise(postObj: PostListViewObject?, view: View) {
            if (!AppPreferences.loginState().value()) {
                if (context !is Activity || !context.isFinishing) {
                    CommonDialog2.Builder(context)
                            .setTitle(CoreStringRes.core_warm_prompt)
                            .setMessage(CoreStringRes.core_no_permission_prompt)
                            .setNegativeText(CoreStringRes.recent_watch_right_cancel)
                            .setPositiveText(CoreStringRes.core_login)
                            .setPositiveListener(View.OnClickListener {
                                AppPreferences.oneClickLogin()
                                // The route depends on the oneClickLogin preference: true opens
                                // the one-click login screen, false the other login activity; both
                                // receive transmit_action 0.
                                val value = if (AppPreferences.oneClickLogin().value()) {
                                    "/dailylogic/OneClickLoginActivity"
                                } else {
                                    "/dailylogic/freeloginactivity"
                                }
                                ARouter.getInstance()
                                        .build(value)
                                        .withInt("transmit_action", 0)
                                        .navigation(context)
                            })
                            .build().show()
                }
                // Returns without touching any counter, so nothing changes until the user has
                // logged in.
                return
            }

            //如果已点赞 则取消点赞 如果还没点赞则点赞
            if (postObj?.likeIt?.value != true) {
                // A null post sends id 0. On success the count rises by one (4 becomes 5) and
                // likeIt turns true, and the observers added in bind repaint the row.
                viewModel.viewModelScope.launch {
                    val base = viewModel.repository.requestPraisePost(postObj?.taskId ?: 0)
                    if (base.isSuccess() && base.value == true) {
                        postObj?.apply {
                            this.thumbsUpNum.postValue((thumbsUpNum.value ?: 0) + 1)
                            this.likeIt.postValue(true)
                        }
                    } else {
                        // A successful response whose value is not true changes nothing and
                        // reports nothing; only a failed request pushes rsdesp into errorMessage.
                        if (!base.isSuccess()) {
                            viewModel.errorMessage.postValue(base.rsdesp)
                        }
                    }
                }
            } else {
                viewModel.viewModelScope.launch {
                    // A missing count is treated as 1 here, so it drops to 0; 5 becomes 4.
                    val base = viewModel.repository.requestUnPraisePost(postObj!!.taskId)
                    if (base.isSuccess() && base.value == true) {
                        postObj.apply {
                            this.thumbsUpNum.postValue((thumbsUpNum.value ?: 1) - 1)
                            this.likeIt.postValue(false)
                        }
                    } else {
                        if (!base.isSuccess()) {
                            viewModel.errorMessage.postValue(base.rsdesp)
                        }
                    }
                }
            }
        }

        private fun openPostDetail(post: PostListViewObject?, view: View) {
            // A null post opens the detail screen with id 0.
            context.startActivity(PostDetailActivity.buildIntent(context, post?.taskId ?: 0))
        }

        private fun openUserPage(post: PostListViewObject?, v: View) {
            context.startActivity(UserPageActivity.createIntent(context, post?.authorId ?: 0))
        }

        private fun openPhotoPreview(post: PostListViewObject?, view: View) {
            // Every picture URL becomes an ImageBean, so the preview covers all pictures, not just
            // the cover; the more and save buttons are hidden.
            val images = post?.picUrls?.map { bean ->
                ImageBean(bean)
            } ?: emptyList()
            context.startActivity(
                    PhotoPreviewActivity.createIntent(context, images, showMoreButton = false, showSaveButton = false))
        }

        init {
            // Both requests load only the local placeholder, with the same decoding and shape as
            // the real image, so a correctly shaped placeholder shows while the URL loads.
            val requestOptions = RequestOptions()
            avatarRequest = Glide.with(binding.ivAvatar)
                    .load(DrawableIds.icon_placeholder)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .apply(requestOptions.circleCrop())
            coverRequest = Glide.with(binding.ivCover)
                    .load(DrawableIds.icon_placeholder)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .transform(RoundedCorners((DisplayUtils.density() * 5).toInt()), CenterCrop())
                    .apply(RequestOptions())
        }

        fun bind(postObj: PostListViewObject?) {
            // Detach observers from the previously bound post before subscribing to the new one.
            boundObservers.forEach { it() }
            boundObservers.clear()
            // Only a VIP entry with skuId 15 is shown; when none matches, the badge view is given
            // an empty list.
            val vip = postObj?.vipList?.firstOrNull { it.skuId == 15 }
            binding.viewVips.setVipData(
                if (vip == null)
                    listOf()
                else
                    listOf(vip)
            )
            // The avatar is requested at 120 px, circle-cropped, and disk-cached as the
            // transformed result, with the placeholder request as its thumbnail.
            Glide.with(binding.ivAvatar)
                    .load(postObj?.avatarUrl)
                    .override(120)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .apply(RequestOptions.circleCropTransform().placeholder(DrawableIds.icon_placeholder))
                    .thumbnail(avatarRequest)
                    .into(binding.ivAvatar)

            // A missing nickname shows as empty text.
            binding.tvName.text = postObj?.nickName ?: ""

            val openUserPageListener = View.OnClickListener {
                this@ViewHolder.openUserPage(postObj, it)
            }
            binding.ivAvatar.setOnClickListener(openUserPageListener)
            binding.tvName.setOnClickListener(openUserPageListener)

            // Only the first picture is used as the cover; a post without pictures loads null.
            val firstUrl = postObj?.picUrls?.firstOrNull()

            Glide.with(binding.ivCover)
                    .load(firstUrl)
                    .format(DecodeFormat.PREFER_RGB_565)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transform(CenterCrop(), RoundedCorners((DisplayUtils.density() * 5).toInt()))
                    .thumbnail(coverRequest)
                    .into(binding.ivCover)

            binding.ivCover.setOnClickListener { v -> this@ViewHolder.openPhotoPreview(postObj, v) }

            // This cast needs an AppCompatActivity, stricter than the LifecycleOwner casts below.
            // The text reads the LiveData's current value, showing the number when above 0 and the
            // comment label otherwise.
            observeBound(postObj?.commentNum, context as AppCompatActivity, Observer {
                binding.tvComment.text = if ((postObj?.commentNum?.value ?: 0) > 0)
                    postObj?.commentNum?.value.toString()
                else
                    app.getString(StringResourceIds.PaintingDetailMateCopyAdapter_string_comment)
            })

            // Same rule for likes: 3 shows "3", while 0 or less shows the praise label;
            // togglePraise posts into this LiveData.
            observeBound(postObj?.thumbsUpNum, context as LifecycleOwner, Observer {
                binding.tvPraise.text = if (it > 0)
                    it.toString()
                else
                    app.getString(StringResourceIds.PaintingDetailMateCopyAdapter_string_praise)
            })

            // likeIt drives both the text color and the thumb icon; null counts as not liked.
            observeBound(postObj?.likeIt, context as LifecycleOwner, Observer {
                binding.tvPraise.setTextColor(
                        if (it == true) context.resources.getColor(ColorRes.post_adapter_textcolor_praised)
                        else context.resources.getColor(ColorRes.post_adapter_textcolor_unpraise)
                )
                binding.ivPraise.setImageResource(
                        if (it == true) DrawableRes2.post_more_thumb_up_clicking
                        else DrawableRes2.post_more_thumb_up_unclick
                )
            })

            // Child views with their own listeners (avatar, name, cover, like area) take their own
            // taps, so only the rest of the row opens the post detail.
            binding.layoutPraise.setOnClickListener { v -> this@ViewHolder.togglePraise(postObj, v) }
            binding.root.setOnClickListener { v -> this.openPostDetail(postObj, v) }
            // createTime is shown exactly as stored, with no formatting.
            binding.tvTime.text = postObj?.createTime
        }
    }
}
