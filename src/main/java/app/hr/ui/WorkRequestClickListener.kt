/*
 * Month adapter listener for the work request list. A click opens a dedicated detail screen for
 * templated requests of four categories and the generic document screen in every other case.
 * Per-month requests are read from the view model's cache.
 */
package app.hr.ui

import android.os.Bundle
import java.time.YearMonth
import kr.co.solvemex.office.network.model.hr.ResponseWorkRequest
import app.attendance.WorkCategory
import app.adapter.WorkRequestMonthAdapter

class WorkRequestClickListener(
    private val fragment: WorkRequestListFragment
) : WorkRequestMonthAdapter.MonthListener {

    override fun onRequestClick(request: ResponseWorkRequest) {
        // Only requests with template content can get a dedicated detail screen. Any other request
        // goes straight to openDocumentFragment.
        if (request.hasTemplateContent) {
            val target = when (request.documentType) {
                WorkCategory.WORK_MODIFY -> ChangeWorkCheckRequestDetailFragment()
                WorkCategory.PLAN -> ChangeWorkPlanRequestDetailFragment()
                WorkCategory.WORK_HOLIDAY -> HolidayWorkRequestDetailFragment()
                WorkCategory.OVERWORK -> OverWorkRequestDetailFragment()
                else -> {
                    fragment.openDocumentFragment(request)
                    return
                }
            }
            val bundle = Bundle()
            // The chosen detail fragment receives the approval document number under the key
            // documentNo.
            bundle.putLong("documentNo", request.approvalDocumentNo)
            target.setArguments(bundle)
            fragment.showFragmentWithTag(target)
        } else {
            fragment.openDocumentFragment(request)
        }
    }

    override fun getRequests(yearMonth: YearMonth): List<ResponseWorkRequest> {
        val monthRequestMap = fragment.viewModel.workRequestCache
        // A month missing from the cache yields an empty list instead of null.
        val requests = monthRequestMap.get(yearMonth) ?: emptyList()
        return requests
    }
}
