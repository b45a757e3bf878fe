package com.zenvetia.bf.entity

/** A lesson's share poster: its picture and the QR code drawn on it. */
data class PosterInfoEntity(
    val posterUrl: String? = null,
    val qrCode: String? = null
)
