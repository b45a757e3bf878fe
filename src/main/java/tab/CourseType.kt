/*
 * Lists the home screen's tabs, each with its label and the drawable ids of its icon in the normal
 * and selected states, read through the three accessor methods.
 */
package tab

import app.res.common.DrawableIds

/** The home screen's tabs. An ordinal travels in intents as "targetIndex", so the order is fixed. */
enum class CourseType(
    private val title: String,
    private val normalIcon: Int,
    private val selectedIcon: Int
) {
    /**
     * Ordinal 0, so targetIndex 0 opens this tab; adding a constant anywhere but the end shifts
     * every later index.
     */
    LEARN("学习", DrawableIds.main_tab_learn, DrawableIds.main_tab_learn_select),
    FIND("发现", DrawableIds.main_tab_found, DrawableIds.main_tab_found_select),
    BBS("社区", DrawableIds.main_tab_home, DrawableIds.main_tab_home_select),
    MALL("商城", DrawableIds.main_tab_mall, DrawableIds.main_tab_mall_select),
    MINE("我的", DrawableIds.main_tab_mine, DrawableIds.main_tab_mine_select),
    QUALITY_COURSE("精品课", DrawableIds.main_tab_quality, DrawableIds.main_tab_quality_select),
    QUIZ("测评", DrawableIds.main_tab_quiz, DrawableIds.main_tab_quiz_select),
    /**
     * Shares BBS's icons; only the label tells them apart.
     */
    PAINTING("作品", DrawableIds.main_tab_home, DrawableIds.main_tab_home_select),
    CATEGORY("分类", DrawableIds.main_tab_category, DrawableIds.main_tab_category_select),
    ADDRESS_BOOK("通讯录", DrawableIds.main_tab_address_book, DrawableIds.main_tab_address_book_select);

    /** The tab's label under its icon. */
    fun title(): String = title

    fun normalIcon(): Int = normalIcon

    fun selectedIcon(): Int = selectedIcon
}
