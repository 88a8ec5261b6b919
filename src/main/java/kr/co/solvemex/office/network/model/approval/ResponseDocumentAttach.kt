/*
 * Describes one attachment of a drafted approval document as returned by the server, with two
 * derived flags: whether it may be deleted, and whether its file type marks it as the origin.
 */
package kr.co.solvemex.office.network.model.approval

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

// 전자결재 기안문 상세정보 응답(첨부파일)
@Keep
data class ResponseDocumentAttach(

    val id: Long,
    @SerializedName("file_name")
    val fileName: String,
    @SerializedName("file_size")
    val fileSize: Long,
    @SerializedName("delete_action")
    val deleteAction: String,

    // 파일 종류
    @SerializedName("file_type")
    val fileType: String
) {
    // 삭제 가능여부
    val isDeletable: Boolean
        get() = deleteAction.isYes()

    /**
     * True only when fileType matches exactly, including case; any other value gives false.
     */
    val isOrigin: Boolean
        get() {
            return fileType == "CIRCULATION"
        }

}
