/*
 * Holds only the uploadPath string for an inline file upload.
 */
package kr.co.solvemex.office.network.model.board

data class ResponseUploadFileOnInline(val uploadPath: String)
