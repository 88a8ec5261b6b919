/*
 * Parcelable rows of an organization tree, either departments or employees, each carrying its row
 * layout as viewType plus a parent number, a name and a sort order. Each subclass writes its
 * fields to a Parcel in a fixed order, and its CREATOR reads them back in that same order.
 * Employee rows also act as User, and nodeId maps an employee onto its own department.
 */
package app.tree

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.LayoutRes
import kr.co.solvemex.office.R

/**
 * viewType holds a layout resource, so the subclass fixes the row layout, not the caller.
 */
sealed class TreeItem(
        @LayoutRes
        open val viewType: Int,
        open val order: Int,
        open val parentNo: String,
        open val name: String,
        override val id: String,
): Identifiable {
    /** The organization node of the item: a department's own id, an employee's department. */
    val nodeId: String get() = if (this is EmployeeTreeItem) parentNo else id

    data class DepartmentTreeItem(
            override val id: String,
            override val parentNo: String,
            override val name: String,
            override val order: Int,
    ): TreeItem(
            viewType = R.layout.item_tree_parent,
            id = id,
            parentNo = parentNo,
            name = name,
            order = order,
    ) {
        override fun describeContents() = 0

        /**
         * These four fields are read back in this same order by CREATOR, so any change must be
         * made in both places.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(parentNo)
            out.writeString(name)
            out.writeInt(order)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DepartmentTreeItem> = object : Parcelable.Creator<DepartmentTreeItem> {
                override fun createFromParcel(parcel: Parcel): DepartmentTreeItem {
                    // Each !! throws if the matching string was written as null.
                    return DepartmentTreeItem(
                            id = parcel.readString()!!,
                            parentNo = parcel.readString()!!,
                            name = parcel.readString()!!,
                            order = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<DepartmentTreeItem?> = arrayOfNulls(size)
            }
        }
    }

    /** A row that can be picked as a person. */
    interface User {
        /**
         * For an employee this is the row id.
         */
        val userId: String
        /**
         * For an employee this is its layout id, so it is the same value for every employee row.
         */
        val userType: Int
    }

    /**
     * A department row that repeats its parent inside the parent's own subtree; such rows are
     * never picked. The trees built from the HR server have none.
     */
    interface RecursiveDepartment

    /**
     * subName is the only nullable field and the only var, so it can change after the row is
     * built.
     */
    data class EmployeeTreeItem(
            override val id: String,
            override val parentNo: String,
            override val name: String,
            var subName: String?,
            override val order: Int,
    ): TreeItem(
            viewType = R.layout.item_tree_child,
            id = id,
            parentNo = parentNo,
            name = name,
            order = order,
    ), User {
        override val userId: String get() = id
        override val userType: Int get() = viewType

        override fun describeContents() = 0

        /**
         * subName may be null; writeString accepts null, and the CREATOR reads it back without !!.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeString(parentNo)
            out.writeString(name)
            out.writeString(subName)
            out.writeInt(order)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<EmployeeTreeItem> = object : Parcelable.Creator<EmployeeTreeItem> {
                override fun createFromParcel(parcel: Parcel): EmployeeTreeItem {
                    return EmployeeTreeItem(
                            id = parcel.readString()!!,
                            parentNo = parcel.readString()!!,
                            name = parcel.readString()!!,
                            subName = parcel.readString(),
                            order = parcel.readInt(),
                    )
                }

                override fun newArray(size: Int): Array<EmployeeTreeItem?> = arrayOfNulls(size)
            }
        }
    }
}
