/*
 * Gives the guide layout's view ids short fixed names in one object, so code can refer to them
 * through ViewIds; each constant holds exactly the R.id value of the same name.
 */
package com.zenvetia.dailystudy

/** The view ids of the free-course guide (activity_free_guide). */
object ViewIds {
    const val btn_entry = R.id.btn_entry
    const val btn_exit = R.id.btn_exit
    const val btn_go_trip = R.id.btn_go_trip
    const val btn_know_way = R.id.btn_know_way
    const val fl_book = R.id.fl_book
    const val guide_paper_0 = R.id.guide_paper_0
    const val iv_free_course_hi = R.id.iv_free_course_hi
    const val iv_free_course_title = R.id.iv_free_course_title
    const val iv_hand = R.id.iv_hand
    const val iv_thumb = R.id.iv_thumb
    const val iv_trip = R.id.iv_trip
    const val ll_btn_exit_entry = R.id.ll_btn_exit_entry
    const val ll_good = R.id.ll_good
    const val rl_go_trip = R.id.rl_go_trip
    const val rl_hand_book = R.id.rl_hand_book
    const val rl_hi = R.id.rl_hi
}
