/*
 * Binds one live-course row: teacher, cover, course name and start time, and then styles the
 * status text and action button from the entity's liveStatus. Every bind first resets the views
 * that depend on status, so a recycled holder shows nothing left over from its previous item. For
 * an upcoming course a countdown runs. When the countdown ends, it switches the entity to live and
 * asks the owner to rebind the row through updateItem.
 */
package com.zenvetia.dailystudy.usercenter.ui.main.find.adapter

import android.annotation.SuppressLint
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.zenvetia.appblogic.databinding.FreeCourseItemBinding
import com.zenvetia.calligraphy.base.AppConfig
import com.zenvetia.dailystudy.learn.adapter.LearnTodayLiveCourseHolder
import com.zenvetia.dailystudy.usercenter.ui.main.find.CourseCountDownView
import app.common.TimeUtils2
import course.CourseItemEntity
import app.res.DrawableIds
import app.res.StringResources
import app.resources3.ColorIds
import app.resources3.LearnStringRes

/**
 * updateItem receives the position captured at bind time. The countdown calls it so the row is
 * rebound after the entity's status has changed.
 */
class LiveCourseViewHolder(
    private val binding: FreeCourseItemBinding,
    val updateItem: (position: Int) -> Unit
) : LearnTodayLiveCourseHolder(binding.root) {
    @SuppressLint("SetTextI18n")
    override fun bind(entity: CourseItemEntity, position: Int) {
        // The homework button is shown only when mIsWork is exactly true, so null counts as false.
        // The same holds for isUnlock and isRemind below.
        if (entity.mIsWork == true) binding.homeworkBtn.visibility = View.VISIBLE else binding.homeworkBtn.visibility = View.GONE
        binding.teacherAvatar.setImageURI(entity.tAvatar.orEmpty())
        binding.teacherNameText.text = entity.tName
        binding.coursePic.setImageURI(entity.coursePic.orEmpty())
        // The cover picture is hidden once the course is unlocked and shown otherwise.
        binding.coursePic.visibility = if (entity.isUnlock == true) View.GONE else View.VISIBLE
        binding.courseNameText.text = entity.classNameByCourseName
        // A missing classTime is formatted as 0L rather than left blank.
        binding.classTimeText.text =
            binding.root.context.getString(StringResources.al_live_course_time, TimeUtils2.formatTime(entity.classTime ?: 0L))
        // This block resets the views to the not-started defaults: living button background, white
        // button text, and no countdown, status text, animation, replay icon or unlocked tag. Each
        // branch below turns on only what it needs, and a liveStatus outside 1 to 5, or null,
        // keeps these defaults.
        binding.countdownView.visibility = View.GONE
        binding.liveStatusText.visibility = View.GONE
        binding.liveButtonLayout.visibility = View.VISIBLE
        binding.liveButtonLayout.setBackgroundResource(DrawableIds.living_button_bg)
        binding.livingAnim.visibility = View.GONE
        binding.replayIcon.visibility = View.GONE
        binding.liveButtonText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, ColorIds.white) })
        binding.unlockedTag.visibility = View.GONE
        // 1, 2: not started yet; 3: living; 4, 5: finished
        when (entity.liveStatus) {
            1, 2 -> {
                binding.countdownView.visibility = View.VISIBLE
                // getGapTime receives classTime as a string. The countdown starts only for a
                // positive gap, so once the start time has passed the countdown view is made
                // visible but is not started.
                val gapTime = TimeUtils2.getGapTime(entity.classTime?.toString())
                if (gapTime > 0) {
                    binding.countdownView.start(gapTime, listener = object : CourseCountDownView.OnFinishListener {
                        override fun onFinish() {
                            // The entity is changed before updateItem is called, so the rebind
                            // takes the live branch (3).
                            entity.liveStatus = 3
                            updateItem(position)
                        }
                    })
                }
                // Unlocked takes priority over remind: the button layout is replaced by the
                // unlocked tag.
                if (entity.isUnlock == true) {
                    binding.liveButtonLayout.visibility = View.GONE
                    binding.unlockedTag.visibility = View.VISIBLE
                } else if (entity.isRemind == true) {
                    // A course with a reminder set gets the remind background and grey text.
                    // Otherwise the default button shows the no-remind text.
                    binding.liveButtonLayout.setBackgroundResource(DrawableIds.remind_button_bg)
                    binding.liveButtonText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, ColorIds.color_value_999999) })
                    binding.liveButtonText.text = binding.root.context.getString(StringResources.remind_text)
                } else {
                    binding.liveButtonText.text = binding.root.context.getString(StringResources.no_remind_text)
                }
            }
            3 -> {
                binding.liveStatusText.visibility = View.VISIBLE
                // A non-empty text from AppConfig replaces the default living label.
                if (AppConfig.getLiveButtonText().isNullOrEmpty()) {
                    binding.liveStatusText.text = binding.root.context.getString(StringResources.living_text)
                } else {
                    binding.liveStatusText.text = AppConfig.getLiveButtonText()
                }
                binding.liveStatusText.setTextColor(
                    binding.root.context.let { context ->
                        ContextCompat.getColor(
                            context,
                            ColorIds.color_value_ff4c38
                        )
                    })
                binding.livingAnim.visibility = View.VISIBLE
                // playAnimation is posted through a Handler and runs 100 ms after the animation
                // view is made visible.
                Handler().postDelayed({ binding.livingAnim.playAnimation() }, 100)
                // The button label also depends on whether AppConfig supplies a text, but both
                // cases use a string resource, not the configured text.
                if (AppConfig.getLiveButtonText().isNullOrEmpty()) {
                    binding.liveButtonText.text = binding.root.context.getString(StringResources.enter_live_text)
                } else {
                    binding.liveButtonText.text = binding.root.context.getString(LearnStringRes.bbs_course_living)
                }
            }
            // Finished courses show a grey over label, the replay icon and the replay button text.
            4, 5 -> {
                binding.liveStatusText.visibility = View.VISIBLE
                binding.liveStatusText.text = binding.root.context.getString(StringResources.living_over_text)
                binding.liveStatusText.setTextColor(binding.root.context.let { ContextCompat.getColor(it, ColorIds.color_value_999999) })
                binding.replayIcon.visibility = View.VISIBLE
                binding.liveButtonText.text = binding.root.context.getString(StringResources.replay_text)
            }
        }
    }

    /**
     * The base holder gets the homework button as the item root and the whole row as the content
     * view.
     */
    override fun getItemRoot(): View {
        return binding.homeworkBtn
    }

    override fun getContentView(): View {
        return binding.root
    }

}
