package com.zenvetia.core.ui

/** The core views' banner is the app's banner (its adapters, holders and page listeners). */
typealias BannerV = com.zenvetia.calligraphy.base.banner.BannerV

/** The banner's page indicator. */
typealias BannerKoIndicator = com.zenvetia.calligraphy.base.banner.BannerKoIndicator
