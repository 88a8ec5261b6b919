/*
 * Lets the user set dates and work rules for one or more work plans and send a work plan change
 * request for approval. The fragment inflates its content binding into the base work-request
 * layout, attaches a WorkPlanAdapter driven by a WorkPlanPresenter, and mirrors the view model's
 * planListData into that adapter. Choosing an organization loads its form and month plans. Dates
 * picked in DateTimePickerDialog arrive as fragment results, where they are checked for duplicates
 * and linked to the existing plan for that day. Submitting validates every plan, sends the
 * request, and returns the chosen dates as the fragment result.
 */
package app.hr.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import app.adapter.WorkPlanAdapter
import calendar.getMonth
import calendar.getYear
import app.util3.showSnackbar
import app.pickers.DateTimePickerDialog
import coroutines.core.DialogHolder
import app.util.AppUtils
import java.util.Calendar
import java.util.Date
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentWorkRequestWriteBinding
import kr.co.solvemex.office.databinding.ViewChangeWorkPlanRequestBinding
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.ui.hr.ChangeWorkPlanRequestViewModel

class WorkPlanRequestFragment : HiltWorkRequestBaseFragment<ViewBinding, ChangeWorkPlanRequestViewModel>() {
    /**
     * Set only in createContentHolder; later code dereferences it with !!, so createContentHolder
     * must run before onViewCreated and initObservers.
     */
    @JvmField var contentBinding: ViewChangeWorkPlanRequestBinding? = null
    private val workPlanViewModel by viewModels<ChangeWorkPlanRequestViewModel>()

    /**
     * The base class reaches the fragment-scoped view model through this override.
     */
    override val viewModel: ChangeWorkPlanRequestViewModel
        get() = workPlanViewModel

    override fun createContentHolder(): ViewBinding {
        val contentBinding = ViewChangeWorkPlanRequestBinding.inflate(layoutInflater)
        this.contentBinding = contentBinding
        return contentBinding
    }

    override fun initViews() {
        super.initViews()

        // Every emission replaces the adapter's rows (append is false), and a null list clears
        // them.
        viewModel.planListData.observe(viewLifecycleOwner) { planListData ->
            val newWorkPlans = planListData ?: listOf()
            contentBinding?.run {
                recyclerView.adapter?.run {
                    (this as WorkPlanAdapter).addMoreUpdated(
                        false,
                        newWorkPlans
                    )
                }
            }
        }

        // The verification panel is visible only while a calculated plan exists, and
        // onRightButtonClick relies on this to reject submission.
        viewModel.plan.observe(viewLifecycleOwner) { plan ->
            contentBinding?.workTimeVerification?.root?.visibility =
                if (plan != null) View.VISIBLE else View.GONE
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!! as FragmentWorkRequestWriteBinding).header.title.setText(R.string.lb_work_plan_change_request)

        val recyclerView = contentBinding!!.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter =
            WorkPlanAdapter(WorkPlanPresenter(this@WorkPlanRequestFragment))

        val model = viewModel
        model.workRequestRepository.requestWorkRules {
            model.workRules.addAll(it)
            // Reassigning planList its own value makes LiveData dispatch again, so observers see
            // the newly added work rules.
            model.planList.value = model.planList.value
        }
    }

    override fun initObservers() {
        super.initObservers()
        contentBinding!!.actionText.setOnClickListener {
            onRightButtonClick()
        }
    }

    override fun onOrganizationSelected(it: Long) {
        viewModel.loadForm(it)
        getSelectedDate()?.let { selectedDate ->
            val cal: Calendar = Calendar.getInstance()
            cal.time = selectedDate
            viewModel.loadPlans(
                cal.getYear(),
                cal.getMonth() + 1,
                organization = it
            )
            // Adds a first plan for the selected day only when no plans are listed yet, so
            // existing rows are kept.
            if (viewModel.planListData.value.isNullOrEmpty()) viewModel.addPlan(
                selectedDate,
                AppUtils.formatDate(selectedDate, "yyyy-MM-dd")
            )
        } ?: run {
            // With no selected date, the first plan starts with neither a date nor date text.
            if (viewModel.planListData.value.isNullOrEmpty()) viewModel.addPlan(
                null,
                null
            )
        }
    }

    override fun onRightButtonClick() {
        super.onRightButtonClick()
        // Each check compares with false, so a null planList passes every check and only a
        // non-null list with an offending plan stops submission.
        if (viewModel.planList.value?.all { it.workDate != null } == false) {
            activity?.showSnackbar(R.string.msg_select_date)
            return
        }
        if (viewModel.planList.value?.all { it.ruleId != null } == false) {
            activity?.showSnackbar(R.string.msg_select_rule)
            return
        }
        // Plans without prevRule pass, because ruleId is already non-null and prevRule?.ruleId is
        // null; a plan keeping its previous rule is rejected.
        if (viewModel.planList.value?.all { it.prevRule?.ruleId != it.ruleId } == false) {
            activity?.showSnackbar(R.string.msg_work_plan_change)
            return
        }
        // Visibility stands in for "a plan was calculated" (see the plan observer in initViews).
        if (contentBinding!!.workTimeVerification.root.visibility != View.VISIBLE) {
            activity?.showSnackbar(R.string.msg_work_regular_violated)
            return
        }
        // The body text takes the user's name and the month of the plan at index 0, or null when
        // that plan has no date.
        val requestText = getString(
            R.string.lb_go_to_work_request_body,
            OfficeApp.loginUserData.userName,
            viewModel.getPlan(0)?.date?.run {
                AppUtils.formatDate(this, "yyyy년 MM월")
            }
        )

        // Stops without a message when no approval lines are collected or no plans are listed.
        val lines = collectApprovalLines() ?: return
        val workPlans = viewModel.planListData.value ?: return
        DialogHolder.showProgressDialog(context)
        viewModel.requestChangeWorkPlan(
            requestText,
            lines,
            workPlans
        ) { text ->
            text?.run {
                DialogHolder.dismissProgressDialog()
                activity?.showSnackbar(text)
            } ?: run {
                activity?.showSnackbar(R.string.msg_success)
                // Returns the work dates of the submitted plans as the fragment result before
                // closing the bottom sheet.
                viewModel.planListData.value?.mapNotNull { it.workDate }
                    ?.toTypedArray()?.let { dates ->
                        setResultDates(*dates)
                        DialogHolder.dismissProgressDialog()
                        dismissBottomSheet()
                    }
            }
        }
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The picker's result carries the plan id under "value" and the picked Calendar under
        // "calendar". The typed getSerializable overload exists only from API 33 (TIRAMISU), so
        // older versions cast instead.
        setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle: Bundle ->
            bundle.getString("value")?.let { planId ->
                (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) bundle.getSerializable(
                    "calendar",
                    Calendar::class.java
                ) else bundle.getSerializable("calendar") as? Calendar)?.run {
                    val date: Date = time
                    val list: List<RequestChangeWorkPlan.WorkPlan> = viewModel.planListData.value ?: listOf()
                    val cal: Calendar = AppUtils.toCalendar(date)
                    val dateText = AppUtils.formatDate(date, "yyyy-MM-dd")
                    // The edited plan is excluded, so picking its own day again is allowed, but a
                    // day already held by another plan is refused.
                    if (list.any { plan -> plan.id != planId && plan.workDate == dateText }) {
                        activity?.showSnackbar(R.string.msg_work_plan_date_duplicated)
                        return@setFragmentResultListener
                    }
                    // The picked plan gets the new date and loses its rule, so the user must
                    // choose a rule again before the rule check in onRightButtonClick passes.
                    val changedList = list.map {
                        if (it.id == planId) it.copy(
                            workDate = AppUtils.formatDate(date, "yyyy-MM-dd"),
                            date = date,
                            ruleId = null
                        ) else it
                    }
                    // With more than one dated plan, the month's plans are taken as already
                    // loaded. Each plan on the picked day gets the matching entry from workPlans
                    // as prevRule.
                    if (changedList.filter { it.workDate != null }.size > 1) {
                        val newPlanList = buildList {
                            changedList.forEach { plan ->
                                val rule = if (plan.workDate != dateText) {
                                    plan
                                } else {
                                    val prevRule = viewModel.workPlans?.firstOrNull {
                                        it.workDate == dateText
                                    }
                                    if (prevRule != null) {
                                        plan.copy(prevRule = prevRule)
                                    } else {
                                        // No existing plan for that day means the date falls
                                        // outside the loaded month. The listener returns, so
                                        // planList stays unchanged.
                                        activity?.showSnackbar(R.string.msg_exceed_month_date)
                                        return@setFragmentResultListener
                                    }
                                }
                                add(rule)
                            }
                        }
                        viewModel.planList.value = newPlanList
                        viewModel.calculatePlan()
                    } else {
                        // With at most one dated plan, the picked month is loaded first, and
                        // WorkPlanMergeLambda receives the changed list and day text to use once
                        // the data arrives.
                        viewModel.loadPlans(
                            year = cal.getYear(),
                            month = cal.getMonth() + 1,
                            dataLoaded = WorkPlanMergeLambda(viewModel, changedList, dateText)
                        )
                    }
                }
            }
        }
    }

    companion object {
        const val INITIAL_INDEX = 0
    }
}

/** Shows [plans]: after the rows already there when [append], else in their place. */
private fun WorkPlanAdapter.addMoreUpdated(append: Boolean, plans: List<RequestChangeWorkPlan.WorkPlan>) =
    submitList(if (append) currentList + plans else plans.toList())
