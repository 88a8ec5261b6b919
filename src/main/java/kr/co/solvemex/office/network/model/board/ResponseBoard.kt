/*
 * Represents one board entry decoded from JSON, which can also be passed through an Android
 * Parcel. The parcel writer and the CREATOR reader handle the same seventeen fields in the same
 * order, so the two must change together. The derived getters turn the board's type and the user's
 * alarm flag into drawable and colour resources for list rows. isMovable decides whether a post
 * may be moved from another board into this one.
 */
package kr.co.solvemex.office.network.model.board

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import solvatra.Checkable

import app.util3.TextUtils2
import app.util3.TextUtils2.newlinesToHtmlText

import json.JsonName

import kr.co.solvemex.office.R

import office.types.AccessScope

data class ResponseBoard(
    @JsonName("title") override val title: String,
    @JsonName("category_detail_id") val categoryDetailId: Long,
    @JsonName("board_id") val boardId: Long,
    @JsonName("created_at") val createdAt: String,
    @JsonName("is_anonymous") val isAnonymous: Boolean,
    @JsonName("is_use") val isUse: Boolean,
    @JsonName("is_read_permission") val isReadPermission: Boolean,
    @JsonName("is_write_permission") val isWritePermission: Boolean,
    @JsonName("is_tag") val isTag: Boolean,
    @JsonName("is_share") val isShare: Boolean,
    @JsonName("is_alarm") val isAlarm: Boolean,
    @JsonName("is_user_recent") val isUserRecent: Boolean,
    @JsonName("is_user_alarm") var isUserAlarm: Boolean,
    @JsonName("is_manager") val isManager: Boolean,
    @JsonName("recent_post_count") val recentPostCount: Int,
    @JsonName("public_access_type") val publicAccessType: String,
    @JsonName("board_type") val boardType: AccessScope,
) : Parcelable, Checkable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ResponseBoard> = object : Parcelable.Creator<ResponseBoard> {
            // Reads fields in exactly the order writeToParcel writes them. Booleans come back as
            // any non-zero int meaning true. boardType is rebuilt by name with valueOf, which
            // throws if the name is not an AccessScope constant.
            override fun createFromParcel(input: Parcel) = ResponseBoard(
                input.readString()!!,
                input.readLong(),
                input.readLong(),
                input.readString()!!,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt() != 0,
                input.readInt(),
                input.readString()!!,
                AccessScope.valueOf(input.readString()!!)
            )

            override fun newArray(size: Int): Array<ResponseBoard?> = arrayOfNulls(size)
        }
    }

    /**
     * Exposes the numeric board id as a string for Checkable, so a boardId of 42 becomes "42".
     */
    override val id: String
        get() = boardId.toString()

    fun convertTitle(): String = title.newlinesToHtmlText()

    val icon: Int
        @DrawableRes
        get() = when (boardType) {
            AccessScope.USER -> R.drawable.ic_list_user_circle
            AccessScope.GROUP -> R.drawable.ic_list_group_circle
            AccessScope.PUBLIC -> R.drawable.ic_list_all_circle
        }

    val rightIcon: Int
        @DrawableRes
        get() = if (isUserAlarm) R.drawable.ic_list_bookmark_active else R.drawable.ic_list_bookmark_unactive

    val rightIconTintColor: Int
        @ColorRes
        get() = if (isUserAlarm) R.color.salmon else R.color.nickel

    /**
     * Checks run in order and the first match wins. An anonymity mismatch rejects the move even
     * when hasUserAuth is true. For example, moving from an anonymous board to a non-anonymous one
     * returns false. A page move from a PUBLIC board is allowed when this board is managed.
     */
    fun isMovable(currentBoard: ResponseBoard, hasUserAuth: Boolean, isPageBoard: Boolean): Boolean {
        return when {
            currentBoard.isAnonymous != this.isAnonymous -> false
            isPageBoard and (currentBoard.boardType == AccessScope.PUBLIC) and this.isManager -> true
            hasUserAuth -> true
            currentBoard.isManager and this.isManager -> true
            else -> false
        }
    }

    /**
     * Requires both write permission and an active board, so a disabled board is never writable.
     */
    val isWritable: Boolean
        get() = isWritePermission && isUse

    override fun describeContents() = 0

    /**
     * Booleans are stored as 1 or 0 and boardType as its enum name. Any new field must be added
     * here and in createFromParcel at the same position.
     */
    override fun writeToParcel(output: Parcel, index: Int) {
        output.writeString(title)
        output.writeLong(categoryDetailId)
        output.writeLong(boardId)
        output.writeString(createdAt)
        output.writeInt(if (isAnonymous) 1 else 0)
        output.writeInt(if (isUse) 1 else 0)
        output.writeInt(if (isReadPermission) 1 else 0)
        output.writeInt(if (isWritePermission) 1 else 0)
        output.writeInt(if (isTag) 1 else 0)
        output.writeInt(if (isShare) 1 else 0)
        output.writeInt(if (isAlarm) 1 else 0)
        output.writeInt(if (isUserRecent) 1 else 0)
        output.writeInt(if (isUserAlarm) 1 else 0)
        output.writeInt(if (isManager) 1 else 0)
        output.writeInt(recentPostCount)
        output.writeString(publicAccessType)
        output.writeString(boardType.name)
    }
}
