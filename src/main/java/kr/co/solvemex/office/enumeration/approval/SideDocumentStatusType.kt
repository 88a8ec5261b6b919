/*
 * Models the side-menu document filters as a sealed hierarchy of singleton objects in three
 * groups: Progress, My and Other. Each object maps to a title string, an icon and a count color.
 * Progress and My objects also build the filter string sent in API requests. toString gives the
 * object's canonical class name, and toSideDocumentStatusType in the companion turns that name
 * back into the object. The companion lists fix the order in which each group's entries appear.
 */
package kr.co.solvemex.office.enumeration.approval

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kr.co.solvemex.office.R

sealed class SideDocumentStatusType {
    sealed class Progress: SideDocumentStatusType() {
        object All: Progress()
        object Waiting: Progress()
        object Check: Progress()
        object Expect: Progress()
        object InProgress: Progress()

        /**
         * The filter is the object's simple class name in upper case, so Waiting gives "WAITING"
         * and All gives "ALL". InProgress is the only exception: it sends "PROGRESS" instead of
         * "INPROGRESS".
         */
        fun toAPIRequestFilterStr(): String {
            return when (this) {
                InProgress -> "PROGRESS"
                else -> this.javaClass.simpleName.uppercase()
            }
        }
    }
    sealed class My: SideDocumentStatusType() {
        object All: My()
        object Writer: My()
        object Approval: My()
        object Refer: My()
        object CirculationCc: My()
        object Return: My()

        /**
         * All joins the filters of every other My member, and CirculationCc expands to two
         * filters. Every other member sends its upper-cased simple name, so Writer gives "WRITER".
         */
        fun toAPIRequestFilterStr(): String {
            return when (this) {
                All -> "WRITER,APPROVAL,REFER,CIRCULATION,CC,RETURN"
                CirculationCc -> "CIRCULATION,CC"
                else -> this.javaClass.simpleName.uppercase()
            }
        }
    }
    sealed class Other: SideDocumentStatusType() {
        object DepartmentView: Other()
        object Favorite: Other()
        object Temp: Other()
    }

    /**
     * The title depends only on the group, so every member of a group shares one navigation title.
     */
    @StringRes
    fun getNavigationTitleResId(): Int {
        return when (this) {
            is Progress -> R.string.state_progress
            is My -> R.string.document_list_header_my
            is Other -> R.string.action_other_document
        }
    }

    /**
     * The when has no else branch and lists all fourteen objects, so a new object needs its own
     * branch here. Progress.All and My.All share the same title.
     */
    @get:StringRes
    val titleResId: Int
        get() = when (this) {
            Progress.All -> R.string.common_all_document
            Progress.Waiting -> R.string.pending
            Progress.Check -> R.string.title_checked
            Progress.Expect -> R.string.vacation_request_status_schedule
            Progress.InProgress -> R.string.progress_type_in_progress
            My.All -> R.string.common_all_document
            My.Writer -> R.string.document_progress_writer
            My.Approval -> R.string.title_approval
            My.Refer -> R.string.my_document_refer
            My.CirculationCc -> R.string.my_document_circulation_cc
            My.Return -> R.string.reject
            Other.DepartmentView -> R.string.other_document_department_view
            Other.Favorite -> R.string.contact_favorite
            Other.Temp -> R.string.my_document_temp
        }

    /**
     * Progress.All and My.All have no branch of their own, so both fall to the else branch and get
     * the generic menu icon.
     */
    @get:DrawableRes
    val icon: Int
        get() = when (this) {
            Progress.Waiting -> R.drawable.ic_side_progress_hourglass
            Progress.Check -> R.drawable.ic_side_progress_check
            Progress.Expect -> R.drawable.ic_side_progress_bell
            Progress.InProgress -> R.drawable.ic_side_progress_printer
            My.Writer -> R.drawable.ic_side_my_document
            My.Approval -> R.drawable.ic_side_approval
            My.Refer -> R.drawable.ic_side_refer
            My.CirculationCc -> R.drawable.ic_side_my_document_cc
            My.Return -> R.drawable.ic_side_my_document_return
            Other.DepartmentView -> R.drawable.ic_side_other_department
            Other.Favorite -> R.drawable.ic_side_favorites
            Other.Temp -> R.drawable.ic_side_temp
            else -> R.drawable.ic_side_menu
        }

    /**
     * Only Waiting and Check get the highlighted count color; every other entry, including every
     * My and Other entry, gets the muted one.
     */
    @get:ColorRes
    val documentCountTextColor: Int
        get() = when (this) {
            Progress.Waiting, Progress.Check -> R.color.color599FEF
            else -> R.color.colorC7CDDD
        }

    /**
     * The canonical name includes every enclosing class, for example
     * "...SideDocumentStatusType.Progress.Waiting". toSideDocumentStatusType relies on this dotted
     * form to match both the group and the member.
     */
    override fun toString(): String {
        return this.javaClass.canonicalName
    }

    companion object {
        /**
         * Each getter builds a new list on every access, and the list order is the display order.
         */
        val inProgressItems get() = listOf(Progress.All, Progress.Waiting, Progress.Check, Progress.Expect, Progress.InProgress)
        val myItems get() = listOf(My.All, My.Writer, My.Approval, My.Refer, My.CirculationCc, My.Return)
        val otherItems get() = listOf(Other.DepartmentView, Other.Favorite, Other.Temp)

        /**
         * Reads back what toString gives; returns null when the string names no group, and falls
         * back to the group's default member when only the group matches.
         */
        fun toSideDocumentStatusType(type: String): SideDocumentStatusType? {
            return when {
                // The group is found by its name inside the string and the member by the string's
                // end, so a string naming the group but no known member maps to its default.
                type.contains(".${Progress::class.java.simpleName}.") -> {
                    when {
                        // For "...SideDocumentStatusType.Progress.InProgress", the ".Progress."
                        // group test matches, then the ".InProgress" suffix picks InProgress. The
                        // leading dot keeps one member's name from matching the end of a longer
                        // one.
                        type.endsWith(".${Progress.Waiting::class.java.simpleName}") -> Progress.Waiting
                        type.endsWith(".${Progress.Check::class.java.simpleName}") -> Progress.Check
                        type.endsWith(".${Progress.Expect::class.java.simpleName}") -> Progress.Expect
                        type.endsWith(".${Progress.InProgress::class.java.simpleName}") -> Progress.InProgress
                        else -> Progress.All
                    }
                }
                // This branch is tested only after the Progress branch fails, so a My string lands
                // here. For example, "...My.Refer" gives Refer, and "...My.All" falls to the else
                // branch, which is also All.
                type.contains(".${My::class.java.simpleName}.") -> {
                    when {
                        type.endsWith(".${My.Writer::class.java.simpleName}") -> My.Writer
                        type.endsWith(".${My.Approval::class.java.simpleName}") -> My.Approval
                        type.endsWith(".${My.Refer::class.java.simpleName}") -> My.Refer
                        type.endsWith(".${My.CirculationCc::class.java.simpleName}") -> My.CirculationCc
                        type.endsWith(".${My.Return::class.java.simpleName}") -> My.Return
                        else -> My.All
                    }
                }
                // Temp is the fallback for any Other string, so an unknown Other value is read as
                // Temp.
                type.contains(".${Other::class.java.simpleName}.") -> {
                    when {
                        type.endsWith(".${Other.DepartmentView::class.java.simpleName}") -> Other.DepartmentView
                        type.endsWith(".${Other.Favorite::class.java.simpleName}") -> Other.Favorite
                        else -> Other.Temp
                    }
                }
                else -> null
            }
        }
    }
}
