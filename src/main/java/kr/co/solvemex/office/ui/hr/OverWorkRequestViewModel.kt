/*
 * Collects and sends an overtime request for a chosen department and day, building on the shared
 * write view model whose date, user number, form and plan live data it reads and fills.
 * getWorkRequestForm should run first: it stores nodeId, posts the form and then sets the date,
 * and setting the date clears any overtime content loaded for the previous day. calculateWorkPlan
 * turns the chosen start and end times into a one-day plan request and posts the server's estimate
 * to the plan live data. saveOverWork builds the document from the loaded form and the same times,
 * and it does nothing until a form is loaded.
 */
package kr.co.solvemex.office.ui.hr

import app.repository.OverWorkCallback
import app.repository.StringResponseCallback
import app.repository.WorkRequestFormCallback
import kr.co.solvemex.office.network.model.hrwork.RequestLineUser
import kr.co.solvemex.office.network.model.hrwork.RequestOverWork
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.repository.CalculatePlanCallback
import app.repository.HrWorkRepository
import app.repository.OrganizationTreeLoader

import app.util.formatDate


import java.util.Calendar
import java.util.Date

import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrwork.RequestCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseCalculatePlan
import kr.co.solvemex.office.network.model.hrwork.ResponseOverWorkContent

import app.attendance.TimeRuleType

class OverWorkRequestViewModel(workRepository: HrWorkRepository,organizationTreeLoader: OrganizationTreeLoader) :
    BaseWorkRequestWriteViewModel(workRepository,organizationTreeLoader) {

    /**
     * Filled by getOverTimeContent through postValue and reset to null whenever the date changes;
     * overWorkContent below is a read-only view of this same object.
     */
    val mutableOverWorkContent = MutableLiveData<ResponseOverWorkContent>()
    val overWorkContent = mutableOverWorkContent as LiveData<ResponseOverWorkContent>

    override fun setDate(date: Date) {
        // setValue applies the clear at once, before the base setDate runs, so observers never
        // pair the new date with the old day's overtime; LiveData allows setValue only on the main
        // thread.
        mutableOverWorkContent.setValue(null)
        super.setDate(date)
    }

    /**
     * 예상 연장근무시간 자동 계산 메소드
     */
    fun calculateWorkPlan(startTime: String, endTime: String) {
        // Returns without a request while no date or user number is set, so calling it before the
        // form and date are loaded sends nothing.
        val date = mutableDate.value ?: return
        val calendar = Calendar.getInstance()
        calendar.time = date
        val userNo = mutableUserNo.value ?: return
        val targetDate = date.formatDate("yyyy-MM-dd")
        // Calendar.MONTH counts from 0, so a date in March gives 3; WEEK_OF_MONTH gives the week
        // within that month under the default locale's week rules.
        val month = calendar.get(Calendar.MONTH) + 1
        val week = calendar.get(Calendar.WEEK_OF_MONTH)
        // The plan holds a single WorkData entry for the target date with rule TIME, both times
        // passed through adjustOvernightTime, and the trailing flag fixed at "N".
        val request = RequestCalculatePlan(
            userNo.toString(),
            OfficeApp.loginUserData.userId,
            listOf(RequestCalculatePlan.WorkData(targetDate, TimeRuleType.TIME, workRequestRepository.adjustOvernightTime(startTime), workRequestRepository.adjustOvernightTime(endTime), "N")), month, week
        )
        // The estimate goes into mutablePlan, which is shared with the base class, so observers of
        // the plan pick it up.
        workRequestRepository.serverService.calculatePlan(BaseRequest(request))
            .enqueue(CalculatePlanCallback({ plan: ResponseCalculatePlan -> mutablePlan.postValue(plan) }, workRequestRepository.context))
    }

    /** The overtime form of the chosen department; the day shown is [date], or today. */
    fun getWorkRequestForm(nodeId: Long, date: Date?, onError: (String) -> Unit) {
        // nodeId is stored before the request, so saveOverWork sends this department even if the
        // form call fails.
        this.nodeId = nodeId
        workRequestRepository.serverService.getOverWorkForm(nodeId).enqueue(WorkRequestFormCallback({
            mutableForm.postValue(it)
            // The date is set only after the form arrives, and setDate also clears the overtime
            // content; a null date falls back to the current moment.
            setDate(date ?: Date())
        }, onError, workRequestRepository.context))
    }

    /** The overtime already planned on [workDate] (yyyy-MM-dd). */
    fun getOverTimeContent(workDate: String, onError: (String) -> Unit) =
        workRequestRepository.serverService.getOverWorkContent(workDate)
            .enqueue(OverWorkCallback({ mutableOverWorkContent.postValue(it) }, { it?.let(onError) }, workRequestRepository.context))

    /** Sends the request (POST documents/overwork); [onComplete] gets null on success, else the server's message. */
    fun saveOverWork(
        comment: String,
        startTime: String,
        endTime: String,
        approvalLines: List<RequestLineUser>,
        overWorkContent: String,
        onComplete: (String?) -> Unit
    ) {
        // Without a loaded form there is no formId, preservedTerm or securityLevel, so the method
        // returns and onComplete is never called.
        val form = form.value ?: return
        // Start and end fall back to the raw input when adjustOvernightTime returns null,
        // overnight comes from the end time alone, and workDate falls back to today when no date
        // is set.
        val request = RequestOverWork(
            comment = comment,
            endAt = workRequestRepository.adjustOvernightTime(endTime) ?: endTime,
            formId = form.id,
            lineUsers = approvalLines,
            nodeId = nodeId.toString(),
            overnight = overnightOf(endTime),
            preservedTerm = form.preservedTerm,
            securityLevel = form.securityLevel,
            startAt = workRequestRepository.adjustOvernightTime(startTime) ?: startTime,
            title = overWorkContent,
            workDate = (date.value ?: Date()).formatDate("yyyy-MM-dd")
        )
        workRequestRepository.serverService.submitOverWorkDocument(BaseRequest(request))
            .enqueue(StringResponseCallback(onComplete, workRequestRepository.context))
    }
}
