package kr.co.solvemex.office.network.model.approval

import com.google.gson.annotations.SerializedName

/**
 * A document linked to another: reqDocumentNo is the document holding the link, relatedDocumentNo
 * the linked one. Origin links point at the document this one was drafted from.
 */
data class ResponseRelatedDocument(
    val id: Long? = null,
    @SerializedName("document_no")
    val reqDocumentNo: Long? = null,
    @SerializedName("related_document_no")
    val relatedDocumentNo: Long,
    @SerializedName("document_code")
    val documentCode: String? = null,
    val title: String? = null,
    @SerializedName("is_origin")
    val isOrigin: Boolean = false
) {
    /** A link to a document picked on the write screen, not saved yet. */
    constructor(document: ResponseDocument) : this(
        relatedDocumentNo = document.id,
        documentCode = document.documentCode,
        title = document.title
    )
}
