/*
 * Collects web page options and turns them into an ARouter Postcard for the web activity route.
 * build attaches only a non-empty url or title and only the flags that are true, so unset options
 * add no extras.
 */
package web

import android.annotation.SuppressLint
import android.content.Intent
import android.text.TextUtils
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter

class WebPageBuilder {
    private var url: String = ""
    private var title: String = ""
    /**
     * clickBackToHome and newTask have no setters here, so build sees their default false.
     */
    private var clickBackToHome: Boolean = false
    private var newTask: Boolean = false
    private var showShareBtn: Boolean = false

    fun setUrl(url: String): WebPageBuilder {
        this.url = url
        return this
    }

    fun setTitle(title: String): WebPageBuilder {
        this.title = title
        return this
    }

    fun showShare(show: Boolean): WebPageBuilder {
        this.showShareBtn = show
        return this
    }

    @SuppressLint("WrongConstant")
    fun build(): Postcard {
        val postcard = ARouter.getInstance().build("/app/ZenvetiaWebActivity")
        if (!TextUtils.isEmpty(url))
            postcard.withString("url", url)
        if (!TextUtils.isEmpty(title))
            postcard.withString("title", title)
        if (clickBackToHome)
            postcard.withBoolean("clickBackToHome", clickBackToHome)
        if (newTask)
            // When newTask is set, both NEW_TASK and CLEAR_TOP are set together.
            postcard.withFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (showShareBtn)
            postcard.withBoolean("isShowShareBtn", showShareBtn)
        return postcard
    }

    /**
     * Calls build each time, so each call navigates with a fresh Postcard that reflects the
     * current settings.
     */
    fun navigate() {
        this.build().navigation()
    }
}
