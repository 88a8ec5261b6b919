package app.util3

import app.util3.TextUtils2.extractBracketed

/** The mail address of "Name <address>" (the text itself when it has no brackets). */
fun parseAddress(address: String): String = address.extractBracketed()
