package kr.co.solvemex.office.network.model.common

/**
 * Data defaults to null, so callers must handle an absent payload.
 */
open class BaseResponse<T>(
        val data: T? = null
) {
    /** The payload as the type the caller expects. */
    @Suppress("UNCHECKED_CAST")
    @JvmName("getDataAs")
    fun <R> getData(): R? = data as R?
}
