/*
 * Turns Retrofit callbacks into three outcomes: onSuccess for 2xx and 304 codes, a session-expiry
 * broadcast for most 401 responses, and onError for all other cases, including transport failures.
 * Error bodies go through handleErrorBody. It parses the JSON into one of three error models and
 * passes a title and message to onError, whose default shows a generic failure snackbar. UI
 * reactions are never made directly: sendSessionExpired and showSnackBar broadcast intents for
 * receivers to act on. Subclasses must implement onSuccess and may override onError and
 * onCanceled.
 */
package app.network

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import com.google.gson.Gson
import okhttp3.ResponseBody
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.common.ResponseApprovalError
import kr.co.solvemex.office.network.model.common.ResponseCommuteError
import kr.co.solvemex.office.network.model.common.ResponseError
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 네트워크 통신 시 발생하는 응답 처리를 위한 클래스
 * */
abstract class NetworkCallback<T>(val context: Context) : Callback<T> {

    override fun onResponse(call: Call<T>, response: Response<T>) {
        // Switches on the raw HTTP status. A 204 normally carries no body, so onSuccess must
        // accept null.
        when(response.raw().code) {
            HTTP_OK,   // 성공
            HTTP_CREATED,
            HTTP_ACCEPTED,
            HTTP_NO_CONTENT -> onSuccess(response.body() as T)
            HTTP_NOT_MODIFIED -> onSuccess(response.errorBody() as T)
            // pay-management-api 요청의 401 은 에러 바디로 처리하고, 그 외에는 세션 만료로 처리한다.
            HTTP_UNAUTHORIZED -> {
                // A 401 whose URL contains this path segment is handled as an ordinary error and
                // returns early, so its URL stays in dynamicRequestCallback. Any other 401
                // broadcasts session expiry.
                if (call.request().url.toString().contains("pay-management-api")) {
                    handleErrorBody(response.raw().code, response.errorBody())
                    return
                } else {
                    sendSessionExpired()
                }
            }
            else -> handleErrorBody(response.raw().code, response.errorBody())
        }

        // Removes this request's entry from the shared app-level map, keyed by the full request
        // URL string, once the response is handled.
        OfficeApp.dynamicRequestCallback.remove(call.request().url.toString())
    }

    open fun onCanceled() { }

    /**
     * A cancelled call only reaches onCanceled. Otherwise the failure becomes a code: 408 for a
     * socket timeout and 0 for anything else. That code goes to handleErrorBody with no body, and
     * then the call is cancelled.
     */
    override fun onFailure(call: Call<T>, t: Throwable) {
        var httpCode = 0

        if(call.isCanceled()) onCanceled()
        else {
            // Compares the exact exception class, so subclasses of these exceptions fall through
            // to code 0.
            when(t.javaClass) {
                UnknownHostException::class.java -> {
                    // An unknown host is reported as "not connected" only when the device has no
                    // usable network. With a connection it falls through to the generic error with
                    // code 0.
                    val connectivityManager =
                        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // From Android 10 on, the active network counts only if it has cellular, Wi-Fi
                    // or Ethernet transport. A null network or null capabilities gives false.
                    val result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        val network = connectivityManager.activeNetwork
                        val capabilities = connectivityManager.getNetworkCapabilities(network)
                        capabilities?.run {
                            hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                                    || hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                                    || hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        } ?: false
                    } else connectivityManager.activeNetworkInfo?.isConnected ?: false


                    if (!result) { // 단말의 네트워크가 연결되지 않았다는 메시지를 보여준다.

                        showSnackBar(context.getString(R.string.message_not_connected_network))
                        return
                    }
                }
                SocketTimeoutException::class.java -> httpCode = HTTP_CODE_TIMEOUT_IO
                // Session expiry skips both onError and call.cancel.
                SessionExpiredException::class.java -> {
                    sendSessionExpired()
                    return
                }
            }
            handleErrorBody(httpCode, null)
            call.cancel()
        }
    }

    /**
     * Reads the body as a string, which consumes it. Each later model is tried only if the
     * previous fromJson throws. If all three throw, getOrThrow rethrows and the catch calls
     * onError with nulls, which is also what a null body gets.
     */
    fun handleErrorBody(code: Int, responseBody: ResponseBody?) {
        if (responseBody != null) {
            try {
                Gson().run {
                    val json = responseBody.string()
                    // ResponseError, ResponseCommuteError, ResponseApprovalError 순서로 파싱을 시도한다.
                    val errorList = runCatching<Any?> { fromJson(json, ResponseError::class.java) }
                        .recoverCatching { fromJson(json, ResponseCommuteError::class.java) }
                        .recoverCatching { fromJson(json, ResponseApprovalError::class.java) }
                        .getOrThrow()

                    // For the approval model, the message key is passed as the title and its
                    // values as the message, which is why message is typed Any?.
                    when (errorList) {
                        is ResponseError -> {
                            // Only the first list entry is reported. A null or empty list gives a
                            // null title and message.
                            if (errorList.errorList.isNullOrEmpty()) {
                                onError(code, null, null)
                            } else {
                                val error = errorList.errorList!![0]
                                onError(code, error.title, error.message)
                            }
                        }
                        is ResponseCommuteError -> onError(code, errorList.error?.title, errorList.error?.message)
                        is ResponseApprovalError -> onError(code, errorList.error?.message?.key, errorList.error?.message?.values)
                        else -> onError(code, null, null)
                    }
                }
            } catch (e: Exception) {
                onError(code, null, null)
            }
        } else {
            onError(code, null, null)
        }
    }

    /**
     * The default ignores code, title and message and shows the generic failure text. Overrides
     * can use them.
     */
    open fun onError(code: Int, title: String?, message: Any?) {
        showSnackBar(context.getString(R.string.fail_message))
    }

    abstract fun onSuccess(result: T?)

    /**
     * 세션 만료 이벤트를 발생한다.
     * */
    fun sendSessionExpired() {
        Intent("kr.co.solvemex.office.SESSION_EXPIRE").apply {
            action = "kr.co.solvemex.office.SESSION_EXPIRE"
            // Setting the package limits delivery to receivers inside this app.
            `package` = context.packageName
            context.sendBroadcast(this)
        }
    }

    /**
     * Snackbar 를 보여지게 하기 위한 이벤트 발생 작업.
     * */
    fun showSnackBar(msg: String) {
        Intent("kr.co.solvemex.office.SHOW_SNACK_BAR").apply {
            action = "kr.co.solvemex.office.SHOW_SNACK_BAR"
            putExtra("message", msg)
            `package` = context.packageName
            context.sendBroadcast(this)
        }
    }

    companion object {
        // 현재 이값이 만들어지는 경우는 SocketTimeoutException 만 있을 뿐임.
        const val HTTP_CODE_TIMEOUT_IO = 408
        const val HTTP_OK = 200
        const val HTTP_CREATED = 201
        const val HTTP_ACCEPTED = 202
        const val HTTP_NO_CONTENT = 204
        const val HTTP_NOT_MODIFIED = 304
        const val HTTP_UNAUTHORIZED = 401
    }
}
