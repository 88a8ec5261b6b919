/*
 * Usage flag; active turns the isActive string into a Boolean via isYes.
 */
package kr.co.solvemex.office.network.model.hrcertificate

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import j7.b_2

data class ResponseUsage(
    @b_2("is_active")
    val isActive : String
){
    val active : Boolean get() = isActive.isYes()
}
