/*
 * Builds the base URLs of the back-end services and can redirect them, and every request of the
 * HTTP clients, to one server named by a system property. rewrite moves a URL's host into the path
 * under that server. original reverses this, so the interceptors can still tell which service a
 * rewritten request is for. The property is read on every call, so setting or clearing it takes
 * effect for the next URL built or request sent.
 */
package common

import office.types.MenuItem
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.Interceptor

/**
 * The hosts of the back end. By default the URLs name the hosts of the code; with the system
 * property `office.server` set (e.g. `http://127.0.0.1:18080`), every `https://HOST/REST` goes
 * to `<office.server>/HOST/REST` instead, so a start or a test can point the whole app at a
 * server on this machine. The network module's clients apply the same rewrite to every request.
 */
class ApiConfig {
    companion object {
        const val SERVER_PROPERTY = "office.server"

        /** The server that replaces every host, or null when the hosts are used as they are. */
        @JvmStatic
        val server: String?
            get() = System.getProperty(SERVER_PROPERTY)?.trim()?.trimEnd('/')?.takeIf { it.isNotEmpty() }

        /** [url] as the app sends it: under [server] when that is set, with the host kept as the first path segment. */
        @JvmStatic
        fun rewrite(url: String): String {
            val server = server ?: return url
            // A URL already under the server is left alone, so a base URL that is rewritten and
            // then passes serverInterceptor is not changed twice.
            if (url.startsWith("$server/")) return url
            val rest = when {
                url.startsWith("https://") -> url.removePrefix("https://")
                url.startsWith("http://") -> url.removePrefix("http://")
                else -> return url
            }
            return "$server/$rest"
        }

        /** [url] with the host it names: a URL under [server] is turned back into `https://HOST/REST`. */
        @JvmStatic
        fun original(url: HttpUrl): HttpUrl {
            // Only a URL on the server's own host and port is turned back; any other URL is
            // already original.
            val server = server?.toHttpUrlOrNull() ?: return url
            if (url.host != server.host || url.port != server.port) return url
            // The server's own path is stripped, so the first remaining segment is the original
            // host: a server path of /p with a request path of /p/HOST/a gives HOST/a.
            val rest = url.encodedPath.removePrefix(server.encodedPath.trimEnd('/')).trimStart('/')
            // A request to the server root has no host segment and stays as it is.
            if (rest.isEmpty()) return url
            val query = url.encodedQuery?.let { "?$it" } ?: ""
            // If the result does not parse, the URL given is returned.
            return "https://$rest$query".toHttpUrlOrNull() ?: url
        }

        /** Applies [rewrite] to every request of an HTTP client. */
        @JvmField
        val serverInterceptor = Interceptor { chain ->
            val request = chain.request()
            val url = request.url.toString()
            val rewritten = rewrite(url)
            // The request is rebuilt only when the URL actually changed.
            chain.proceed(if (rewritten == url) request else request.newBuilder().url(rewritten.toHttpUrl()).build())
        }

        /**
         * The environment part of the host names, put in front of the domain (empty for the
         * production hosts that the code names); [web] picks the web hosts rather than the API.
         */
        @JvmStatic
        fun urlPrefix(web: Boolean): String = ""

        /**
         * Each base URL ends with a slash, as Retrofit requires of a base URL, and passes through
         * rewrite.
         */
        @JvmStatic
        fun webmailBaseUrl(web: Boolean): String = rewrite("https://webmail-api.${urlPrefix(web)}portal.example/")

        @JvmStatic
        fun approvalBaseUrl(web: Boolean): String = rewrite("https://approval-api.${urlPrefix(web)}portal.example/")

        @JvmStatic
        fun fileBaseUrl(): String = rewrite("https://file-api.${urlPrefix(false)}portal.example/")

        @JvmStatic
        fun ixvoMexBaseUrl(web: Boolean): String = rewrite("https://ixvomex-api.${urlPrefix(web)}portal.example/")

        /** The web office: viewers, downloads and pages that the app opens with the web session. */
        @JvmStatic
        fun baseUrl(web: Boolean): String = rewrite(webOfficeUrl(web))

        /**
         * The app's own address that the office session's answers (the one-time code, then the web
         * session id) come back to; AuthRepository.extractQueryParam reads only that scheme.
         */
        @JvmStatic
        fun webSessionParameter(): String = "exampleapp://office-session"

        /** The key under which an attachment of [menu] is kept on the device: menu/id/file name. */
        @JvmStatic
        fun buildPath(menu: MenuItem, id: String, fileName: String): String = "${menu.menuKey}/$id/$fileName"

        /**
         * This helper returns the plain host without applying rewrite; baseUrl applies it.
         */
        private fun webOfficeUrl(web: Boolean) = "https://office.${urlPrefix(web)}groupware.example/"
    }
}
