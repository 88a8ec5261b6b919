package app.repository

import android.content.Context
import api.office.ZipCodeApi

/**
 * Holds the context and zip code API together. The context may be null.
 */
class ZipcodeSearchHolder(
    val context: Context?,
    val searchZipcodeServerService: ZipCodeApi
)
