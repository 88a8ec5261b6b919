/*
 * Like ResponseBaseError but holds a nullable list of errors under the same key.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

open class ResponseBaseErrorList<T>(
    @b_2("errors")
    val errorList: List<SolvemexError<T>>?
)
