package kr.co.solvemex.office.network.model.common

import com.google.gson.annotations.SerializedName

/**
 * Same errors key as ResponseBaseError but read as a list.
 */
open class ResponseBaseErrorList<T>(
    @SerializedName("errors")
    val errorList: List<SolvemexError<T>>?
)
