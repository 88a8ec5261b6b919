package kr.co.solvemex.office.db.model

/**
 * 주소록과 연결된 연락처 정보
 */
class TagWithContacts(
    val tag: ContactTag,
    val contacts: List<Contact>
)
