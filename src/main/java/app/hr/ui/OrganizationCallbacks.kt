/*
 * Handles taps and profile image requests from the organization tree's employee rows. A tap looks
 * up the employee and their memberships in the fragment's organization view model. It rebuilds
 * each membership's organization path into a node and opens the user info screen with that detail
 * and whether the employee is the logged-in user. Profile images come from the view model's bitmap
 * cache when present. Otherwise they are loaded through the profile repository with a
 * BitmapCacheCallback built from the view model, the user number and the image setter.
 */
package app.hr.ui

import android.graphics.Bitmap
import android.os.Bundle
import android.widget.ImageView
import app.attendance.Ownership
import app.hr.DetailUserInfo
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.network.model.account.ResponseNode
import kr.co.solvemex.office.network.model.hr.ResponseOrganization
import app.sidemenu2.TreeChildViewHolder
import app.tree.TreeItem
import ui.setting.UserInfoFragment
import app.util3.TextUtils2.isYes

class OrganizationCallbacks(
    private val fragment: OrganizationFragment
) : TreeChildViewHolder.TreeChildListener {

    /**
     * Read fresh from the top bar's search field on each call, so every row sees the query as it
     * stands now.
     */
    override fun getLabelText(): String = fragment.topNavigationBar.searchField.text.toString()

    /**
     * Builds a DetailUserInfo for the tapped employee and opens UserInfoFragment; if no employer
     * matches the id, userInfo stays null and the fragment still opens with a null detail
     * argument.
     */
    override fun onItemClick(item: TreeItem.EmployeeTreeItem) {
        val userNo = item.id.toLong()
        // Ownership is decided by comparing text forms, so an id of 42 matches a login userNo of
        // "42" but not "042".
        val ownership = if (userNo.toString() == OfficeApp.loginUserData.userNo) {
            Ownership.MINE
        } else {
            Ownership.ANOTHER
        }

        val viewModel = fragment.organizationModel()
        val userInfo = viewModel.employers.find {
            it.id == userNo
        }?.let { employer ->
            val organizationMap = viewModel.organizations.associateBy(ResponseOrganization::nodeId)
            // Gives one node per membership of this user; a membership whose nodeId has no
            // organization yields null and is dropped by mapNotNull.
            val nodes = viewModel.members.filter {
                it.officeUserNo == userNo
            }.mapNotNull { member ->
                var currentOrganization = organizationMap[member.nodeId]

                currentOrganization?.let { mutableListOf(it) }?.let { organizations ->
                    // Walk up the parent chain so the path starts at the root organization.
                    do {
                        // The !! holds because the list exists only when the first lookup
                        // succeeded, and the loop repeats only while the last lookup was non-null;
                        // it stops at the first parentNodeId missing from the map, so parent links
                        // must not form a cycle.
                        currentOrganization = organizationMap[currentOrganization!!.parentNodeId]
                        currentOrganization?.let { organizations.add(0, it) }
                    } while (currentOrganization != null)

                    // After the walk the list runs root first, so nodeId and nodeName come from the
                    // last entry; a path A under B gives nodeFullName "B|A".
                    ResponseNode(
                            id = organizations.last().nodeId,
                            name = organizations.last().nodeName,
                            fullName = organizations.joinToString(separator = "|") { it.nodeName }
                    )
                }
            }.sortedWith(NodeIdComparator())

            // Visibility flags are turned into Booleans with isYes, while jobName and positionName
            // are left null.
            DetailUserInfo(
                    id = employer.id,
                    masterUserNo = employer.masterUserNo,
                    userId = employer.userId,
                    cell = employer.cell,
                    email = employer.email,
                    jobNo = employer.jobNo,
                    jobName = null,
                    joinDate = employer.joinDate,
                    address = employer.address,
                    introduce = employer.introduce,
                    name = employer.name,
                    companyNum = employer.companyNum,
                    birthday = employer.birthday,
                    birthdayType = employer.birthdayType,
                    phone = employer.phone,
                    positionNo = employer.positionNo,
                    positionName = null,
                    zipCode = employer.zipCode,
                    cellVisible = employer.cellVisible.isYes(),
                    emailVisible = employer.emailVisible.isYes(),
                    birthVisible = employer.birthVisible.isYes(),
                    companyVisible = employer.companyVisible.isYes(),
                    introVisible = employer.introVisible.isYes(),
                    addressVisible = employer.addressVisible.isYes(),
                    joinDateVisible = employer.joinDateVisible.isYes(),
                    nodes = nodes
            )
        }

        // Ownership and detail travel as arguments under "userInfoViewType" and "detailUserInfo",
        // so the opened fragment must read those same keys.
        fragment.navigateToFragment(UserInfoFragment().apply {
            arguments = Bundle().apply {
                putSerializable("userInfoViewType", ownership)
                putParcelable("detailUserInfo", userInfo)
            }
        })
    }

    /**
     * A cache hit sets the image at once; a miss starts a load keyed by the user number as text.
     */
    override fun loadProfileImage(userNo: Long, imageView: ImageView) {
        val viewModel = fragment.organizationModel()
        val onLoaded = ProfileImageSetter(imageView)
        // The let yields Unit, which is never null, so the repository call after the elvis runs
        // only on a cache miss.
        viewModel.bitmapCache[userNo]?.let { onLoaded(it) }
                ?: viewModel.profileRepository.loadOfficeUserProfileImage(
                        userNo.toString(),
                        BitmapCacheCallback(viewModel, userNo, onLoaded)
                )
    }

    /**
     * Adapts an ImageView into a Bitmap callback, so the same setter serves both cached and
     * freshly loaded images.
     */
    class ProfileImageSetter(private val view: ImageView) : (Bitmap) -> Unit {

        override fun invoke(bitmap: Bitmap) = view.setImageBitmap(bitmap)
    }
}
