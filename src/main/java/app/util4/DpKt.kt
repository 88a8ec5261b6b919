package app.util4

/** dp to px, the fraction dropped (as ViewUtils.dpToPxTruncated). */
fun Int.dpToPxTruncated(): Int = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
