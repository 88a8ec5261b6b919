/*
 * Declares Retrofit calls to the Kakao Local API: address search and keyword search with a page
 * number, and lookup of an address from coordinates. Each method returns a Call that runs only
 * when the caller executes or enqueues it.
 */
package api.office

import kr.co.solvemex.office.network.model.kakao.KakaoBaseResponseWithMeta
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoAddressPlace
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoGeoLocation
import kr.co.solvemex.office.network.model.kakao.ResponseKakaoKeywordPlace
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface KakaoPlaceService {
    @GET("search/address.json")
    fun searchAddress(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<KakaoBaseResponseWithMeta<List<ResponseKakaoAddressPlace>>>

    @GET("search/keyword.json")
    fun searchKeyword(
        @Query("query") query: String,
        @Query("page") page: Int
    ): Call<KakaoBaseResponseWithMeta<List<ResponseKakaoKeywordPlace>>>

    /**
     * The x parameter carries longitude and y carries latitude, so swapping the two arguments
     * looks up a different point.
     */
    @GET("geo/coord2address.json")
    fun getCoordToAddress(
        @Query("x") longitude: Double,
        @Query("y") latitude: Double
    ): Call<ResponseKakaoGeoLocation>
}
