/*
 * Holds the given Context and exposes the passed OfficeApi unchanged as cacheService.
 */
package app.repository

import android.content.Context
import api.office.OfficeApi

class CacheServiceHolder(
    val context: Context,
    cacheServerService: OfficeApi
) {
    val cacheService: OfficeApi =
        cacheServerService
}
