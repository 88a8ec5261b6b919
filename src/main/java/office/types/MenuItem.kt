/*
 * Nineteen menu entries, ending in Nothing, each able to report a string key.
 */
package office.types

enum class MenuItem {
    MailAlarm,
    TotalAlarm,
    TotalMenu,
    Mail,
    Board,
    Approval,
    Contact,
    Schedule,
    IxvoMex,
    Store,
    HR,
    Messaging,
    Bill,
    Reservation,
    Drive,
    Messenger,
    Commute,
    Setting,
    Nothing;

    /**
     * Only Mail, IxvoMex, Board, Approval and Drive have keys; every other entry yields an empty
     * string.
     */
    val menuKey: String
        get() = when (this) {
            Mail -> "mail"
            IxvoMex -> "sharedMail"
            Board -> "board"
            Approval -> "approval"
            Drive -> "drive"
            else -> ""
        }
}
