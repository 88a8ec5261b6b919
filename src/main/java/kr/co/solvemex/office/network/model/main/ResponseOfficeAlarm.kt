/*
 * Parcelable alarm model. Its nested Message, AlarmCreator, Meta, Params and Links types are
 * parcelized too, so a whole alarm can go into an Intent or Bundle. menuResourceId chooses an icon
 * from the service, and for drive and HR alarms also from meta.action.
 */
package kr.co.solvemex.office.network.model.main

import android.graphics.Bitmap
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kr.co.solvemex.office.R
import office.types.AppModule
import office.types.ShareFilter

/**
 * One office alarm (list item of `GET alarms` and the "data" of a push); read 2 is read, any
 * other value unread. profileImg is the creator's picture once loaded, never sent by the server.
 */
@Parcelize
data class ResponseOfficeAlarm(
    val id: Long,
    val service: String,
    val message: Message,
    val creator: AlarmCreator?,
    val meta: Meta?,
    val links: Links,
    var read: Int,
    @SerializedName("created_at") val createdAt: String?,
    @Transient val profileImg: Bitmap? = null
) : Parcelable {

    /**
     * Computed from the mutable read field on every access, so setting read changes it without
     * copying the alarm.
     */
    val isRead: Boolean
        get() = read == 2

    /** Icon for the alarm's service. */
    val menuResourceId: Int
        get() = when (service) {
            // service is compared with AppModule values as plain strings; an unknown service gets
            // the general alarm icon.
            AppModule.Mail.value -> R.drawable.menu_mail_sub
            AppModule.Shared.value -> R.drawable.menu_shared_mail_sub
            // A drive alarm whose action equals the infected share filter gets the quarantine
            // icon; a null meta or any other action gives the ordinary drive icon.
            AppModule.Drive.value -> if (meta?.action == ShareFilter.Infected.value) R.drawable.ic_menu_quarantined else R.drawable.menu_drive_sub
            AppModule.Board.value -> R.drawable.menu_board_sub
            AppModule.Approval.value -> R.drawable.menu_approval_sub
            // HR alarms split by action: pay and certificate alarms get their own icons, and any
            // other or null action gets the HR icon.
            AppModule.Hr.value -> when (meta?.action) {
                "pay" -> R.drawable.ic_menu_pay
                "cert" -> R.drawable.ic_menu_certificate
                else -> R.drawable.menu_hr_sub
            }
            AppModule.Schedule.value -> R.drawable.menu_schedule_sub
            // Custom and user alarms share the external-link icon.
            AppModule.Custom.value, AppModule.User.value -> R.drawable.ic_menu_external_link
            else -> R.drawable.menu_alarm_sub
        }

    @Parcelize
    data class Message(val title: String?, val text: String) : Parcelable

    @Parcelize
    data class AlarmCreator(val no: Long?, val name: String?) : Parcelable

    @Parcelize
    data class Meta(val action: String?, val params: Params?) : Parcelable

    /** The ids the alarm's screen opens with; each service fills its own. */
    @Parcelize
    data class Params(
        val no: String?,
        val nodeId: String?,
        val boardId: Long?,
        val postId: Long?,
        val documentNo: String?,
        val certificateId: String?,
        val projectId: Long?,
        val scheduleId: Long?,
        val targetDate: String?
    ) : Parcelable

    @Parcelize
    data class Links(val link: String?) : Parcelable
}
