/*
 * Wraps one nullable SolvemexError, annotated with the b_2 key errors.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

open class ResponseBaseError<T>(
    @b_2("errors")
    val error: SolvemexError<T>?
)
