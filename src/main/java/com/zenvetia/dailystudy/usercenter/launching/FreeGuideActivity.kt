/*
 * Runs an onboarding screen as a chain of property animations. A greeting image pops in while a
 * title slides up; after a pause both reverse, and a handbook panel slides into view. Tapping the
 * know-way button tilts a thumb image and folds a paper image away to reveal exit and entry
 * buttons, and either of these slides the handbook off screen. Entry then navigates to a video
 * route, while exit reveals a go-trip panel. A ShowGoodEvent from EventBus either plays a badge
 * sequence that also ends at the go-trip panel, or brings the handbook and its buttons back.
 * screenHeight, set in onCreate, and isEntry, set by the button listeners, are the state these
 * paths share.
 */
package com.zenvetia.dailystudy.usercenter.launching

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.alibaba.android.arouter.launcher.ARouter
import com.zenvetia.core.ShowGoodEvent
import com.zenvetia.core.ui.base.BaseActivity
import com.zenvetia.core.utils.DisplayUtils
import com.zenvetia.dailystudy.R
import com.zenvetia.dailystudy.RNBaseActivity
import com.zenvetia.dailystudy.ViewIds
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FreeGuideActivity : BaseActivity() {
    /**
     * Screen height in pixels, read once in onCreate; every translation distance below is derived
     * from it.
     */
    private var screenHeight = 0f

    /**
     * Set by the exit or entry button just before playExitAnimation, whose end listener reads it
     * to choose between navigating and showing the go-trip panel.
     */
    private var isEntry = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_free_guide)

        // Registered here and unregistered in onDestroy, so showGoodAnimation receives events only
        // while this activity exists.
        EventBus.getDefault().register(this)

        // Must run before playIntroAnimation, since the intro's title offset and the hi animator's
        // start value are computed from it.
        screenHeight = DisplayUtils.getScreenHeight(this).toFloat()

        playIntroAnimation()

        setupClickListeners()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears every sticky event held by the default bus, not only those aimed at this screen.
        EventBus.getDefault().removeAllStickyEvents()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Delivered on the main thread because the handler changes views. A null event is ignored.
     * When isGood() is true the badge sequence plays; otherwise the handbook panel and the
     * exit/entry row are made visible and slide in together over 300 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showGoodAnimation(showGoodEvent: ShowGoodEvent?) {
        showGoodEvent ?: return

        if (showGoodEvent.isGood()) {
            createGoodAnimator().start()
        } else {
            findViewById<RelativeLayout>(
                    ViewIds.rl_hand_book
            ).visibility = View.VISIBLE
            findViewById<LinearLayout>(
                    ViewIds.ll_btn_exit_entry
            ).visibility = View.VISIBLE
            // The handbook rises from a full screen height below its layout position; on a 1920 px
            // screen it starts 1920 px down.
            val handBookTranslation = ObjectAnimator.ofFloat(
                    findViewById<RelativeLayout>(ViewIds.rl_hand_book),
                    "translationY", screenHeight, 0f
            )
            // The row starts half a screen down and ends 82 dp above its layout position, the same
            // resting offset that t2 in setupClickListeners gives it.
            val exitEntryTranslation = ObjectAnimator.ofFloat(
                    findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry),
                    "translationY", screenHeight / 2,
                    -DisplayUtils.dip2px(this, 82f)
            )
            AnimatorSet().let {
                it.play(handBookTranslation).with(exitEntryTranslation)
                it.duration = 300L
                it
            }.start()
        }
    }

    /**
     * The greeting scales and fades in from zero while the title moves up, all four together.
     * createHiAnimator's set is scheduled to begin when they finish. Because createHiAnimator is
     * called while this set is built, rl_hi becomes visible at once.
     */
    private fun playIntroAnimation() {
        //hi飞进屏幕
        val hiScaleX = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "scaleX", 0f, 1f)
        val hiScaleY = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "scaleY", 0f, 1f)
        val hiAlpha = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "alpha", 0f, 1f)

        // The title moves up by half the screen minus 100 dp; on a 1920 px screen where 100 dp is
        // 300 px, that is -(960 - 300) = -660 px.
        val titleTranslation = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_title), "translationY",
                0f, -(screenHeight / 2 - DisplayUtils.dip2px(this@FreeGuideActivity, 100f)))

        AnimatorSet().let {
            it.play(hiScaleX)
                    .with(hiScaleY)
                    .with(hiAlpha)
                    .with(titleTranslation)
                    .before(createHiAnimator())
            it.duration = 300L
            it
        }.start()
    }

    /**
     * Slides only the handbook down by a full screen height, leaving the exit/entry row where it
     * is. When it ends, isEntry true routes through ARouter to the video path with from=LOGIN, and
     * false builds and starts the go-trip animation.
     */
    private fun playExitAnimation() {
        ObjectAnimator.ofFloat(findViewById<RelativeLayout>(ViewIds.rl_hand_book),
                "translationY", 0f, screenHeight
        ).also {
            it.duration = 300L
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    if (isEntry) {
                        ARouter.getInstance()
                                .build("/course/FreeLearnVideoActivity")
                                .withString("from", "LOGIN")
                                .navigation()
                    } else {
                        createGoTripAnimator().start()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
        }.start()
    }

    /**
     * Reverses the intro after a 500 ms delay: the greeting shrinks and fades out while the title
     * returns to its layout position, using an accelerating interpolator. Its end listener calls
     * showHandBook, so the handbook appears only after the greeting is gone.
     */
    private fun createHiAnimator(): AnimatorSet {
        findViewById<RelativeLayout>(ViewIds.rl_hi).visibility = View.VISIBLE

        val hiScaleX1 = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "scaleX", 1f, 0f)
        val hiScaleY1 = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "scaleY", 1f, 0f)
        val hiAlpha1 = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_hi), "alpha", 1f, 0f)
        // Its start value equals the intro's end offset, so the title moves back from exactly
        // where the intro left it.
        val hiTranslation1 = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_free_course_title), "translationY",
                -(screenHeight / 2 - DisplayUtils.dip2px(this@FreeGuideActivity, 100f)), 0f)


        return AnimatorSet().let {
            it.play(hiScaleX1)
                .with(hiScaleY1)
                .with(hiAlpha1)
                .with(hiTranslation1)
                .with(hiTranslation1)
                .after(500L)
            it.duration = 200L
            it.interpolator = AccelerateInterpolator()
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    showHandBook()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}
            })
            it
        }
    }

    /**
     * The badge shrinks from twice its size to normal and fades in. waitAnimator then waits 200 ms
     * and slides the badge a full screen down, and its end listener starts the go-trip panel.
     */
    private fun createGoodAnimator(): Animator {

        findViewById<LinearLayout>(ViewIds.ll_good).visibility = View.VISIBLE
        val goodScaleX = ObjectAnimator.ofFloat(findViewById<LinearLayout>(
                ViewIds.ll_good), "scaleX", 2f, 1f)
        val goodScaleY = ObjectAnimator.ofFloat(findViewById<LinearLayout>(
                ViewIds.ll_good), "scaleY", 2f, 1f)
        val goodAlpha = ObjectAnimator.ofFloat(findViewById<LinearLayout>(
                ViewIds.ll_good), "alpha", 0f, 1f)
        val boodGoodTranslation = ObjectAnimator.ofFloat(findViewById<LinearLayout>(
                ViewIds.ll_good), "translationY", 0f, screenHeight)
        boodGoodTranslation.duration = 300L

        val waitAnimator = AnimatorSet().also {
            it.play(boodGoodTranslation).after(200L)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    createGoTripAnimator().start()
                }

                override fun onAnimationCancel(animation: Animator) {}

            })
        }


        return AnimatorSet().also {
            it.play(goodScaleX).with(goodScaleY).with(goodAlpha)
                    .before(waitAnimator)
            it.duration = 300L
        }
    }

    private fun setupClickListeners() {
        findViewById<Button>(ViewIds.btn_know_way).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Tilts the thumb 20 degrees counterclockwise and back over 400 ms.
                val t1 = ObjectAnimator.ofFloat(findViewById<ImageView>(
                        ViewIds.iv_thumb), "rotation", 0f, -20f, 0f)
                t1.duration = 400L
                val t2 = ObjectAnimator.ofFloat(findViewById<LinearLayout>(
                        ViewIds.ll_btn_exit_entry), "translationY",
                        0f, -DisplayUtils.dip2px(this@FreeGuideActivity, 82f))
                t2.duration = 300L

                val animator = AnimatorSet().also {
                    // The tilt and the paper rotation start together after 200 ms, and t2 lifts
                    // the exit/entry row 82 dp once both have finished. createBookRotateAnimator
                    // runs on each tap, so the pivot is read again from the thumb's current
                    // layout.
                    it.play(t1).with(createBookRotateAnimator()).after(200L).before(t2)
                }

                animator.start()
            }
        })

        findViewById<Button>(ViewIds.btn_exit).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Must be set before playExitAnimation, because that animation's end listener
                // reads it.
                isEntry = false
                playExitAnimation()
            }
        })

        findViewById<Button>(ViewIds.btn_entry).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Same order as the exit button, but marks the entry path.
                isEntry = true
                playExitAnimation()
            }
        })

        findViewById<Button>(ViewIds.btn_go_trip).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Opens the RNBaseActivity screen; overridePendingTransition comes right after
                // startActivity so the slide-in-from-right transition applies to that start.
                startActivity(Intent(this@FreeGuideActivity, RNBaseActivity::class.java))
                overridePendingTransition(R.anim.in_from_right, R.anim.out_to_stay)
            }
        })
    }

    /**
     * Rotates the paper 60 degrees counterclockwise over 300 ms, with its pivot set from the
     * thumb's left and bottom values. When it ends, the know-way button and the paper are removed
     * from layout (GONE) and the exit/entry row is shown, so t2 moves a row that is already
     * visible.
     */
    private fun createBookRotateAnimator(): ObjectAnimator {
        val bookRotation = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.guide_paper_0), "rotation", 0f, -60f)
        findViewById<ImageView>(ViewIds.guide_paper_0).pivotX = findViewById<ImageView>(ViewIds.iv_thumb).left.toFloat()
        findViewById<ImageView>(ViewIds.guide_paper_0).pivotY = findViewById<ImageView>(ViewIds.iv_thumb).bottom.toFloat()
        bookRotation.duration = 300L

        bookRotation.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                findViewById<Button>(ViewIds.btn_know_way).visibility = View.GONE
                findViewById<ImageView>(ViewIds.guide_paper_0).visibility = View.GONE
                findViewById<LinearLayout>(ViewIds.ll_btn_exit_entry).visibility = View.VISIBLE
            }

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

        })

        return bookRotation
    }

    /**
     * Called from the hi animator's end listener. The book frame drops in from two thirds of a
     * screen above (-1280 px on a 1920 px screen), while the hand, thumb and know-way button rise
     * together from half a screen below.
     */
    private fun showHandBook() {
        findViewById<RelativeLayout>(
                ViewIds.rl_hand_book
        ).visibility = View.VISIBLE

        ObjectAnimator.ofFloat(findViewById<FrameLayout>(
                ViewIds.fl_book), "translationY", -screenHeight / 3 * 2, 0f).also {
            it.duration = 300L
        }.start()

        val handTranslation = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_hand), "translationY", screenHeight / 2, 0f)
        val bookThumbTranslation = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_thumb), "translationY", screenHeight / 2, 0f)
        val btnTranslation = ObjectAnimator.ofFloat(findViewById<Button>(
                ViewIds.btn_know_way), "translationY", screenHeight / 2, 0f)

        AnimatorSet().also {
            it.play(handTranslation).with(bookThumbTranslation).with(btnTranslation)
            it.duration = 300L
        }.start()
    }

    /**
     * Shows the go-trip panel. After a 300 ms delay the go-trip button rises 89 dp over 300 ms;
     * then, after a further 200 ms, the trip image fades in over 300 ms.
     */
    private fun createGoTripAnimator(): AnimatorSet {
        findViewById<RelativeLayout>(
                ViewIds.rl_go_trip
        ).visibility = View.VISIBLE

        val alphaAnimator = ObjectAnimator.ofFloat(findViewById<ImageView>(
                ViewIds.iv_trip), "alpha", 0f, 1f)
        alphaAnimator.duration = 300L
        val transAnimator = ObjectAnimator.ofFloat(findViewById<Button>(
                ViewIds.btn_go_trip), "translationY",
                0f, -DisplayUtils.dip2px(this, 89f))
        transAnimator.duration = 300L

        val animator1 = AnimatorSet().also {
            it.play(alphaAnimator).after(200)
        }
        // Started here and returned; callers start it again.
        val animator2 = AnimatorSet().also {
            it.play(transAnimator).before(animator1).after(300L)
        }
        animator2.start()
        return animator2
    }
}
