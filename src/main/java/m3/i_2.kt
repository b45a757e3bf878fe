package m3

/** Glide's centre-crop transformation under the short name some files call it by. */
typealias i_2 = com.bumptech.glide.load.resource.bitmap.CenterCrop
