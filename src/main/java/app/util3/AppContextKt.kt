/*
 * Posts and manages the app's notifications, opens downloaded files and copies picked content into
 * the cache, all as extensions on Context. Each posting function first makes sure its channel
 * exists through createNotificationChannel. It then bumps the shared notificationId counter to get
 * a fresh id and builds the notification with NotificationCompat. Office alarms and finished
 * downloads also get a group summary from notifyInChannel, and tap actions come from activity
 * pending intents. Vibration, sound, preview, the alarm channel id and the stored device UUID are
 * read from OfficeApp.prefs.
 */
@file:JvmMultifileClass
@file:JvmName("AppContextKt")

package app.util3

import app.util3.TextUtils2.getFileExtension
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaScannerConnection
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.provider.OpenableColumns
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.WindowInsets
import android.view.WindowManager
import android.webkit.MimeTypeMap
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.exifinterface.media.ExifInterface
import app.board.model.FileInfo
import app.util4.DownloadFiles
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import java.nio.charset.Charset
import java.util.UUID
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.ReceiveFCMActivity
import kr.co.solvemex.office.network.model.main.ResponseOfficeAlarm
import office.types.AppModule

/**
 * Shared id counter for posted notifications; each poster increments it before use, so the first
 * one gets 1000 and successive posts get distinct ids instead of replacing each other.
 */
var notificationId = 999

fun Context.cancelAllNotifications() {
    NotificationManagerCompat.from(this).cancelAll()
}

fun Context.cancelNotification(id: Int) {
    NotificationManagerCompat.from(this).cancel(id)
}

internal fun Context.createNotificationChannel(
    id: String,
    name: String,
    description: String,
    importance: Int,
) {
    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    // Android does not let an app change a channel's sound or vibration once it exists, so an
    // existing id is left untouched; changed sound or vibration preferences only take effect under
    // a new channel id, as resetNotificationChannel produces.
    if (notificationManager.getNotificationChannel(id) != null)
        return
    val channel = NotificationChannel(
        id,
        name,
        importance
    )

    channel.description = description
    channel.setShowBadge(false)
    // Only high-importance channels take the user's vibration and sound choices; with sound off
    // the channel gets a null sound, so its notifications play none.
    if (importance == NotificationManager.IMPORTANCE_HIGH) {
        channel.enableVibration(OfficeApp.prefs.isAlarmVibration)

        channel.setSound(
            if (OfficeApp.prefs.isAlarmSound)
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            else
                null
            , null
        )
    }

    notificationManager.createNotificationChannel(channel)
}

fun Context.showDownloadStart(
    fileName: String,
): DownloadHandle = showDownloadProgress(fileName, getString(R.string.download_file))

fun Context.showDownloadProgress(
    fileName: String,
    description: String
): DownloadHandle {
    // Incremented first so this progress notification gets its own id, which is returned with the
    // builder in the DownloadHandle so the same notification can be posted again under that id.
    notificationId++
    val id = "SolvemexOfficeFileDownload"
    val name = "파일"
    val desc = "공공기관용 하이웍스 오피스 앱 파일 다운로드 알림"

    // Default importance, so createNotificationChannel applies no vibration or sound settings to
    // this download channel.
    createNotificationChannel(id, name, desc, NotificationManager.IMPORTANCE_DEFAULT)

    val builder = NotificationCompat.Builder(this, id).apply {
        setSmallIcon(R.drawable.app_notify_ico)
        setContentTitle(description)
        setContentText(fileName)
        priority = NotificationManager.IMPORTANCE_DEFAULT
        setAutoCancel(false)
        setOngoing(true)
        // Indeterminate bar (max 100, value 0, indeterminate true); ongoing and not auto-cancelled
        // so it cannot be swiped away, and setOnlyAlertOnce keeps reposts under the same id silent
        // after the first.
        setProgress(100, 0, true)
        setOnlyAlertOnce(true)
    }

    with(NotificationManagerCompat.from(this)) {
        notify(notificationId, builder.build())
    }
    return DownloadHandle(builder, notificationId)
}

fun Context.showOfficeAlarm(alarm: ResponseOfficeAlarm) {
    // A fresh id per alarm makes alarms stack rather than replace one another.
    notificationId++
    createNotificationChannel(
        OfficeApp.prefs.notificationChannelId.toString(),
        "알림",
        "하이웍스 오피스 앱 알림",
        NotificationManager.IMPORTANCE_HIGH
    )

    // Posts the summary for group "SolvemexOffice" under fixed id 99999 before the alarm itself;
    // it is the same key passed to setGroup below, so alarms collapse under one summary.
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
    // The alarm travels as the extra "ResponseOfficeAlarm" to ReceiveFCMActivity when the
    // notification is tapped.
    intent.putExtra("ResponseOfficeAlarm", alarm)

    // With preview on, the message text is shown; otherwise only a generic label by service, e.g.
    // AppModule.Mail.value shows R.string.mail, both AppModule.Shared.value and "shar" show
    // R.string.share_mail, and any other service falls back to R.string.message_new_alarm.
    val text = if (OfficeApp.prefs.isAlarmPreview) {
        alarm.message.text
    } else {
        getString(
            when (alarm.service) {
                AppModule.Mail.value -> R.string.mail
                AppModule.Shared.value, "shar" -> R.string.share_mail
                AppModule.Drive.value -> R.string.drive
                else -> R.string.message_new_alarm
            },
        )
    }


    val builder = NotificationCompat.Builder(this, OfficeApp.prefs.notificationChannelId.toString()).apply {
        setSmallIcon(R.drawable.noti_ico)
        // The title is blank when preview is off, so no message content appears at all.
        setContentTitle(if (OfficeApp.prefs.isAlarmPreview) alarm.message.title else "")
        setContentText(text)
        // BigTextStyle shows the full text when expanded instead of one truncated line.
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

    // Below Android P the list of channel groups is scanned for a matching id; from P on the group
    // is fetched by id directly.
    val mobileChannel: NotificationChannelGroup? = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
        notificationManager.notificationChannelGroups.run {
            firstOrNull { it.id == channelId }
        }
    } else notificationManager.getNotificationChannelGroup(channelId)


    if (mobileChannel != null) return

    val regularNotification = Intent(context, ReceiveFCMActivity::class.java)
    regularNotification.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    val pendingIntent = context.createActivityPendingIntent(regularNotification)

    // The summary has no title or text and opens ReceiveFCMActivity without an alarm extra;
    // setGroupSummary with channelId as group key gathers notifications whose setGroup uses that
    // key, and the caller's fixed id makes repeated calls replace the same summary.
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


fun Context.createActivityPendingIntent(intent: Intent): PendingIntent {
    // FLAG_IMMUTABLE is added only above R, i.e. from API 31, where a mutability flag must be
    // given; FLAG_UPDATE_CURRENT refreshes the extras of a matching pending intent.
    val pendingFlags = run {
        val mutabilityFlag =
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) PendingIntent.FLAG_IMMUTABLE
            else 0
        PendingIntent.FLAG_UPDATE_CURRENT or mutabilityFlag
    }
    // The request code is the current time truncated to Int, so pending intents made in different
    // milliseconds stay distinct and do not overwrite each other's extras.
    return PendingIntent.getActivity(
        this, System.currentTimeMillis().toInt(), intent, pendingFlags
    )
}

/**
 * The colour behind [id]: a theme attribute is resolved in this context's theme first, a colour
 * resource is read as it is.
 */
fun Context.getThemeAttr(id: Int): Int {
    if (resources.getResourceTypeName(id) != "attr") return ContextCompat.getColor(this, id)
    val value = android.util.TypedValue()
    theme.resolveAttribute(id, value, true)
    // When the attribute resolves to a resource, resourceId is non-zero and the colour is loaded
    // from it; otherwise the attribute holds an inline colour value in data.
    return if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
}
val Context.hasCamera: Boolean
    get() = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA)

val Context.deviceUuid: String
    get() {
        // The UUID is computed once and stored in prefs under deviceUuidKey; later reads return
        // the stored value.
        val key = OfficeApp.prefs.deviceUuidKey
        var json = OfficeApp.prefs.prefs.getString(key, "") ?: ""
        if (json.isEmpty()) {
            var androidID = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)
            // For any ANDROID_ID other than that one fixed value, a name-based (MD5, version 3)
            // UUID is derived from its UTF-8 bytes, so the same ANDROID_ID always yields the same
            // UUID; for that value a random UUID is used.
            var deviceUuid = if ("9774d56d682e549c" != androidID) {
                UUID.nameUUIDFromBytes(androidID.toByteArray(Charset.forName("utf8")))
            } else {
                UUID.randomUUID()
            }
            json = deviceUuid.toString()
            OfficeApp.prefs.prefs.edit().putString(OfficeApp.prefs.deviceUuidKey, json).apply()
        }
        // Parsing and re-printing returns the canonical lowercase form and throws
        // IllegalArgumentException if the stored string is not a UUID.
        return UUID.fromString(json).toString()
    }

fun Context.openDownloadedFile(fileName: String, contentType: String, target: Any?, ) {
    // A null target ends the call before the counter is bumped or anything is posted.
    target ?: return

    notificationId++

    var optionalType = contentType

    val id = "SolvemexOfficeFileDownload"

    // Summary for group "SolvemexOfficeFileDownload" on the download channel, under fixed id 9999;
    // it is posted before the target type is checked, so it appears even when the target is
    // neither File nor Uri.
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
    // The MIME type comes from the lowercased extension, e.g. PDF is looked up as pdf; only when
    // the platform map knows no type are the four listed extensions mapped by hand, and any other
    // unknown one uses the caller's contentType.
    var fileType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase())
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

    // A File is exposed through the FileProvider authority so other apps can read it, and is also
    // handed to the media scanner; a Uri is used as is; any other target type ends the call with
    // no snackbar or notification.
    when (target) {
        is File -> {
            val file: File = target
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

    // Lets the receiving app read the content URI carried by the intent.
    regularIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    (this as? Activity)?.showSnackbarWithAction(
        fileName,
        R.string.action_open
    ) {
        // Opening from the snackbar happens only when this Context is an Activity; if no app
        // handles the type, the user sees R.string.toast_unknown_file.
        try {
            startActivity(regularIntent)
        } catch (ex: ActivityNotFoundException) {
            (this as? Activity)?.showSnackbar(R.string.toast_unknown_file)
        } catch (e: Exception) {
            e.message
        }
    }

    // Same flag rule as createActivityPendingIntent, written inline here.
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

    // The finished-download notification joins the group summarised above and opens the file on
    // tap; it takes the newly bumped notificationId, so it does not reuse the id of an earlier
    // progress notification.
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

fun Context.saveUriToFile(
    uri: Uri,
    shouldScale: Boolean = false,
    maxWidth: Int = 800,
    maxHeight: Int = 800,
    isCameraCapture: Boolean = false
): FileInfo? {

    // A stream that cannot be opened makes the whole call return null.
    val inputStream = contentResolver.openInputStream(uri)
    var destinationFile : File
    var exif: ExifInterface
    var dest : OutputStream? = null

    inputStream ?: return null

    // For content URIs the name comes from the provider's DISPLAY_NAME column; for other schemes,
    // an empty cursor or an empty name, the last path segment is used, or "" if there is none.
    val fileName = (uri.takeIf { uri.scheme.equals("content") }?.let {
        val cursor = contentResolver.query(it, null, null, null, null)
        cursor
    }?.use { cursor ->
        if (cursor.moveToFirst()) {
            cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME))
        } else null
    } ?: "").ifEmpty { uri.lastPathSegment ?: "" }
    // The MIME type the resolver reports for the uri, which may be null.
    val fileInfo = contentResolver.getType(uri)

    // Without scaling, the bytes are copied to the cache as fileName_timestamp unchanged and
    // flagged as not scaled.
    if (shouldScale.not()) {
        destinationFile = DownloadFiles.saveToCache(
            inputStream,
            this,
            "${fileName}_${System.currentTimeMillis()}"
        )
        return FileInfo(
            destinationFile,
            fileName,
            fileInfo,
            false,
            destinationFile.length(),
            uri,
            isCameraCapture = isCameraCapture
        )
    } else {
        val imageFile = DownloadFiles.saveToCache(
            inputStream,
            this,
            "${fileName}_${System.currentTimeMillis()}"
        )
        destinationFile = imageFile

        // The orientation is read before re-encoding, because decoding to a Bitmap and compressing
        // drops EXIF data; it is written back afterwards.
        val originOrientation = ExifInterface(imageFile.absolutePath).getAttribute(ExifInterface.TAG_ORIENTATION)
        val option = BitmapFactory.Options().apply{
            inJustDecodeBounds = true
        }
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        BitmapFactory.decodeFile(imageFile.path, option)

        val ratioHeight = option.outHeight
        val ratioWidth = option.outWidth

        var widthRatio = 1
        var heightRatio: Int

        // The divisor is doubled until both sides are below the limits, then halved once if either
        // side would fall below its limit; e.g. 3000 wide by 4000 high with 800 limits doubles 1,
        // 2, 4, 8 (4000/8 = 500), then halves to 4, decoding about 750 by 1000.
        if (ratioHeight > maxWidth || ratioWidth > maxHeight) {
            while (ratioHeight / widthRatio >= maxWidth || ratioWidth / widthRatio >= maxHeight) {
                widthRatio *= 2
            }
        }

        var sampleSize = widthRatio
        heightRatio = sampleSize

        if (ratioHeight / heightRatio < maxWidth || ratioWidth / heightRatio < maxHeight) {// 최대 크기보다 작아지면 샘플 크기를 반으로 줄임
            // For an image already within the limits, the divisor 1 becomes 0, which BitmapFactory
            // treats like 1, so it is decoded at full size.
            heightRatio /= 2
        }
        sampleSize = heightRatio

        option.inSampleSize = sampleSize

        option.inJustDecodeBounds = false

        var bmp: Bitmap = BitmapFactory.decodeFile(imageFile.path, option) ?: return null
        var ratio: Float

        // The final exact scale keeps the aspect ratio, fitting width first and otherwise height;
        // in the example, a height of 1000 gives ratio 1.25 and a 600 by 800 result.
        if (bmp.width > maxWidth) {
            ratio = bmp.width.toFloat() / maxWidth.toFloat()
            bmp = Bitmap.createScaledBitmap(bmp, (bmp.width / ratio).toInt(), (bmp.height / ratio).toInt(), true)
        } else if (bmp.height > maxHeight) {
            ratio = bmp.height.toFloat() / maxHeight.toFloat()
            bmp = Bitmap.createScaledBitmap(bmp, (bmp.width / ratio).toInt(), (bmp.height / ratio).toInt(), true)
        }

        try {
            // The scaled image overwrites the cache copy as JPEG at quality 100 and the saved
            // orientation is restored; exceptions here are swallowed and the stream is closed
            // either way.
            imageFile.createNewFile()
            dest = FileOutputStream(imageFile)
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, dest)

            exif = ExifInterface(imageFile.absoluteFile)
            exif.setAttribute(ExifInterface.TAG_ORIENTATION, originOrientation)
            exif.saveAttributes()
        } catch (e2: Exception) {

        } finally {
            dest?.close()
        }
    }

    // The length is read after the rewrite, so for scaled images it is the size of the re-encoded
    // file.
    return FileInfo(
        destinationFile,
        fileName,
        fileInfo,
        shouldScale,
        destinationFile.length(),
        uri,
        isCameraCapture = isCameraCapture
    )
}

internal fun Context.isDarkMode(): Boolean {
        // "AUTO" follows the system night-mode bit, "DARK" is always dark, and any other value
        // means light.
        return (OfficeApp.prefs.screenStyle == "AUTO" && (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES )
                || (OfficeApp.prefs.screenStyle == "DARK")
    }

fun Context.resetNotificationChannel() {
    // The alarm channel id is advanced to the old value plus one and stored under
    // notificationChannelIdKey, the old channel is deleted if present, and a channel object under
    // the new id takes the current vibration and sound preferences.
    val beforeNotificationChannelId = OfficeApp.prefs.notificationChannelId.toString()

    val index = OfficeApp.prefs.notificationChannelId + 1
    OfficeApp.prefs.prefs.edit().putInt(OfficeApp.prefs.notificationChannelIdKey, index).apply()
    val afterNotificationChannelId = OfficeApp.prefs.notificationChannelId.toString()

    val notificationManager =
        getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    if (notificationManager.getNotificationChannel(beforeNotificationChannelId) != null) {
        notificationManager.deleteNotificationChannel(beforeNotificationChannelId)
    }

    val name = "알림"
    val desc = "하이웍스 오피스 앱 알림"
    val importance = NotificationManager.IMPORTANCE_HIGH
    val channel = NotificationChannel(
        afterNotificationChannelId,
        name,
        importance
    )

    channel.description = desc
    channel.setShowBadge(false)
    channel.enableVibration(OfficeApp.prefs.isAlarmVibration)

    channel.setSound(
        if (OfficeApp.prefs.isAlarmSound)
            RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        else
            null
        , null
    )
}
