/*
 * Declares one Retrofit GET on users that filters by office account number. Each returned user is
 * nested inside a JSONApiResponseAttribute within the BaseResponse list.
 */
package api.office

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.common.JSONApiResponseAttribute
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

/**
 * The argument is non-null, so the filter[office_account_no] parameter is sent on every call.
 */
interface UserApi {

    /**
     * 사용자 계정 정보 가져오기
     */
    @GET("users")
    fun listUsers(@Query("filter[office_account_no]") no:String): Call<BaseResponse<List<JSONApiResponseAttribute<ResponseUser>>>>

}
