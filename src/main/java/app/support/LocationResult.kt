/*
 * Outcome of one fetch: a real fix, a mock-provider fix, or none.
 */
package app.support

import android.location.Location

sealed interface LocationResult {
    data class Success(val location: Location) : LocationResult
    data class Mock(val location: Location) : LocationResult
    object Unavailable : LocationResult
}
