/*
 * Backs the form for changing a member's day plans. The user adds rows of day and rule to
 * planList, and calculatePlan asks the server to compute them into mutablePlan.
 * requestChangeWorkPlan submits the rows with the department form that loadForm fetched.
 * fetchWorkPlans and loadPlans read existing plans through WorkPlanListHandler, handing them to a
 * callback that defaults to WorkPlanMatchAction. Member, form, node and plan state live in
 * BaseWorkRequestWriteViewModel.
 */
package kr.co.solvemex.office.ui.hr

import app.hr.ui.WorkRequestFormHandler
import app.repository.StringResponseCallback
import app.repository.WorkRequestFormCallback2
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.TimeRuleType
import app.hr.ui.WorkPlanMatchAction
import app.hr.ui.WorkPlanListHandler
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import app.repository.WorkPlanCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.hrwork.RequestCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.RequestChangeWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkPlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import java.util.Calendar
import java.util.Date

class ChangeWorkPlanRequestViewModel(
    hrWorkRepository: HrWorkRepository,
    organizationTreeLoader: OrganizationTreeLoader
) : BaseWorkRequestWriteViewModel(hrWorkRepository, organizationTreeLoader) {
    var workPlans: List<ResponseWorkPlan>? = null
    val planList = MutableLiveData<List<RequestChangeWorkPlan.WorkPlan>>()
    val planListData: LiveData<List<RequestChangeWorkPlan.WorkPlan>> = planList
    val workRules = mutableListOf<ResponseWorkRule>()
    /**
     * The same list object as workRules, not a copy, so it shows every change.
     */
    val workRulesData: List<ResponseWorkRule> = workRules

    fun addPlan(date: Date?, ruleId: String?) {
        // Copies the rows, or starts empty, then sets a new list so observers see a change;
        // setting value needs the main thread.
        val list = planList.value?.toMutableList() ?: mutableListOf()
        list.add(RequestChangeWorkPlan.WorkPlan(ruleId, date = date))
        planList.value = list
    }

    /**
     * Null while no rows exist; an index past the end throws.
     */
    fun getPlan(index: Int) = planList.value?.get(index)

    /** The day and rule picked for the next plan row; null, null clears the pick. */
    var selectedDate: Date? = null
    var selectedRuleId: String? = null

    fun setSelection(date: Date?, ruleId: String?) {
        selectedDate = date
        selectedRuleId = ruleId
    }

    /**
     * Null when no list was set, true for an empty list, else whether every row has both a rule
     * and a work date.
     */
    fun hasValidPlans(): Boolean? {
        return planList.value?.all { it.ruleId != null && it.workDate != null }
    }

    fun calculatePlan() {
        // Only an explicit false stops here; a null result goes on and then stops at the checks
        // below.
        if (hasValidPlans() == false) {
            return
        }
        // The first row's date gives the month and day sent; Calendar.MONTH counts from zero, so a
        // first row in the third month sends 3.
        val firstDate = getPlan(0)?.date ?: return
        val calendar = Calendar.getInstance().apply {
            time = firstDate
        }
        val mockData = mutableUserNo.value ?: return
        val planListValue = planList.value ?: return
        // Rows lacking workDate or ruleId are sent with empty strings; every row uses RULE, the
        // mode is "normal", and the result is posted to mutablePlan.
        workRequestRepository.requestCalculatePlan(mockData,
            planListValue.map { plan ->
                RequestCalculatePlan.WorkData(
                    plan.workDate ?: "",
                    TimeRuleType.RULE,
                    ruleId = plan.ruleId ?: ""
                )
            },
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH), "normal", { plan: ResponseCalculatePlan ->
                mutablePlan.postValue(plan)
            })

    }

    fun fetchWorkPlans(
        month: Int,
        day: Int,
        mockData:Long? = mutableUserNo.value,
        callback: ((List<ResponseWorkPlan>) -> Unit) = WorkPlanMatchAction(this)) {
        val workRequestRepository = this.workRequestRepository
        val loginUserNo = OfficeApp.loginUserData.userNo
        // Nothing is requested when no member number is given or chosen; the month and day are
        // passed on as received.
        mockData?.let{ no ->
            val workPlanCallback = WorkPlanListHandler(this,callback)
            workRequestRepository.serverService.getUserWorkPlans(loginUserNo,
                no,
                month,
                day)
                .enqueue(WorkPlanCallback(workPlanCallback,
                    workRequestRepository.context))
        }
    }

    /** The plan change form of the chosen department. */
    fun loadForm(nodeId: Long) {
        // Stored first, because requestChangeWorkPlan later sends it as a string.
        this.nodeId = nodeId
        workRequestRepository.serverService.getDayPlanPersonalForm(nodeId)
            .enqueue(WorkRequestFormCallback2(WorkRequestFormHandler(this), workRequestRepository.context))
    }

    /** The plans of a month, by the names the form gives ([fetchWorkPlans] counts the same way). */
    fun loadPlans(
        year: Int,
        month: Int,
        organization: Long? = mutableUserNo.value,
        dataLoaded: (List<ResponseWorkPlan>) -> Unit = WorkPlanMatchAction(this)
    ) = fetchWorkPlans(year, month, organization, dataLoaded)

    /** Sends the change (POST documents/day-plan-personal); [onComplete] gets null on success, else the server's message. */
    fun requestChangeWorkPlan(
        title: String,
        lineUsers: List<RequestLineUser>,
        plans: List<RequestChangeWorkPlan.WorkPlan>,
        onComplete: (String?) -> Unit
    ) {
        // Returns without calling onComplete when no form is loaded; the department sent is the
        // one last given to loadForm.
        val form = form.value ?: return
        val request = RequestChangeWorkPlan(
            title = title,
            formId = form.id,
            nodeId = nodeId.toString(),
            preservedTerm = form.preservedTerm,
            securityLevel = form.securityLevel,
            lineUsers = lineUsers,
            userNo = OfficeApp.loginUserData.userNo,
            plan = plans
        )
        workRequestRepository.serverService.submitDayPlanPersonalDocument(BaseRequest(request))
            .enqueue(StringResponseCallback(onComplete, workRequestRepository.context))
    }
}
