/*
 * BaseResponse adding an optional meta object alongside the inherited data payload.
 */
package kr.co.solvemex.office.network.model.common

open class BaseResponseWithMeta<M, T>(
    val meta: M? = null,
    data: T
) : BaseResponse<T>(data = data)
