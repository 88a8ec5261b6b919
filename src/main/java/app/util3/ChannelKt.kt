package app.util3

import android.content.Context

/** The static form the settings screen calls: a fresh notification channel with the current sound and vibration. */
fun resetNotificationChannel(context: Context) = context.resetNotificationChannel()
