package com.zenvetia.dailystudy.quality.entity

/** A course comment's rating: the server's star rate counts tenths of a star (48 is 4.8 stars of five). */
interface StarScore {
    fun getStarScore(starRate: Int): Double = starRate / 10.0
}
