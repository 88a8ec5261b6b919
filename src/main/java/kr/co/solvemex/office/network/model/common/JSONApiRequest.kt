package kr.co.solvemex.office.network.model.common

import j7.b_2

/**
 * The SerializedName names map these fields to the attributes and relationships keys.
 */
@Suppress("unused")
open class JSONApiRequest<T, K>(
    val type: String,
    val id: String? = null,
    @b_2("attributes")
    val attribute: T? = null,
    @b_2("relationships")
    val relationship: K? = null
)
