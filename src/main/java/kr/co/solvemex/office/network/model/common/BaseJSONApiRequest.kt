/*
 * JSONApiRequest fixing both payload types to Any, carrying only type and id.
 */
package kr.co.solvemex.office.network.model.common

class BaseJSONApiRequest(
    type: String,
    id: String
) : JSONApiRequest<Any, Any>(
    type = type,
    id = id
)
