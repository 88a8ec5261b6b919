/*
 * Builds the zip code search client, which reads XML answers through TikXml rather than Gson.
 */
package apifactory

import api.office.ZipCodeApi
import com.google.gson.internal.b_2
import common.ApiConfig
import com.tickaroo.tikxml.TikXml
import com.tickaroo.tikxml.retrofit.TikXmlConverterFactory
import retrofit2.Retrofit

/** Builds ZipCodeApi: the zip code search, answered in XML. */
object ZipcodeApiFactory {
    /**
     * exceptionOnUnreadXml(false) skips XML the model does not map instead of failing the parse;
     * no Context is taken because the client comes from networkModule.g().
     */
    @JvmStatic
    fun create(networkModule: b_2): ZipCodeApi = Retrofit.Builder()
        .baseUrl("https://zipcode-api.${ApiConfig.urlPrefix(false)}portal.example/")
        .addConverterFactory(TikXmlConverterFactory.create(TikXml.Builder().exceptionOnUnreadXml(false).build()))
        .client(networkModule.g())
        .build()
        .create(ZipCodeApi::class.java)
}
