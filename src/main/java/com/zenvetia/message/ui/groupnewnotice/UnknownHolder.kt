package com.zenvetia.message.ui.groupnewnotice

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.res.common.R

// 多类型列表的ViewHolder
class UnknownHolder(private val parent: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(parent.context)
        .inflate(R.layout.item_type_unkonow, parent, false)
)
