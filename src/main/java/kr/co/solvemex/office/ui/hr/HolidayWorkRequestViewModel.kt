/*
 * Backs the holiday work request form. It loads the department's form and the selectable day
 * rules, and lets the user pick a rule. It has the server compute the work of the chosen day into
 * mutablePlan, then submits the request. The picked rule decides the calculation type, the rule id
 * and whether useRule is Y or N. Day, member, form and node come from
 * BaseWorkRequestWriteViewModel.
 */
package kr.co.solvemex.office.ui.hr

import app.repository.StringResponseCallback
import app.hr.ui.HolidayWorkFormUpdater
import app.hr.ui.HolidayWorkRuleFilter
import app.repository.WorkRequestFormCallback4
import java.util.Date
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrwork.RequestHolidayWork
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.attendance.TimeRuleType
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader
import app.util.formatDate
import kr.co.solvemex.office.network.model.hrwork.RequestCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseWorkRule
import java.util.Calendar

class HolidayWorkRequestViewModel(hrWorkRepository: HrWorkRepository,organizationTreeLoader: OrganizationTreeLoader):
    BaseWorkRequestWriteViewModel(hrWorkRepository,
        organizationTreeLoader
    ) {
    /**
     * Starts with the NO_CHOICE entry; ruleOptionsList is the same list object, so it shows every
     * change.
     */
    val ruleOptions = mutableListOf(ResponseWorkRule.NO_CHOICE)
    val ruleOptionsList = ruleOptions
    private val selectedRule = MutableLiveData<ResponseWorkRule?>()
    val selectedRuleData:LiveData<ResponseWorkRule?> = selectedRule

    fun selectRule(index:Int){
        // -1 clears the pick; any other index must lie inside ruleOptions, else it throws.
        selectedRule.value = if(index == -1) null else ruleOptions[index]
    }

    fun calculateWork(from: String?, to: String?) {
        val startTime = from
        val endTime = to
        val date = mutableDate.value ?:return
        val calendar = Calendar.getInstance().apply {
            time = date
        }
        // Nothing is calculated until a rule, even NO_CHOICE, is picked and a day and a member are
        // set.
        val rule = selectedRule.value ?:return
        val ruleId = if (rule.isNoChoice()) null else rule.id

        // No start and no end gives RULE; otherwise NO_CHOICE gives TIME and a real rule
        // RULE_TIME. For example, "09:00" to "18:00" with NO_CHOICE gives TIME with a null ruleId.
        val type = when{
            startTime == null && endTime == null   -> TimeRuleType.RULE
            rule.isNoChoice()      -> TimeRuleType.TIME
            else                      -> TimeRuleType.RULE_TIME

        }
        // Both times pass through adjustOvernightTime; the fifth value is "N" only when both times
        // are given, else null, and the mode is "holiday".
        workRequestRepository.requestCalculatePlan(mutableUserNo.value ?: return, listOf(RequestCalculatePlan.WorkData(
            date.formatDate("yyyy-MM-dd"),
            type,
            workRequestRepository.adjustOvernightTime(startTime),
            workRequestRepository.adjustOvernightTime(endTime),
            if(startTime == null || endTime == null) null else "N",
            ruleId
        )),calendar.get(Calendar.MONTH) + 1,calendar.get(Calendar.DAY_OF_MONTH), "holiday", { plan: ResponseCalculatePlan ->
            mutablePlan.postValue(plan)
        })
    }



    /** The day rules a holiday work may follow, after the "no choice" entry. */
    fun getHolidayWorkRule() = workRequestRepository.requestWorkRules { rules ->
        ruleOptions.retainAll(listOf(ResponseWorkRule.NO_CHOICE))
        // retainAll first drops rules from any earlier load, leaving only NO_CHOICE, before the
        // filter handles the new rules.
        HolidayWorkRuleFilter(this)(rules)
    }

    /** The holiday work form of the chosen department. */
    fun loadByOfficeId(nodeId: Long) {
        // Stored first, because writeRequestHoliday sends it as a string.
        this.nodeId = nodeId
        workRequestRepository.serverService.getWorkHolidayForm(nodeId)
            .enqueue(WorkRequestFormCallback4(HolidayWorkFormUpdater(this), workRequestRepository.context))
    }

    /** Sends the request (POST documents/work-holiday); [onUrlLoaded] gets null on success, else the server's message. */
    fun writeRequestHoliday(
        comment: String,
        startTime: String,
        endTime: String,
        approvalLine: List<RequestLineUser>,
        accountTitle: String,
        onUrlLoaded: (String?) -> Unit
    ) {
        // Returns without calling onUrlLoaded when the form or rule is missing; null results of
        // adjustOvernightTime fall back to the raw times, and the day falls back to today.
        val form = form.value ?: return
        val rule = selectedRule.value ?: return
        val request = RequestHolidayWork(
            comment = comment,
            endAt = workRequestRepository.adjustOvernightTime(endTime) ?: endTime,
            formId = form.id,
            lineUsers = approvalLine,
            nodeId = nodeId.toString(),
            overnight = overnightOf(endTime),
            preservedTerm = form.preservedTerm,
            ruleId = if (rule.isNoChoice()) null else rule.id,
            securityLevel = form.securityLevel,
            startAt = workRequestRepository.adjustOvernightTime(startTime) ?: startTime,
            title = accountTitle,
            useRule = if (rule.isNoChoice()) "N" else "Y",
            workDate = (date.value ?: Date()).formatDate("yyyy-MM-dd")
        )
        workRequestRepository.serverService.submitHolidayWorkDocument(BaseRequest(request))
            .enqueue(StringResponseCallback(onUrlLoaded, workRequestRepository.context))
    }
}
