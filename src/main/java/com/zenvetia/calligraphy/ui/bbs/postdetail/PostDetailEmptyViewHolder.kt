/*
 * Holds the placeholder row of the post detail list, whose root view must be a TextView. The
 * constructor applies a default text, and setContent leaves the text or top drawable alone when
 * given null, so a recycled holder keeps whatever was set earlier.
 */
package com.zenvetia.calligraphy.ui.bbs.postdetail

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import app.resources.LayoutRes
import app.resources.StringResourceIds
import com.zenvetia.calligraphy.base.AppContextHolder

class PostDetailEmptyViewHolder(inflater: LayoutInflater, group: ViewGroup?, string: String? = AppContextHolder.getAppContext().getString(StringResourceIds.PostDetailEmptyViewHolder_string_no_data)): RecyclerView.ViewHolder(inflater.inflate(LayoutRes.emptyholder_post_detail, group, false)) {
    init {
        setContent(string)
    }

    fun setContent(string: String? = null, @DrawableRes res: Int? = null) {
        if (string != null) (itemView as TextView).text = string
        if (res != null) (itemView as TextView).setCompoundDrawablesWithIntrinsicBounds(0, res, 0, 0)
    }
}
