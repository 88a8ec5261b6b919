/*
 * Declares Retrofit calls for payslips and pay management: a yearly list, a single payslip by id,
 * a usage check, account verification and a PDF download. All except the PDF call parse JSON into
 * BaseResponse. The PDF call returns a raw ResponseBody, so no converter touches the bytes.
 */
package api.office

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.pay.RequestAccountVerity
import kr.co.solvemex.office.network.model.pay.ResponsePaymentToken
import kr.co.solvemex.office.network.model.pay.ResponsePayslip
import kr.co.solvemex.office.network.model.pay.ResponseUsePayManagement

/**
 * listPayslips sends the year as an equality filter and the month ordering under the key
 * sort[1][month]. verifyAccount posts its body as JSON and yields a ResponsePaymentToken. The
 * caller of downloadPayslipPdf must read and close the ResponseBody stream.
 */
interface PayApi {

    /**
     * 월별 급여 정보 목록 가져오기
     */
    @GET("payslips")
    fun listPayslips(@Query("filter[year][eq]") year:Int,
                                @Query("sort[1][month]") sortMonth: String): Call<BaseResponse<List<ResponsePayslip>>>

    /**
     * 페이 관리 이용
     */
    @GET("managements/usage")
    fun getPayManagementUsage(): Call<BaseResponse<ResponseUsePayManagement>>

    /**
     * 급여 정보 상세보기
     */
    @GET("payslips/{id}")
    fun getPayslip(@Path("id") id:Long): Call<BaseResponse<ResponsePayslip>>

    /**
     * 계좌 인증
     */
    @POST("managements/accounts/verify")
    fun verifyAccount(@Body accountVerity: RequestAccountVerity): Call<BaseResponse<ResponsePaymentToken>>

    /**
     * 급여명세서 PDF 다운로드
     */
    @GET("payslips/{id}/download/pdf")
    fun downloadPayslipPdf(@Path("id") id:Long): Call<ResponseBody>
}
