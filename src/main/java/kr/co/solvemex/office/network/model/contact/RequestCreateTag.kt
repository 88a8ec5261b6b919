/*
 * Request body creating a tag from a label and a name.
 */
package kr.co.solvemex.office.network.model.contact

data class RequestCreateTag(
    val label: String,

    val name: String
)
