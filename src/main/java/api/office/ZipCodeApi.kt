package api.office

import kr.co.solvemex.office.network.model.setting.ResponseZipCodeList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Zip code search; the answer is XML (read with TikXml), ten addresses a page.
 */
interface ZipCodeApi {

    /**
     * 우편번호 검색
     */
    @GET("zipcodes")
    fun searchZipcode(@Query("keyword") keyword: String, @Query("page") page: Int): Call<ResponseZipCodeList>
}
