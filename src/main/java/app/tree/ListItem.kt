package app.tree

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import app.board.model.MailBox
import app.util4.ViewUtils
import kr.co.solvemex.office.R
import kr.co.solvemex.office.network.model.board.ResponseBoard
import kr.co.solvemex.office.network.model.schedule.ResponseProject
import office.types.MailBoxCode
import java.util.UUID

/**
 * Base for rows of selectable dialog and mail-category lists; when no id is passed, each instance
 * gets a random UUID, so ids differ across instances.
 */
sealed class ListItem(
        @LayoutRes
        open val viewType: Int,
        override val id: String = UUID.randomUUID().toString(),
) : Identifiable {
    /**
     * selected is a mutable var and is only written to a Parcel where a subclass writes it, as
     * Project does.
     */
    sealed class SelectableItem(
            @LayoutRes
            viewType: Int,
            open var selected: Boolean = false,
    ) : ListItem(viewType = viewType) {

        data class ProjectItem(
                override val id: String,
                val name: String,
                val color: Int,
                override var selected: Boolean, // 굳이 있어야 하는진?
        ) : SelectableItem(
                viewType = R.layout.item_side_menu_project,
        ) {

            /**
             * The context is handed on to getColorResId, and the project's visibility becomes the
             * initial selection.
             */
            constructor(context: Context, project: ResponseProject) : this(
                    id = project.id.toString(),
                    name = project.projectName,
                    color = project.getColorResId(context),
                    selected = project.isVisible,
            )

            override fun describeContents() = 0

            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(name)
                out.writeInt(color)
                // Booleans go over the Parcel as 1 or 0, and any non-zero int reads back as true.
                out.writeInt(if (selected) 1 else 0)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<ProjectItem> = object : Parcelable.Creator<ProjectItem> {
                    override fun createFromParcel(parcel: Parcel): ProjectItem {
                        return ProjectItem(
                                id = parcel.readString()!!,
                                name= parcel.readString()!!,
                                color = parcel.readInt(),
                                selected = parcel.readInt() != 0,
                        )
                    }

                    override fun newArray(size: Int): Array<ProjectItem?> = arrayOfNulls(size)
                }
            }
        }

        data class SubHeaderItem(
                override val id: String,
                val title: String,
                val subTitle: String,
        ) : SelectableItem(viewType = R.layout.item_side_menu_sub_header) {
            override fun describeContents() = 0

            /**
             * Only id, title and subTitle are written, so a SubHeader always comes back unselected
             * after a Parcel round trip.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(title)
                out.writeString(subTitle)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<SubHeaderItem> = object : Parcelable.Creator<SubHeaderItem> {
                    override fun createFromParcel(parcel: Parcel): SubHeaderItem {
                        return SubHeaderItem(
                                id = parcel.readString()!!,
                                title = parcel.readString()!!,
                                subTitle = parcel.readString()!!,
                        )
                    }

                    override fun newArray(size: Int): Array<SubHeaderItem?> = arrayOfNulls(size)
                }
            }
        }

        data class MailMenuItem(
                override val id: String = "",
                @JvmField
                var title: String = "",
                var subTitle: String = "",
                val subTitleColor: Int = R.color.ColorUnreadCountText,
                val leftIconRes: Int = 0,
                var rightButtonRes: Int = 0,
                val isVisibleRightButton: Boolean = false,
                var rightButtonTintColor: Int = 0,
                var titleRightDrawableRes: Int = 0,
        ) : SelectableItem(
                viewType = R.layout.item_side_menu_child,
        ) {
            /**
             * Builds a mail-box row: the unread count becomes the subtitle and the icons are
             * picked from the box id.
             */
            constructor(mailBox: MailBox) : this(
                    id = mailBox.id,
                    title = mailBox.name,
                    subTitle = ViewUtils.formatCount(mailBox.unreadCount),
                    leftIconRes = leftIconFor(mailBox),
                    titleRightDrawableRes = trailingIconFor(mailBox),
            )

            /**
             * A contact menu row: its folder icon, and the button that opens the tag's rename and
             * delete menu when the tag may be edited. The open-folder icon and the folder colour
             * are given by the callers but the row draws neither; rows with only an icon are built
             * by the approval-box constructor below.
             */
            constructor(id: String, title: String, icon: Int, selectedIcon: Int, editing: Boolean = false, folderColor: Int = 0) : this(
                    id = id,
                    title = title,
                    leftIconRes = icon,
                    rightButtonRes = if (editing) R.drawable.ic_more else 0,
                    isVisibleRightButton = editing,
            )

            /** A row of the HR side menu: its icon and title. */
            constructor(id: String, iconResId: Int, title: String) : this(id = id, title = title, leftIconRes = iconResId)

            /** A box of the approval menu: its name, the count of its documents and their colour, its icon. */
            constructor(id: String, name: String, mailCount: String = "", titleColor: Int = R.color.ColorUnreadCountText, icon: Int) :
                this(id = id, title = name, subTitle = mailCount, subTitleColor = titleColor, leftIconRes = icon)

            /** A fixed row of the board menu (recent, important) with its icon. */
            constructor(id: String, title: String, menuIconResId: Int) : this(id = id, title = title, leftIconRes = menuIconResId)

            /**
             * Board rows always show the right button, with icon and tint taken from the board.

             */
            constructor(board: ResponseBoard) : this(
                    id = board.boardId.toString(),
                    title = board.convertTitle(),
                    leftIconRes = board.icon,
                    rightButtonRes = board.rightIcon,
                    isVisibleRightButton = true,
                    rightButtonTintColor = board.rightIconTintColor,
            )

            override fun describeContents() = 0

            /**
             * Nine fields in a fixed order; createFromParcel reads them back in the same order, so
             * both must change together.
             */
            override fun writeToParcel(out: Parcel, flags: Int) {
                out.writeString(id)
                out.writeString(title)
                out.writeString(subTitle)
                out.writeInt(subTitleColor)
                out.writeInt(leftIconRes)
                out.writeInt(rightButtonRes)
                out.writeInt(if (isVisibleRightButton) 1 else 0)
                out.writeInt(rightButtonTintColor)
                out.writeInt(titleRightDrawableRes)
            }

            companion object {
                /**
                 * Per-account ids such as "inbox_" plus the accountId are checked first, ahead of
                 * the shared MailBoxCode values. If two branches ever produce the same string, the
                 * first one wins. When the accountId is null, the template yields a string ending
                 * in "null".
                 */
                @DrawableRes
                private fun leftIconFor(mailBox: MailBox): Int = when (mailBox.id) {
                    "all_${mailBox.accountId}" -> R.drawable.letter_category_icon_unified
                    "inbox_${mailBox.accountId}" -> R.drawable.letter_category_icon_receive
                    "sent_${mailBox.accountId}" -> R.drawable.letter_category_icon_send
                    MailBoxCode.RECEIVE.code -> R.drawable.letter_category_icon_receive
                    MailBoxCode.SEND.code -> R.drawable.letter_category_icon_send
                    MailBoxCode.WILL_SEND.code -> R.drawable.letter_category_icon_public
                    MailBoxCode.TEMP.code -> R.drawable.letter_category_icon_temp
                    MailBoxCode.SPAM.code -> R.drawable.letter_category_icon_spam
                    MailBoxCode.TRASH.code -> R.drawable.letter_category_icon_trash
                    MailBoxCode.APPROVAL.code, MailBoxCode.REJECT.code, MailBoxCode.WATINGFORAPPRIVAL.code,
                    MailBoxCode.WITHDRAW.code -> R.drawable.letter_category_icon_approval
                    MailBoxCode.ForwardingAll.code -> R.drawable.letter_category_icon_forwarding
                    MailBoxCode.READ_RECEIPT.code -> R.drawable.letter_category_icon_return
                    else -> {
                        // Ids that match no code fall through to three cases: a leading "m" gets
                        // the forwarding icon, boxes with an account get the custom icon, and all
                        // others get the inbox icon.
                        if (mailBox.id.startsWith("m")) {
                            R.drawable.letter_category_icon_forwarding
                        } else if (mailBox.accountId != null) {
                            R.drawable.letter_category_icon_cusom
                        } else {
                            R.drawable.letter_category_icon_inbox
                        }
                    }
                }

                @DrawableRes
                private fun trailingIconFor(mailBox: MailBox): Int {
                    // Only a custom folder that is also new gets a trailing icon; 0 means no
                    // drawable.
                    if (mailBox.isCustomFolder()) {
                        if (mailBox.isNew) {
                            return R.drawable.letter_category_icon_new
                        }
                    }
                    return 0
                }

                @JvmField
                val CREATOR: Parcelable.Creator<MailMenuItem> = object : Parcelable.Creator<MailMenuItem> {
                    override fun createFromParcel(parcel: Parcel): MailMenuItem {
                        return MailMenuItem(
                                id = parcel.readString()!!,
                                title = parcel.readString()!!,
                                subTitle = parcel.readString()!!,
                                subTitleColor = parcel.readInt(),
                                leftIconRes = parcel.readInt(),
                                rightButtonRes = parcel.readInt(),
                                isVisibleRightButton = parcel.readInt() != 0,
                                rightButtonTintColor = parcel.readInt(),
                                titleRightDrawableRes = parcel.readInt(),
                        )
                    }

                    override fun newArray(size: Int): Array<MailMenuItem?> = arrayOfNulls(size)
                }
            }
        }
    }

    data class CategoryItem(
            override val id: String,
            val title: String,
    ) : ListItem(viewType = R.layout.item_side_menu_category) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<CategoryItem> = object : Parcelable.Creator<CategoryItem> {
                override fun createFromParcel(parcel: Parcel): CategoryItem {
                    return CategoryItem(
                            id = parcel.readString()!!,
                            title = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<CategoryItem?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Singleton row with no state; the dummy int keeps the write and read symmetric, and reading
     * always returns the same instance.
     */
    object DividerItem : ListItem(
            viewType = R.layout.item_side_menu_divider,
    ) {
        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        @JvmField
        val CREATOR: Parcelable.Creator<DividerItem> = object : Parcelable.Creator<DividerItem> {
            override fun createFromParcel(parcel: Parcel): DividerItem {
                // Consumes the int written by writeToParcel so the Parcel stays aligned for
                // whatever follows.
                parcel.readInt()
                return DividerItem
            }

            override fun newArray(size: Int): Array<DividerItem?> = arrayOfNulls(size)
        }
    }

    /**
     * Not a data class, so equality is by identity, and the random id is not written to the
     * Parcel, so a new id is made on restore.
     */
    class TitleHeader(
            val title: String,
    ) : ListItem(
            viewType = R.layout.item_side_menu_header,
    ) {
        override fun describeContents() = 0

        /**
         * Only title is parcelled; the inherited id is regenerated on read.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(title)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<TitleHeader> = object : Parcelable.Creator<TitleHeader> {
                override fun createFromParcel(parcel: Parcel): TitleHeader {
                    return TitleHeader(
                            title = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<TitleHeader?> = arrayOfNulls(size)
            }
        }
    }
}
