/*
 * Single-field JSON response that carries a count as an Int.
 */
package kr.co.solvemex.office.network.model.file

data class ResponseFileCount(val count: Int)
