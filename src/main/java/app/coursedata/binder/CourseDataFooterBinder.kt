/*
 * Binds a footer entity to its item layout by copying the entity's text into the footer text view;
 * nothing else on the row is set.
 */
package app.coursedata.binder

import com.zenvetia.appblogic.databinding.ItemCourseDataFooterBinding
import com.zenvetia.calligraphy.base.adapter.ViewBindingBinder
import com.zenvetia.im.entity.CourseDataFooterEntity

class CourseDataFooterBinder : ViewBindingBinder<CourseDataFooterEntity, ItemCourseDataFooterBinding>() {

    override fun convert(
        holder: ViewBindingHolder<ItemCourseDataFooterBinding>,
        data: CourseDataFooterEntity
    ) {
        holder.binding.tvFooterText.text = data.text
    }
}
