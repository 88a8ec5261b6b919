package kr.co.solvemex.office.db.model

/**
 * 연락처에 포함된 이메일 정보
 */
class ContactIncludeEmail(
    var id: String,

    var type: String,

    var contactId: String,

    var email: String?
)
