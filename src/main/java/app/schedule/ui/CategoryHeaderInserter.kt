/*
 * Keeps only the ResponseProject items of the given list, sorts them, inserts CalendarHeader rows
 * where the category starts and where shared state first changes, and posts the result to
 * projectsData.
 */
package app.schedule.ui

import app.schedule.CalendarAdapter
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class CategoryHeaderInserter(private val viewModel: SettingCalendarViewModel) : (List<Any>) -> Unit {
    override fun invoke(projects: List<Any>) {
        val parent = mutableListOf<Any>()
        val filterCriteria = compareBy(SharedProjectFilter, ProjectPositionSelector)
        // Items of any other type are dropped, and ProjectPositionSelector orders only projects
        // that tie on SharedProjectFilter.
        parent.addAll(projects.filterIsInstance<ResponseProject>().sortedWith(filterCriteria))
        
        if (parent.size > 0) {
            val firstProject = parent.get(0) as? ResponseProject
            if (firstProject != null) {
                val header = viewModel.context.getString(firstProject.calendarCategoryResId())
                parent.add(0, CalendarAdapter.CalendarHeader(header))
                
                // A second header goes before the first project whose shared state differs
                val calPosition = parent.indexOfFirst {
                    it is ResponseProject && it.isShared != firstProject.isShared
                }
                // The search runs after the first header is added, so calPosition already counts
                // it: for [shared, shared, unshared] the headers land at 0 and 3.
                if (calPosition != -1) {
                    val project = parent.get(calPosition) as? ResponseProject
                    if (project != null) {
                        val headerTitle = viewModel.context.getString(project.calendarCategoryResId())
                        parent.add(calPosition, CalendarAdapter.CalendarHeader(headerTitle))
                    }
                }
            }
        }
        // An empty input posts an empty list with no header.
        viewModel.projectsData.postValue(parent)
    }
}
