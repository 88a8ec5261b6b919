/*
 * Three modes that Gson reads and writes as lowercase plan, data and none.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

enum class PlanMode {
    @SerializedName("plan")
    PLAN,

    @SerializedName("data")
    DATA,

    @SerializedName("none")
    NONE
}
