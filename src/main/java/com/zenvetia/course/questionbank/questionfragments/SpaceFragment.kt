package com.zenvetia.course.questionbank.questionfragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zenvetia.course.questionbank.BaseWorkFragment

/** The empty page that stands for a question the app cannot show. */
class SpaceFragment : BaseWorkFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        View(inflater.context)

    override fun isAnswerable(): Boolean = false

    override fun setScoreText(score: String) {
    }
}
