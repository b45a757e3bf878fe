/*
 * A vertical LinearLayout that shows one single-line, end-ellipsized PostFeedbackItemView per
 * feedback entry. Every bindFeedBacks call rebuilds all children and hides the layout when the
 * list is empty.
 */
package com.zenvetia.calligraphy.ui.bbs.postadapter

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.widget.LinearLayout

class PostCommentLayout(context: Context?, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    fun bindFeedBacks(
        feedBacks: List<PostListCommentViewObject>,
        listener: PostItemListener?
    ) {
        // Old rows are cleared before the empty check, so rebinding with an empty list leaves no
        // stale children behind the GONE view.
        removeAllViews()
        if (feedBacks.isEmpty()) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        for (feedback in feedBacks) {
            addView(
                PostFeedbackItemView(context, feedback, listener).apply {
                    maxLines = 1
                    ellipsize = TextUtils.TruncateAt.END
                }
            )
        }
    }
}
