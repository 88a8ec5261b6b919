/*
 * Carries the non-null upload path returned after an image upload.
 */
package kr.co.solvemex.office.network.model.ixvomex

data class ResponseUploadImage(
    val uploadPath: String
)
