/*
 * Collects web page options through chained setters and turns them into a router postcard for a
 * fixed route. on() builds a new postcard on every call and copies in only the options that are
 * non-empty or enabled. navigate() builds the postcard and launches it in one step.
 */
package app.resources3

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import router.RouteNavigator
import com.alibaba.android.arouter.facade.Postcard

class WebPageBuilder {
    private var clickBackToHome = false

    private var useNewTaskFlag = false

    private var isShowShareBtn = false

    private var url = ""

    private var title = ""

    private var cancelable = true

    fun setTitle(title: String): WebPageBuilder {
        this.title = title
        return this
    }

    fun setUrl(url: String): WebPageBuilder {
        this.url = url
        return this
    }

    fun setCancelable(cancelable: Boolean): WebPageBuilder {
        this.cancelable = cancelable
        return this
    }


    @SuppressLint("WrongConstant")
    fun on(): Postcard {
        val postcard = RouteNavigator.getInstance().build("/app/ZenvetiaWebActivity")
        // An empty url or title is left out rather than sent as an empty string.
        if (!TextUtils.isEmpty(url)) {
            postcard.withString("url", url)
        }
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title)
        }
        if (clickBackToHome) {
            postcard.withBoolean(
                "clickBackToHome", clickBackToHome
            )
        }
        if (useNewTaskFlag) {
            postcard.withFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            )
        }
        if (isShowShareBtn) {
            postcard.withBoolean("isShowShareBtn", isShowShareBtn)
        }
        // cancelable is always sent, and it is true unless setCancelable(false) was called.
        postcard.withBoolean("cancelable", cancelable)
        return postcard
    }

    fun navigate() {
        on().navigation()
    }

}
