/*
 * Lists candidate users for sharing, splitting each name into two keyword-highlighted text fields
 * and reporting row taps to the listener. setSelectAll replays a tap for every current user.
 */
package app.filebrowser

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.util3.TextUtils2
import app.util3.TextUtils2.highlightKeyword
import kr.co.solvemex.office.databinding.ItemShareableUserBinding
import kr.co.solvemex.office.network.model.file.ResponseShareUser

class ShareableUserAdapter(
    var users: MutableList<ResponseShareUser>,
    var keyword: String,
    val listener: OnUserClickListener
) : RecyclerView.Adapter<ShareableUserAdapter.ShareableUserViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ShareableUserViewHolder {
        return ShareableUserViewHolder(
            ItemShareableUserBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ShareableUserViewHolder, position: Int) {
        val user = users[position]
        // A name such as "Name (Team)" gives secondary "Name" and primary "Team" with the
        // parentheses stripped; tokens after the second are not shown.
        val name = user.name.split(" ")

        // split always returns at least one element, so this branch always runs.
        if (name.isNotEmpty()) {
            holder.binding.secondaryText.text =
                (name[0]).highlightKeyword(holder.binding.secondaryText.context, keyword)
        }

        // A single-word name clears the primary text, so a recycled holder does not show
        // the previous user's value.
        if (name.size > 1) {
            holder.binding.primaryText.text = (name[1].replace("(", "", false).replace(")", "", false)).highlightKeyword(
                holder.binding.primaryText.context, keyword
            )
        } else {
            holder.binding.primaryText.text = ""
        }

        // Rebound on every bind so a recycled row reports its current user.
        holder.binding.root.setOnClickListener { listener.onUserClick(user) }
    }

    // 전체 선택: 후보 사용자를 모두 공유 목록으로 옮긴다
    fun setSelectAll(checked: Boolean) {
        // Iterates over a copy, so the listener may change users during the loop; unchecking does
        // nothing.
        if (checked) users.toList().forEach { listener.onUserClick(it) }
    }

    override fun getItemCount(): Int {
        return users.size
    }

    class ShareableUserViewHolder(val binding: ItemShareableUserBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnUserClickListener {
        fun onUserClick(file: ResponseShareUser)
    }
}
