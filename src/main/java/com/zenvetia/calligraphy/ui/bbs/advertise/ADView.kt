package com.zenvetia.calligraphy.ui.bbs.advertise

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import app.res2.StyleableRes
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import router.RouteNavigator
import web.WebPageBuilder

/**
 * The adverts of one ad position side by side, each its picture; a tap opens where the advert
 * leads, unless the screen's own H5 or native action takes it. Hidden while it has none.
 */
class ADView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    /** Height over width of one picture; 0 lets the picture set it. */
    private val ratio: Float

    private var actionH5: ((AdvertiseDataObject) -> Boolean)? = null
    private var actionNative: ((AdvertiseDataObject) -> Boolean)? = null
    private var scope: CoroutineScope? = null
    private var actionSign: ((AdvertiseDataObject, SignExperienceCourseDataObject) -> Boolean)? = null
    private var actionVisible: ((Boolean, ADView) -> Unit)? = null

    init {
        orientation = HORIZONTAL
        val array = context.obtainStyledAttributes(attrs, StyleableRes.ADView)
        ratio = array.getFloat(StyleableRes.ADView_ad_ratio, 0f)
        array.recycle()
        visibility = GONE
    }

    /** A true answer means the screen handled the H5 advert itself. */
    fun setActionH5(action: ((AdvertiseDataObject) -> Boolean)?) {
        actionH5 = action
    }

    /** A true answer means the screen handled the native-page advert itself. */
    fun setActionNative(action: ((AdvertiseDataObject) -> Boolean)?) {
        actionNative = action
    }

    /**
     * The screen's action for an experience-course advert once the user is signed up to it (a
     * true answer means the screen handled it, e.g. by showing the teacher's WeChat).
     */
    fun setActionSign(action: ((AdvertiseDataObject, SignExperienceCourseDataObject) -> Boolean)?) {
        actionSign = action
    }

    /** Told whether the view shows once its adverts arrive (hidden when there are none). */
    fun setActionVisible(action: ((Boolean, ADView) -> Unit)?) {
        actionVisible = action
    }

    /** Shows the adverts a screen loaded itself. */
    fun setData(list: List<AdvertiseDataObject>) = showAdvertiseList(list)

    fun loadAd(position: AdPosition, skuId: String?, scope: CoroutineScope, ext: Map<String, Any> = emptyMap()) {
        this.scope = scope
        scope.launch {
            showAdvertiseList(AdvertiseViewModel.requestAdvertises(position, skuId, ext).orEmpty())
        }
    }

    fun setup(position: AdPosition, skuId: String?, scope: CoroutineScope) = loadAd(position, skuId, scope)

    fun getAdPagerSize(): Int = childCount

    fun showAdvertiseList(list: List<AdvertiseDataObject>) {
        removeAllViews()
        list.forEach { ad ->
            val image = ImageView(context)
            image.scaleType = ImageView.ScaleType.CENTER_CROP
            image.adjustViewBounds = ratio == 0f
            addView(image, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            Glide.with(image).load(ad.positionPic).into(image)
            image.setOnClickListener { onAdClick(ad) }
        }
        visibility = if (list.isEmpty()) GONE else VISIBLE
        actionVisible?.invoke(list.isNotEmpty(), this)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (ratio > 0f && childCount > 0) {
            val height = (MeasureSpec.getSize(widthMeasureSpec) / childCount * ratio).toInt()
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY))
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    private fun onAdClick(ad: AdvertiseDataObject) {
        val action = if (!ad.h5Url.isNullOrEmpty()) actionH5 else actionNative
        if (action?.invoke(ad) == true) return
        handleAdClick(ad, scope, context, null)
    }

    companion object {
        private const val TAG = "ADView"

        /**
         * Opens where an advert leads: its H5 page, else its native page by route (a path that
         * starts with "/"), with the page parameters as text extras. An advert with neither
         * opens nothing.
         */
        @JvmStatic
        fun handleAdClick(ad: AdvertiseDataObject, scope: CoroutineScope?, context: Context, owner: LifecycleOwner?) {
            val h5Url = ad.h5Url
            val pagePath = ad.pagePath
            when {
                !h5Url.isNullOrEmpty() -> WebPageBuilder().setUrl(h5Url).navigate()
                pagePath != null && pagePath.startsWith("/") -> {
                    val postcard = RouteNavigator.instance().build(pagePath)
                    ad.pageParam?.let { params ->
                        params.keys().forEach { key -> postcard.withString(key, params.optString(key)) }
                    }
                    postcard.navigation(context)
                }
                else -> Log.w(TAG, "advert ${ad.id} leads nowhere this app opens: $pagePath")
            }
        }
    }
}
