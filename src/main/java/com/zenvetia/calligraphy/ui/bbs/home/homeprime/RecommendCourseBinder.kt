/*
 * Binds a recommend-course row by filling its inner RecyclerView with a vertical list of course
 * items, each drawn by RecommendCourseBinder2. A new adapter and layout manager are made on every
 * bind, so a recycled row never keeps the previous row's courses.
 */
package com.zenvetia.calligraphy.ui.bbs.home.homeprime

import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.MultiTypeAdapter
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.module.bbs.databinding.AdapterRecommendKeycourseListBinding

class RecommendCourseBinder :
    ViewBindingBinder<RecommendCourseViewObject, AdapterRecommendKeycourseListBinding>() {

    override fun bind(
        holder: ViewBindingBinder.ViewBindingHolder<AdapterRecommendKeycourseListBinding>,
        data: RecommendCourseViewObject,
    ) {
        val binding: AdapterRecommendKeycourseListBinding = holder.binding
        val adapter: MultiTypeAdapter = MultiTypeAdapter()
        adapter.register(RecommendCourseItemViewObject::class.java, RecommendCourseBinder2())
        // A null course list is shown as an empty list.
        adapter.items = data.getCourseList() ?: emptyList()
        binding.recyclerView.layoutManager =
            LinearLayoutManager(binding.root.context).apply { orientation = LinearLayoutManager.VERTICAL }
        binding.recyclerView.adapter = adapter
    }
}
