package androidx.activity

/** The app's own hour text (see [m_2.b]) in the extension form the vacation screen imports. */
fun Double.formatAsIntOrDecimal(): String = m_2.b(this)
