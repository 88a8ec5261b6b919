/*
 * Bottom sheet for picking the users in charge of a mail. It inflates a selection-row layout, sets
 * the title, the back button and a visible completion button, then requests the account's users.
 * UserMapCallback stores them in the view model's members, and the ViewUpdater observer refreshes
 * the view from there. The sheet also acts as the user adapter's profile image loader: it fetches
 * blank and per-account images from the view model's user source and returns them through
 * callbacks supplied by the adapter.
 */
package app.ixvomex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.UserAdapter
import app.approval.ViewClickDispatcher
import app.callbacks.ViewUpdater
import app.util3.RecyclerViewUtil
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import kr.co.solvemex.office.network.model.officeaccount.ResponseUser
import kr.co.solvemex.office.ui.ixvomex.SelectIxvoMexMemberViewModel

class SelectIxvoMexMemberSheet : HiltMailBoxDialogFragment<BottomSheetSelectRowBinding>(), UserAdapter.ProfileImageLoader {

    companion object {
        const val REQUEST_CODE_DEFAULT = 0
    }

    /**
     * The JVM getter name is set explicitly so that the delegated property's getter does not clash
     * with the public getMemberViewModel below.
     */
    @get:JvmName("memberViewModelDelegate")
    private val memberViewModel: SelectIxvoMexMemberViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSelectRowBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun loadUserImage(
        user: ResponseUser,
        imageView: ImageView,
        onLoaded: (Bitmap, ResponseUser, ImageView) -> Unit
    ) {
        val viewModel = getMemberViewModel()
        // Each user gets the blank profile image, and the callback returns it with that same user
        // and view.
        viewModel.userSource.loadBlankProfileImage(ProfileBitmapCallback(onLoaded, user, imageView))
    }

    override fun loadImageByAccountNo(
        accountNo: String,
        imageView: ImageView,
        onLoaded: (Bitmap, String, ImageView) -> Unit
    ) {
        val viewModel = getMemberViewModel()
        viewModel.userSource.loadUserProfileImage(accountNo, ProfileImageLoadCallback(onLoaded, accountNo, imageView))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.titleLayout.title.text = getString(R.string.charge_user_title)
        binding.titleLayout.back.setOnClickListener {
            dismiss()
        }

        val secondaryButton = binding.titleLayout.secondaryButton
        secondaryButton.visibility = View.VISIBLE
        secondaryButton.text = getString(R.string.schedule_register_complete_title)

        val recyclerView = binding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        RecyclerViewUtil.addDivider(recyclerView)

        // A missing accountId argument becomes an empty string, and the load still runs.
        val accountId = arguments?.getString("accountId") ?: ""
        val model = getMemberViewModel()
        model.repository.loadAccountUsers(accountId, UserMapCallback(model))
    }

    override fun onViewReady() {
        val binding = binding ?: return
        binding.titleLayout.secondaryButton.setOnClickListener(ViewClickDispatcher(this, 9))
    }

    override fun setupViews() {
        val viewModel = getMemberViewModel()
        // Each change to members goes to ViewUpdater with this sheet, and the observer is tied to
        // the view lifecycle, so updates stop once the view is destroyed.
        viewModel.members.observe(viewLifecycleOwner, ViewUpdater(this, 9))
    }

    fun getMemberViewModel(): SelectIxvoMexMemberViewModel = memberViewModel
}
