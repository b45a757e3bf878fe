package app.network.util

import java.net.URLEncoder

object UrlEncodeUtil {
    private var enabled = true

    /** Off, encode hands urls back as they are. */
    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    /** Percent-encodes the characters of a url that are not printable ASCII, leaving its structure. */
    fun encode(url: String): String {
        if (!enabled) return url
        val out = StringBuilder()
        for (c in url) {
            if (c in '!'..'~') out.append(c) else out.append(URLEncoder.encode(c.toString(), "UTF-8"))
        }
        return out.toString()
    }
}
