package app.util4

/** dp to px, the fraction dropped (as ViewUtils.dpToPxTruncated), in the function form some rows call. */
fun Int.dpToPxTruncated(): Int = ViewUtils.dpToPxTruncated(this)
