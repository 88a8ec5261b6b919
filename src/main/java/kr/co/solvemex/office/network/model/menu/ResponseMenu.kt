/*
 * Models one menu entry: fields read from the server plus three mutable local fields (menu,
 * isSelected, badgeCount), and turns it into the app's MenuItem, label, icons and badge text.
 * convertMenu derives a MenuItem from menuType but does not store it. Every display and capability
 * method switches on the menu field, so that value must be assigned before they give anything but
 * fallbacks. The Parcelable methods write all fourteen fields in a fixed order, and the Parcel
 * constructor reads them back in that same order.
 */
package kr.co.solvemex.office.network.model.menu

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import kr.co.solvemex.office.R
import j7.b_2
import office.types.MenuItem

/**
 * Because this is a data class, the mutable menu, isSelected and badgeCount are part of equals,
 * hashCode and copy, so changing them changes equality.
 */
data class ResponseMenu(
    /**
     * 메뉴 타입
     */
    @b_2("menu_type")
    val menuType: String = "",
    /**
     * 메뉴 노출순서
     */
    val order: Int = 0,
    /**
     * 메뉴 URL
     */
    val url: String = "",
    /**
     * 더보기 여부 (기본값 "N")
     */
    @b_2("show_more")
    val showMore: String = "N",
    /**
     * 즐겨찾기 등록 여부
     */
    @b_2("is_favorite")
    val isFavorite: Boolean = false,
    /**
     * 메뉴 target
     */
    val target: String = "",
    /**
     * 메뉴 사용 여부
     */
    @b_2("is_use")
    val isUse: Boolean = true,
    /**
     * 서브 도메인
     */
    @b_2("sub_domain")
    val subDomain: String = "",
    /**
     * 서비스 도메인 포함 여부
     */
    @b_2("is_include_domain")
    val isIncludeDomain: Boolean = true,
    /**
     * 서비스 도메인
     */
    val domain: String = "",
    @b_2("is_partner")
    val isPartner: Boolean = false,

    var menu: MenuItem? = null,
    var isSelected: Boolean = false,
    var badgeCount: Long = 0
) : Parcelable {
    /**
     * The reads must match writeToParcel one for one: booleans come back from ints, any nonzero
     * value being true, and an int flag comes before the optional menu name. Reordering either
     * side shifts every later field.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readString()!!,
        parcel.readInt() != 0,

        if (parcel.readInt() == 0) null else MenuItem.valueOf(parcel.readString()!!),
        parcel.readInt() != 0,
        parcel.readLong()
    )

    /**
     * Field order here is the wire format the Parcel constructor depends on; add new fields at the
     * same position on both sides.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(menuType)
        parcel.writeInt(order)
        parcel.writeString(url)
        parcel.writeString(showMore)
        parcel.writeInt(if (isFavorite) 1 else 0)
        parcel.writeString(target)
        parcel.writeInt(if (isUse) 1 else 0)
        parcel.writeString(subDomain)
        parcel.writeInt(if (isIncludeDomain) 1 else 0)
        parcel.writeString(domain)
        parcel.writeInt(if (isPartner) 1 else 0)
        // A 0 or 1 presence flag comes before the enum name, so a null menu still reads back as
        // null. On reading, valueOf needs the stored name to match an existing MenuItem constant.
        if (menu == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(menu?.name)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeLong(badgeCount)
    }

    /**
     * Returns 0 because none of the written fields is a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Pure lookup with no side effects. The default empty menuType, like any unknown type, gives
     * MenuItem.Nothing, and "SHARED_LINK" gives IxvoMex. The result has to be assigned to menu by
     * the caller.
     */
    fun convertMenu() = when (menuType) {
        "MAIL_LINK" -> MenuItem.Mail
        "SHARED_LINK" -> MenuItem.IxvoMex
        "BOARD_LINK" -> MenuItem.Board
        "FILE_LINK" -> MenuItem.Drive
        "SCHEDULE_LINK" -> MenuItem.Schedule
        "ADDR_LINK" -> MenuItem.Contact
        "EA_LINK" -> MenuItem.Approval
        "ORG_LINK" -> MenuItem.HR
        "BOOKING_LINK" -> MenuItem.Reservation
        "STORE_LINK" -> MenuItem.Store
        "SMS_LINK" -> MenuItem.Messaging
        "BILL_LINK" -> MenuItem.Bill
        else -> MenuItem.Nothing
    }

    /**
     * Menus with no branch, including a null menu and Nothing, fall back to the app name. Several
     * cases here (Messenger, TotalMenu, Setting, the alarms and Commute) are never produced by
     * convertMenu, so they only match when menu is assigned some other way.
     */
    fun getMenuName(context: Context): String {
        return when (menu) {
            MenuItem.Mail -> context.getString(R.string.mail)
            MenuItem.IxvoMex -> context.getString(R.string.share_mail)
            MenuItem.Board -> context.getString(R.string.board)
            MenuItem.Drive -> context.getString(R.string.drive)
            MenuItem.Schedule -> context.getString(R.string.schedule)
            MenuItem.Contact -> context.getString(R.string.main_menu_contact)
            MenuItem.Approval -> context.getString(R.string.approval)
            MenuItem.HR -> context.getString(R.string.hr)
            MenuItem.Messaging -> context.getString(R.string.main_menu_sms)
            MenuItem.Messenger -> context.getString(R.string.main_menu_messenger)
            MenuItem.Bill -> context.getString(R.string.main_menu_bill)
            MenuItem.Store -> context.getString(R.string.main_menu_store)
            MenuItem.Reservation -> context.getString(R.string.main_menu_reservation)
            MenuItem.TotalMenu -> context.getString(R.string.more_menu_menu_manager_title)
            MenuItem.Setting -> context.getString(R.string.main_menu_setting)
            MenuItem.TotalAlarm -> context.getString(R.string.main_menu_total_alarm)
            MenuItem.MailAlarm -> context.getString(R.string.main_menu_mail_alarm)
            MenuItem.Commute -> context.getString(R.string.main_menu_commute)
            else -> context.getString(R.string.app_name)
        }
    }

    /**
     * selected picks the filled icon over the unselected one. Messenger and Commute ignore it and
     * always return one drawable. Store, Bill, Reservation, Nothing and null return 0, so callers
     * should treat 0 as having no icon.
     */
    fun getResourceId(selected: Boolean = false): Int {
        return when (menu) {
            MenuItem.Mail -> if (selected) R.drawable.menu_mail else R.drawable.menu_mail_unselected
            MenuItem.Board -> if (selected) R.drawable.menu_board else R.drawable.menu_board_unselected
            MenuItem.Drive -> if (selected) R.drawable.menu_drive else R.drawable.menu_drive_unselected
            MenuItem.Schedule -> if (selected) R.drawable.menu_schedule else R.drawable.menu_schedule_unselected
            MenuItem.MailAlarm -> if (selected) R.drawable.mail_menu else R.drawable.mail_menu_unselected
            MenuItem.TotalAlarm -> if (selected) R.drawable.menu_alarm else R.drawable.menu_alarm_unselected
            MenuItem.Setting -> if (selected) R.drawable.settings_menu else R.drawable.settings_menu_unselected
            MenuItem.HR -> if (selected) R.drawable.menu_hr else R.drawable.menu_hr_unselected
            MenuItem.Approval -> if (selected) R.drawable.menu_approval else R.drawable.menu_approval_unselected
            MenuItem.Contact -> if (selected) R.drawable.menu_contact else R.drawable.menu_contact_unselected
            MenuItem.Messenger -> R.drawable.mail_menu_selected
            MenuItem.IxvoMex -> if (selected) R.drawable.menu_shared_mail else R.drawable.menu_shared_mail_unselected
            MenuItem.Commute -> R.drawable.menu_commut_g
            else -> 0
        }
    }

    /**
     * Uses a different set from getResourceId. Contact has a small icon here, while Messenger and
     * Commute fall through to 0.
     */
    fun getSmallResourceId() = when (menu) {
        MenuItem.Mail -> R.drawable.menu_mail_sub
        MenuItem.Board -> R.drawable.menu_board_sub
        MenuItem.Drive -> R.drawable.menu_drive_sub
        MenuItem.Schedule -> R.drawable.menu_schedule_sub
        MenuItem.Contact -> R.drawable.menu_contact_sub
        MenuItem.Approval -> R.drawable.menu_approval_sub
        MenuItem.HR -> R.drawable.menu_hr_sub
        MenuItem.IxvoMex -> R.drawable.menu_shared_mail_sub
        MenuItem.TotalAlarm -> R.drawable.menu_alarm_sub
        MenuItem.MailAlarm -> R.drawable.mail_menu_sub
        MenuItem.Setting -> R.drawable.settings_menu_sub
        else -> 0
    }

    /**
     * IxvoMex shows only "N" when anything is pending rather than a number. Others cap at "99+":
     * 100 gives "99+", 99 gives "99", and 0 gives "0", never an empty string.
     */
    val badgeText: String
        get() = when (menu) {
            MenuItem.IxvoMex -> {
                if (badgeCount > 0) "N" else ""
            }
            else -> {
                if (badgeCount > 99) "99+" else "$badgeCount"
            }
        }

    /**
     * True only for these seven menus; a null or unmapped menu gives false.
     */
    fun isAlarmSupportService(): Boolean {
        return when (menu) {
            MenuItem.Mail, MenuItem.Board, MenuItem.Approval, MenuItem.Schedule, MenuItem.IxvoMex, MenuItem.HR, MenuItem.Drive -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * A superset of isAlarmSupportService: the same seven menus plus Contact, so Contact is
     * supported but gets no alarms.
     */
    fun isSupportService(): Boolean {
        return isAlarmSupportService() || when (menu) {
            MenuItem.Contact -> {
                true
            }
            else -> {
                false
            }
        }
    }

    /**
     * Equality checks on the nullable field, so a null menu simply gives false.
     */
    fun isSupportShare(): Boolean {
        return menu == MenuItem.Mail || menu == MenuItem.IxvoMex
    }

    /**
     * The companion is named CREATOR because the Android Parcelable framework looks up a static
     * field of that name to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ResponseMenu> {
        override fun createFromParcel(parcel: Parcel): ResponseMenu {
            return ResponseMenu(parcel)
        }

        /**
         * The array starts with every slot null; the framework fills it afterwards.
         */
        override fun newArray(size: Int): Array<ResponseMenu?> {
            return arrayOfNulls(size)
        }
    }
}
