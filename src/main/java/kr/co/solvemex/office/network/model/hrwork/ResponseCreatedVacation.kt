/*
 * Holds one created vacation entry from a response. Its occurred and after counts of days and
 * hours are strings, not numbers.
 */
package kr.co.solvemex.office.network.model.hrwork

import json.JsonName

data class ResponseCreatedVacation (
    @JsonName("date") val date: String,
    @JsonName("content") val content: String,
    @JsonName("occur_days") val occurDays: String,
    @JsonName("occur_hours") val occurHours: String,
    @JsonName("after_days") val afterDays: String,
    @JsonName("after_hours") val afterHours: String,
    @JsonName("comment") val comment: String,
)
