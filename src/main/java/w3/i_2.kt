package w3

/** Glide's CustomTarget under the short name some files extend it by. */
typealias i_2<T> = com.bumptech.glide.request.target.CustomTarget<T>
