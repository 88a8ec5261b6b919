/*
 * Wraps a single ResponsePostReaderPage under the property name page.
 */
package kr.co.solvemex.office.network.model.board

data class ResponsePostReaderMeta(val page: ResponsePostReaderPage)
