package kr.co.solvemex.office.db.model

/**
 * 연락처에 포함된 이메일 정보
 */
class ContactIncludeEmail(
    @JvmField var id: String,

    @JvmField var type: String,

    @JvmField var contactId: String,

    @JvmField var email: String?
)
