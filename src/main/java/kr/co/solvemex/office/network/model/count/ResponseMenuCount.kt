/*
 * Holds approval and mail counts as longs plus a shared flag.
 */
package kr.co.solvemex.office.network.model.count

data class ResponseMenuCount(
        val approval: Long,
        val mail: Long,
        val shared: Boolean
)
