/*
 * Builds a vertical column of post pictures for the post-detail screen, one inflated row per URL,
 * and decides what the action label under each picture offers. setData observes the view model's
 * post and feeds setPics, which clears the column, adds rows in list order and starts a Glide
 * bitmap load for each row. When a bitmap arrives, the row's height is set from its laid-out width
 * and the label is refreshed. Label taps either open a creation or painting screen or, for a
 * signed-out user, show a login prompt whose right button routes to one of two login screens.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import app.res.common.CoreStringRes
import app.userinfo.AppPreferences
import com.alibaba.android.arouter.launcher.ARouter
import androidx.lifecycle.LifecycleOwner
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.zenvetia.calligraphy.base.AppContextHolder
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.ui.bbs.makepic.MakePicMainActivity
import com.zenvetia.calligraphy.ui.bbs.postadapter.PostReplyListener
import com.zenvetia.calligraphy.ui.bbs.painting.NewPaintingDetailActivity
import com.zenvetia.calligraphy.utils.DensityUtils
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.module.bbs.R
import com.zenvetia.module.bbs.databinding.LayoutPostDetailImageBinding

class PostDetailImageLayout : LinearLayout {

    /**
     * Set once in the constructor from the given context and reused by setPics for every row.
     */
    private val inflater: LayoutInflater

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {

        inflater = LayoutInflater.from(context)
        orientation = VERTICAL
        // dpToPx returns a float, so the 10 dp divider padding is truncated to whole pixels.
        dividerPadding = DisplayUtils.dpToPx(context, 10.0f).toInt()
    }

    /**
     * Inflated without a parent, so the row root's XML layout params are not applied and addView
     * gives it this LinearLayout's defaults.
     */
    private fun inflateBinding(inflater: LayoutInflater): LayoutPostDetailImageBinding {
        return LayoutPostDetailImageBinding.inflate(inflater)
    }

    // Scales the view height to keep the bitmap's aspect ratio at the current width
    private fun ImageView.resizeAndSetBitmap(bitmap: Bitmap) {

        // Multiplies before dividing so integer math keeps precision, e.g. width 1080 with an
        // 800x600 bitmap gives 1080*600/800 = 810; a width of 0 would give height 0.
        layoutParams.height = width * bitmap.height / bitmap.width
        setImageBitmap(bitmap)
    }

    private fun LayoutPostDetailImageBinding.refreshActionButton(
        postId: Int?,
        sameStyleId: Int?,
        makeSameById: Int?,
        isOriginal: Boolean?,
        paintingId: Int?
    ) {

        // Branches are checked in priority order: a positive sameStyleId wins over makeSameById,
        // which wins over the original-painting case. For example, sameStyleId 0 and makeSameById
        // 7 take the second branch.
        when {
            sameStyleId != null && sameStyleId > 0 -> {
                makePicText.visibility = View.VISIBLE
                makePicText.setOnClickListener {
                    onMakeSameClick(sameStyleId, postId)
                }
            }
            makeSameById != null && makeSameById > 0 -> {
                makePicText.visibility = View.VISIBLE
                makePicText.text =
                    AppContextHolder.CONTEXT.getString(R.string.PostDetailHeader_string_make_same)
                makePicText.setOnClickListener {
                    onMakeSameByIdClick(makeSameById, postId)
                }
            }
            // paintingId must be non-null here because onPaintingOriginalClick unwraps it with !!.
            isOriginal == true && paintingId != null -> {
                makePicText.visibility = View.VISIBLE
                makePicText.text = AppContextHolder.CONTEXT.getString(
                    R.string.PostDetailImageLayout_string_painting_original
                )
                makePicText.setOnClickListener {
                    onPaintingOriginalClick(paintingId)
                }
            }
            else -> {

                makePicText.visibility = View.GONE
            }
        }
    }

    // Waits until the view has been laid out so that its width is known
    private fun LayoutPostDetailImageBinding.setBitmapWhenLaidOut(bitmap: Bitmap) {

        // The runnable is queued on the view's message queue, so it normally runs after the row
        // added in setPics has been measured and has a non-zero width.
        picImage.post {
            picImage.resizeAndSetBitmap(bitmap)
        }
    }

    /**
     * A fun interface, so setData can build one from a lambda; imageList is the full URL list and
     * initPosition is the tapped index.
     */
    fun interface OnImageClickListener {

        fun onImageClick(imageList: List<String>, initPosition: Int)
    }

    /**
     * A signed-in user goes straight to the make-picture screen with the style id and a click
     * event is recorded; anyone else gets the login prompt.
     */
    private fun onMakeSameClick(sameStyleId: Int?, postId: Int?) {

        if (AppPreferences.getLoginStatus().get()) {
            context.startActivity(
                MakePicMainActivity.createIntent(
                    context,
                    sameStyleId,
                    null
                )
            )
            // A null postId is recorded as the text "null", since Kotlin's toString on a nullable
            // value returns that.
            StatisticsHelper.recordAction(
                "click_same_style_button",
                "post_detail_page",
                postId.toString()
            )
            return
        }
        val currentContext = context
        // Skips the dialog when the context is an Activity that is already finishing.
        if (currentContext !is Activity || !currentContext.isFinishing) {
            CommonDialog2.Builder(currentContext)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setContentRes(CoreStringRes.core_no_permission_prompt)
                .setLeftButtonRes(CoreStringRes.recent_watch_right_cancel)
                .setRightButtonRes(CoreStringRes.core_login)
                .setRightButtonClickListener(LoginPromptClickListener(0, currentContext))
                .build().show()
        }
    }

    /**
     * Same flow as onMakeSameClick, but the id goes in the intent's third argument and the prompt
     * uses SameStyleLoginClickListener.
     */
    private fun onMakeSameByIdClick(id: Int?, postId: Int?) {

        if (AppPreferences.getLoginStatus().get()) {
            context.startActivity(MakePicMainActivity.createIntent(context, null, id))
            StatisticsHelper.recordAction(
                "click_same_style_button",
                "post_detail_page",
                postId.toString()
            )
            return
        }
        val currentContext = context
        if (currentContext !is Activity || !currentContext.isFinishing) {
            CommonDialog2.Builder(currentContext)
                .setTitleRes(CoreStringRes.core_warm_prompt)
                .setContentRes(CoreStringRes.core_no_permission_prompt)
                .setLeftButtonRes(CoreStringRes.recent_watch_right_cancel)
                .setRightButtonRes(CoreStringRes.core_login)
                .setRightButtonClickListener(SameStyleLoginClickListener(0, currentContext))
                .build()
                .show()
        }
    }

    private fun onPaintingOriginalClick(paintingId: Int?) {

        // Throws if paintingId is null; refreshActionButton only wires this click when it is
        // non-null.
        val intent = NewPaintingDetailActivity.IntentLauncher.newIntent(
            context,
            paintingId!!
        )
        context.startActivity(intent)
    }

    fun setPics(
        pics: List<String>,
        picClickListener: OnImageClickListener,
        postId: Int?,
        sameStyleId: Int?,
        makeSameById: Int?,
        isOriginal: Boolean?,
        paintingId: Int?
    ) {

        // Each LiveData emission calls this again, so the old rows are removed rather than
        // appended to.
        removeAllViews()
        pics.forEachIndexed { i, p ->
            val binding = inflateBinding(inflater)
            // Every row reports the whole list plus its own index, e.g. a tap on the third picture
            // gives index 2.
            binding.root.setOnClickListener { picClickListener.onImageClick(pics, i) }
            addView(binding.root)
            // The request is tied to the row's ImageView. It is center-cropped, then rounded by 3
            // dp, and decoded as RGB_565, which uses half the memory of ARGB_8888 but has no
            // alpha.
            Glide.with(binding.picImage)
                .asBitmap()
                .load(DensityUtils.toPicUrl(p))
                .transform(CenterCrop(), RoundedCorners(DisplayUtils.dpToPx(context, 3.0f).toInt()))
                .format(DecodeFormat.PREFER_RGB_565)
                .into(object : SimpleTarget<Bitmap>() {
                    // The target only receives the bitmap, so sizing and display are done by hand.
                    // The label is refreshed only after a successful load, and a failed load
                    // leaves it as inflated.
                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        binding.setBitmapWhenLaidOut(resource)
                        binding.refreshActionButton(postId, sameStyleId, makeSameById, isOriginal, paintingId)
                    }
                })
        }
    }

    /**
     * Shows the detail screen's post as it arrives: its pictures, or for a video post (contentType
     * 2) its cover, whose tap goes to the video. pageListener hears how many rows were laid out.
     */
    fun setData(
        viewModel: PostDetailViewModel,
        listener: OnImageClickListener,
        owner: LifecycleOwner,
        videoListener: PostReplyListener,
        pageListener: PostReplyListener
    ) {
        // Every post emission rebuilds the whole column.
        viewModel.postLiveData.observe(owner) { post ->
            val video = post.contentType == 2 && post.coverPageUrl.isNotEmpty()
            val pics = if (video) listOf(post.coverPageUrl) else post.postPics
            // For a video, the tap ignores the list and index and hands the post to videoListener.
            val clickListener = if (video) OnImageClickListener { _, _ -> videoListener.onVideoClick(post) } else listener
            // sameStyleId, makeSameById and paintingId are passed as null, so from this path
            // refreshActionButton always takes its hidden-label branch. isOriginal is true only
            // when the post's value is 1.
            setPics(pics, clickListener, post.postId, null, null, post.isOriginal == 1, null)
            // Reports the number of rows added, e.g. 1 for a video cover.
            pageListener.onPageLoaded(pics.size)
        }
    }

    /**
     * Tap handler for the login prompt's right button; the dialogs create it with transmitAction
     * 0.
     */
    class LoginPromptClickListener(
        private val transmitAction: Int,
        private val context: Context
    ) : View.OnClickListener {

        override fun onClick(v: View?) {

            // Only a value equal to true picks the one-click login route; any other value picks
            // the other route.
            val path = if (AppPreferences.getCanLoginFast().get() == true) {
                "/dailylogic/OneClickLoginActivity"
            } else {
                "/dailylogic/freeloginactivity"
            }

            // Opens the chosen route through ARouter with transmit_action as an int extra.
            ARouter
                .getInstance()
                .build(path)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
        }
    }

    /**
     * Its body matches LoginPromptClickListener; onMakeSameByIdClick uses it for its prompt.
     */
    class SameStyleLoginClickListener(
        private val transmitAction: Int,
        private val context: Context
    ) : View.OnClickListener {

        override fun onClick(v: View?) {

            val path = if (AppPreferences.getCanLoginFast().get() == true) {
                "/dailylogic/OneClickLoginActivity"
            } else {
                "/dailylogic/freeloginactivity"
            }

            ARouter
                .getInstance()
                .build(path)
                .withInt("transmit_action", transmitAction)
                .navigation(context)
        }
    }
}
