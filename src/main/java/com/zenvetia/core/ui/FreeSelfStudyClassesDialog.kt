/*
 * Shows the free self-study class offer in a DialogFragment and sends a show event to two
 * analytics services each time its view is created. The close button dismisses the dialog. The
 * join button sends a click event the same way and, while a context is attached, opens a mini
 * program page whose path carries the current user id. Every event is tagged with id 2, and the
 * TrackUtils2 events are also tagged with study_page.
 */
package com.zenvetia.core.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.zenvetia.core.LiveRoomLauncher
import com.zenvetia.core.R
import com.zenvetia.core.databinding.DialogFreeSelfstudyClassesBinding
import com.zenvetia.core.utils.AccountUtils
import com.zenvetia.core.utils.TrackUtils2
import com.tencent.stat.StatService

import java.util.Properties

/**
 * 免费体验自习课弹窗
 */
class FreeSelfStudyClassesDialog : DialogFragment() {
    lateinit var mViewBinding: DialogFreeSelfstudyClassesBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied before the dialog is created, as setStyle requires.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.advisorDialogTheme)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mViewBinding = DialogFreeSelfstudyClassesBinding.inflate(LayoutInflater.from(activity))
        initListeners()

        // This runs on every onCreateView, so a view that is created again logs another show
        // event.
        val properties = Properties()
        properties.setProperty("id", "2")
        StatService.trackCustomKVEvent(activity, "group_toast_show", properties)
        TrackUtils2.trackEvent(context, "group_toast_show", "study_page", "2")

        return mViewBinding.root
    }

    private fun initListeners() = with(mViewBinding) {
        btnClose.setOnClickListener {
            this@FreeSelfStudyClassesDialog.dismiss()
        }

        btnJoin.setOnClickListener {
            //统计
            val properties = Properties()
            properties.setProperty("id", "2")
            StatService.trackCustomKVEvent(activity, "click_join_path", properties)
            TrackUtils2.trackEvent(context, "click_join_path", "study_page", "2")

            // The user id lookup takes the context, so the mini program opens only while the
            // fragment is attached.
            if(context!=null){
                val pagePath = "pages/contact?userId="+AccountUtils.getUserId(context)+"&siteId=123456"
                LiveRoomLauncher.openMiniProgram("YOUR_MINI_PROGRAM_ID", pagePath)
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

    }
}
