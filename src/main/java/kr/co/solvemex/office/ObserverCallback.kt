/*
 * A single observer and pull-to-refresh listener serves many screens. The constructor takes the
 * screen object and an integer, and onChanged switches on that integer to cast both the screen and
 * the emitted value to the types that branch expects. Each branch then pushes the value, together
 * with state read from the screen's view model or binding, into adapters, spinners or text views.
 * onRefresh ignores the integer and always treats the screen as DocumentListFragment2. A
 * mismatched screen, integer or value type throws ClassCastException at the first cast.
 */
package kr.co.solvemex.office

import androidx.activity.m_2
import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.mail.select.ApproverSelectFragment
import app.approval.related.ApproverAdapter
import app.attendance.RequestAction
import app.attendance.TimeUnit
import app.ui.PostReadFragment
import app.approval.DocumentListFragment2
import app.util3.goneIfVisible
import app.util3.showIfHidden
import app.hr.ui.BaseWorkPlaceFragment
import app.hr.ui.CertificateRequestFragment
import app.hr.ui.HolidayWorkRequestFragment
import app.hr.ui.VacationRequestFragment
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.menu.ResponseMenu
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import menu.MenuFragment
import menulist.MenuAdapter
import app.hr.Duration2
import app.hr.NamedCode
import app.hr.SubmitVacation
import kr.co.solvemex.office.network.model.board.SharedPost
import app.board.ui.SharedPostAdapter
import app.schedule.ui.ScheduleDetailFragment
import app.tree.adapter.FolderTreeAdapter
import app.tree.TreeItem
import app.tree.TreeNode
import office.types.MenuItem
import app.adapter.SubmitVacationAdapter

/**
 * Shared observer and refresh listener; [index] selects which screen [callee] is and how the value is applied.
 */
class ObserverCallback(val callee: Any, val index: Int) : Observer<Any?>,
    SwipeRefreshLayout.OnRefreshListener {
    /**
     * Any index without its own branch, including 1, falls through to the else branch and is cast
     * to ScheduleDetailFragment.
     */
    override fun onChanged(t: Any?) {
        when (index) {
            0 -> {
                callee as MainActivity
                // Only whether the list is empty matters here, so an empty emission leaves the
                // current menu selection unchanged.
                t as List<*>
                if (t.isNotEmpty()) {
                    // MenuItem.valueOf throws IllegalArgumentException if the stored name matches
                    // no enum constant.
                    callee.selectMenu(MenuItem.valueOf(OfficeApp.prefs.lastMenu()))
                }
            }

            2 -> {
                callee as PostReadFragment
                t as List<SharedPost>
                callee.binding.apply {
                    // Visibility is set even when the adapter cast below yields null, in which
                    // case the items are not refreshed.
                    if (t.isEmpty()) postReadSharedPostList.goneIfVisible()
                    else postReadSharedPostList.showIfHidden()
                    (postReadSharedPostList.adapter as? SharedPostAdapter)?.apply {
                        items.clear()
                        items.addAll(t)
                        notifyDataSetChanged()
                    }
                }
            }

            3 -> {
                callee as ApproverSelectFragment
                t as List<TreeNode<TreeItem>>
                val selectedItems = callee.viewModel.selectedItems
                callee.binding.apply {
                    (selectApproverList.adapter as? FolderTreeAdapter)?.apply {
                        // displayNodes is cleared before the new list is submitted, and
                        // notifyDataSetChanged then redraws the whole tree.
                        displayNodes.clear()
                        submitList(t)
                        notifyDataSetChanged()
                    }
                    // The selected-approver panel is updated only when contactType is null;
                    // otherwise its visibility is left as it was.
                    if (callee.contactType == null) {
                        (selectApproverSelectedList.adapter as? ApproverAdapter)?.apply {
                            if (selectedItems.isNotEmpty()) selectApproverSelectedList.showIfHidden()
                            else selectApproverSelectedList.goneIfVisible()
                            notifyDataSetChanged()
                        }
                    }
                    selectApproverOkButton.apply {
                        // With 3 selected items the label reads "3 " plus the selected string;
                        // with none it starts with a lone space and the button is disabled.
                        this.text =
                            "${if (selectedItems.isNotEmpty()) selectedItems.size else ""} ${callee.getString(R.string.selected)}"
                        this.isEnabled = selectedItems.isNotEmpty()
                    }
                }
            }

            4 -> {
                callee as BaseWorkPlaceFragment<*>
                t as List<ResponseGlobalWorkPlace>
                val start = callee.getString(R.string.direct_input)
                val title = callee.getString(R.string.select_global_work_place_title)
                // Each workplace becomes a NamedCode built from its id converted to Int and its
                // place name, and the direct-input text is passed as the starting entry.
                callee.setupSpinner(callee.binding.workPlaceSpinner, t.map {
                    NamedCode(
                        it.id.toInt(),
                        it.placeName
                    )
                }, title, start)
            }

            5 -> {
                callee as CertificateRequestFragment
                t as String
                // If forms has no value yet or no form id equals t, nothing changes, so the form
                // label and the button keep their previous state.
                callee.viewModel.forms.value?.firstOrNull {
                    it.id == t
                }.let { form ->
                    if (form != null) callee.binding.apply {
                        certificateRequestForm.text = form.formName
                        viewTopSubNavigationBar.buttonOne.isEnabled = true
                    }
                }
            }

            6 -> {
                callee as HolidayWorkRequestFragment
                t as ResponseCalculatePlan
                callee.bindWorkTimeVerification(callee.subBinding.viewVerification, t)
            }

            7 -> {
                callee as VacationRequestFragment
                t as List<SubmitVacation>
                callee.subBinding.apply {
                    (submitVacationList.adapter as? SubmitVacationAdapter)?.apply {
                        // The submit state is read before the items are replaced so the adapter
                        // redraws the new rows with the current request or cancel mode.
                        val currentSubmitType = callee.viewModel.submitState.value
                        items.clear()
                        items.addAll(t)
                        submitType = currentSubmitType
                        notifyDataSetChanged()
                    }

                    // The total is summed from the view model's live data rather than from t.
                    var sumDuration = Duration2(0, 0)
                    callee.viewModel.submitVacationsLiveData.value?.map { vacation ->
                        val durationHours = vacation.hours ?: 0.0
                        val dur = when (vacation.timeType) {
                            // Hour entries keep only the whole hours from toInt, and m_2.c decides
                            // whether 30 minutes are added. Day entries always count 8 hours, so
                            // two day entries total 16 hours.
                            TimeUnit.HOUR -> Duration2(durationHours.toInt(), if (m_2.c(durationHours)) 30 else 0, 0)
                            TimeUnit.DAY -> Duration2(8, 0)
                        }
                        sumDuration += dur
                    }
                    vacationRequestSummary.text = buildString {
                        // The !! throws NullPointerException if submitState has no value, and
                        // EMPTY leaves the summary blank.
                        when (callee.viewModel.submitState.value!!) {
                            RequestAction.REQUEST -> append(callee.getString(R.string.request_leave)).append(" : ").append(callee.formatLeaveTime(false, sumDuration))

                            RequestAction.CANCEL -> append(callee.getString(R.string.cancel_leave)).append(" : ").append(callee.formatLeaveTime(false, sumDuration))
                            RequestAction.EMPTY -> {}
                        }
                    }
                    if (t.isEmpty()) submitVacationList.goneIfVisible() else submitVacationList.showIfHidden()
                }
            }

            8 -> {
                callee as MenuFragment
                t as List<ResponseMenu>
                callee.binding.apply {
                    (menuRecyclerView.adapter as? MenuAdapter)?.apply {
                        submitList(t)
                    }
                }

                (callee.activity as? MainActivity)?.apply {
                    // Badge counts are copied onto the activity's menu items by matching the menu
                    // field. Items with no match are kept unchanged, and nothing is assigned while
                    // the live data has no value.
                    viewModel.mutableMenuLiveData.apply {
                        value?.map { menuItem ->
                            t.firstOrNull { it.menu == menuItem.menu }?.let { responseMenu ->
                                menuItem.copy(badgeCount = responseMenu.badgeCount)
                            } ?: menuItem
                        }?.let {
                            value = it
                        }
                    }
                }
            }

            else -> {
                callee as ScheduleDetailFragment
                t as ResponseProject
                callee.binding.textCalendarName.text = t.projectName
            }
        }
    }

    override fun onRefresh() {
        callee as DocumentListFragment2
        // While a load is running, the refresh gesture is cancelled at once, so no second load
        // starts.
        if (callee.viewModel.isLoading) {
            callee.binding.refreshLayout.isRefreshing = false
        } else callee.binding.apply {
            // The document list is reset before loading, so the reload starts from empty, using
            // the current status type and switch state.
            callee.viewModel.resetDocuments()
            callee.viewModel.loadDocuments(callee.currentStatusType, mySwitch.isChecked)
        }
    }
}
