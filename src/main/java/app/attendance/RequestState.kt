/*
 * Two request states that Gson maps from the single letters R and C.
 */
package app.attendance

import com.google.gson.annotations.SerializedName

enum class RequestState {
    @SerializedName("R")
    REQUESTED,

    @SerializedName("C")
    CANCELED;
}
