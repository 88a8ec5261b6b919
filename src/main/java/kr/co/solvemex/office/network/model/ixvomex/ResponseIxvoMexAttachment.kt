/*
 * Describes one uploaded file with its serial key, name, size, type, upload date and account;
 * isCid and uploadDate are Strings, and no property has a default.
 */
package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

data class ResponseIxvoMexAttachment(

        @b_2("serial_key")
        val serialKey: String,

        @b_2("file_name")
        val fileName: String,

        @b_2("file_size")
        val fileSize: Long,

        @b_2("file_type")
        val fileType: String,

        @b_2("is_cid")
        val isCid: String,

        @b_2("upload_date")
        val uploadDate: String,

        @b_2("account_no")
        val accountId: String
)
