package com.zenvetia.dailystudy.learn.guideview

/**
 * Which newcomer guide the learn page walks through: GUIDE1 the class switch and course type
 * (round study page), GUIDE2 the product package (new round study page), GUIDE3 the course list
 * of a package; NONE shows none.
 */
enum class GuideType {
    NONE,
    GUIDE1,
    GUIDE2,
    GUIDE3,
}
