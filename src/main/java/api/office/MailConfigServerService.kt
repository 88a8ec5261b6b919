/*
 * A one-call Retrofit service; the request goes out only when the returned Call is executed or
 * enqueued.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailSetting
import retrofit2.Call
import retrofit2.http.GET

/**
 * Returns the current user's mail settings. The call takes no parameters.
 */
interface MailConfigServerService {
    /**
     * The path is relative, and the settings arrive wrapped in BaseResponse.
     */
    @GET("settings/mails")
    fun getMailSetting(): Call<BaseResponse<ResponseMailSetting>>
}
