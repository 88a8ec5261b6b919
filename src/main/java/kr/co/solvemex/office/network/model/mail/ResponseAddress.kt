/*
 * Holds one address entry: a required number plus a nullable email, name and sharing level.
 */
package kr.co.solvemex.office.network.model.mail

import office.types.SharingLevel

data class ResponseAddress(
    val no: Long,
    val email: String?,
    val name: String?,
    val type: SharingLevel?,
)
