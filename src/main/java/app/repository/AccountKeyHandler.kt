/*
 * Handles the answer to an account-key request. A non-null key is saved in the app preferences and
 * the callback gets true. A missing body or key, or any reported error, runs the base error
 * handling and gives the callback false.
 */
package app.repository

import android.content.Context
import app.network.NetworkCallback
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hr.ResponseAccountKey

class AccountKeyHandler(
    private val callback: (Boolean) -> Unit,
    context: Context
) : NetworkCallback<BaseResponse<ResponseAccountKey>>(context) {

    override fun onError(errorCode: Int, message: String?, body: Any?) {
        super.onError(errorCode, message, body)
        callback(false)
    }

    override fun onSuccess(o: BaseResponse<ResponseAccountKey>?) {
        val response = o
        val accountKey = response?.data?.accountKey

        if (response == null || accountKey == null) {
            // Missing data is turned into an error with code 400, so it takes the same path as a
            // server error and the callback still gets false exactly once.
            onError(400, null, null)
        } else {
            // Stores the account key together with the logged-in user's id
            OfficeApp.prefs.accountKey = accountKey
            OfficeApp.prefs.workAccountId = OfficeApp.loginUserData.id
            callback(true)
        }
    }
}
