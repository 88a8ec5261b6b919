/*
 * Holds an optional Context together with a CountApi service.
 */
package app.repository

import android.content.Context
import api.office.CountApi

class CountServerHolder(
    val context: Context?,
    val countServerService: CountApi
)
