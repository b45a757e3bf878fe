/*
 * Shows a no-network placeholder with a picture, a tip text and a refresh button, inflated into
 * this LinearLayout by every constructor. The setters change each part, and a click on the button
 * is passed to the OnRefreshListener given to setOnRefreshListener.
 */
package com.zenvetia.core.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.resources3.LayoutRes
import app.resources3.ViewIdRes

open class ZenvetiaNoNetworkWrapLayout : LinearLayout, View.OnClickListener {
    private lateinit var rootView: LinearLayout
    private lateinit var picture: ImageView
    private lateinit var tips: TextView
    private lateinit var refreshButton: Button

    private var refreshListener: ZenvetiaNoNetworkLayout.OnRefreshListener? = null

    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context)
    }

    /**
     * Views must be bound before listeners are set, because setListeners reads the lateinit
     * refreshButton that bindViews assigns.
     */
    private fun init(context: Context) {
        bindViews(context)
        setListeners()
    }

    private fun bindViews(context: Context) {
        // attachToRoot is true, so the inflated views become children of this layout and
        // findViewById below can find them.
        LayoutInflater.from(context).inflate(LayoutRes.no_network_wrap, this, true)
        rootView = findViewById(ViewIdRes.root_view)
        picture = findViewById(ViewIdRes.iv_no_network_picture)
        tips = findViewById(ViewIdRes.tv_no_network_tips)
        refreshButton = findViewById(ViewIdRes.btn_no_network_refresh)
    }

    private fun setListeners() {
        refreshButton.setOnClickListener(this)
    }

    /**
     * With no listener set, a click does nothing.
     */
    override fun onClick(v: View) {
        refreshListener?.onRefresh()
    }

    /**
     * Colors the inflated root view, not this outer LinearLayout.
     */
    fun setBackground(color: Int) {
        rootView.setBackgroundColor(color)
    }

    fun setButtonVisible(visible: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the layout.
        refreshButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setNoNetworkPicture(pictureRes: Int) {
        picture.setImageResource(pictureRes)
    }

    fun setNoNetworkTips(message: String?) {
        tips.text = message
    }

    fun setOnRefreshListener(listener: ZenvetiaNoNetworkLayout.OnRefreshListener?) {
        refreshListener = listener
    }
}
