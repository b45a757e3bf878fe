package com.zenvetia.core.utils

/** The kind of network the device is on. */
enum class NetType { NONE, WIFI, MOBILE }
