/*
 * Each entry pairs an action number with its server code string, and get turns a number into its
 * code.
 */
package app.approval2

/**
 * Document-level actions the server lists in ResponseDocument.actions. Callers look a code up by
 * its number: 2 withdraws the document, 11 edits attachments and the receiver line, 12 the
 * viewable departments, 13 the related documents, 14 toggles the favourite.
 */
enum class ActionCode(val number: Int, val code: String) {
    Undo(2, "UNDO"),
    Attachment(11, "ATTACHMENT"),
    ViewableDepartment(12, "VIEWABLE_DEPARTMENT"),
    RelatedDocument(13, "RELATED_DOCUMENT"),
    Favorite(14, "FAVORITE");

    companion object {
        /**
         * first throws NoSuchElementException for an unlisted number such as 3; get(14) returns
         * "FAVORITE".
         */
        @JvmStatic
        fun get(number: Int): String = entries.first { it.number == number }.code
    }
}
