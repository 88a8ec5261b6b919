/*
 * Sends the changed account info and wraps the call's outcome with CallUtil.toResult.
 */
package app.repository

import app.util.CallUtil
import kr.co.solvemex.office.network.model.account.RequestChangeMyInfo

suspend fun ProfileImageRepository.requestChangeMyInfo(requestChangeMyInfo: RequestChangeMyInfo) =
    CallUtil.toResult(accountService.changeMyInfo(requestChangeMyInfo))
