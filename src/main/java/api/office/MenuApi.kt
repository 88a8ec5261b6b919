/*
 * Declares one parameterless Retrofit GET on personal/menu that yields the menu list wrapped in
 * BaseResponse.
 */
package api.office

import retrofit2.Call
import retrofit2.http.GET
import kr.co.solvemex.office.network.model.common.BaseResponse
import kr.co.solvemex.office.network.model.menu.ResponseMenu

interface MenuApi {

    /**
     * 메뉴 정보
     */
    @GET("personal/menu")
    fun listMenus(): Call<BaseResponse<List<ResponseMenu>>>

}
