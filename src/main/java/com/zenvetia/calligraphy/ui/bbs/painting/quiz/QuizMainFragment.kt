package com.zenvetia.calligraphy.ui.bbs.painting.quiz

import androidx.fragment.app.Fragment

/**
 * The main screen's quiz tab, as MainPagerAdapter creates it for CourseType.QUIZ. No screen adds that
 * tab (HomeActivity builds FIND, LEARN, ADDRESS_BOOK, MALL and MINE), so the page holds no content of
 * its own; the quiz questions open through QuizDetailFragment.
 */
class QuizMainFragment : Fragment() {
    companion object {
        fun newInstance() = QuizMainFragment()
    }
}
