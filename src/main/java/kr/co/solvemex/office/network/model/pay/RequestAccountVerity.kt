/*
 * Holds the single password value for an account-verity request.
 */
package kr.co.solvemex.office.network.model.pay

data class RequestAccountVerity(
    val password: String // 비밀번호
)
