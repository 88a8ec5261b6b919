/*
 * Three rule kinds that Gson maps from rule, time and rule_time strings.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

enum class TimeRuleType {
    @SerializedName("rule")
    RULE,

    @SerializedName("time")
    TIME,

    @SerializedName("rule_time")
    RULE_TIME
}
