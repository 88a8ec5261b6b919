/*
 * Response resource carrying both attributes and relationships, each annotated with its b_2 key
 * string.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

@Suppress("unused")
class JSONApiResponseAllData<T, K>(
    type: String,
    id: String,
    @b_2("attributes")
    val attribute: T,
    @b_2("relationships")
    val relationship: K
) : JSONApiResponse(type = type, id = id)
