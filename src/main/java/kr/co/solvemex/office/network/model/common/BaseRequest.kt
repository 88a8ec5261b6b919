/*
 * Generic request wrapper that nests any payload under a single data field.
 */
package kr.co.solvemex.office.network.model.common

data class BaseRequest<T>(
        val data: T
)
