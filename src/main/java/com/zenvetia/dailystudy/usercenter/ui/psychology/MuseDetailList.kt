package com.zenvetia.dailystudy.usercenter.ui.psychology

import java.io.Serializable

/**
 * A chapter of a voice or meditation album: which album (courseId) and chapter (courseDetailId),
 * its title, length, cover and the audio that plays it. Two rows are the same chapter when their
 * fields are equal, which is how the screens find the playing one in a list.
 */
data class MuseDetailList(
    var courseId: Int? = null,
    var courseDetailId: Int? = null,
    var title: String? = null,
    var duration: Int? = null,
    var backgroundImg: String? = null,
    var audioUrl: String? = null
) : Serializable
