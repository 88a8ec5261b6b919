/*
 * Holds a Context and an AlarmApi as public properties; it has no methods.
 */
package app.repository

import android.content.Context
import api.office.AlarmApi

class OfficeAlarmRepository(val context: Context, val officeAlarmService: AlarmApi)
