package app.items

import app.board.model.MailItem

/** The rows the list differ compares by key (type 1): mails. */
typealias KeyedItem = MailItem
