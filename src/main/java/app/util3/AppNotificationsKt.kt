@file:JvmMultifileClass
@file:JvmName("AppContextKt")

package app.util3

import android.app.Activity
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider
import java.io.File
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ReceiveFCMActivity
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import office.types.AppModule

fun Context.showOfficeAlarm(alarm: ResponseOfficeAlarm) {
    notificationId++
    createNotificationChannel(
        OfficeApp.prefs.notificationChannelId.toString(),
        "알림",
        "하이웍스 오피스 앱 알림",
        NotificationManager.IMPORTANCE_HIGH
    )

    notifyInChannel(
        this,
        "SolvemexOffice",
        OfficeApp.prefs.notificationChannelId.toString(),
        99999,
        R.drawable.noti_ico,
        NotificationManager.IMPORTANCE_HIGH
    )

    val intent = Intent(this, ReceiveFCMActivity::class.java)
    intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    intent.putExtra("ResponseOfficeAlarm", alarm)

    // With previews off, only the service name is shown, and the title is left empty below.
    val text = if (OfficeApp.prefs.isAlarmPreview) {
        alarm.message.text
    } else {
        getString(
            when (alarm.service) {
                AppModule.Mail.value -> R.string.mail
                // "shar" is accepted as an additional code for the shared service.
                AppModule.Shared.value, "shar" -> R.string.share_mail
                AppModule.Drive.value -> R.string.drive
                else -> R.string.message_new_alarm
            },
        )
    }


    val builder = NotificationCompat.Builder(this, OfficeApp.prefs.notificationChannelId.toString()).apply {
        setSmallIcon(R.drawable.noti_ico)
        setContentTitle(if (OfficeApp.prefs.isAlarmPreview) alarm.message.title else "")
        setContentText(text)
        setStyle(NotificationCompat.BigTextStyle().bigText(text))
        priority = NotificationManager.IMPORTANCE_HIGH
        setGroup("SolvemexOffice")
        setContentIntent(this@showOfficeAlarm.createActivityPendingIntent(intent))
        setAutoCancel(true)
    }

    NotificationManagerCompat.from(this).notify(notificationId, builder.build())
}

// Posts a group summary notification unless the group already exists.
fun notifyInChannel(
    context: Context,
    channelId: String,
    regularChannelId: String,
    id: Int,
    icon: Int,
    importance: Int,
) {
    val notificationManager = NotificationManagerCompat.from(context)

    // getNotificationChannelGroup exists only from API 28, so older versions scan the full list.
    val mobileChannel: NotificationChannelGroup? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        notificationManager.notificationChannelGroups.run {
            firstOrNull { it.id == channelId }
        }
    } else notificationManager.getNotificationChannelGroup(channelId)


    // The summary is posted only when no group with this id exists. Notifications with ids 99999
    // or 9999 are not re-posted on every alarm.
    if (mobileChannel != null) return

    val regularNotification = Intent(context, ReceiveFCMActivity::class.java)
    regularNotification.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    val pendingIntent = context.createActivityPendingIntent(regularNotification)

    val regularNoti = NotificationCompat.Builder(context, regularChannelId).apply {
        setContentIntent(pendingIntent)
        setGroup(channelId)
        setGroupSummary(true)
        setSmallIcon(icon)
        priority = importance
        setShowWhen(true)
    }

    notificationManager.notify(id, regularNoti.build())
}


fun Context.openDownloadedFile(fileName: String, contentType: String, target: Any?, ) {
    // Without a File or Uri there is nothing to open, so no notification is posted.
    target ?: return

    notificationId++

    var optionalType = contentType

    val id = "SolvemexOfficeFileDownload"

    notifyInChannel(
        this,
        "SolvemexOfficeFileDownload",
        id,
        9999,
        R.drawable.app_notify_ico,
        NotificationManager.IMPORTANCE_DEFAULT
    )

    var uri: Uri
    var extension = fileName.getFileExtension()
    var fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
    // MimeTypeMap lacks these office types. Unknown extensions keep the caller's contentType.
    if (fileType == null) {
        optionalType = when (extension.lowercase()) {
            "hwp" -> "application/hwp"
            "sldx" -> "application/vnd.openxmlformats-officedocument.presentationml.slide"
            "xlam" -> "application/vnd.ms-excel.addin.macroEnabled.12"
            "xlsb" -> "application/vnd.ms-excel.sheet.binary.macroEnabled.12"
            else -> optionalType // keep the passed value
        }
        fileType = optionalType
    }

    val regularIntent = Intent()
    regularIntent.action = Intent.ACTION_VIEW
    regularIntent.flags = 0

    when (target) {
        is File -> {
            val file: File = target
            // File paths go through FileProvider so the viewer app receives a content URI with a
            // read grant instead of a file path.
            uri = FileProvider.getUriForFile(this, "kr.co.solvemex.office.provider", file)

            regularIntent.setDataAndType(uri, fileType)

            MediaScannerConnection.scanFile(this, arrayOf(file.absolutePath), arrayOf(fileType), MediaScanListener)
        }
        is Uri -> {
            uri = target
            regularIntent.setDataAndType(uri, fileType)
        }
        else -> return
    }

    regularIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    (this as? Activity)?.showSnackbarWithAction(
        fileName,
        R.string.action_open
    ) {
        try {
            startActivity(regularIntent)
        } catch (ex: ActivityNotFoundException) {
            (this as? Activity)?.showSnackbar(R.string.toast_unknown_file)
        } catch (e: Exception) {
            e.message
        }
    }

    val flagAppend =
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE
        else 0
    val flags = PendingIntent.FLAG_UPDATE_CURRENT or flagAppend

    val pIntent =
        PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            regularIntent,
            flags
        )

    val nBuilder = NotificationCompat.Builder(this, id).apply {
        setSmallIcon(R.drawable.app_notify_ico)
        setContentTitle(getString(R.string.finish_download))
        setContentText(fileName)
        setGroup("SolvemexOfficeFileDownload")
        setContentIntent(pIntent)
        setAutoCancel(true)
    }

    with(NotificationManagerCompat.from(this)) {
        notify(notificationId, nBuilder.build())
    }
}


/** The scan of a downloaded file needs no follow-up. */
object MediaScanListener : MediaScannerConnection.OnScanCompletedListener {
    override fun onScanCompleted(path: String?, uri: Uri?) {}
}
