/*
 * Shows a WebView and, once the view is created, loads the url that newInstance stored in the
 * arguments.
 */
package com.zenvetia.course.ui.video.newVideo.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.DialogFragment
import app.course.res.LayoutIds
import app.course.res.ViewIds

/** The lesson's quiz as the quiz service's web page, at the url it is built with. */
class VideoQuizzNewHtmlDialog : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(LayoutIds.video_quizzes_p_html_dialog, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val webView = view.findViewById<WebView>(ViewIds.fragment_onlive_quizz_webview)
        // Scripts and DOM storage are switched on for the page; with a WebViewClient set, links
        // open inside this WebView rather than in a browser.
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(requireArguments().getString(ARG_URL).orEmpty())
    }

    companion object Factory {
        private const val ARG_URL = "url"

        fun newInstance(url: String): DialogFragment = VideoQuizzNewHtmlDialog().apply {
            arguments = Bundle().apply { putString(ARG_URL, url) }
        }
    }
}
