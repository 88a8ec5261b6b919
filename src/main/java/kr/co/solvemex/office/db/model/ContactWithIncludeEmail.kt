package kr.co.solvemex.office.db.model

/**
 * 연락처와 포함된 이메일 정보[ContactIncludeEmail]
 */
data class ContactWithIncludeEmail(
    val contact: Contact,
    val includeEmail: ContactIncludeEmail
)
