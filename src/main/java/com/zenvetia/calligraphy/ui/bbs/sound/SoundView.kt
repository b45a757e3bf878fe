/*
 * Compound view that plays one AudioRecord on tap and switches its icon, animation and label
 * between a start state and a playing state. A tap with no record set does nothing. Otherwise it
 * either starts playback through the shared AudioPlayer, stopping any sound already playing there,
 * or stops the player if this view is playing. The playing flag is cleared only by the completion
 * callback, so the view returns to its start state only when that callback runs.
 */
package com.zenvetia.calligraphy.ui.bbs.sound

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.zenvetia.module.bbs.databinding.ViewSoundBinding
import app.resources.DrawableRes2 as DrawableRes

class SoundView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val inflater: LayoutInflater by lazy {
        LayoutInflater.from(context)
    }

    /**
     * Inflated without attaching to this view, because init adds the root itself.
     */
    private val binding: ViewSoundBinding by lazy {
        ViewSoundBinding.inflate(inflater, this, false)
    }

    private var record: AudioRecord? = null

    /**
     * Set by startPlayback and cleared only in onPlaybackComplete; it decides whether a tap starts
     * or stops playback.
     */
    private var playing = false

    init {
        addView(binding.root)
        setupClickListener()
    }

    private fun startPlayback(recordEntity: AudioRecord) {
        // The player is shared, so this stops whatever it is playing, which may be another view's
        // sound, before starting this one.
        if (AudioPlayer.getInstance().isPlaying()) {
            AudioPlayer.getInstance().stop()
        }
        playing = true
        showPlayingState()
        AudioPlayer.getInstance().play(recordEntity.path) {
            onPlaybackComplete()
        }
    }

    private fun onPlaybackComplete() {
        playing = false
        showStartState()
    }

    private fun setupClickListener() {
        binding.root.setOnClickListener {
            onRootClick(it)
        }
    }

    private fun onRootClick(view: View) {
        val recordEntity = record ?: return
        if (!playing) {
            startPlayback(recordEntity)
        } else {
            // Does not clear playing here; the view flips back only when onPlaybackComplete runs.
            AudioPlayer.getInstance().stop()
        }
    }

    private fun showStartState() {
        val mainThread = Looper.getMainLooper()
        val currentThread = Looper.myLooper()
        // Views must be changed on the main thread, so the update runs directly on the main looper
        // and is posted to it from any other thread.
        if (mainThread == currentThread) {
            binding.ivButton.setImageResource(DrawableRes.view_sound_icon_start)
            binding.viewAnim.visibility = GONE
            binding.tvButton.visibility = View.VISIBLE
        } else {
            Handler(Looper.getMainLooper()).post {
                binding.ivButton.setImageResource(DrawableRes.view_sound_icon_start)
                binding.viewAnim.visibility = GONE
                binding.tvButton.visibility = View.VISIBLE
            }
        }
    }

    private fun showPlayingState() {
        val mainThread = Looper.getMainLooper()
        val currentThread = Looper.myLooper()
        if (mainThread == currentThread) {
            binding.ivButton.setImageResource(DrawableRes.view_sound_icon_pause)
            binding.viewAnim.visibility = View.VISIBLE
            binding.tvButton.visibility = GONE
        } else {
            Handler(Looper.getMainLooper()).post {
                binding.ivButton.setImageResource(DrawableRes.view_sound_icon_pause)
                binding.viewAnim.visibility = View.VISIBLE
                binding.tvButton.visibility = GONE
            }
        }
    }

    fun setRecord(recordEntity: AudioRecord) {
        this.record = recordEntity
        // Appends the seconds character to the duration, so 12 shows as "12秒"; the playback state
        // is left unchanged.
        binding.tvDuration.text = "${recordEntity.duration}秒"
    }
}
