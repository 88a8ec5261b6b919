/*
 * Builds the OkHttp clients that the services use; each call returns a new client with its own
 * interceptor chain. Interceptors run in the order they are added. DynamicHostInterceptor, on the
 * file client only, picks the host; AuthorizationInterceptor adds credentials; and
 * ApiConfig.serverInterceptor runs last to move the request under the configured server. Because
 * base URLs may already be rewritten, both earlier interceptors look at ApiConfig.original to see
 * the real host and path.
 */
package com.google.gson.internal

import android.content.Context
import app.network.SessionExpiredException
import common.ApiConfig
import kr.co.solvemex.office.OfficeApp
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * The app's network module (the DI component knows it by this name): the HTTP clients of the
 * Retrofit services. Every client sends its requests through the `office.server` setting of
 * [ApiConfig], so the hosts written in the DI component follow it too.
 */
class b_2 {
    /** The default client: the user's `Authorization: Bearer` header on every office request. */
    fun d(context: Context): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(AuthorizationInterceptor(context))
        .addInterceptor(ApiConfig.serverInterceptor)
        .build()

    /** The file transfer client: authorized, and sent to the host of the current upload key or download link. */
    fun f(context: Context): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(DynamicHostInterceptor)
        .addInterceptor(AuthorizationInterceptor(context))
        .addInterceptor(ApiConfig.serverInterceptor)
        .build()

    /** The client of outside services (Kakao local search): no office credentials. */
    fun g(): OkHttpClient = OkHttpClient.Builder()
        .addInterceptor(ApiConfig.serverInterceptor)
        .build()

    /**
     * Adds `Authorization: Bearer <token>`, refreshing an expired token first; a token that can't
     * be refreshed ends the request with [SessionExpiredException]. Requests that carry their own
     * credentials go out as they are: those with an Authorization header, those to the
     * authorization server, and those made before any sign-in. The app version check needs none:
     * the splash screen makes it before it refreshes the token itself (SplashViewModel.gotoNextPage).
     */
    private class AuthorizationInterceptor(private val context: Context) : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            val prefs = OfficeApp.prefs
            // Any one of these conditions lets the request through untouched; the last one means
            // no tokens are stored, so there is nothing to send.
            if (request.header("Authorization") != null ||
                ApiConfig.original(request.url).host.startsWith("auth-api.") ||
                ApiConfig.original(request.url).encodedPath.startsWith("/versions/") ||
                (prefs.accessToken.isEmpty() && prefs.refreshToken.isEmpty())
            ) {
                return chain.proceed(request)
            }
            // A null value ends the call with SessionExpiredException instead of sending the
            // request without credentials.
            val authorization = prefs.getAuthorizationValue(context, false) ?: throw SessionExpiredException()
            return chain.proceed(request.newBuilder().header("Authorization", authorization).build())
        }
    }

    /** Sends file transfers to the scheme, host and port of OfficeApp.dynamicHost, with its query, once it is set. */
    private object DynamicHostInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // Reading dynamicHost throws until it is first assigned; that case, or a value that
            // does not parse as a URL, leaves the request unchanged.
            val dynamic = try {
                OfficeApp.dynamicHost
            } catch (e: UninitializedPropertyAccessException) {
                null
            }?.toHttpUrlOrNull() ?: return chain.proceed(request)
            // Starts from the original URL, so the request's path and query are kept while the
            // scheme, host and port are swapped; serverInterceptor still runs after this.
            val url = ApiConfig.original(request.url).newBuilder()
                .scheme(dynamic.scheme)
                .host(dynamic.host)
                .port(dynamic.port)
            // The dynamic URL's query parameters are appended to the request's own, so a name
            // present in both ends up twice.
            for (name in dynamic.queryParameterNames) {
                dynamic.queryParameterValues(name).forEach { url.addQueryParameter(name, it) }
            }
            return chain.proceed(request.newBuilder().url(url.build()).build())
        }
    }
}
