/*
 * Lists ResponseUser rows, each with a checkbox, a name and a profile picture. Selection lives in
 * the shared selectedUsers list: UserCheckListener changes it and asks for a rebind, and
 * onBindViewHolder reads it back for the checkbox and the background colour. Loaded bitmaps are
 * stored on the item's profileImg, so later binds of that user use the stored bitmap without
 * calling the loader again.
 */
package app.accounts

import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.approval.ClickHandler
import kr.co.solvemex.office.databinding.ItemUserBinding
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import app.util3.getThemeAttr
import kr.co.solvemex.office.R

class UserAdapter(var items: List<ResponseUser>, @JvmField val selectedUsers: MutableList<ResponseUser>, val imageLoader: ProfileImageLoader): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    class UserHolder(val binding: ItemUserBinding): RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = ItemUserBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return UserHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as UserHolder
        val user = items[position]

        with(viewHolder.binding) {
            // indexOf uses equals and returns -1 when the user is absent, so only users already in
            // selectedUsers are checked.
            checkBox.isChecked = selectedUsers.indexOf(user) > -1

            name.text = user.name

            // There are three fallbacks. A stored profileImg is shown directly. If there is none,
            // a non-null account number loads by number, and that call returns Unit, which stops
            // the elvis chain. Only when both are null does loadUserImage run with
            // DefaultProfileSetter.
            user.profileImg?.let(itemUserProfile::setImageBitmap) ?: user.solvemexAccountNo?.let {
                imageLoader.loadImageByAccountNo(it, itemUserProfile) { bitmap, userNo, imageView ->
                    imageView.setImageBitmap(bitmap)
                    // The callback finds the item again by account number in the current items and
                    // stores the bitmap on the first match; the inner `it` is that list element,
                    // not the account number.
                    items.find { it.solvemexAccountNo == userNo }?.profileImg = bitmap
                }
            } ?: imageLoader.loadUserImage(user, itemUserProfile, DefaultProfileSetter)

            // color resources: selected row, normal row
            root.setBackgroundColor(root.context.getThemeAttr(if (selectedUsers.indexOf(user) > -1) R.color.blue_highlight else R.color.bg_item_main))

            // The listener keeps the position from this bind, and it uses that position to refresh
            // this one row after a toggle.
            checkBox.setOnClickListener(UserCheckListener(this@UserAdapter, user, position))

            root.setOnClickListener(ClickHandler(viewHolder, 8))
        }
    }

    /**
     * A stateless callback that shows the bitmap and stores it on the item, so the next bind takes
     * the stored-image branch.
     */
    object DefaultProfileSetter: (Bitmap, ResponseUser, ImageView) -> Unit {
        override operator fun invoke(bitmap: Bitmap, item: ResponseUser, imageView: ImageView) {
            imageView.setImageBitmap(bitmap)
            item.profileImg = bitmap
        }
    }

    interface ProfileImageLoader {
        fun loadImageByAccountNo(solvemexAccountNo: String, avatar: ImageView, f: (Bitmap, String, ImageView) -> Unit)
        fun loadUserImage(user: ResponseUser, avatar: ImageView, f: (Bitmap, ResponseUser, ImageView) -> Unit)
    }
}
