/*
 * Response resource adding a non-null attributes payload to type and id.
 */
package kr.co.solvemex.office.network.model.common

import j7.b_2

@Suppress("unused")
open class JSONApiResponseAttribute<T>(type: String, id: String, @b_2("attributes") val attribute: T) :
    JSONApiResponse(type, id)
