package m3

/** Glide's rounded-corners transformation under the short name some files call it by. */
typealias z_2 = com.bumptech.glide.load.resource.bitmap.RoundedCorners
