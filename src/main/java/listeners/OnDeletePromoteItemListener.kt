package listeners

/**
 * The host of the video page's promoted-items list: told when the viewer closes an item, and when
 * the last one is gone (then it hides the promote view).
 */
interface OnDeletePromoteItemListener {
    fun onDeleteItem(id: Int?) {}

    fun onAllItemsDeleted() = hidePromoteView()

    fun hidePromoteView() {}

    fun onTabTitleChanged(title: String?) {}
}
