/*
 * Maps a JSON id and use_flag pair, and isUse reports whether the flag reads as yes.
 */
package kr.co.solvemex.office.network.model.hrwork

import app.util3.TextUtils2
import app.util3.TextUtils2.isYes
import json.JsonName

data class UseManagement(val id: String,
                         @JsonName("use_flag") val useFlag: String) {
    val isUse: Boolean
        get() = useFlag.isYes()
}
