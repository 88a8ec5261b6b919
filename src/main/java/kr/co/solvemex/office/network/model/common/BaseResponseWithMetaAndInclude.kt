/*
 * Extends the meta response with an optional included payload; meta is non-optional here.
 */
package kr.co.solvemex.office.network.model.common

class BaseResponseWithMetaAndInclude<M, T, N>(
    meta: M,
    data: T,
    val included: N? = null
) : BaseResponseWithMeta<M, T>(meta, data)
