package app.post.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What changed on a post while it was read (likes, important mark, comments), so the list can
 * patch its row instead of reloading.
 */
@Parcelize
data class PostSmallChange(
    val isNotice: Boolean,
    val goodJobCount: Long,
    val didGoodJob: Boolean,
    val importantFlag: Boolean,
    val commentCount: Long,
) : Parcelable {
}
