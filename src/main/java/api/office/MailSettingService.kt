package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.mail.ResponseMailSetting
import retrofit2.Call
import retrofit2.http.GET

/**
 * Returns the current user's mail settings. The call takes no parameters.
 */
interface MailSettingService {
    @GET("settings/mails")
    fun getMailSettings(): Call<BaseResponse<ResponseMailSetting>>
}
