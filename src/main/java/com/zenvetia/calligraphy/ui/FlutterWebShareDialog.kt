/*
 * Bottom sheet that lists two share targets. Tapping one hands the target, the share data given at
 * construction and this dialog to clickItem, which decides what happens and whether to dismiss.
 * The close button only dismisses.
 */
package com.zenvetia.calligraphy.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zenvetia.module.core.databinding.DialogZenvetiaWebShareBinding
import app.res.common.StyleRes2

class FlutterWebShareDialog(
    context: Context,
    private val shareItem: ZenvetiaShareWrapBean,
    private val clickItem: (ShareTarget, ZenvetiaShareWrapBean, FlutterWebShareDialog) -> Unit
) : BottomSheetDialog(context, StyleRes2.BottomSheetFragmentTheme) {

    private lateinit var binding: DialogZenvetiaWebShareBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflated in onCreate, so the lateinit binding must not be touched before the dialog is
        // created.
        binding = DialogZenvetiaWebShareBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
    }

    private fun initViews() {

        binding.close.setOnClickListener {
            onCloseClick(it)
        }

        val adapter = ShareMoreAdapter()
        // Rows follow this list order: position 0 is WX_FRIENDS and position 1 is WX_TIMELINE.
        adapter.setList(listOf(ShareTarget.WX_FRIENDS, ShareTarget.WX_TIMELINE))
        binding.shareList.adapter = adapter
        adapter.let { ad ->
            ad.addItemListener {
                setOnItemClickListener { _, position ->
                    ad.getItem(position).let {
                        clickItem.invoke(
                            it, shareItem,
                            this@FlutterWebShareDialog
                        )
                    }
                }
            }
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onCloseClick(view: View) {
        this.dismiss()
    }
}
