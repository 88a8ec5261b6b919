/*
 * Holds a single Boolean that reports whether an account key is valid.
 */
package kr.co.solvemex.office.network.model.hrtimecheck

data class ResponseIsValidAccountKey(
    val valid: Boolean
)
