/*
 * Publishes the values of a loaded user map as the view model's member list; every value must be a
 * ResponseUser or the cast throws.
 */
package app.ixvomex

import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel

class UserMapCallback(
    private val viewModel: SelectIxvoMexMemberViewModel
) : (HashMap<*, *>) -> Unit {
    override fun invoke(users: HashMap<*, *>) {
        viewModel.mutableMembers.value = ArrayList(
            users.values.map { it as ResponseUser }
        )
    }
}
