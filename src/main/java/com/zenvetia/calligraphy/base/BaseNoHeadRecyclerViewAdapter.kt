package com.zenvetia.calligraphy.base

import androidx.recyclerview.widget.RecyclerView

/** The list adapter without header rows, for adapters whose rows are of several holder types. */
typealias BaseNoHeadRecyclerViewAdapter<T> = BaseNoHeadRecyclerAdapter<T, RecyclerView.ViewHolder>
