/*
 * Base resource identity made of a non-null type and id.
 */
package kr.co.solvemex.office.network.model.common

@Suppress("unused")
open class JSONApiResponse(
    val type: String,
    val id: String
)
