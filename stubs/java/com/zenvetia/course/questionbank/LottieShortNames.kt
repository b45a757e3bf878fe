/*
 * The one-letter names under which the exam work page (ExamWorkActivity.removeGuideAnim) stops its
 * guide animation on Lottie's LottieAnimationView: f() cancels it, o() drops its animator listeners,
 * p() its update listeners. Each hands on to the served member.
 */
package com.zenvetia.course.questionbank

import com.airbnb.lottie.LottieAnimationView

fun LottieAnimationView.f() = cancelAnimation()

fun LottieAnimationView.o() = removeAllAnimatorListeners()

fun LottieAnimationView.p() = removeAllUpdateListeners()
