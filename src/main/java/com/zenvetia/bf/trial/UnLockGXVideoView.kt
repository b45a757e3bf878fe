/*
 * Overlay that offers to unlock a highlight video. setData fills in the cover, avatars and sign-up
 * count, shows the view and logs an exposure event. Tapping unlock logs a click event, then opens
 * the video mini program with the cached sign-up result, or signs up over the network first and
 * caches that result. The companion functions send the request on Dispatchers.IO, turn the
 * response into a Result, and build the mini program path.
 */
package com.zenvetia.bf.trial

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.google.gson.JsonObject
import com.zenvetia.bf.databinding.DialogUnlockGxvideoBinding
import com.zenvetia.calligraphy.base.bean.GXVideoBean
import com.zenvetia.calligraphy.base.view.AvatarOverlayView
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBean
import com.zenvetia.calligraphy.net.retrofit.bean.RespDataJavaBeanError
import com.zenvetia.calligraphy.utils.AndroidUtils
import com.zenvetia.calligraphy.utils.AppInstallChecker
import com.zenvetia.calligraphy.utils.KotlinExt
import com.zenvetia.calligraphy.utils.StatisticsHelper
import com.zenvetia.calligraphy.utils.getLayoutInflate
import com.zenvetia.calligraphy.utils.scope
import com.zenvetia.calligraphy.utils.toResult
import api.ApiConfig
import model.ApiResult as Result
import app.network2.ZenvetiaService as ServiceCreator
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UnLockGXVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    lateinit var binding: DialogUnlockGxvideoBinding

    /**
     * Sign-up result for the current video; null until the first successful sign-up, and reset by
     * each setData.
     */
    private var signUpBean: GXSignUpBean? = null

    init {
        initBinding()
        // Hidden until setData supplies a video.
        visibility = GONE
    }

    private fun initBinding() {
        binding = DialogUnlockGxvideoBinding.inflate(context.getLayoutInflate(), this, true)
    }

    private fun updateData(gxVideoBean: GXVideoBean) {
        gxVideoBean.run {
            binding.ivCover.setImageURI(coverPic)
            binding.avatarOverlay.run {
                // Picks 3 random avatars on every bind.
                showAvatars(AvatarOverlayView.randomAvatars(3))
            }

            // A null signUpCount leaves only the suffix text.
            binding.tvSignUpCount.text = "${signUpCount ?: ""}人已报名"

            // The listener captures this gxVideoBean, so each setData replaces it with the
            // listener for the new video.
            binding.btnUnlock.setOnClickListener {
                onVideoClick(gxVideoBean, it)
            }
        }
    }

    private fun onVideoClick(gxVideoBean: GXVideoBean, view: View) {
        AndroidUtils.handleClick(view)
        StatisticsHelper.recordActions(
            "qqx6",
            "video_playback_page",
            gxVideoBean.videoTitle().toString()
        )

        // A cached bean skips the network. A non-success result leaves signUpBean null, so the
        // next tap tries again.
        signUpBean?.let {
            openVideoPage(context, it, "video")
        } ?: run {
            scope.launch(KotlinExt.launchContext()) {
                when (val result = signUpCourse(gxVideoBean.id)) {
                    is Result.Success -> {
                        val bean = result.result
                        signUpBean = bean
                        openVideoPage(context, bean, "video")
                    }

                    else -> {

                    }
                }
            }
        }
    }

    fun setData(item: GXVideoBean) {

        signUpBean = null
        updateData(item)

        visibility = VISIBLE

        // 上报
        StatisticsHelper.recordActions(
            "qqx5",
            "video_playback_page",
            item.videoTitle().toString()
        )

    }

    companion object {
        /**
         * Exceptions from creating the service or making the call are caught and returned as
         * RespDataJavaBeanError, so callers get a response object rather than an exception.
         */
        suspend fun reqSignUpCourse(param: JsonObject): RespDataJavaBean<GXSignUpBean> {
            return withContext(Dispatchers.IO) {
                try {
                    ServiceCreator.create(SignUpService::class.java).submitSignUp(param)
                } catch (e: Exception) {
                    e.printStackTrace()
                    RespDataJavaBeanError("网络获取失败", e)
                }
            }
        }

        /**
         * Sends the id as wonderfulVideoId, so id 42 gives {"wonderfulVideoId":42}, and converts
         * the response with toResult.
         */
        suspend fun signUpCourse(id: Int): Result<GXSignUpBean> {

            val param = JsonObject().apply {
                addProperty("wonderfulVideoId", id)
            }
            val result = reqSignUpCourse(param)

            return result.toResult()
        }

        fun openVideoPage(context: Context, item: GXSignUpBean, type: String) {

            // Concatenates the H5 base URL directly with qrCodeUrl, relying on the base to end
            // ready for a parameter. For example, a base ending in "?" with code C gives
            // "...?qrCodeUrl=C&type=video".
            val qr = "${ApiConfig.h5PageUrl()}qrCodeUrl=${item.wxChatCode}&type=${type}"
            // The whole H5 URL is UTF-8 URL-encoded, wrapped in quotes as playUrl, and appended to
            // item.path, which is likewise expected to end ready for a parameter.
            AppInstallChecker.launchMiniProgram(context,
                item.originId,
                "${item.path}playUrl=\"${URLEncoder.encode(qr, "UTF-8")}\""
                )
        }
    }
}
