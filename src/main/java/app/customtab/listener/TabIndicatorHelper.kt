package app.customtab.listener

/** The tab strip's page-selection helper: com.zenvetia.calligraphy.customtab.FragmentContainerHelper. */
typealias TabIndicatorHelper = com.zenvetia.calligraphy.customtab.FragmentContainerHelper

/** The tab strip's title adapter: com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter. */
typealias NavigatorTitleAdapter = com.zenvetia.calligraphy.customtab.CommonNavigatorAdapter

/** A tab title view: com.zenvetia.calligraphy.customtab.IPagerTitleView. */
typealias ScreenUtils2 = com.zenvetia.calligraphy.customtab.IPagerTitleView

/** A tab strip's indicator: com.zenvetia.calligraphy.customtab.IPagerIndicator. */
typealias ShakingAnimator = com.zenvetia.calligraphy.customtab.IPagerIndicator
