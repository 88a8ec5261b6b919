/*
 * Process-wide holder created once by the companion; setS3Data stores a record, then logs it.
 */
package app.log

import android.util.Log

/**
 * Keeps the last record handed in and writes it to the device log.
 */
class BookmarkManager private constructor() {
    var lastRecord: LogRecord? = null
        private set

    fun setS3Data(record: LogRecord) {
        lastRecord = record
        // A null data value is logged as the text null.
        Log.println(record.priority, record.label, record.data.toString())
    }

    companion object {
        private val instance = BookmarkManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
