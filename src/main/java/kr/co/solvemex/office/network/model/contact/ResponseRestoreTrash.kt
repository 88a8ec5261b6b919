/*
 * Lists the Long ids the server reports as restored from trash.
 */
package kr.co.solvemex.office.network.model.contact

data class ResponseRestoreTrash(
    /** restored */
    val restored: List<Long>,
)
