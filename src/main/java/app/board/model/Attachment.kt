/*
 * Parcelable attachment metadata that also tracks upload progress and whether the item may be
 * deleted. A secondary constructor builds one from an approval document attach response.
 */
package app.board.model

import android.os.Parcelable
import app.util3.TextUtils2
import app.util3.TextUtils2.getFileExtension
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.network.model.approval.ResponseDocumentAttach

@Parcelize
data class Attachment(
    var id: String = "",
    var fileName: String = "",
    var fileSize: Long = 0,
    var partNo: String = "",
    var thumbnailUrl: String = "",
    var isCid: Boolean = false,
    var contentType: String = "",
    var isUploading: Boolean = false,
    var isUpload: Boolean = false,
    var uploadCompleteLength: Long = 0,
    var tempId: Long = 0,
    var isDeletable: Boolean = true,
) : Parcelable {

    /**
     * 오피스 문서(확장자 기준)인지 확인한다.

     */
    fun isOfficeDocument(): Boolean {
        // Lowercasing the extension lets names such as "Report.DOCX" match too.
        return when (fileName.getFileExtension().lowercase()) {
            "doc", "hwp", "ppt", "xls", "docx", "pptx", "xlsx" -> true
            else -> false
        }
    }

    /**
     * Deletable only when the response allows it and the view is not read-only; all other fields
     * keep their defaults.
     */
    constructor(item: ResponseDocumentAttach, readOnly: Boolean) : this(
        id= item.id.toString(),
        fileName =item.fileName,
        fileSize = item.fileSize,
        isDeletable = item.isDeletable && !readOnly
    )
}
