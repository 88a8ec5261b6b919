/*
 * Request carrying attributes only; relationships keep the base default null.
 */
package kr.co.solvemex.office.network.model.common

@Suppress("unused")
class JSONApiRequestAttribute<T>(type: String, id: String? = null, attribute: T) :
    JSONApiRequest<T, Any?>(type, id, attribute)
