package kr.co.solvemex.office.network.model.ixvomex

import j7.b_2

/**
 * Fields without a SerializedName key are matched by property name, so renaming name, order, read, write or
 * delete changes the JSON they bind to.
 */
data class ResponseIxvoMexAccountInclude(

        @b_2("account_no")
        val accountId: String,

        val name: String? = null,

        val order: Int? = null,

        val read: String? = null,

        val write: String? = null,

        val delete: String? = null,

        @b_2("is_managed")
        val isManager: Boolean
)
