package com.zenvetia.course.ui.vip.examplan

import com.airbnb.lottie.LottieAnimationView

/** n(): the one-letter name under which the exam plan plays its title animation (LottieAnimationView.playAnimation). */
internal fun LottieAnimationView.n() = playAnimation()
