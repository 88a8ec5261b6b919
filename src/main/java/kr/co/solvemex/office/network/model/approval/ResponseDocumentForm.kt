/*
 * Holds a document form parsed from JSON, where Gson's SerializedName maps snake_case keys onto
 * the properties, and lets it pass between Android components as a Parcelable. writeToParcel and
 * CREATOR.createFromParcel must handle the twelve fields in the same order, because a parcel holds
 * values by position and not by name. The Boolean properties turn the string flags into checks
 * through isYes, except department visibility, which is derived from the security level.
 */
package kr.co.solvemex.office.network.model.approval

import android.os.Parcel
import android.os.Parcelable
import app.approval2.ApprovalRouteKind
import com.google.gson.annotations.SerializedName
import app.util3.TextUtils2
import app.util3.TextUtils2.isYes

data class ResponseDocumentForm(
    val id: Long,
    @SerializedName("approval_method")
    val approvalMethod: ApprovalRouteKind?,
    val title: String,
    val content: String,
    @SerializedName("document_title")
    val documentTitle: String?,
    @SerializedName("preserved_term")
    val preservedTerm: String,
    @SerializedName("security_level")
    val securityLevel: String,
    @SerializedName("set_preserved_term")
    val setPreservedTerm: String,
    @SerializedName("set_security_level")
    val setSecurityLevel: String,
    @SerializedName("enable_delete")
    val enabledDelete: String,
    val rule: String,
    val universal: String
) : Parcelable {
    /**
     * Naming the companion CREATOR gives Android the static CREATOR field that every Parcelable
     * needs to rebuild instances.
     */
    companion object CREATOR : Parcelable.Creator<ResponseDocumentForm> {
        /**
         * Reads values in exactly the order writeToParcel writes them; only documentTitle and
         * approvalMethod may come back null, and every other string is asserted non-null with !!.
         */
        override fun createFromParcel(parcel: Parcel): ResponseDocumentForm = ResponseDocumentForm(
            parcel.readLong(),
            parcel.readParcelable<ApprovalRouteKind>(ResponseDocumentForm::class.java.classLoader),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!
        )

        /**
         * Android uses this when unparcelling arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ResponseDocumentForm?> = arrayOfNulls(size)
    }

    val isChangePreservedTerm: Boolean
        get() = setPreservedTerm.isYes()

    val isChangeSecurityLevel: Boolean
        get() = setSecurityLevel.isYes()

    val isEnabledApprovalDelete: Boolean
        get() = enabledDelete.isYes()

    val isUniversal: Boolean
        get() = universal.isYes()

    /**
     * Department visibility is offered for every security level except the code "S": "S" gives
     * false, and any other string gives true.
     */
    val isEnableViewableDepartment: Boolean
        get() = securityLevel != "S"

    override fun describeContents(): Int = 0

    /**
     * Any change to the field order here must be mirrored in createFromParcel, or values land in
     * the wrong properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        // The caller's flags are passed on to the nested route kind; a null approvalMethod is
        // written as null and read back as null.
        dest.writeParcelable(approvalMethod, flags)
        dest.writeString(title)
        dest.writeString(content)
        dest.writeString(documentTitle)
        dest.writeString(preservedTerm)
        dest.writeString(securityLevel)
        dest.writeString(setPreservedTerm)
        dest.writeString(setSecurityLevel)
        dest.writeString(enabledDelete)
        dest.writeString(rule)
        dest.writeString(universal)
    }

}
