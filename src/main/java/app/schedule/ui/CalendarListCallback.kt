/*
 * Connects the calendar settings list to a swipe/drag helper, keeping the moved order in the
 * fragment's view model and sending the result to the repository. A swipe records the swiped
 * project as the view model's selected project. Each drag step swaps two projects in a fresh copy
 * of the list and hands that copy to both the view model and the adapter. When the drag ends, the
 * selected project is looked up in that reordered list. A position taken from the unmoved project
 * data is then sent to the server, and the projects are reloaded afterwards.
 */
package app.schedule.ui

import androidx.recyclerview.widget.RecyclerView
import app.support.SwipeDragCallback
import java.util.Collections
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import app.schedule.CalendarAdapter as SettingCalendarAdapter

/**
 * 캘린더 설정 목록의 드래그 이동과 선택을 처리한다.
 */
class CalendarListCallback(
    private val fragment: SettingCalendarFragment,
    private val recyclerView: RecyclerView
) : SwipeDragCallback.SwipeActions {
    override fun isDragEnabled(): Boolean = true

    override fun getPinnedIds(): List<Int> = listOf(0)

    override fun onSwiped(position: Int) {
        // The cast assumes the list's adapter is the settings calendar adapter; only project rows
        // are selected, so swiping a header changes nothing.
        val adapter = recyclerView.adapter as SettingCalendarAdapter
        (adapter.items[position] as? ResponseProject)?.run {
            fragment.viewModel.selectedProject = this
        }
    }

    /**
     * Sends the position of the moved calendar to the server.
     */
    override fun onDragFinished() {
        val viewModel = fragment.viewModel
        val items = viewModel.items
        if (items.isNullOrEmpty()) return
        val selected = viewModel.selectedProject ?: return
        // The index is found in the reordered items, but the position is read from projectsData,
        // which onMove never writes. Example: a project dragged from slot 3 to slot 1 gives index
        // 1, so it takes the position value of the project that held slot 1 before the drag.
        val index = items.indexOfFirst { it is ResponseProject && it.id == selected.id }
        if (index == -1) return
        // 이동한 자리에 원래 있던 캘린더의 위치 값을 사용한다
        val target = viewModel.projectsData.value?.get(index) as? ResponseProject ?: return
        // The repository receives viewModel::loadProjects as its callback, so the list is reloaded
        // after the update.
        viewModel.repository.updateProjectPosition(
            selected.id,
            target.position,
            viewModel::loadProjects
        )
    }

    override fun onMove(from: Int, to: Int) {
        val viewModel = fragment.viewModel

        // 뷰 모델 리스트 데이터 참조
        val projects = viewModel.items ?: viewModel.projectsData.value ?: return

        // 항목을 복사한 목록을 만든다
        val list = projects.map { project ->
            when(project) {
                is ResponseProject -> project.copy()
                is SettingCalendarAdapter.CalendarHeader -> SettingCalendarAdapter.CalendarHeader(project.name)
                else -> ResponseProject()
            }
        }.toMutableList()
        // Only `to` is range-checked; a header at either end stops the move through the failed
        // casts.
        if(list.size > to) {
            val fromProject = list[from] as? ResponseProject ?: return
            val toProject = list[to] as? ResponseProject ?: return
            // 공유 여부가 다른 캘린더끼리는 이동하지 않는다
            if (!fromProject.isShared && toProject.isShared || fromProject.isShared && !toProject.isShared) return
            Collections.swap(list, from, to)
            // 바뀐 순서를 뷰 모델에 저장
            viewModel.items = list
            (fragment.binding!!.projectList.adapter as? SettingCalendarAdapter)?.items = list
            fragment.binding!!.projectList.adapter?.notifyItemMoved(from, to)
        }
    }
}
