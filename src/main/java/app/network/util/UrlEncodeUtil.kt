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
        var i = 0
        while (i < url.length) {
            val cp = url.codePointAt(i)
            val s = String(Character.toChars(cp))
            if (cp in '!'.code..'~'.code) out.append(s) else out.append(URLEncoder.encode(s, "UTF-8").replace("+", "%20"))
            i += Character.charCount(cp)
        }
        return out.toString()
    }
}
