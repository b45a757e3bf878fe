/*
 * Shows the current playlist from AudioPlaybackHub as a full-width dialog anchored to the bottom
 * of the screen. onViewCreated sizes the window, creates the binding and then fills the list, so
 * initView must come after the binding exists. Tapping a row starts that item, unless it is
 * already current, and then always closes the dialog.
 */
package com.zenvetia.dailystudy.usercenter.ui.psychology.play

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.res.LayoutIds
import app.resources3.StyleRes2
import com.zenvetia.appblogic.databinding.DialogAudioListBinding
import com.zenvetia.calligraphy.base.OnItemClickListener2
import com.zenvetia.dailystudy.usercenter.ui.psychology.MuseDetailList

class AudioListDialog :
    DialogFragment(LayoutIds.dialog_audio_list) {

    companion object {
        fun newInstance(): AudioListDialog {
            return AudioListDialog()
        }
    }

    /**
     * This is non-null only between onViewCreated and onDestroyView; getBinding throws outside
     * that span.
     */
    private var binding: DialogAudioListBinding? = null


    private fun initView() {
        val controller = AudioPlaybackHub.player()
        val source: List<MuseDetailList> = controller.playList()
        // The result is -1 when the current item is not in the playlist, including when there is
        // no current item.
        val index = source.indexOf(controller.currentItem())
        getBinding().rvAudio.layoutManager = LinearLayoutManager(requireContext())
        // The adapter gets -1 mapped to 0, so the first row is highlighted. The listener gets the
        // raw index, so with -1 a tap on any row, row 0 included, starts playback.
        getBinding().rvAudio.adapter = AudioListAdapter(index.takeUnless { it == -1 }?:0).apply {
            setList(source)
            setListener(ItemSelectListener(index, source, this@AudioListDialog))
        }
    }

    private fun getBinding(): DialogAudioListBinding {
        return binding!!
    }

    class ItemSelectListener(
        val currentIndex: Int,
        val items: List<MuseDetailList>,
        val dialog: AudioListDialog
    ) : OnItemClickListener2 {
        override fun onItemClick(view: View, position: Int) {
            // Tapping the row that is already playing only closes the dialog.
            if (currentIndex != position) {
                AudioPlaybackHub.player().play(items[position])
            }
            dialog.dismiss()
        }

        /**
         * Returning true marks long presses as handled.
         */
        override fun onItemLongClick(view: View, position: Int): Boolean {
            return true
        }
    }

    private fun applyWindowLayout() {
        // The window is null when no dialog exists, and then no layout is applied.
        dialog?.window?.apply {
                val params = attributes
                    setGravity(Gravity.BOTTOM)
                    params.width = WindowManager.LayoutParams.MATCH_PARENT
                    params.height = WindowManager.LayoutParams.WRAP_CONTENT
                    attributes = params
                }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built.
        setStyle(
                STYLE_NORMAL,
                StyleRes2.videoDialogPortraitTheme
        )
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        applyWindowLayout()
        binding = DialogAudioListBinding.bind(view)
        initView()
    }
}
