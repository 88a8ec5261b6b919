/*
 * Shows a user's profile: name, department, position, a list of contact rows and a profile image,
 * all fed by LiveData in UserInfoViewModel that is observed in initViews. onViewCreated sets up
 * the list and asks the view model for the account, then for positions and jobs. The mail, message
 * and call actions read the current userInfo value and do nothing while it is null. Edit opens
 * ChangeMyInfoFragment, and that fragment's result reloads data and sets isJobsLoaded, which
 * decides whether going back posts the changed user.
 */
package ui.setting

import app.util3.FragmentActions
import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.UserInfoAdapter
import app.board.model.MailItem
import app.mail.MailWriteFragment
import app.attendance.Ownership as UserType
import androidx.core.os.bundleOf
import app.util.addDivider
import app.util.moveSMS
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentUserInfoBinding
import kr.co.solvemex.office.ui.setting.UserInfoViewModel

class UserInfoFragment : HiltUserInfoFragment<FragmentUserInfoBinding>() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_user_info, container, false).also {
            binding = FragmentUserInfoBinding.bind(it)
        }
    }

    /**
     * Scoped to this fragment through viewModels and created lazily on first access.
     */
    val viewModel by viewModels<UserInfoViewModel>()



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The userInfo observer casts this adapter to UserInfoAdapter and asserts that it is
        // non-null, so it has to be in place before any user info arrives.
        binding!!.rvUserInfo.apply {
            layoutManager = LinearLayoutManager(context)
            addDivider(R.color.recyclerview_divider)
            adapter = UserInfoAdapter()
        }

        viewModel.getMyAccount()
        // The user is loaded once the positions and jobs are there, so their names resolve.
        viewModel.loadMyPositionAndJobs(LoadUserInfoAction(this))
    }

    // The first non-blank value wins; null when both are blank.
    fun pickValue(cPost: String?, searchPost: String?): String? = when {
        // For example, (" ", "Manager") skips the blank first value and returns "Manager".
        !cPost.isNullOrBlank() -> cPost
        !searchPost.isNullOrBlank() -> searchPost
        else -> null
    }

    override fun initViews() {
        viewModel.run {

            // MINE hides the contact group and ANOTHER shows it; any other value leaves its
            // visibility as it was.
            mutableUserType.observe(viewLifecycleOwner) {
                when (it) {
                    UserType.MINE -> binding!!.groupContact.visibility = View.GONE
                    UserType.ANOTHER -> binding!!.groupContact.visibility = View.VISIBLE
                    else -> {}
                }
            }
            userInfo.observe(viewLifecycleOwner) {
                binding!!.run {
                    tvName.text = it?.name
                    // The department is the name of the first node, or null when there are none.
                    tvDepartment.text = it?.nodes?.firstOrNull()?.name
                    // The position text uses the job title when it is non-blank, otherwise the
                    // position. If both are blank it is cleared to null.
                    tvPosition.text = pickValue(it?.job, it?.position)
                    // The details the user saved; blank ones are left out.
                    (rvUserInfo.adapter as UserInfoAdapter).rows = listOf(
                        R.string.user_info_phone to it?.phone,
                        R.string.user_info_cell to it?.cell,
                        R.string.user_info_address to listOf(it?.zipCode, it?.address).filter { part -> !part.isNullOrBlank() }.joinToString(" "),
                        R.string.user_info_introduce to it?.introduce,
                    ).filter { row -> !row.second.isNullOrBlank() }.map { row -> getString(row.first) to row.second!! }
                    // In the address row, a zip code of "12345" with a blank address joins to just
                    // "12345", while both blank gives an empty string that the row filter drops.
                    // The whole list is replaced, so every row is redrawn.
                    rvUserInfo.adapter!!.notifyDataSetChanged()
                }
            }
            mutableProfileImage.observe(viewLifecycleOwner) {
                binding!!.ivProfile.setImageBitmap(it)
            }
        }
    }

    fun sendMail(name: String?, email: String?) {
        val bundle = Bundle()
        // The only recipient is written as the name followed by the email in angle brackets, and
        // it is passed under the "mail" argument.
        bundle.putParcelable("mail", MailItem(toAddress = listOf("$name<$email>")))
        val fragment: Fragment = MailWriteFragment()
        fragment.arguments = bundle
        showFragmentWithTag(fragment)
    }

    // The dialog lists tel first, then title; the picked entry is passed to onSelected.
    fun showChoiceDialog(title: String, tel: String, onSelected: (whichSelected: String) -> Unit) {
        val cordinate = arrayOf(tel, title)

        // Picking an entry maps its index back to the string before calling onSelected; a
        // cancelled dialog never calls it.
        AlertDialog.Builder(context, R.style.MyAlertDialogStyle)
            .setItems(cordinate) { _, which -> onSelected(cordinate[which]) }
            .setCancelable(true)
            .show()
    }

    /** The user's office and mobile numbers to pick one from. */
    fun showSelectDialog(officePhone: String, mobilePhone: String, onSelected: (String) -> Unit) =
        showChoiceDialog(officePhone, mobilePhone, onSelected)

    override fun initObservers() {

        binding!!.viewTopSubNavigationBar.backButton.setOnClickListener { activity?.onBackPressed() }

        binding!!.tvMail.setOnClickListener {
            viewModel.userInfo.value?.let { sendMail(it.name, it.email) }
        }

        // Passes the current user, which may be null, and the jobs as an array under "myInfo" and
        // "jobs".
        binding!!.tvEdit.setOnClickListener {
            showFragmentWithTag(ChangeMyInfoFragment().apply {
                arguments = bundleOf("myInfo" to this@UserInfoFragment.viewModel.userInfo.value, "jobs" to this@UserInfoFragment.viewModel.jobs.toTypedArray())
            })
        }

        binding!!.tvMessage.setOnClickListener {
            viewModel.userInfo.value?.let {
                // Cell fills the title parameter and phone fills tel, so the dialog lists the
                // phone number first and the cell number second; the chosen one goes to moveSMS.
                showChoiceDialog(it.cell, it.phone, this::moveSMS)
            }
        }

        binding!!.tvCall.setOnClickListener {
            viewModel.userInfo.value?.let {
                // Same order as the message dialog; the chosen number is handed to
                // FragmentActions.dial.
                showChoiceDialog(it.cell, it.phone, { number -> FragmentActions.dial(this, number) })
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // isJobsLoaded is set to true in onFragmentStart after a change result, so a user who only
        // viewed the screen posts nothing. Returning false leaves the back press to the caller.
        if (viewModel.isJobsLoaded) {
            viewModel.userInfo.value?.let {
                FragmentActions.setResult(this,
                    UserInfoFragment::class.java.simpleName, Bundle().apply { putParcelable("changedUserInfo", it) }
                )
            }
        }
        return false
    }

    override fun onFragmentStart() {
        // The two flags are checked independently, so one result can reload both the user info and
        // the detail; a key that is missing reads as false.
        setFragmentResultListener(
            ChangeMyInfoFragment::class.java.simpleName
        ) { _, result ->
            when (result.getBoolean("refresh")) {
                true -> {
                    viewModel.loadUserInfo()
                    viewModel.isJobsLoaded = true
                }
                false -> {}
            }

            when (result.getBoolean("refreshProfile")) {
                true -> {
                    viewModel.loadDetail()
                    viewModel.isJobsLoaded = true
                }
                false -> {}
            }
        }
    }
}
