package app.log

/**
 * One entry for [BookmarkManager]: the logged value, its label and an android.util.Log priority.
 */
data class LogRecord(val data: Any?, val label: String, val priority: Int)
