/*
 * When a project in the calendar list is clicked, opens a colour bottom sheet for it. The
 * arguments carry the project, its colour code and a height ratio of 0.3.
 */
package app.schedule.ui

import android.os.Bundle
import app.util3.showBottomSheet
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import app.schedule.CalendarAdapter as SettingCalendarAdapter

class ProjectSelectListener(
    private val fragment: SettingCalendarFragment
) : SettingCalendarAdapter.ProjectClickListener {
    override fun onProjectClick(project: ResponseProject) {
        val bundle = Bundle()
        bundle.putFloat("heightRatio", 0.3F)
        bundle.putParcelable("project", project)
        bundle.putInt("colorCode", project.colorCode)
        val sheet = CalendarColorSheet()
        sheet.arguments = bundle
        // If the fragment has no activity, no sheet is shown.
        fragment.activity?.showBottomSheet(sheet)
    }
}
