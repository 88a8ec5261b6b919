/*
 * Holds one approval document as read from the server, adds derived flags, a display title and
 * attachment URLs, and passes the document between Android components as a Parcelable. convertDate
 * is filled only when init() is called. writeToParcel does not carry it, so a copy rebuilt by
 * CREATOR has it null until init() runs again. writeToParcel and createFromParcel must read and
 * write the same fields in the same order. Nullable numbers and enums are preceded by an int
 * marker that says whether a value follows.
 */
package kr.co.solvemex.office.network.model.approval

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import app.approval2.ActionCode
import app.approval2.ApprovalLineType
import app.approval2.ApprovalRouteKind
import app.approval2.DocumentFilter
import app.approval2.DocumentState
import j7.b_2
import kr.co.solvemex.office.R
import common.ApiConfig
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import app.util3.TextUtils2.newlinesToHtmlText
import app.util3.TextUtils2.parseDate
import java.util.Date

/**
 * createFromParcel passes its values by position, so reordering, adding or removing constructor
 * parameters means changing both parcel methods to match. The var fields are the ones callers may
 * update after loading.
 */
data class ResponseDocument(
    val id: Long,
    @b_2("document_type")
    val documentType: String = "",
    @b_2("document_code")
    val documentCode: String? = "",
    @b_2("approval_method")
    val approvalMethod: ApprovalRouteKind? = null,
    val title: String = "",
    @b_2("register_no")
    val registerNo: Long = 0,
    @b_2("register_name")
    val registerName: String? = "",
    // 결재서식
    @b_2("form_no")
    val formNo: Long = 0,
    @b_2("form_title")
    val formTitle: String = "",

    // 문서 등록일자
    @b_2("regist_date")
    val registDate: String = "",
    @b_2("complete_date")
    val completeDate: String? = null,

    @b_2("attached_file_flag")
    var attachedFileFlag: String = "",
    @b_2("favorite_flag")
    var favoriteFlag: String = "",

    // 문서에 대한 접근 방법
    @b_2("approval_type")
    val approvalType: ApprovalLineType? = null,
    // 문서 리스트 분류
    @b_2("list_status")
    val listStatus: DocumentFilter? = null,
    @b_2("comment_count")
    var commentCount: Int? = null,

    @b_2("approval_user_no")
    val approvalUserNo: Long? = null,
    val status: DocumentState? = null,
    @b_2("node_id")
    var nodeId: Long? = null,
    @b_2("node_name")
    val nodeName: String? = null,

    val nodes: String? = null,

    @b_2("form_category")
    val formCategory: String? = null,
    @b_2("preserved_term")
    val preservedTerm: Int? = null,
    @b_2("security_level")
    val securityLevel: String? = null,
    @b_2("extra_content")
    val extraContent: String? = null,
    
    val content: String? = null,
    val actions: List<String>? = null
) : Parcelable {

    // init() 에서 registDate 를 파싱해 채운다
    var convertDate: Date? = null

    val isAttachFile: Boolean
        get() = attachedFileFlag.isYes()

    // Read from favoriteFlag on every access, so a setFavoriteFlag call shows up here at once.
    val isFavorite: Boolean
        get() = favoriteFlag.isYes()

    // A null listStatus gives false, as does any filter other than these two.
    val isCheckable: Boolean
        get() = listStatus == DocumentFilter.WAITING || listStatus == DocumentFilter.CHECK

    val isGabiaForm: Boolean
        get() = documentType == "gabia_iframe"


    // Call after construction and after every unparcel; until then convertDate is null.
    fun init() {
        // The pattern expects a value such as "2024-01-05 09:30:00" in registDate.
        convertDate = registDate.parseDate("yyyy-MM-dd HH:mm:ss", false)
    }

    // A null status gives false.
    val isReject: Boolean
        get() = status === DocumentState.RETURN

    fun isEnableViewableDepartment(): Boolean {
        // True for a null securityLevel and for every value except exactly "S".
        return "S" != securityLevel
    }

    // True only when actions holds the code ActionCode.get(2). A null or empty list gives
    // false.
    fun enableCancel(): Boolean {
        var actionCode: String? = null
        if (actions != null) {
            for (code in actions) {
                if (code == ActionCode.get(2)) {
                    actionCode = code
                    break
                }
            }
        }
        return actionCode != null
    }

    // The title is turned into HTML line breaks first, so the result is meant for HTML-capable
    // views.
    fun convertTitle(context: Context): String {
        var title: String = this.title.newlinesToHtmlText()
        // The emptiness check runs on the converted text. An empty title is replaced with the
        // not_exist_subject string resource.
        if (title.length == 0) {
            title = context.getString(R.string.not_exist_subject)
        }
        return title
    }

    // For id 42 and attachmentId "7" this gives the base URL followed by
    // "documents/42/attached-files/7".
    fun attachFileDownloadUrl(attachmentId: String): String {
        return ApiConfig.baseUrl(true) + "documents/" +
                id + "/attached-files/" + attachmentId
    }

    fun attachFileThumbnailUrl(attachmentId: String): String {
        // Same path as the download URL with "/thumbnail" added, for example
        // ".../attached-files/7/thumbnail".
        return attachFileDownloadUrl(attachmentId) + "/thumbnail"
    }

    fun setFavoriteFlag(favorite: Boolean) {
        // Writes the same two-letter form that isFavorite reads back through isYes.
        favoriteFlag = if (favorite) "Y" else "N"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The write order here is the read order in createFromParcel; a change on one side without
        // the other shifts every later field.
        dest.writeLong(id)
        dest.writeString(documentType)
        dest.writeString(documentCode)
        dest.writeParcelable(approvalMethod, flags)
        dest.writeString(title)
        dest.writeLong(registerNo)
        dest.writeString(registerName)
        dest.writeLong(formNo)
        dest.writeString(formTitle)
        dest.writeString(registDate)
        dest.writeString(completeDate)
        dest.writeString(attachedFileFlag)
        dest.writeString(favoriteFlag)
        // Nullable enums and numbers get a 0 marker for null or a 1 marker followed by the value.
        // Enums are written by constant name and restored with valueOf, so renaming a constant
        // breaks reading.
        if (approvalType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(approvalType.name)
        }
        if (listStatus == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(listStatus.name)
        }
        if (commentCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(commentCount!!)
        }
        if (approvalUserNo == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(approvalUserNo!!)
        }
        if (status == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(status.name)
        }
        if (nodeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(nodeId!!)
        }
        dest.writeString(nodeName)
        dest.writeString(nodes)
        dest.writeString(formCategory)
        if (preservedTerm == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(preservedTerm!!)
        }
        dest.writeString(securityLevel)
        dest.writeString(extraContent)
        dest.writeString(content)
        // A null list is written as a null marker, and createStringArrayList returns null for it,
        // so null and empty lists stay distinct.
        dest.writeStringList(actions)
    }

    companion object CREATOR : Parcelable.Creator<ResponseDocument> {
        override fun createFromParcel(source: Parcel): ResponseDocument {
            // Arguments follow the constructor's parameter order. The "!!" reads throw if a parcel
            // holds null where the field is non-null, such as title or registDate.
            return ResponseDocument(
                source.readLong(),
                source.readString()!!,
                source.readString(),
                source.readParcelable<ApprovalRouteKind>(ResponseDocument::class.java.classLoader),
                source.readString()!!,
                source.readLong(),
                source.readString(),
                source.readLong(),
                source.readString()!!,
                source.readString()!!,
                source.readString(),
                source.readString()!!,
                source.readString()!!,
                if (source.readInt() == 0) null else ApprovalLineType.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else DocumentFilter.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readInt(),
                if (source.readInt() == 0) null else source.readLong(),
                if (source.readInt() == 0) null else DocumentState.valueOf(source.readString()!!),
                if (source.readInt() == 0) null else source.readLong(),
                source.readString(),
                source.readString(),
                source.readString(),
                if (source.readInt() == 0) null else source.readInt(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<ResponseDocument?> {
            // Parcelable contract: an array of the requested size with every slot null.
            return arrayOfNulls(size)
        }
    }

}
