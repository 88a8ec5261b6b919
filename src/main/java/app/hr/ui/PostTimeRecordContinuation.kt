/*
 * Posts a GPS time record of the given type and location through the work repository, passing the
 * info's canAllowedOutSide flag as the user agreement. Both outcomes log a LogRecord through
 * BookmarkManager. Failure forwards reason and code to onFailure; success updates workInfoLiveData
 * before calling onSuccess.
 */
package app.hr.ui

import android.location.Location
import app.attendance.WorkRecordType
import app.log.BookmarkManager
import app.log.LogRecord
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.ui.hr.WorkCheckViewModel

suspend fun WorkCheckViewModel.requestPostTimeRecord(
    type: WorkRecordType,
    location: Location,
    info: ResponseWorkInfo,
    onSuccess: () -> Unit,
    onFailure: (String?, String?) -> Unit,
) {
    workRepository.requestPostTimeRecord(
        recordType = type,
        location = location,
        userAgreement = info.canAllowedOutSide,
        successCallback = { workInfo ->
            BookmarkManager.getInstance().setS3Data(
                LogRecord(workInfo, "GPS Time Record", 2)
            )
            workInfo?.let { info ->
                workInfoLiveData.value = info
                // When the returned info is null, the record is still logged but neither callback
                // runs.
                onSuccess()
            }
        },
        errorCallback = { reason, code ->
            BookmarkManager.getInstance().setS3Data(
                LogRecord(code, "GPS Time Record", 2)
            )
            onFailure(reason, code)
        },
    )
}
