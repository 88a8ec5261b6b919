/*
 * Lists the user's calendars with a week-start setting and sends colors picked in the color sheet
 * to the server. onViewCreated wires a drag-and-swipe list and starts the fetch. The view model's
 * LiveData then refill the list and the week-start label, and a true save result is passed on as a
 * refresh result.
 */
package app.schedule.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import app.repository.ModifyProjectCallback
import app.schedule.CalendarAdapter
import app.support.SwipeDragCallback
import app.ui.ToggleClickListener
import app.util3.FragmentActions
import androidx.core.os.bundleOf
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSettingCalendarBinding
import kr.co.solvemex.office.network.model.schedule.RequestModifyProject
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import kr.co.solvemex.office.ui.schedule.SettingCalendarViewModel

class SettingCalendarFragment : HiltActivityFragmentBase<FragmentSettingCalendarBinding>() {

    val viewModel: SettingCalendarViewModel by viewModels()

    override fun initViews() {
        with(viewModel) {
            // 주의 시작 요일
            calendarEnabled.observe(viewLifecycleOwner) { startSunday ->
                binding!!.startDayText.text = resources.getStringArray(R.array.week_start_day)[if (startSunday) 0 else 1]
            }
            // 캘린더 목록 (머리글 포함)
            projects.observe(viewLifecycleOwner) { list ->
                items = null
                (binding!!.projectList.adapter as? CalendarAdapter)?.apply {
                    // Null rows from the view model are dropped before the list reaches the
                    // adapter, which is then fully redrawn.
                    items = list.filterNotNull()
                    notifyDataSetChanged()
                }
            }
            // 색상이나 순서가 바뀌면 일정 화면이 다시 읽는다
            saveDone.observe(viewLifecycleOwner) { changed ->
                if (changed) FragmentActions.setResult(this@SettingCalendarFragment, SettingCalendarFragment::class.java.simpleName, bundleOf("refresh" to true))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentSettingCalendarBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            viewTopSubNavigationBar.title.text = getString(R.string.action_user_calendar)
            with(projectList) {
                layoutManager = LinearLayoutManager(context)
                // The swipe and drag callback is given both the fragment and this list, and the
                // helper attaches to the same list.
                with(ItemTouchHelper(SwipeDragCallback(CalendarListCallback(this@SettingCalendarFragment, this)))) {
                    attachToRecyclerView(projectList)
                }
                adapter = CalendarAdapter(ProjectSelectListener(this@SettingCalendarFragment))
            }
            with(viewModel) {
                // The fetch goes through a header inserter tied to this view model, and the list
                // fills when projects changes.
                repository.fetch(CategoryHeaderInserter(this))
            }
        }
    }

    override fun initObservers() {
        binding!!.doneButton.setOnClickListener { activity?.onBackPressed() }
        binding!!.startDayText.setOnClickListener(ToggleClickListener(this, 9))
    }

    override fun onFragmentStart() {
        setFragmentResultListener(
            CalendarColorSheet::class.java.simpleName
        ) { _, bundle ->
            with(viewModel) {
                // A missing key yields 0 for both values.
                val projectId = bundle.getLong("projectId")
                val colorCode = bundle.getInt("colorCode")
                // The project is matched by id among the current rows, and if none matches or the
                // list is empty, nothing is sent.
                val project = projects.value?.firstOrNull {
                    it is ResponseProject && it.id == projectId
                } as? ResponseProject
                if (project != null) {
                    // Shared projects are fetched again through a handler that carries the id and
                    // new color. Others are updated directly, keeping their name and replacing the
                    // color.
                    if (project.isShared) {
                        repository.fetchSharedProject(projectId, ModifyProjectHandler(this, projectId, colorCode))
                    } else {
                        val callback = PatchProjectCallback(this)
                        repository.scheduleServerService.updateProject(projectId, RequestModifyProject(project.projectName, colorCode))
                            .enqueue(ModifyProjectCallback(callback, projectId, colorCode, repository.context))
                    }
                }
            }
        }
    }

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val INITIAL_INDEX = 0
    }
}
