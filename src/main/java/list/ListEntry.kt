package list

abstract class ListEntry(val name: String, val enabled: Boolean) {
    var parent: ListSection? = null
    /**
     * -1 marks an entry that has no assigned position.
     */
    var position: Long = -1
    override fun toString(): String {
        return name
    }

    /**
     * 항목에 연결된 동작을 실행하고 아이디를 반환한다.
     */
    abstract fun resolveId(): Long
}
