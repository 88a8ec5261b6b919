/*
 * Wraps the time-check API for attendance: account validation, work info, manager check, record
 * types, work places, and posting time records. Each lookup enqueues a call and hands it to a
 * small callback class that unwraps the response for the caller's lambda. The two posting methods
 * are suspend functions that run in three steps. First they check on the IO dispatcher whether the
 * device location lies in a registered work place. Next they refuse an outside-work record unless
 * the user agreed. Last they send encrypted fields with the stored account key and the device id.
 */
package app.repository

import android.content.Context
import android.location.Location
import api.office.TimeCheckApi
import app.attendance.WorkRecordType
import app.util3.TextUtils2.isYes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.BaseRequest
import kr.co.solvemex.office.network.model.hrtimecheck.RequestETCTimeRecord
import kr.co.solvemex.office.network.model.hrtimecheck.RequestTimeRecord
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseETCTimeRecordType
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkInfo
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseWorkPlace
import kr.co.solvemex.office.network.model.hrtimecheck.ResponseGlobalWorkPlace
import timecheck.TimeCheckSession

/**
 * encryptionProvider encrypts request fields and supplies the device id sent as key. context is
 * passed to every callback for string lookups.
 */
class HrTimeCheckRepository(
    val context: Context,
    val hrTimeCheckService: TimeCheckApi,
    val mainRepository: HrWorkRepository,
    private val encryptionProvider: TimeCheckSession
) {

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // Account
    ////////////////////////////////////////////////////////////////////////////////////////////////

    fun validateAccountKey(callback: (Boolean?) -> Unit) {
        // The account key is read from prefs on each call, so a key stored later is used on the
        // next check.
        hrTimeCheckService.checkAccountValid(OfficeApp.prefs.accountKey)
            .enqueue(ValidAccountKeyCallback(callback, context))
    }

    /**
     * The lookups below share one pattern: enqueue asynchronously and deliver only the unwrapped
     * result through the named callback class.
     */
    fun requestWorkInfo(callback: (ResponseWorkInfo) -> Unit) =
        hrTimeCheckService.getWorkInfo().enqueue(WorkInfoCallback(callback, context))

    fun checkIsCommuteManager(callback: (Boolean) -> Unit) =
        hrTimeCheckService.getIsCommuteManager().enqueue(ManagerCheckCallback(callback, context))

    fun requestTimeRecordTypes(callback: (List<ResponseETCTimeRecordType>) -> Unit) =
        hrTimeCheckService.getWorkStatusType().enqueue(TimeRecordTypeListCallback(callback, context))

    fun requestGlobalWorkPlaces(callback: (List<ResponseGlobalWorkPlace>) -> Unit) =
        hrTimeCheckService.getWorkGlobalPlaces().enqueue(GlobalWorkPlaceListCallback(callback, context))

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 위치/출퇴근 기록
    ////////////////////////////////////////////////////////////////////////////////////////////////

    /**
     * 전체 직업장을 가져옴.
     * */
    fun requestWorkPlaces(callback: (workPlaces: List<ResponseWorkPlace>) -> Unit, errorCallback: ((Int) -> Unit)?) {
        // errorCallback may be null, in which case WorkPlaceCallback leaves errors to the base
        // handling.
        hrTimeCheckService.getWorkPlaces()
            .enqueue(WorkPlaceCallback(callback, errorCallback, context))
    }

    /**
     * Posts an extra record type. Outside work needs user agreement only when the type counts as
     * work, that is, when includeWork is yes.
     */
    suspend fun requestPostETCTimeRecord(
        recordType: ResponseETCTimeRecordType, location: Location, userAgreement: Boolean,
        successCallback: (ResponseWorkInfo?) -> Unit,
        errorCallback: (message: String?, data: String?) -> Unit
    ) {
        // Any exception while checking the location aborts with the generic error, and no request
        // is sent.
        val isInWorkPlace = try {
            withContext(Dispatchers.IO) {
                checkCurrentLocationInRegisteredWorkPlace(location)
            }
        } catch (e: Exception) {
            errorCallback(null, context.getString(R.string.error_host_go_to_out_to_work))
            return
        }

        val isOutToWork = !isInWorkPlace
        // Non-short-circuit and evaluates all three operands. Example: agreement false, outside,
        // includeWork yes gives an alert; agreement true always proceeds.
        if (!userAgreement and isOutToWork and recordType.includeWork.isYes()) {
            errorCallback(null, context.getString(R.string.for_out_to_work_alert))
            return
        }

        // The id and the outside flag are encrypted. The flag is "Y" when the location was not in
        // a work place, otherwise "N".
        val body =
            RequestETCTimeRecord(
                id = encryptionProvider.encrypt(recordType.id),
                outside = encryptionProvider.encrypt(if (isOutToWork) "Y" else "N"),
                accountKey = OfficeApp.prefs.accountKey,
                key = encryptionProvider.deviceId
            )
        // EtcTimeRecordCallback reports success or a 403/generic error through the same two
        // lambdas passed in here.
        hrTimeCheckService.recordEtcTime(BaseRequest(body)).enqueue(
            EtcTimeRecordCallback(successCallback, errorCallback, context))
    }

    /**
     * Posts a regular clock record. Unlike the ETC variant, every type needs agreement when
     * outside a work place.
     */
    suspend fun requestPostTimeRecord(
        recordType: WorkRecordType,
        location: Location,
        userAgreement: Boolean,
        successCallback: (ResponseWorkInfo?) -> Unit,
        errorCallback: (message: String?, data: String?) -> Unit
    ) {
        // Same location check and failure handling as requestPostETCTimeRecord.
        val isInWorkPlace = try {
            withContext(Dispatchers.IO) {
                checkCurrentLocationInRegisteredWorkPlace(location)
            }
        } catch (e: Exception) {
            errorCallback(null, context.getString(R.string.error_host_go_to_out_to_work))
            return
        }

        val isOutToWork = !isInWorkPlace
        if (!userAgreement && isOutToWork) {
            errorCallback(null, context.getString(R.string.for_out_to_work_alert))
            return
        }

        // The record type's numeric code is turned into a string before encryption.
        val body =
            RequestTimeRecord(
                type = encryptionProvider.encrypt(recordType.code.toString()),
                outside = encryptionProvider.encrypt(if (isOutToWork) "Y" else "N"),
                accountKey = OfficeApp.prefs.accountKey,
                key = encryptionProvider.deviceId
            )
        // TimeRecordCallback splits a 403 from other errors in the same way as the ETC path.
        hrTimeCheckService.recordTime(BaseRequest(body)).enqueue(TimeRecordCallback(successCallback, errorCallback, context))
    }

}
