/*
 * Request body whose only field is a title string.
 */
package kr.co.solvemex.office.network.model.file

data class RequestMakeDir(
        val title : String
)
