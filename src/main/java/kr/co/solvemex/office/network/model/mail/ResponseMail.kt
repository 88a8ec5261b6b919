/*
 * Models one mail record received from the server, with each JsonName annotation mapping a
 * snake_case JSON key to its property. Message holds the body and its attachment list, and With
 * groups the optional extras: encryption, receipt confirmation, approval, reservation and send
 * mode. With, its nested types and Approver implement Parcelable with hand-written formats, in
 * which every read sequence must mirror the matching write sequence field for field. ResponseMail
 * itself is not Parcelable. getRemoveStyleTagContent derives the mail body without its style
 * blocks.
 */
package kr.co.solvemex.office.network.model.mail

import android.os.Parcel
import android.os.Parcelable
import json.JsonName

/**
 * 메일을 response 로 받는 data class 입니다.
 * */
data class ResponseMail(
    val no: Long,
    @JsonName("mailbox_id") val mailBoxId: String?,
    val from: String,
    @JsonName("to_address") val toAddress: List<String>,
    @JsonName("cc_address") val ccAddress: List<String>,
    @JsonName("bcc_address") val bccAddress: List<String>,
    @JsonName("is_important") val isImportant: Boolean,
    @JsonName("received_date") val receivedDate: String?,
    val subject: String?,
    @JsonName("file_attached") val isAttach: Boolean,
    val size: Long,
    val memo: String,
    @JsonName("reply_status") val replyStatus: String,
    @JsonName("is_starred") val isStar: Boolean,
    @JsonName("is_new") val isNew: Boolean,
    val with: With?,
    val message: Message?,
    @JsonName("return_path") val returnPath: String?,
    val status: String?,
    @JsonName("approval_log") val approvalLog: ResponseApprovalLog?,
    @JsonName("approver_no_list") val approverNoList: List<Long>?,
    @JsonName("forwarder_user_info_no") val forwarderUserInfoNo: Long?,
    @JsonName("forwarder_sub_address_no") val forwarderSubAddressNo: Long?,
) {

    /**
     * Body of the mail; attachments is nullable, so callers must separate a missing list from an
     * empty one.
     */
    data class Message(
        val content: String,
        val attachments: List<ResponseMailAttachment>?,
    ) {
        /**
         * Describes one attachment; isCid is read from the JSON key "cid", not "is_cid".
         */
        data class ResponseMailAttachment(
            @JsonName("part_id") val partId: String,
            val name: String,
            val size: Long,
            @JsonName("content_type") val contentType: String,
            @JsonName("cid") val isCid: Boolean,
        )
    }

    /**
     * Optional mail extras that can be passed through a Parcel. In the Parcel format, every
     * nullable property is preceded by an int presence flag where 0 means null and nothing further
     * is written for it.
     */
    data class With(
        val encrypted: Boolean?,
        // 수신확인 요청정보
        @JsonName("receipt_confirm") val receiptConfirm: ResponseReceiptConfirm.ReceiptConfirm?,
        // 암호화정보
        @JsonName("encrypt_info") val encryptInfo: List<EncryptInfo>?,
        /** 결재메일정보
         */
        @JsonName("approval_mail") val approvalMail: ApprovalMail?,
        /** 예약발송정보
         * */
        @JsonName("reserve_info") val reserveInfo: ReserveInfo?,
        /** 발송방법정보를 표현한다.  True 이면 개별발송이다. */
        @JsonName("mail_send_option") val mailSendOption: MailSendOption?,
    ) : Parcelable {
        /**
         * Reads fields in exactly the order writeToParcel writes them; each takeIf turns a 0 flag
         * into null and skips reading the value. For encrypted, the flag is followed by a second
         * int where 1 means true.
         */
        constructor(parcel: Parcel) : this(
            parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
            parcel.readInt().takeIf { it != 0 }?.let { ResponseReceiptConfirm.ReceiptConfirm.CREATOR.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let {
                // 존재 플래그 다음에 목록 크기가 기록되어 있다.
                val count = parcel.readInt()
                // Preallocates the list with the count that was written; a count of 0 gives an
                // empty list, not null.
                ArrayList<EncryptInfo>(count).apply {
                    // Each element is read back-to-back in the order encryptInfo.forEach wrote
                    // them.
                    repeat(count) { add(EncryptInfo.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().takeIf { it != 0 }?.let { ApprovalMail.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { ReserveInfo.createFromParcel(parcel) },
            parcel.readInt().takeIf { it != 0 }?.let { MailSendOption.createFromParcel(parcel) },
        )

        /**
         * Per-recipient encryption data; all strings are non-null, so the Parcel constructor
         * asserts with !! that each readString returned a value.
         */
        data class EncryptInfo(
            val to: String,
            @JsonName("mail_key") val mailKey: String,
            @JsonName("open_count") val openCount: Int,
            @JsonName("max_count") val maxCount: Int,
            @JsonName("expire_date") val expireDate: String,
            @JsonName("language_type") val languageType: String,
            val password: String,
        ) : Parcelable {
            // Field order here must stay identical to writeToParcel below, or every later field in
            // the enclosing With Parcel is misread.
            constructor(parcel: Parcel) : this(
                to = parcel.readString()!!,
                mailKey = parcel.readString()!!,
                openCount = parcel.readInt(),
                maxCount = parcel.readInt(),
                expireDate = parcel.readString()!!,
                languageType = parcel.readString()!!,
                password = parcel.readString()!!,
            )

            // Writes two strings, two ints, then three strings, matching the constructor's read
            // sequence.
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(to)
                    writeString(mailKey)
                    writeInt(openCount)
                    writeInt(maxCount)
                    writeString(expireDate)
                    writeString(languageType)
                    writeString(password)
                }
            }

            // Returns 0 because no file descriptors are written.
            override fun describeContents(): Int {
                return 0
            }

            // Named CREATOR so Android can find it as the class's static creator field; With calls
            // it directly while reading its list.
            companion object CREATOR : Parcelable.Creator<EncryptInfo> {
                override fun createFromParcel(parcel: Parcel): EncryptInfo {
                    return EncryptInfo(parcel)
                }

                /**
                 * Returns an array of the requested size filled with nulls, as the framework
                 * expects.
                 */
                override fun newArray(size: Int): Array<EncryptInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Carries only the approval status string, written and read as a single string.
         */
        data class ApprovalMail(
            val status: String,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(status)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ApprovalMail> {
                override fun createFromParcel(parcel: Parcel): ApprovalMail {
                    return ApprovalMail(parcel)
                }

                override fun newArray(size: Int): Array<ApprovalMail?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * Reservation data holding only the reserve date string.
         */
        data class ReserveInfo(
            @JsonName("reserve_date") val reserveDate: String,
        ) : Parcelable {
            constructor(parcel: Parcel) : this(
                parcel.readString()!!
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeString(reserveDate)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<ReserveInfo> {
                override fun createFromParcel(parcel: Parcel): ReserveInfo {
                    return ReserveInfo(parcel)
                }

                override fun newArray(size: Int): Array<ReserveInfo?> {
                    return arrayOfNulls(size)
                }
            }
        }

        /**
         * The boolean is stored as an int: 1 for separate sending, 0 otherwise.
         */
        data class MailSendOption(
            @JsonName("is_separate_send") val isSeparate: Boolean,
        ) : Parcelable {
            /**
             * Any nonzero int reads back as true, matching the 1/0 written below.
             */
            constructor(parcel: Parcel) : this(
                parcel.readInt() != 0
            )

            override fun writeToParcel(parcel: Parcel, flags: Int) {
                with(parcel) {
                    writeInt(if (isSeparate) 1 else 0)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<MailSendOption> {
                override fun createFromParcel(parcel: Parcel): MailSendOption {
                    return MailSendOption(parcel)
                }

                override fun newArray(size: Int): Array<MailSendOption?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * For each nullable field, writes 0 when it is null, or 1 followed by its content.
         * Example: encrypted = false with all other fields null writes 1, 0, 0, 0, 0, 0, 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                if (encrypted == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // encrypted is smart-cast to Boolean here because the null branch was handled
                    // above.
                    writeInt(if (encrypted) 1 else 0)
                }
                if (receiptConfirm == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // Inside with(parcel), this is the same Parcel object, so the nested fields
                    // are written inline into one stream.
                    receiptConfirm.writeToParcel(this, flags)
                }
                if (encryptInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    // The size is written before the elements so the constructor knows how many
                    // EncryptInfo entries to read.
                    writeInt(encryptInfo.size)
                    encryptInfo.forEach {
                        it.writeToParcel(parcel, flags)
                    }
                }
                if (approvalMail == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    approvalMail.writeToParcel(parcel, flags)
                }
                if (reserveInfo == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    reserveInfo.writeToParcel(parcel, flags)
                }
                if (mailSendOption == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    mailSendOption.writeToParcel(parcel, flags)
                }
            }
        }

        /**
         * Provides the static CREATOR that Android needs to unparcel With.
         */
        companion object CREATOR : Parcelable.Creator<With> {
            override fun createFromParcel(parcel: Parcel): With {
                return With(parcel)
            }

            override fun newArray(size: Int): Array<With?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Approver info parceled as a long followed by two strings, in that order.
     */
    data class Approver(
        val no: Long,
        val name: String,
        @JsonName("mail_address") val mailAddress: String,
    ) : Parcelable {
        /**
         * Reads no, name, then mailAddress; this order must stay in step with writeToParcel.
         */
        constructor(parcel: Parcel) : this(
            no = parcel.readLong(),
            name = parcel.readString()!!,
            mailAddress = parcel.readString()!!,
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                writeLong(no)
                writeString(name)
                writeString(mailAddress)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Approver> {
            override fun createFromParcel(parcel: Parcel): Approver {
                return Approver(parcel)
            }

            override fun newArray(size: Int): Array<Approver?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Returns the message content with style blocks removed, or null when message or its content
     * is null.
     */
    fun getRemoveStyleTagContent(): String? {
        // A local copy is edited so the stored message is never changed.
        var message = this.message?.content
        var indexStyleTag = -1

        // The lambda is called at once to store the first "<style" index and return it, so the
        // loop runs while any opening tag remains, ignoring case.
        while ({ indexStyleTag = message?.indexOf("<style", ignoreCase = true) ?: -1;indexStyleTag }() > -1) {
            // Searches for the closing tag from the start of the string, not from after the
            // opening tag.
            val end = message?.indexOf("</style>", ignoreCase = true)
            // If "</style>" comes before "<style", end is not greater than the start and the loop
            // breaks, leaving the rest untouched.
            if (indexStyleTag > -1 && end != null && end > indexStyleTag && message != null) {
                // end + 8 covers the 8 characters of "</style>". For "a<style>x</style>b", start
                // is 1 and end is 9, so substring(1, 17) is removed, giving "ab". replace removes
                // every identical copy of that block.
                message = message.replace(message.substring(indexStyleTag, end + 8), "")
            } else {
                // 닫는 태그가 없으면 더 이상 제거할 수 없다.
                break
            }
        }
        // Returns the edited content, including any remaining text when the loop stopped at an
        // unmatched tag.
        return message
    }
}
