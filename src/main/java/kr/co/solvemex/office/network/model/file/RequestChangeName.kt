/*
 * Request body whose only field is the new title string.
 */
package kr.co.solvemex.office.network.model.file

data class RequestChangeName(
        val title : String
)
