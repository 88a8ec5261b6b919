/*
 * Lists the users a file is shared with, one row per user, each with a write-permission checkbox
 * and a remove button. Toggling the checkbox writes the Editor or Viewer permission value straight
 * into that user object in users. Remove clicks go to an ItemClickListener built from this
 * adapter, the user and 2.
 */
package app.filebrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kr.co.solvemex.office.databinding.ItemSharedUserBinding
import kr.co.solvemex.office.network.model.file.ResponseShareUser
import app.ui.click.ItemClickListener
import office.types.PermissionLevel
import java.util.LinkedHashMap

class SharedUserAdapter(
    @JvmField val users: MutableList<ResponseShareUser>,
    @JvmField val listener: OnPermissionChangeListener
) : RecyclerView.Adapter<SharedUserAdapter.SharedUserViewHolder>() {

    /**
     * Insertion-ordered map with nullable string keys, exposed to Java as a plain field.
     */
    @JvmField
    val deleteUserMap: LinkedHashMap<String?, ResponseShareUser?> =
        LinkedHashMap<String?, ResponseShareUser?>()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): SharedUserViewHolder {
        return SharedUserViewHolder(
            ItemSharedUserBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup, false
            )
        )
    }

    override fun onBindViewHolder(holder: SharedUserViewHolder, position: Int) {
        val user = users[position]

        holder.binding.nameText.text = user.name

        val permission = user.permission
        // A null permission shows the checkbox unchecked; the listener is always rebound to
        // this row's user.
        if (permission != null) {
            // Checked when the permission string contains "W", as in "RW"; otherwise unchecked.
            holder.binding.permissionCheckBox.isChecked =
                permission.contains("W")
        } else {
            holder.binding.permissionCheckBox.isChecked = false
        }
        holder.binding.permissionCheckBox.setOnClickListener {
            // By the time the click arrives the checkbox has already toggled, so isChecked is the
            // new state.
            user.permission = (if (holder.binding.permissionCheckBox.isChecked) PermissionLevel.Editor else PermissionLevel.Viewer).value
        }

        holder.binding.removeButton.setOnClickListener(ItemClickListener(this, user, 2))
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class SharedUserViewHolder(val binding: ItemSharedUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnPermissionChangeListener {
        fun onPermissionChanged(user: ResponseShareUser, itemCount: Int)
    }
}
