package app.repository

import android.content.Context
import api.office.ZipCodeApi
import kr.co.solvemex.office.network.model.setting.ResponseZipCodeList
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Holds the context and zip code API together. The context may be null.
 */
class ZipcodeSearchHolder(
    val context: Context?,
    val searchZipcodeServerService: ZipCodeApi
) {
    /**
     * One page of addresses for [keyword]; the callback gets the parsed answer, which carries
     * either the page or the server's error. A failed request calls nothing.
     */
    fun searchZipcode(page: Int, keyword: String, callback: (ResponseZipCodeList) -> Unit) {
        searchZipcodeServerService.searchZipcode(keyword, page).enqueue(object : Callback<ResponseZipCodeList> {
            override fun onResponse(call: Call<ResponseZipCodeList>, response: Response<ResponseZipCodeList>) {
                response.body()?.let(callback)
            }

            override fun onFailure(call: Call<ResponseZipCodeList>, t: Throwable) {}
        })
    }
}
