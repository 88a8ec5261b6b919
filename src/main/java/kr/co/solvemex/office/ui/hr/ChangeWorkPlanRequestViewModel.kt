package kr.co.solvemex.office.ui.hr

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.TimeRuleType
import viewmodel.DefaultWorkPlanCallback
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
    private val planList = MutableLiveData<List<RequestChangeWorkPlan.WorkPlan>>()
    val planListData: LiveData<List<RequestChangeWorkPlan.WorkPlan>> = planList
    val workRules = mutableListOf<ResponseWorkRule>()
    val workRulesData: List<ResponseWorkRule> = workRules

    fun addPlan(date: Date, ruleId: String) {
        val list = planList.value?.toMutableList() ?: mutableListOf()
        // Assigns with value rather than postValue, so this must run on the main thread.
        list.add(RequestChangeWorkPlan.WorkPlan(ruleId, date = date))
        planList.value = list
    }

    fun getPlan(index: Int) = planList.value?.get(index)

    fun hasValidPlans(): Boolean? {
        // Returns null, not true, when no plans exist yet; callers that check "== false" will go
        // on in that case.
        return planList.value?.all { it.ruleId != null && it.workDate != null }
    }

    fun calculatePlan() {
        if (hasValidPlans() == false) {
            return
        }
        // The month and day sent with the request come from the first plan only; for example a
        // first date in March gives month 2 from Calendar, sent as 3.
        val firstDate = getPlan(0)?.date ?: return
        val calendar = Calendar.getInstance().apply {
            time = firstDate
        }
        val mockData = mutableUserNo.value ?: return
        val planListValue = planList.value ?: return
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

    /**
     * The user number defaults to mutableUserNo, read when the call is made; with no number the
     * call does nothing and the callback never runs.
     */
    fun fetchWorkPlans(
        month: Int,
        day: Int,
        mockData:Long? = mutableUserNo.value,
        callback: ((List<ResponseWorkPlan>) -> Unit) = DefaultWorkPlanCallback(this)) {
        val workRequestRepository = this.workRequestRepository
        val loginUserNo = OfficeApp.loginUserData.userNo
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
}
