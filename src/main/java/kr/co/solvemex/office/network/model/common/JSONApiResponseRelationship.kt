/*
 * Response resource adding a relationships payload to type and id, without attributes.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

@Suppress("unused")
open class JSONApiResponseRelationship<K>(type: String, id: String, @b_2("relationships") val relationship: K) :
    JSONApiResponse(type, id)
