package com.zenvetia.calligraphy.ui.bbs.send.holder

import androidx.recyclerview.widget.RecyclerView
import com.zenvetia.module.bbs.databinding.ItemSendPostImgAddBinding

/** The grid's trailing tile that adds pictures. */
class AddImageHolder(val binding: ItemSendPostImgAddBinding) : RecyclerView.ViewHolder(binding.root)
