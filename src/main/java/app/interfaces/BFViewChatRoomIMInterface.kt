package app.interfaces

/**
 * What the bf video page offers its chat rows: the clock-in row opens the answer panel, the
 * share-poster row the poster dialog.
 */
interface BFViewChatRoomIMInterface {
    fun onAnswerPanel(type: Int)
    fun showSharePoster()
}
