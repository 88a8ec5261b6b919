/*
 * Holds one mail's data for the list and reading screens, and passes it between Android components
 * as a Parcelable. The main secondary constructor turns a ResponseMail into display-ready values:
 * it formats dates for the list and the detail view, maps attachments, and inverts the server's
 * isNew flag into isRead. A second constructor fills only the approval fields. Helper members
 * derive the sender line, a subject fallback, and states that depend on the mail box or status.
 * writeToParcel and CREATOR.createFromParcel must stay in the same field order, because the parcel
 * is read back by position, with int flags before nullable objects and sizes before lists.
 */
package app.board.model

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import format.DateFormats
import app.util3.TextUtils2.parseIsoDate
import app.util3.TextUtils2.reformatIsoDate
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.mail.ResponseApprovalLog
import kr.co.solvemex.office.network.model.mail.ResponseMail
import kr.co.solvemex.office.network.model.mail.ResponseMailApproval
import kr.co.solvemex.office.network.model.mail.ResponseReceiptConfirm
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import office.types.MailBoxCode
import app.util3.TextUtils2
import app.util3.TextUtils2.extractBracketed
import app.util3.TextUtils2.stripTagsAndQuotes

/**
 * Every property has a default, so the approval-only constructor and other callers can leave
 * unused fields empty. The var properties (star, isRead, mailBoxId, labels, workers, comments,
 * userMap) are changed in place. equals and hashCode include them, so an item's hash changes after
 * such an edit.
 */
data class MailItem(

    val id: String = "",
    val content: String? = null,
    val fromAddress: String = "",
    val toAddress:  List<String> = emptyList(),
    val ccAddress: List<String> = emptyList(),
    val bccAddress: List<String> = emptyList(),
    val subject: String = "",
    val attach: Boolean = false,
    var star: Boolean = false,
    val receivedDateForList: String? = null,
    val receivedDateForRead: String? = null,
    val size: Long = 0,
    var attachments: List<Attachment>? = null,
    val returnPath: String? = null,
    var isRead: Boolean = true,
    var mailBoxId: String = "",
    val reservedDateForList: String? = null,
    val reservedDateForRead: String? = null,
    val isEncrypted: Boolean = false,
    val encryptInfo: List<ResponseMail.With.EncryptInfo>? = null,
    // 결재문서
    val approvalMail: ResponseMail.With.ApprovalMail? = null,
    val memo: String? = null,
    val receiptConfirm: ResponseReceiptConfirm.ReceiptConfirm? = null,

    val separate: Boolean = false,

    val isApproval: Boolean = false,
    val approvalLog: ResponseApprovalLog? = null,
    val approvers: List<ResponseUser>? = null,

    val status: String? = null,
    val accountId: String = "",
    var labelNo: Long = 0L,
    var labelName: String = "",
    val writeAccountNo: Long = 0L,
    val boardDepth: String = "",
    val kind: String = "",
    var commentCount: Int = 0,
    var workers: List<Worker> = arrayListOf(),
    var comments: List<Comment>? = null,

    var userMap: HashMap<String, ResponseUser>? = null,
    // 중요 메일 (목록의 중요 표시)
    val isImportant: Boolean = false

) : Parcelable {

    // Maps a server mail into an item. localMail becomes isApproval and users becomes approvers. A
    // null subject becomes "", and a subject of only spaces becomes "" after trim, so displayName
    // later shows the placeholder. status takes response.status first and falls back to the
    // approval mail's status only when that is null.
    constructor(
        context: Context,
        response: ResponseMail,
        mailBoxId: String,
        localMail: Boolean = false,
        users: List<ResponseUser>? = null
    ) : this(
        id = response.no.toString(),
        content = response.getRemoveStyleTagContent(),
        fromAddress = response.from,
        toAddress = response.toAddress,
        ccAddress = response.ccAddress,
        bccAddress = response.bccAddress,
        subject = response.subject?.trim() ?: "",
        attach = response.isAttach,
        star = response.isStar,
        receivedDateForList = response.receivedDate
            ?.let { it.parseIsoDate() }
            ?.let { DateFormats.formatListDate(it) },
        receivedDateForRead = response.receivedDate?.let {
            // The detail date uses a pattern read from string resources, so its layout follows the
            // context's resources. When receivedDate is null, both the list date and the detail
            // date stay null.
            it.reformatIsoDate(context.getString(R.string.format_mail_detail_date))
        },
        size = response.size,
        attachments = response.message?.attachments?.map { attachment ->
            Attachment(
                attachment.partId,
                attachment.name,
                attachment.size,
                isCid = attachment.isCid,
                contentType = attachment.contentType
            )
        }?.toMutableList(),
        returnPath = response.returnPath,
        isRead = !response.isNew,
        // 지정된 메일함이 없으면 응답의 메일함을 사용
        mailBoxId = if (mailBoxId.isEmpty()) response.mailBoxId ?: "" else mailBoxId,
        reservedDateForList = response.with?.reserveInfo?.reserveDate
            ?.let { it.parseIsoDate() }
            ?.let { DateFormats.formatListDate(it) },
        reservedDateForRead = response.with?.reserveInfo?.reserveDate?.let {
            // Reserved (scheduled) dates are formatted the same way as received dates. A non-null
            // reservedDateForList is what turns on scheduledText and scheduledAt below.
            it.reformatIsoDate(context.getString(R.string.format_mail_detail_date))
        },
        isEncrypted = response.with?.encrypted ?: false,
        encryptInfo = response.with?.encryptInfo,
        approvalMail = response.with?.approvalMail,
        memo = response.memo,
        receiptConfirm = response.with?.receiptConfirm,
        separate = response.with?.mailSendOption?.isSeparate ?: false,
        isImportant = response.isImportant,
        isApproval = localMail,
        approvalLog = response.approvalLog,
        approvers = users,
        status = response.status ?: response.with?.approvalMail?.status
    )

    // Builds an item that carries only approval data. id, addresses and subject stay at their
    // empty defaults, so mail-identity checks such as isShared return false.
    constructor(
        response: ResponseMailApproval,
        users: List<ResponseUser>?
    ) : this(
        memo = response.memo,
        approvalLog = response.approvalLog,
        approvers = users,
        status = response.status
    )

    // 본문 삽입(cid)이 아닌 첨부파일이 있는지 여부
    fun hasAttachments(): Boolean {
        // When attachments is null, the safe call gives null rather than an empty list, and
        // isNullOrEmpty covers both cases. For example, two attachments that are both cid leave an
        // empty list, so the method returns false.
        val filtered = (attachments?.filterNot { it.isCid })
        return filtered.isNullOrEmpty().not()
    }

    // The mail list rows (app/mail3/MailListAdapter)
    /** The sender's name for the row's address line; no mail response gives one apart from the address, which then shows. */
    val nickname: String? get() = null
    // hasAlarm is always false, whatever the item holds.
    val hasAlarm get() = false
    // Gives an empty string rather than null when no reserve date exists, so a list row can bind
    // it directly.
    val scheduledText get() = reservedDateForList ?: ""
    // scheduledAt is a flag, not a time value: it is 0 when there is no reserved list date and 1
    // otherwise.
    val scheduledAt get() = if (reservedDateForList == null) 0L else 1L

    fun getSenderDisplay(): String {
        // When stripping leaves nothing, the quote character is empty, so the result collapses to
        // just "<address>" with no empty quotes.
        return if (fromAddress.stripTagsAndQuotes().length == 0) {
            ""
        } else {
            "\""
        }.let { quote: String ->
            (if (returnPath.isNullOrEmpty()) {
                // This branch ignores the quote character and the stripping; only the spaces are
                // removed from fromAddress afterwards.
                fromAddress
            } else {
                // "이름" <주소>
                StringBuilder(quote).apply {
                    // The name is stripped again here; the first call above only picked the quote
                    // character.
                    append(fromAddress.stripTagsAndQuotes())
                    append(quote)
                    append('<')
                    // extractBracketed is applied to returnPath, and the result is wrapped in
                    // fresh angle brackets.
                    append(returnPath.extractBracketed())
                    append('>')
                }.toString()
            }).replace(" ", "")
        }
    }

    fun isShared(): Boolean {
        // The test is a case-sensitive prefix check on the box id, so an empty mailBoxId, as in
        // the approval-only constructor, gives false.
        return mailBoxId.startsWith("m")
    }

    fun displayName(context: Context): String = when (subject.isEmpty()) {
        // Only an empty subject gets the placeholder; the constructor's trim has already turned a
        // subject of only spaces into an empty one.
        true -> context.getString(R.string.not_exist_subject)
        else -> subject
    }

    fun isRestricted(): Boolean {
        // Both conditions must hold: the item sits in the WILL_SEND box and carries an approval
        // mail. Moving the item with moveToMailBox can change the result.
        return mailBoxId == MailBoxCode.WILL_SEND.code && approvalMail != null
    }

    // A secure mail went out encrypted with a password per recipient.
    fun isSecureMail() = !encryptInfo.isNullOrEmpty()

    // A null status is neither code, so the item is not blocked. status may come from the approval
    // mail when the response has none.
    val isBlocked get() = status == MailBoxCode.REJECT.code || status == MailBoxCode.WITHDRAW.code

    // Joins to, cc and bcc addresses in that order with ", ". When all three lists are empty, the
    // result is "".
    val recipientEmails get() = (toAddress + ccAddress + bccAddress).joinToString(", ")

    // listOfNotNull drops a null detail date, so an item without receivedDate gives only the
    // subject line, with no trailing newline.
    fun getDescription(context: Context) = listOfNotNull(displayName(context), receivedDateForRead).joinToString("\n")

    fun moveToMailBox(mailBoxId: String) {
        // Changes the box in place, which affects isShared, isRestricted, equality and hashCode.
        this.mailBoxId = mailBoxId
    }

    override fun describeContents(): Int {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0
    }
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MailItem> = object : Parcelable.Creator<MailItem> {
            override fun createFromParcel(parcel: Parcel): MailItem {
                // The arguments are positional and follow the constructor order, which must match
                // the write order in writeToParcel. Adding a field means inserting its read and
                // its write at the same position. Each !! relies on the writer having written a
                // non-null value for that property.
                return MailItem(
                    parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.createStringArrayList()!!,
                        parcel.readString()!!,
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readLong(),
                when (parcel.readInt() != 0) {
                    // A presence flag of 0 gives null, while a flag of 1 with a count of 0 gives
                    // an empty list. This keeps "no attachments loaded" distinct from "no
                    // attachments".
                    true ->
                        ArrayList<Attachment>().apply {
                            // The count is read once, before the elements, and repeat consumes
                            // exactly that many entries.
                            repeat(parcel.readInt()) {
                                // Elements are rebuilt through the parcelize creator for
                                // Attachment. The writer calls writeToParcel on each element
                                // directly, with no class name, so the reader must know the type.
                                add(parcelableCreator<Attachment>().createFromParcel(parcel))
                            }
                        }
                    else -> null
                },
                        parcel.readString(),
                        parcel.readInt() != 0,
                        parcel.readString()!!,
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readInt() != 0,
                when (parcel.readInt() != 0) {
                    true ->
                        ArrayList<ResponseMail.With.EncryptInfo> ().apply {
                                repeat(parcel.readInt()) {
                                    // Each encryption entry is read with its own CREATOR, in the
                                    // same order the writer looped over the list.
                                    add(ResponseMail.With.EncryptInfo.CREATOR.createFromParcel(parcel))
                                }
                            }
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    // A single nullable object is written as a flag followed by its body, with no
                    // count.
                    true -> ResponseMail.With.ApprovalMail.CREATOR.createFromParcel(parcel)
                    else -> null
                },
                        parcel.readString(),
                when (parcel.readInt() != 0) {
                    true ->
                        ResponseReceiptConfirm.ReceiptConfirm.CREATOR.createFromParcel(parcel)
                    else -> null
                },
                        parcel.readInt() != 0,
                        parcel.readInt() != 0,
                when (parcel.readInt() != 0) {
                    // The approval log follows the same flag-then-body layout as the approval
                    // mail.
                    true -> ResponseApprovalLog.CREATOR.createFromParcel(parcel)
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    true ->
                        ArrayList<ResponseUser>().apply {
                            repeat(parcel.readInt()) {
                                // Approvers are read as a flag, then a count, then that many
                                // users.
                                add(ResponseUser.CREATOR.createFromParcel(parcel))
                            }
                        }
                    else -> null
                },
                        parcel.readString(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readLong(),
                        parcel.readString()!!,
                        parcel.readString()!!,
                        parcel.readInt(),
                parcel.let {
                    // workers has no presence flag, so the first int here is already the count.
                    // This always yields a non-null list, which matches the writer.
                    ArrayList<Worker>().apply {
                        repeat(parcel.readInt()) {
                            add(Worker.CREATOR.createFromParcel(parcel))
                        }
                    }
                },
                when (parcel.readInt() != 0) {
                    true ->
                        ArrayList<Comment>().apply {
                            repeat(parcel.readInt()) {
                                // Comments use the flag-then-count layout and the parcelize
                                // creator, like attachments.
                                add(parcelableCreator<Comment>().createFromParcel(parcel))
                            }
                        }
                    else -> null
                },
                when (parcel.readInt() != 0) {
                    true ->
                        HashMap<String, ResponseUser>().apply {
                            repeat(parcel.readInt()) {
                                // Each map entry is a key string immediately followed by its user.
                                put(parcel.readString()!!, ResponseUser.CREATOR.createFromParcel(parcel))
                            }
                        }
                    else -> null
                },
                parcel.readInt() != 0)
            }

            override fun newArray(size: Int): Array<MailItem?> {
                // Returns an array of nulls of the requested size, as the Parcelable.Creator
                // contract expects.
                return arrayOfNulls(size)
            }
        }
    }

    // Writes the fields in the exact order createFromParcel reads them. Nullable strings go
    // through writeString, which can carry null. Nullable objects and lists get an int flag first.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(content)
        parcel.writeString(fromAddress)
        parcel.writeStringList(toAddress)
        parcel.writeStringList(ccAddress)
        parcel.writeStringList(bccAddress)
        parcel.writeString(subject)
        // Booleans are stored as 1 or 0, and the reader turns them back with != 0.
        parcel.writeInt(if (attach) 1 else 0)
        parcel.writeInt(if (star) 1 else 0)
        parcel.writeString(receivedDateForList)
        parcel.writeString(receivedDateForRead)
        parcel.writeLong(size)
        // attachments is a var property, so the compiler cannot smart-cast it after the null
        // check; that is why the !! operators follow.
        if (attachments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count must come before the elements, because the reader's repeat uses it.
            parcel.writeInt(attachments!!.size)
            for (attachment in attachments!!) {
                attachment.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(returnPath)
        parcel.writeInt(if (isRead) 1 else 0)
        parcel.writeString(mailBoxId)
        parcel.writeString(reservedDateForList)
        parcel.writeString(reservedDateForRead)
        parcel.writeInt(if (isEncrypted) 1 else 0)
        if (encryptInfo == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // encryptInfo is a val, so the null check smart-casts it and no !! is needed.
            parcel.writeInt(encryptInfo.size)
            for (encryptInfos in encryptInfo) {
                encryptInfos.writeToParcel(parcel, flags)
            }
        }
        if (approvalMail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The body is written right after its flag, with no length; the reader depends on
            // ApprovalMail's CREATOR consuming exactly what this call wrote.
            approvalMail.writeToParcel(parcel, flags)
        }
        parcel.writeString(memo)
        if (receiptConfirm == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receiptConfirm.writeToParcel(parcel, flags)
        }
        // Written as 1 or 0 like the other booleans, and read back with != 0.
        parcel.writeInt(when (separate) {
            true -> 1
            else -> 0
        })
        parcel.writeInt(if (isApproval) 1 else 0)
        if (approvalLog == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            approvalLog.writeToParcel(parcel, flags)
        }
        if (approvers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Approvers use the same flag, count and elements layout as attachments.
            parcel.writeInt(approvers.size)
            for (user in approvers) {
                user.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(status)
        parcel.writeString(accountId)
        parcel.writeLong(labelNo)
        parcel.writeString(labelName)
        parcel.writeLong(writeAccountNo)
        parcel.writeString(boardDepth)
        parcel.writeString(kind)
        parcel.writeInt(commentCount)
        // workers는 null이 아니므로 존재 여부 플래그 없이 기록
        parcel.writeInt(workers.size)
        // Each worker follows the count directly, with no per-item flag.
        for (worker in workers) {
            worker.writeToParcel(parcel, flags)
        }
        if (comments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // comments is a var, so it needs !! even after the null check.
            parcel.writeInt(comments!!.size)
            for (comment in comments!!) {
                comment.writeToParcel(parcel, flags)
            }
        }
        if (userMap == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // HashMap iteration order is not fixed, but the reader rebuilds a map from the
            // entries, so the order in which they are written does not matter.
            parcel.writeInt(userMap!!.size)
            for ((key, value) in userMap!!) {
                parcel.writeString(key)
                value.writeToParcel(parcel, flags)
            }
        }
        // This is the last value in the parcel and must stay last, matching the final read in
        // createFromParcel.
        parcel.writeInt(if (isImportant) 1 else 0)
    }

    // Compares every constructor property, including the mutable ones. Two items built from the
    // same server mail are unequal once, for example, star is toggled on one of them.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing javaClass also rejects null, because other?.javaClass is then null.
        if (javaClass != other?.javaClass) return false

        other as MailItem

        if (id != other.id) return false
        if (content != other.content) return false
        if (fromAddress != other.fromAddress) return false
        if (toAddress != other.toAddress) return false
        if (ccAddress != other.ccAddress) return false
        if (bccAddress != other.bccAddress) return false
        if (subject != other.subject) return false
        if (attach != other.attach) return false
        if (star != other.star) return false
        if (receivedDateForList != other.receivedDateForList) return false
        if (receivedDateForRead != other.receivedDateForRead) return false
        if (size != other.size) return false
        if (attachments != other.attachments) return false
        if (returnPath != other.returnPath) return false
        if (isRead != other.isRead) return false
        if (mailBoxId != other.mailBoxId) return false
        if (reservedDateForList != other.reservedDateForList) return false
        if (reservedDateForRead != other.reservedDateForRead) return false
        if (isEncrypted != other.isEncrypted) return false
        if (encryptInfo != other.encryptInfo) return false
        if (approvalMail != other.approvalMail) return false
        if (memo != other.memo) return false
        if (receiptConfirm != other.receiptConfirm) return false
        if (separate != other.separate) return false
        if (isApproval != other.isApproval) return false
        if (approvalLog != other.approvalLog) return false
        if (approvers != other.approvers) return false
        if (status != other.status) return false
        if (accountId != other.accountId) return false
        if (labelNo != other.labelNo) return false
        if (labelName != other.labelName) return false
        if (writeAccountNo != other.writeAccountNo) return false
        if (boardDepth != other.boardDepth) return false
        if (kind != other.kind) return false
        if (commentCount != other.commentCount) return false
        if (workers != other.workers) return false
        if (comments != other.comments) return false
        if (userMap != other.userMap) return false
        if (isImportant != other.isImportant) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the fields with the usual multiply-by-31 scheme over the same properties equals
        // checks, which keeps the two consistent. Null fields add 0, and booleans add 1 or 0; for
        // example, result 5 followed by a true flag becomes 31 * 5 + 1 = 156.
        var result = id.hashCode()
        result = 31 * result + (content?.hashCode() ?: 0)
        result = 31 * result + fromAddress.hashCode()
        result = 31 * result + toAddress.hashCode()
        result = 31 * result + ccAddress.hashCode()
        result = 31 * result + bccAddress.hashCode()
        result = 31 * result + subject.hashCode()
        result = 31 * result + (if (attach) 1 else 0)
        result = 31 * result + (if (star) 1 else 0)
        result = 31 * result + (receivedDateForList?.hashCode() ?: 0)
        result = 31 * result + (receivedDateForRead?.hashCode() ?: 0)
        // size is a Long, so its hashCode folds the 64-bit value into an Int.
        result = 31 * result + size.hashCode()
        result = 31 * result + (attachments?.hashCode() ?: 0)
        result = 31 * result + (returnPath?.hashCode() ?: 0)
        result = 31 * result + (if (isRead) 1 else 0)
        result = 31 * result + mailBoxId.hashCode()
        result = 31 * result + (reservedDateForList?.hashCode() ?: 0)
        result = 31 * result + (reservedDateForRead?.hashCode() ?: 0)
        result = 31 * result + (if (isEncrypted) 1 else 0)
        result = 31 * result + (encryptInfo?.hashCode() ?: 0)
        result = 31 * result + (approvalMail?.hashCode() ?: 0)
        result = 31 * result + (memo?.hashCode() ?: 0)
        result = 31 * result + (receiptConfirm?.hashCode() ?: 0)
        result = 31 * result + (if (separate) 1 else 0)
        result = 31 * result + (if (isApproval) 1 else 0)
        result = 31 * result + (approvalLog?.hashCode() ?: 0)
        result = 31 * result + (approvers?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + accountId.hashCode()
        result = 31 * result + labelNo.hashCode()
        result = 31 * result + labelName.hashCode()
        result = 31 * result + writeAccountNo.hashCode()
        result = 31 * result + boardDepth.hashCode()
        result = 31 * result + kind.hashCode()
        // commentCount is already an Int and is added without calling hashCode.
        result = 31 * result + commentCount
        result = 31 * result + workers.hashCode()
        result = 31 * result + (comments?.hashCode() ?: 0)
        result = 31 * result + (userMap?.hashCode() ?: 0)
        result = 31 * result + (if (isImportant) 1 else 0)
        return result
    }

    override fun toString(): String {
        // The output starts with "Mail(", and several labels differ from the property names: size
        // prints as mailSize, attach as isAttach, fromAddress as fromAddr. The full content body
        // is printed as well.
        return "Mail(id=$id" +
                ", content=$content" +
                ", fromAddr=$fromAddress" +
                ", toAddr=$toAddress" +
                ", ccAddr=$ccAddress" +
                ", bccAddr=$bccAddress" +
                ", subject=$subject" +
                ", isAttach=$attach" +
                ", isStar=$star" +
                ", receivedDateForList=$receivedDateForList" +
                ", receivedDateForRead=$receivedDateForRead" +
                ", mailSize=$size" +
                ", attachments=$attachments" +
                ", returnPath=$returnPath" +
                ", isRead=$isRead" +
                ", mailBoxId=$mailBoxId" +
                ", reservedDateForList=$reservedDateForList" +
                ", reservedDateForRead=$reservedDateForRead" +
                ", isEncrypt=$isEncrypted" +
                ", encryptInfo=$encryptInfo" +
                ", approvalMail=$approvalMail" +
                ", memo=$memo" +
                ", receiptConfirm=$receiptConfirm" +
                ", isSeparate=$separate" +
                ", isApproval=$isApproval" +
                ", approvalLog=$approvalLog" +
                ", approvers=$approvers" +
                ", status=$status" +
                ", accountId=$accountId" +
                ", labelNo=$labelNo" +
                ", labelName=$labelName" +
                ", writeAccountNo=$writeAccountNo" +
                ", boardDepth=$boardDepth" +
                ", kind=$kind" +
                ", commentCount=$commentCount" +
                ", workers=$workers" +
                ", comments=$comments" +
                ", userMap=$userMap" +
                ")"
    }

}
