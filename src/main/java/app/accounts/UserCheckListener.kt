/*
 * Handles a click on a UserAdapter checkbox. It adds the user to the adapter's shared selection or
 * removes it, by the new checked state, then rebinds that single row.
 */
package app.accounts

import android.view.View
import android.widget.CheckBox
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser

class UserCheckListener(val adapter: UserAdapter, val user: ResponseUser, val position: Int): View.OnClickListener {
    override fun onClick(v: View?) {
        if ((v as CheckBox).isChecked)
            adapter.selectedUsers.add(user)
        else
            adapter.selectedUsers.remove(user)

        // Rebinding makes onBindViewHolder recompute the checkbox and background from
        // selectedUsers.
        adapter.notifyItemRangeChanged(position, 1, null)
    }
}
