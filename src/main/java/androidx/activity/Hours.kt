package androidx.activity

/** The hours as shown, e.g. 8.0 as "8" and 3.5 as "3.5" (see [m_2.b]). */
fun Double.toDecimalString(): String = m_2.b(this)
