package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Expects one error object under the errors key, nullable.
 */
open class ResponseBaseError<T>(
    @SerializedName("errors")
    val error: SolvemexError<T>?
)
