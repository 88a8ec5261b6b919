package kr.co.solvemex.office.db.model

/**
 * 연락처와 주소록 연결 정보
 */
class ContactAndTag(
    @JvmField val contactId: String,
    @JvmField val tagId: String
)
