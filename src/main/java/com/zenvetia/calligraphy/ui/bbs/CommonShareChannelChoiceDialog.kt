/*
 * Builder collects channels and a listener, and build() copies them into a new sheet's own fields.
 * They live only in that instance's memory, not in its arguments. onCreateView lays the channels
 * out as equal-width columns in one row above the cancel row. The companion holds two channel
 * values, WXSession and WXTimeline, and every alias there returns one of those same two instances.
 */
package com.zenvetia.calligraphy.ui.bbs

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import res.R

/**
 * The bottom sheet that asks where to share: one button per channel the builder added (a WeChat
 * chat, the moments timeline), in that order, and a cancel row. A tap hands the dialog and the
 * channel to the listener, which dismisses the dialog itself.
 */
class CommonShareChannelChoiceDialog : BottomSheetDialogFragment() {

    /** A place to share to: its label and its icon. */
    class ShareChannelPolicy(@StringRes val title: Int, @DrawableRes val icon: Int)

    /**
     * Filled only by Builder.build; a sheet created any other way shows an empty row.
     */
    private val channels = ArrayList<ShareChannelPolicy>()
    private var listener: ((CommonShareChannelChoiceDialog, ShareChannelPolicy) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated sheet has neither its channels nor its listener, so it is closed.
        if (savedInstanceState != null && listener == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val density = resources.displayMetrics.density
        // 16 dp in pixels, rounded down: at density 2.75 that is 44 px. It pads the sheet's sides
        // and top and the cancel row, and half of it separates each icon from its label.
        val padding = (16 * density).toInt()
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundResource(R.drawable.dialog_common_share_channel_choice_bcg)
            setPadding(padding, padding, padding, 0)
        }
        val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
        for (channel in channels) {
            // Width 0 with weight 1 gives each channel an equal share of the row, so two channels
            // take half each.
            row.addView(TextView(context).apply {
                setText(channel.title)
                gravity = Gravity.CENTER
                compoundDrawablePadding = padding / 2
                setCompoundDrawablesWithIntrinsicBounds(0, channel.icon, 0, 0)
                // The tap only invokes the listener, and the sheet stays open unless the listener
                // dismisses it. With no listener the tap does nothing.
                setOnClickListener { listener?.invoke(this@CommonShareChannelChoiceDialog, channel) }
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        root.addView(row)
        root.addView(TextView(context).apply {
            setText(R.string.CommonShareChannelChoiceDialog_string_cancel)
            setTextColor(Color.DKGRAY)
            gravity = Gravity.CENTER
            setPadding(0, padding, 0, padding)
            // Cancel closes the sheet without calling the listener.
            setOnClickListener { dismissAllowingStateLoss() }
        })
        return root
    }

    class Builder {
        private val channels = ArrayList<ShareChannelPolicy>()
        private var listener: ((CommonShareChannelChoiceDialog, ShareChannelPolicy) -> Unit)? = null

        /**
         * Buttons appear in the order channels were added; adding one twice shows two buttons.
         */
        fun addChannel(channel: ShareChannelPolicy) = apply { channels.add(channel) }

        /**
         * Only the last listener set is kept, and each of the other setters replaces it.
         */
        fun setOnChannelSelected(listener: (CommonShareChannelChoiceDialog, ShareChannelPolicy) -> Unit) = apply { this.listener = listener }

        fun setCallback(listener: (CommonShareChannelChoiceDialog, ShareChannelPolicy) -> Unit) = setOnChannelSelected(listener)

        fun setChannelListener(listener: (CommonShareChannelChoiceDialog, ShareChannelPolicy) -> Unit) = setOnChannelSelected(listener)

        /** The tapped channel alone; the dialog is dismissed before the listener runs. */
        fun setOnChannelSelectListener(listener: (ShareChannelPolicy) -> Unit) = setOnChannelSelected { dialog, channel ->
            dialog.dismissAllowingStateLoss()
            listener(channel)
        }

        /**
         * Each build makes a new sheet with its own copy of the channel list, so one builder can
         * make several sheets; the listener itself is shared.
         */
        fun build() = CommonShareChannelChoiceDialog().also {
            it.channels.addAll(channels)
            it.listener = listener
        }
    }

    companion object {
        @JvmField
        val WXSession = ShareChannelPolicy(R.string.CommonShareChannelChoiceDialog_string_wechat, R.drawable.dialog_common_share_channel_choice_icon_wechat)

        @JvmField
        val WXTimeline = ShareChannelPolicy(R.string.CommonShareChannelChoiceDialog_string_timeline, R.drawable.dialog_common_share_channel_choice_icon_timeline)

        /**
         * These fields hold the very same instances as WXSession and WXTimeline, so comparing a
         * tapped channel with === against any of them matches.
         */
        @JvmField val SESSION = WXSession
        @JvmField val SHARE_SESSION = WXSession
        @JvmField val WECHAT_SESSION_CHANNEL = WXSession
        @JvmField val TIMELINE = WXTimeline
        @JvmField val SHARE_TIMELINE = WXTimeline
        @JvmField val WECHAT_TIMELINE_CHANNEL = WXTimeline

        /**
         * timelineChannel's default getter name, getTimelineChannel, would clash with the function
         * of that name below. The renames give Java friendChannelValue(), momentsChannelValue()
         * and timelineChannelValue().
         */
        @get:JvmName("friendChannelValue")
        val friendChannel: ShareChannelPolicy get() = WXSession

        @get:JvmName("momentsChannelValue")
        val momentsChannel: ShareChannelPolicy get() = WXTimeline

        @get:JvmName("timelineChannelValue")
        val timelineChannel: ShareChannelPolicy get() = WXTimeline

        fun friendChannel() = WXSession
        fun sessionChannel() = WXSession
        fun getSessionChannel() = WXSession
        fun momentsChannel() = WXTimeline
        fun timelineChannel() = WXTimeline
        fun getTimelineChannel() = WXTimeline
    }
}
