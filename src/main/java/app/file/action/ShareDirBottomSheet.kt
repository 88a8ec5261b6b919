/*
 * Shows a bottom sheet for editing who a file or directory is shared with. It reads the target
 * item from the fragment arguments and asks the view model's file service for that item's shared
 * users, then registers observers on the view model's sharedUsers and candidateUsers LiveData.
 * Tapping a candidate moves it into the shared list as a temporary Editor user, and
 * onPermissionChanged puts a user back into the candidate list. The confirm button starts a chain
 * of requests, sent one at a time: it deletes the users held in deleteUserMap, then adds all
 * temporary users in one request, or else updates each shared user's permission. The permission
 * chain ends with a snackbar, a fragment result and dismissal.
 */
package app.file.action

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ChoiceDialog
import app.filebrowser.ShareableUserAdapter
import app.filebrowser.SharedUserAdapter
import app.filebrowser.UserIdComparator
import app.observers.ShareDirStateObserver
import app.repository.BooleanStringCallback
import app.repository.ShareUserListCallback
import app.repository.enqueue
import app.repository.VoidCompletionCallback3
import app.repository.VoidResponseCallbackAlt
import app.ui.callback.ShareDirObserver
import app.util3.FragmentActions
import app.util3.RecyclerViewUtil
import app.util3.showSnackbar
import dagger.hilt.android.AndroidEntryPoint
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetShareDirBinding
import kr.co.solvemex.office.network.model.file.RequestAddSharededUsers
import kr.co.solvemex.office.network.model.file.RequestSharedUserEditable
import kr.co.solvemex.office.network.model.file.ResponseFileOrDir
import kr.co.solvemex.office.network.model.file.ResponseShareUser
import kr.co.solvemex.office.ui.file.ShareDirViewModel
import office.types.PermissionLevel

@AndroidEntryPoint
class ShareDirBottomSheet : HiltSheetFragment<BottomSheetShareDirBinding>(),
    SharedUserAdapter.OnPermissionChangeListener, ShareableUserAdapter.OnUserClickListener {

    /**
     * viewModels() returns a lazy delegate scoped to this fragment, so the view model is created
     * on the first getViewModel call rather than when the fragment is constructed.
     */
    private val viewModelDelegate: Lazy<ShareDirViewModel> = viewModels()
    private fun getViewModel(): ShareDirViewModel = viewModelDelegate.value

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val shareDirBinding = BottomSheetShareDirBinding.inflate(inflater, container, false)
        // The binding is stored before the root is returned, because every later step reaches
        // views through binding?. and does nothing while it is null.
        binding = shareDirBinding
        return shareDirBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Nothing can be loaded without a ResponseFileOrDir under "item", so the sheet shows a
        // snackbar, dismisses itself and returns before any list or request is set up.
        val item = getItemArg() ?: run {
            activity?.showSnackbar(R.string.content_does_not_exist)
            dismiss()
            return
        }

        binding?.titleLayout?.title?.setText(R.string.share_delete)

        binding?.titleLayout?.secondaryButton?.apply {
            isVisible = true
            setText(R.string.decide)
        }

        binding?.sharedUserList?.layoutManager = LinearLayoutManager(context)
        binding?.shareableUserList?.layoutManager = LinearLayoutManager(context)

        //목록에 divider를 삽입한다
        binding?.sharedUserList?.let {RecyclerViewUtil.addDivider(it)}
        binding?.shareableUserList?.let{RecyclerViewUtil.addDivider(it)}

        //파라미터로 넘겨받은 항목의 공유 사용자 목록을 불러온다.
        getViewModel().run {
            // Asks for the current shared users of this item id; the response goes to
            // LoadShareDirAction, built from the view model and the same id.
            fileService.api.getSharedUsers(item.id).enqueue(
                ShareUserListCallback(
                    callback = LoadShareDirAction(this, item.id),
                    fileService.context
                )
            )
        }
    }

    override fun onViewReady() {
        binding?.titleLayout?.back?.setOnClickListener {
            dismiss()
        }

        binding?.titleLayout?.secondaryButton?.setOnClickListener {
            // Index 0 starts the delete chain. Each finished delete calls deleteUsersFrom with the
            // next index.
            deleteUsersFrom(0)
        }

        binding?.searchEdit?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                binding?.clearButton?.isVisible = editable?.isNotEmpty() ?: false
                // Filtering always starts from the full candidate list held in the view model, not
                // from the adapter's filtered list, so deleting characters widens the results
                // again.
                filterUserList(getViewModel().candidateUsers.value.orEmpty(), editable.toString())
            }
        })

        binding?.searchEdit?.setOnFocusChangeListener { _, hasFocus ->
            binding?.searchViewContainer?.background = ContextCompat.getDrawable(
                requireContext(), if (hasFocus) R.drawable.bg_line_primary_2dp else R.drawable.bg_light_primary_rad_2_dp
            )
        }

        binding?.clearButton?.setOnClickListener {
            binding?.searchEdit?.text?.clear()
        }

        binding?.selectAllCheckBox?.setOnCheckedChangeListener { _, isChecked ->
            val shareableAdapter = binding?.shareableUserList?.adapter as? ShareableUserAdapter
            // setSelectAll is called on both check and uncheck, including when code clears the box
            // in onUserClick or isCancelBlocked.
            shareableAdapter?.setSelectAll(isChecked)
        }
    }

    override fun setupViews() {
        getViewModel().run {
            sharedUsers.observe(viewLifecycleOwner, ShareDirObserver(this@ShareDirBottomSheet))
            candidateUsers.observe(viewLifecycleOwner, ShareDirStateObserver(this@ShareDirBottomSheet))
        }
    }

    /**
     * Returning true keeps the sheet open. With select-all checked, the first back press only
     * clears the checkbox. If isSaved is false, a confirm dialog appears, and its exit button sets
     * closeRequested and dismisses. The !! throws if isSaved has no value yet.
     */
    override fun isCancelBlocked(): Boolean {
        if (binding?.selectAllCheckBox?.isChecked == true) {
            binding?.selectAllCheckBox?.isChecked = false
            return true
        }
        if (!getViewModel().isSaved.value!!) {
            context?.run {
                val descriptionText = getString(R.string.message_exit_share_dir)
                ChoiceDialog(
                    context = this,
                    message = descriptionText,
                    okBtnText = getString(R.string.exit)
                ) {
                    getViewModel().closeRequested.value = true
                    dismiss()
                }.show()
            }
            return true
        } else {
            return false
        }
    }


    /**
     * 사용자를 비공유 상태로 변경하는 함수
     */
    fun deleteUsersFrom(startIndex: Int) {
        val sharedAdapter = binding?.sharedUserList?.adapter as? SharedUserAdapter ?: return
        val shareItem = getItemArg() ?: return
        val deleteUserMap = sharedAdapter.deleteUserMap
        // The index is bounds-checked. For example, with three users in the map, startIndex 3
        // gives null, which ends the delete phase and moves on to adding or updating.
        val targetUser = if (deleteUserMap.isNotEmpty() && startIndex >= 0 && startIndex < deleteUserMap.size) {
            // Picks the key at position startIndex in the map's key iteration order, so that order
            // must stay the same while the chain runs.
            deleteUserMap[deleteUserMap.keys.toList()[startIndex]]
        } else {
            null
        }
        //하나씩 비공유 처리를 요청한다
        targetUser?.run {
            getViewModel().run {
                val userId = targetUser.userId
                fileService.api.deleteSharedUser(shareItem.id, userId).enqueue(
                    VoidResponseCallbackAlt(
                        callback = { deleteUsersFrom(startIndex + 1) },
                        fileService.context
                    )
                )
            }
        } ?: run {
            //더이상 제거해야 할 사용자가 없으면 새로 추가된 사용자를 등록하고, 없으면 변경된 권한값을 업데이트한다.
            val shareDirAdapter = binding?.sharedUserList?.adapter as? SharedUserAdapter ?: return
            val shareFile = getItemArg() ?: return
            // tempUser is set in onUserClick, so these are the users added during this session
            // that still need to be registered on the server.
            val userIdList = shareDirAdapter.users.filter { it.tempUser }.map { it.userId }
            userIdList.isEmpty().let {
                if (it) {
                    // With no new users, the flow goes straight to the sequential permission
                    // updates.
                    updatePermissionAt()
                } else {
                    getViewModel().run {
                        fileService.api.addSharedUsers(shareFile.id, RequestAddSharededUsers(userIds = userIdList))
                            .enqueue(
                                VoidCompletionCallback3(AddUsersResultHandler(this@ShareDirBottomSheet),
                                    fileService.context)
                            )
                    }
                }
            }
        }
    }

    /**
     * 사용자의 권한이 변경된 경우 이를 반영한다.
     */
    fun updatePermissionAt(startIndex: Int = sDefaultStartPos) {
        val sharedAdapter = binding?.sharedUserList?.adapter as? SharedUserAdapter ?: return
        val shareFile = getItemArg() ?: return
        // If the shared list is empty, the sheet shows this message, posts a result with
        // isShareDir false and closes.
        if (sharedAdapter.itemCount == 0) {
            //공유 사용자가 없다면 메시지를 표시하고 종료한다.
            showErrorAndDismiss(R.string.the_permission_of_selected_user, shareFile, false)
            return
        }
        val users = sharedAdapter.users
        // This uses the same bounds pattern as deleteUsersFrom; an index past the end means every
        // user has been sent.
        val targetUser = if (users.isNotEmpty() && startIndex >= 0 && startIndex < users.size) users[startIndex] else null
        //하나씩 반영처리를 요청한다
        targetUser?.run {
            val userId = targetUser.userId
            getViewModel()
                .fileService
                .api
                .updateSharedUser(shareFile.id, RequestSharedUserEditable(userId, targetUser.permission?:PermissionLevel.Editor.value))
                .enqueue(
                    BooleanStringCallback(
                        callback = { _, _ -> updatePermissionAt(startIndex + 1) },
                        message = targetUser.permission?:PermissionLevel.Editor.value,
                        getViewModel().fileService.context
                    )
                )
        } ?: run {
            //더이상 반영할 사용자가 없다면 정상처리한다.
            showErrorAndDismiss(R.string.content_has_been_shared, shareFile, true)
        }
    }

    override fun onUserClick(user: ResponseShareUser) {
        //일반 공유 사용자로 전환
        val shareDirAdapter = binding?.sharedUserList?.adapter as? SharedUserAdapter
        shareDirAdapter?.run {
            user.permission = PermissionLevel.Editor.value
            // The user is marked as a temporary Editor so that deleteUsersFrom adds it later.
            // Removing it from deleteUserMap by userId stops a user who was marked for removal and
            // then re-picked from being deleted.
            user.tempUser = true
            users.add(user)
            deleteUserMap.remove(user.userId)
            notifyDataSetChanged()

            //헤더에 표시할 사용자 수를 업데이트한다.
            binding?.titleLayout?.secondaryButton?.run {
                // Inside this run block, itemCount is the shared adapter's count after the add,
                // which includes the new user.
                text = getString(R.string.n_decided, itemCount)
            }
        }

        val shareableAdapter = binding?.shareableUserList?.adapter as? ShareableUserAdapter
        shareableAdapter?.run {
            //공유할 수 있는 사용자 목록에서 제거
            users.firstOrNull { target -> target.userId == user.userId }?.run {
                users.remove(this)
                notifyDataSetChanged()
            }
        }
        //전체선택 체크를 해제한다.
        binding?.selectAllCheckBox?.isChecked = false
    }

    /**
     * Adds the user back to the candidate list and sets the header count from the itemCount the
     * caller passes in.
     */
    override fun onPermissionChanged(user: ResponseShareUser, itemCount: Int) {
        binding?.titleLayout?.secondaryButton?.text = getString(R.string.n_decided, itemCount)
        val shareableAdapter = binding?.shareableUserList?.adapter as? ShareableUserAdapter
        shareableAdapter?.run {
            users.add(user)
            if (users.size > 1) {
                // Sorting is skipped for a single-item list, where it would change nothing.
                users.sortWith(UserIdComparator())
            }
            notifyDataSetChanged()
        }
    }

    /**
     * 메시지를 표시하고 다이얼로그를 닫아준다
     */
    private fun showErrorAndDismiss(resId: Int, shareFile: ResponseFileOrDir, isShareDir: Boolean) {
        // The message resource is formatted with the item title as its argument.
        activity?.showSnackbar(resources.getString(resId, shareFile.title))
        // The result key is the class's simple name, and the payload holds the item id and whether
        // it counts as shared.
        FragmentActions.setResult(this,
            ShareDirBottomSheet::class.java.simpleName,
            mapOf("dirId" to shareFile.id, "isShareDir" to isShareDir)
        )
        // closeRequested is set before dismiss, in the same way as the exit path in
        // isCancelBlocked.
        getViewModel().closeRequested.value = true
        dismiss()
    }

    /**
     * arguments에 전달된 대상 항목을 가져온다.
     */
    private fun getItemArg(): ResponseFileOrDir? {
        return arguments?.let {
            // From API 33 the typed getParcelable is used. Older versions read an untyped
            // Parcelable and cast it safely. Both paths give null when the argument is missing or
            // has the wrong type.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("item",ResponseFileOrDir::class.java)
            }
            else{
                it.getParcelable<Parcelable>("item") as? ResponseFileOrDir
            }
        }
    }

    fun filterUserList(originUsers: List<ResponseShareUser>, keyword: String) {
        val newList = mutableListOf<ResponseShareUser>().apply {
            addAll(originUsers)
        }
        //일반 사용자 목록 중 공유 상태의 사용자는 제거한다
        getViewModel().sharedUsers.value?.run {
            // Removes every candidate whose userId is already shared. Only the first match is
            // removed for each shared user, so duplicate ids in the candidate list would survive.
            forEach{sharedUser ->
                newList.firstOrNull { it.userId == sharedUser.userId }?.run {
                    newList.remove(this)
                }
            }
        }
        // An empty keyword keeps the whole list. Otherwise a user is kept when its name or userId
        // starts with the keyword, ignoring case; for example, "ki" keeps the name "Kim".
        val filteredUsers: MutableList<ResponseShareUser> = if (keyword.isEmpty()) {
            newList
        } else {
            newList.filter {
                it.name.startsWith(keyword, ignoreCase = true) ||
                    it.userId.startsWith(keyword, ignoreCase = true)
            }.toMutableList()
        }
        //사용자 표시 adapter를 갱신하거나 새로 붙인다
        (binding?.shareableUserList?.adapter as? ShareableUserAdapter)?.run {
            users = filteredUsers
            this.keyword = keyword
            this.notifyDataSetChanged()
        } ?: run {
            binding?.shareableUserList?.adapter = ShareableUserAdapter(filteredUsers, keyword, this@ShareDirBottomSheet)
        }
    }

    companion object{
        /**
         * This is the default start index for updatePermissionAt, so the permission chain begins
         * at the first shared user.
         */
        private const val sDefaultStartPos = 0
        const val DEFAULT_POSITION = 0
    }
}
