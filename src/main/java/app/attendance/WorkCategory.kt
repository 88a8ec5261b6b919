/*
 * Six work categories, each with a title string resource; @Parcelize makes them Parcelable so a
 * value can travel in a Bundle or Intent.
 */
package app.attendance

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R

@Parcelize
enum class WorkCategory(val titleResId: Int) : Parcelable {
    WORK_MODIFY(R.string.change_work_check),
    PLAN(R.string.change_work_plan),
    OVERWORK(R.string.overwork),
    WORK_HOLIDAY(R.string.holiday_work),
    STAGGERED(R.string.staggered),
    TIME_CARD(R.string.time_card);

    companion object
}
