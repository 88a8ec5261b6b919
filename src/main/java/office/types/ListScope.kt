package office.types

/*
목록 범위 - 0 : 전체리스트, 1 : 개별 게시판 목록, 2 : 최근글
 */
enum class ListScope {
    /**
     * Declaration order matches the 0, 1, 2 codes in the comment above.
     */
    ENTIRE,
    BOARD,
    RECENT
}
