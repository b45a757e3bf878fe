/*
 * Bottom-anchored dialog that records a voice clip of at most 180 seconds and passes its path and
 * length to a listener. Tapping the start icon triggers a permission request. startRecording
 * switches the layout into its recording state, starts a one-second ticker and a pulsing
 * background, and asks the shared AudioPlayer to record. The recorder's callback stops the timer,
 * resets the layout for clips under five seconds, and otherwise reports an AudioRecord and
 * dismisses. Dismissing while still recording stops the recorder.
 */
package com.zenvetia.calligraphy.ui.bbs.sound

import android.animation.ValueAnimator
import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.calligraphy.base.CustomSizeGravityDialog
import com.zenvetia.calligraphy.base.CommonDialog2
import com.zenvetia.calligraphy.utils.DisplayUtils
import com.zenvetia.calligraphy.utils.None
import com.zenvetia.calligraphy.utils.SuccessResult
import com.zenvetia.calligraphy.utils.ToastUtils
import com.zenvetia.module.bbs.databinding.DialogHomeworkRecordSoundBinding
import app.resources.StringResourceIds
import permissions.dispatcher.PermissionRequest

class HomeworkRecordSoundDialog : CustomSizeGravityDialog(
    dialogWidth = (DisplayUtils.getOneSpPx() * 282).toInt(),
    dialogGravity = Gravity.BOTTOM
){
    private val requestCode = 0x3E9
    private lateinit var binding: DialogHomeworkRecordSoundBinding
    private var resultListener: OnResultListener? = null
    /**
     * True from the start of a recording until the recorder reports success or error; onDismiss
     * reads it to decide whether the recorder must be stopped.
     */
    private var recording = false

    /**
     * Elapsed whole seconds, shown and then incremented on each tick; reset to 0 when recording
     * starts or fails.
     */
    private var recordSeconds = 0
    private var countDownTimer: CountDownTimer? = null

    private fun toggleRecording() {
        requestRecordPermission()
    }

    private fun bindListeners() {
        binding.ivStart.setOnClickListener { toggleRecording() }
        val playOnClick = View.OnClickListener {
            AudioPlayer.instance().stop()
        }
        binding.animRecord.setOnClickListener(playOnClick)
        binding.viewProgress.setOnClickListener(playOnClick)
    }

    private fun startTimer() {
        countDownTimer?.cancel()
        // The ticker runs for RECORD_MILLS (180 s) in 1 s steps. Each tick shows the current count
        // and then increments it, so the first tick displays 0. When time runs out, onFinish stops
        // the recorder, which caps the clip length.
        countDownTimer = object : CountDownTimer(RECORD_MILLS, 1000) {
            override fun onTick(m: Long) {
                binding.viewProgress.progress = recordSeconds
                binding.tvTime.text = "${recordSeconds++}秒"
            }

            override fun onFinish() {
                AudioPlayer.instance().stop()
            }
        }
        countDownTimer?.start()
        binding.viewBcg.animate()
            .scaleX(1.2f)
            .scaleY(1.2f)
            .apply {
                setDuration(500L)
                setUpdateListener {
                    it.repeatCount = ValueAnimator.INFINITE
                    it.repeatMode = ValueAnimator.REVERSE
                }
            }
            .start()
    }

    private fun showRecordingState() {
        binding.ivStart.visibility = View.GONE
        binding.tvRecordNote.visibility = View.GONE

        binding.tvTime.visibility = View.VISIBLE
        binding.viewBcg.visibility = View.VISIBLE
        binding.viewProgress.visibility = View.VISIBLE
        binding.animRecord.visibility = View.VISIBLE
        binding.tvRecordButton.text = "再次点击完成录音"

        // The count and label restart at zero before the timer starts, so a retry after a failed
        // clip also begins from 0.
        recordSeconds = 0
        binding.tvTime.text = "${recordSeconds}”"

        binding.viewProgress.maxProgress = MAX_PROGRESS

        startTimer()

        recording = true
        AudioPlayer.instance().start(object : AudioPlayer.RecordCallback {
            override fun onSuccess(path: String) {
                recording = false
                stopTimer()
                // duration() is divided by 1000 with integer division. For example, 4999 yields 4
                // and is rejected as shorter than MIN_SECONDS (5), while 200000 yields 200 and is
                // clamped to 180 below.
                val duration = AudioPlayer.instance().duration() / 1000
                var seconds: Int
                if (duration < MIN_SECONDS) {
                    ToastUtils.show(requireContext(), "录音时间太短")
                    onError()
                } else {
                    seconds = when {
                        duration == 0 -> {
                            1
                        }
                        duration in 0..180 -> {
                            duration
                        }
                        else -> {
                            180
                        }
                    }
                    // The listener receives the path together with the clamped length, and then
                    // the dialog closes. dismissAllowingStateLoss avoids an exception if the
                    // callback arrives after the host has saved its state.
                    resultListener?.onResult(AudioRecord(path, seconds))
                    dismissAllowingStateLoss()
                }
            }

            // Restores the idle layout shown before recording so the user can tap start again; the
            // too-short branch reuses this.
            override fun onError() {
                recording = false
                stopTimer()
                binding.ivStart.visibility = View.VISIBLE
                binding.tvRecordNote.visibility = View.VISIBLE

                binding.tvTime.visibility = View.GONE
                binding.viewBcg.visibility = View.GONE
                binding.viewProgress.visibility = View.GONE
                binding.animRecord.visibility = View.GONE
                binding.tvRecordButton.text = "点击开始录音"

                recordSeconds = 0
            }
        })
    }

    /**
     * Cancels the ticker and the background pulse; clearing the reference lets the next startTimer
     * begin fresh.
     */
    private fun stopTimer() {
        countDownTimer?.cancel()
        countDownTimer = null
        binding.viewBcg.animate().cancel()
    }

    interface OnResultListener {
        fun onResult(record: AudioRecord)
    }

    fun startRecording() {
        showRecordingState()
    }

    /**
     * Explains the microphone request in a dialog. Only the positive button calls
     * request.proceed() to continue the permission flow.
     */
    fun onShowRationale(request: PermissionRequest) {
        CommonDialog2.PermissionDialogBuilder(requireContext())
            .message("请允许获取手机麦克风权限")
            .gravity(Gravity.START)
            .positiveText(StringResourceIds.PhotoPreviewActivity_string_ok)
            .onPositive { request.proceed() }
            .negativeText(StringResourceIds.PhotoPreviewActivity_string_cancel)
            .build()
            .show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogHomeworkRecordSoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (recording) {
            AudioPlayer.instance().stop()
            SuccessResult(Unit)
        } else {
            None
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bindListeners()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        onPermissionsResult(requestCode, grantResults)
    }

    companion object{

        private const val RECORD_MILLS = 180_000L
        private const val MAX_PROGRESS = 180
        private const val MIN_SECONDS = 5

        fun newInstance(onResult: OnResultListener): HomeworkRecordSoundDialog {
            val dialog = HomeworkRecordSoundDialog()
            dialog.resultListener = onResult
            return dialog
        }
    }
}
