/*
 * Holds an optional context together with the mobile security API service.
 */
package app.repository

import android.content.Context
import api.office.MobileSecurityApi

class OfficeSecurityHolder(
    val context: Context?,
    val officeSecurityService: MobileSecurityApi
)
