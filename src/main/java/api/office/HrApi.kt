/*
 * Declares read-only Retrofit endpoints for HR data: employees, jobs, positions, organizations and
 * members. Lookups by office user number go through the same list routes with a filter query, so
 * they also return lists.
 */
package api.office

import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.hr.ResponseEmployer
import kr.co.solvemex.office.network.model.hr.ResponseMember
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import kr.co.solvemex.office.network.model.hr.ResponsePositionOrJob
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface HrApi {

    @GET("employees")
    fun getEmployees(
        @Query("fields") fields: String,
        @Query("page[limit]") limit: Int
    ): Call<BaseResponse<List<ResponseEmployer>>>

    /**
     * Filters by office user number but still yields a list, so callers must handle an empty
     * result or more than one match.
     */
    @GET("employees")
    fun getEmployeeByOfficeUserNo(
        @Query("fields") fields: String,
        @Query("filter[office_user_no]") id : String
    ):Call<BaseResponse<List<ResponseEmployer>>>

    @GET("jobs")
    fun getJobs(@Query("page[limit]") limit: Int): Call<BaseResponse<List<ResponsePositionOrJob>>>

    /**
     * Kotlin callers that omit the argument send a limit of 1000.
     */
    @GET("positions")
    fun listPositions(@Query("page[limit]") limit: Int = 1000): Call<BaseResponse<List<ResponsePositionOrJob>>>

    @GET("organizations")
    fun getOrganizations(): Call<BaseResponse<List<ResponseOrganization>>>

    @GET("members")
    fun getMembers(): Call<BaseResponse<List<ResponseMember>>>

    @GET("members")
    fun getMembersByOfficeUserNo(@Query("filter[office_user_no]") id: String): Call<BaseResponse<List<ResponseMember>>>
}
