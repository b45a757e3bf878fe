package com.zenvetia.course.exam;

import android.view.View;

/** A tap on a row of a question's option list. */
public interface RecyclerItemClickListener {
    void onItemClick(View view, int position);
}
