package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * Meta of a new serial key: the key that ties uploads to the mail being written.
 */
data class ResponseSerialKeyMeta(
    @b_2("serial_key") val serialKey: String
)
