package com.zenvetia.calligraphy.base

import androidx.recyclerview.widget.ListAdapter

/** A list adapter that diffs each new list against the shown one (AndroidX ListAdapter). */
typealias BaseRecyclerListAdapter<T, VH> = ListAdapter<T, VH>
