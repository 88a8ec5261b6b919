/*
 * Each constant carries the number that the post adapter uses as its view type.
 */
package app.ui

/**
 * How the post list draws its rows: plain list rows or cards with content, attachments and
 * survey. The value is the row's view type in PostAdapter.
 */
enum class PostViewType(val value: Int) {
    LIST(1),
    CARD(2)
}
