package d3

/** Glide's DecodeFormat under the short name some files name it by. */
typealias b_2 = com.bumptech.glide.load.DecodeFormat
