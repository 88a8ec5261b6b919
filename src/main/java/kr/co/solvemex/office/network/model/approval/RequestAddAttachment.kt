/*
 * Request body listing the numbers of files to add as attachments.
 */
package kr.co.solvemex.office.network.model.approval

import j7.b_2

data class RequestAddAttachment(
    @b_2("file_nos") val fileNoList: List<Long>
)
