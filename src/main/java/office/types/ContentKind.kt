package office.types

/**
 * Only two kinds exist; callers are left to handle each one.
 */
enum class ContentKind {
    CONTENT,   // 본문
    RESULT     // 결과
}
