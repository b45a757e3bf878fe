/*
 * Builds list rows that each show a title and a two-column grid of course cards. The generic
 * holder owns an inner adapter that reads its courses list, and each subclass says how a card is
 * made and bound. bindCourses replaces the list and redraws the whole grid. DefaultHolder is a
 * bare View for row kinds the list has no holder for.
 */
package com.zenvetia.dailystudy.quality.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.res2.StringIds
import com.zenvetia.appblogic.databinding.QualityCourseTrailHolderBinding
import com.zenvetia.dailystudy.quality.entity.QAdvanceCourseItemBean
import com.zenvetia.dailystudy.quality.entity.QTrailCourseItemBean

/** A row of QualityCourseAdapter: a titled two-column grid of course cards of one kind. */
abstract class QualityCourseGridHolder<T>(
    parent: ViewGroup,
    title: Int,
    val binding: QualityCourseTrailHolderBinding = QualityCourseTrailHolderBinding.inflate(
        LayoutInflater.from(parent.context), parent, false
    )
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Starts empty, so the grid shows no cards until bindCourses runs.
     */
    private var courses: List<T> = emptyList()

    init {
        binding.trialTitle.setText(title)
        // Turns off nested scrolling for the grid, which sits inside the outer list's row.
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = GridLayoutManager(parent.context, 2)
        // The inner adapter reads courses on every call, so bindCourses only has to reassign the
        // list and notify. createCard and bindCard run later, when the grid lays out, not during
        // this init.
        binding.recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = courses.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = createCard(parent)
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) =
                bindCard(holder, courses[position])
        }
    }

    fun bindCourses(list: List<T>) {
        courses = list
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    abstract fun createCard(parent: ViewGroup): RecyclerView.ViewHolder
    abstract fun bindCard(holder: RecyclerView.ViewHolder, item: T)
}

/** The experience courses' row. */
class QualityTrailCourseHolder(parent: ViewGroup) :
    QualityCourseGridHolder<QTrailCourseItemBean>(parent, StringIds.daily_experience_course) {
    override fun createCard(parent: ViewGroup): RecyclerView.ViewHolder = QTrailCourseItemHolder(parent)
    /**
     * The cast holds because this class's createCard makes only QTrailCourseItemHolder cards.
     */
    override fun bindCard(holder: RecyclerView.ViewHolder, item: QTrailCourseItemBean) =
        (holder as QTrailCourseItemHolder).bind(item)
}

/** The advanced courses' row. */
class QualityAdvancedCourseHolder(parent: ViewGroup) :
    QualityCourseGridHolder<QAdvanceCourseItemBean>(parent, StringIds.daily_advanced_class) {
    override fun createCard(parent: ViewGroup): RecyclerView.ViewHolder = QAdvanceCourseItemHolder(parent)
    /**
     * The cast holds because this class's createCard makes only QAdvanceCourseItemHolder cards.
     */
    override fun bindCard(holder: RecyclerView.ViewHolder, item: QAdvanceCourseItemBean) =
        (holder as QAdvanceCourseItemHolder).bind(item)
}

/** A row of a kind the list does not know: shows nothing. */
class DefaultHolder(parent: ViewGroup) : RecyclerView.ViewHolder(View(parent.context))
