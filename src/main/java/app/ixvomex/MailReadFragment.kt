/*
 * Read screen for one mail, built on IxvoMexReadFragment by overriding its hooks. It builds
 * attachment URLs, sets up a comment list whose items can be deleted after a confirmation, and
 * opens the writer fragment for replies. withAccount resolves the account, and the screen uses it
 * to decide which buttons and menu entries appear. onFragmentStart registers result listeners for
 * the member sheet, the unsubscribe sheet and the label picker, and each listener forwards what it
 * receives to the view model.
 */
package app.ixvomex

import android.app.AlertDialog
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.accounts.CommentAdapter
import app.dialog.ChoiceDialog
import app.mail2.ClickRouter
import common.ApiConfig
import app.support.PreviewLoader
import app.ui.callback.CallbackDispatcher
import app.util3.RecyclerViewUtil
import app.util3.TextUtils2
import app.util3.TextUtils2.extractBracketed
import app.util3.getThemeAttr
import app.util3.showSnackbar
import app.util3.BottomSheetLauncher
import app.ixvomex.SelectIxvoMexMemberSheet as ShareRequestCallback
import kotlinx.coroutines.withContext
import kr.co.solvemex.office.R
import kr.co.solvemex.office.db.model.IxvoMexAccount
import app.board.model.Attachment
import app.board.model.Comment
import app.board.model.MailItem
import kr.co.solvemex.office.ui.ixvomex.IxvoMexReadViewModel
import office.types.MenuItem
import office.types.ReplyMode

class MailReadFragment : IxvoMexReadFragment() {

    override fun initViews() {
        super.initViews()
        viewModel.attachments3.observe(viewLifecycleOwner, CallbackDispatcher(this, 6))
    }

    /**
     * For an attachment with id 42, this yields the value of ApiConfig.baseUrl(true) followed by
     * "attachments/42/download".
     */
    override fun getThumbnailUrl(item: Attachment): String {
        return buildString {
            append(ApiConfig.baseUrl(true))
            append("attachments/")
            append(item.id)
            append("/download")
        }
    }

    override fun setupRecyclerView() {
        super.setupRecyclerView()
        val binding = binding ?: return
        binding.commentList.apply {
            RecyclerViewUtil.addDivider(this)
            layoutManager = LinearLayoutManager(context)
            adapter = CommentAdapter(object : CommentAdapter.CommentListener {
                override fun onCommentClicked(comment: Comment) {
                    // A null context means the fragment is detached, so no dialog is shown and the
                    // comment is not removed.
                    context?.let { ctx ->
                        ChoiceDialog(
                            ctx,
                            message = getString(R.string.question_delete_comment),
                            okBtnText = getString(R.string.delete),
                            okTextColor = ctx.getThemeAttr(R.color.colorDelete),
                            onOkClick = { viewModel.removeComment(comment.id, CommentCountUpdater(this@MailReadFragment)) }
                        ).show()
                    }
                }
            })
        }
    }

    /**
     * A null item still opens the writer, but with a null accountId and mail in its arguments.
     */
    override fun openMailEditor(sendType: ReplyMode, item: MailItem?) {
        val b = Bundle().apply {
            putString("accountId", item?.accountId)
            putSerializable("sendType", sendType)
            putParcelable("mail", item)
        }
        showFragmentWithTag(IxvoMexWriteFragment().apply { arguments = b })
    }

    override fun checkAndMarkRead(item: MailItem, callback: (Boolean) -> Unit) {
        viewModel.checkAndMarkRead(item, callback)
    }

    override fun bindMail(item: MailItem) {
        super.bindMail(item)
        val binding = binding ?: return
        // The listener may run later than this method returns when the account has to come from
        // viewModel.checkAccount, so the button visibility can change after the rest of the mail
        // is bound.
        withAccount { account ->
            binding.viewTopSubNavigationBar.imageButtonTwo.visibility =
                if (account.isManager || account.canWrite()) View.VISIBLE else View.GONE
            binding.viewTopSubNavigationBar.imageButtonThree.visibility =
                if (account.isManager || account.canDelete()) View.VISIBLE else View.GONE
        }

        binding.linearLayout4.visibility = View.VISIBLE
        // Each worker's userNo is turned into a string key for userMap. With workers 1 and 2 and
        // only "1" mapped to Kim, the text is "Kim, " followed by the not_current_member text.
        // With no workers, the empty join is replaced by not_exist_manager.
        binding.textView5.text = item.workers.joinToString(", ") { worker ->
                item.userMap?.get(worker.userNo.toString())?.name ?: getString(R.string.not_current_member)
            }.ifEmpty { getString(R.string.not_exist_manager) }
    }

    /**
     * deleteMail runs only after the user confirms; cancelling leaves the mail untouched.
     */
    override fun onMailDeleted() {
        context?.let { ctx ->
            ChoiceDialog(ctx,
                title = getString(R.string.question_mail_completely_delete),
                message = getString(R.string.message_mail_completely_delete),
                onOkClick = { viewModel.deleteMail(DeleteCompletedAction(this@MailReadFragment, ctx)) },
            ).show()
        }
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = binding ?: return

        binding.linearLayout7.visibility = android.view.View.VISIBLE
    }

    override fun showLoading() {
        if (context == null) return
        // Move and set_manager are always added. Unsubscribe is added only for managers or for
        // accounts with write or delete permission.
        withAccount { account ->
            // 1. 리소스 문자열 리스트 만들기
            val menuList = mutableListOf<String>()
            menuList.add(getString(R.string.move))
            menuList.add(getString(R.string.set_manager))

            val isEditable = account.isManager || account.canWrite()
            val isDeletable = account.isManager || account.canDelete()
            if (isEditable || isDeletable) {
                menuList.add(getString(R.string.unsubscribe))
            }

            // 2. AlertDialog 만들기
            AlertDialog.Builder(context, R.style.UtilTheme_MailListDialog)
                .setItems(menuList.toTypedArray(), MailMenuClickListener(menuList, this@MailReadFragment))
                .setCancelable(true)
                .show()
        }
    }

    override fun onAttachmentClicked(attachment: Attachment) {
        // The path function returns an empty string while no mail is loaded; otherwise it builds
        // the path from the attachment id and the file name.
        PreviewLoader.load(this, attachment,
            { file ->
                viewModel.mail.value?.let {
                    ApiConfig.buildPath(MenuItem.IxvoMex, attachment.id, file.fileName)
                } ?: ""
            }, ::getThumbnailUrl, ::getTextData
        )
    }

    private suspend fun getTextData(attachment: Attachment): Any? {
        // The text data is loaded on the IO dispatcher so that the read does not run on the main
        // thread.
        return withContext(kotlinx.coroutines.Dispatchers.IO, IxvoMexTextDataCoroutine(this@MailReadFragment, attachment))
    }

    override val viewModel: IxvoMexReadViewModel by viewModels()

    // 개별 공유메일 계정 기능 권한 얻기
    fun withAccount(listener: (IxvoMexAccount) -> Unit) {
        // The account from the arguments takes precedence, then the view model's cached account,
        // and only then checkAccount.
        arguments?.let {
            @Suppress("DEPRECATION")
            val ixvoMexAccount: IxvoMexAccount? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("ixvoMexAccount", IxvoMexAccount::class.java)
            } else {
                // Below API 33 the untyped getParcelable is used, and a value of any other type
                // becomes null through the safe cast.
                it.getParcelable("ixvoMexAccount") as? IxvoMexAccount
            }
            ixvoMexAccount?.let { account ->
                listener(account)
                // The return stops a second call to the listener through the view-model path.
                return
            }
        }

        // Because the let block always returns, the elvis branch runs only when viewModel.account
        // holds no value.
        viewModel.account.value?.let {
            listener(it)
            return
        } ?: viewModel.checkAccount { listener(it) }
    }

    override fun initObservers() {
        super.initObservers()
        val binding = binding ?: return

        binding.editText.apply {
            onFocusChangeListener = MailReadFocusListener(this@MailReadFragment)
        }

        binding.imageButton.setOnClickListener(ClickRouter(this, 8))
    }

    override fun onFragmentStart() {
        super.onFragmentStart()
        // The key is the simple name of SelectIxvoMexMemberSheet, imported under the alias
        // ShareRequestCallback, so the sender must publish under that same name. A result without
        // "selectUserList" is ignored.
        setFragmentResultListener(ShareRequestCallback::class.java.simpleName) { _, bundle ->
            val selectUserList = bundle.getString("selectUserList")
            selectUserList?.let {
                viewModel.removeMailWorkers(getMail(), IxvoMexSendAction(this, selectUserList, bundle))
            }
        }

        setFragmentResultListener(UnsubscribeSheet::class.java.simpleName) { _, bundle ->
            if (bundle.getBoolean("ok", false)) {
                viewModel.mail.value?.fromAddress?.let { email ->
                    email.extractBracketed()?.takeIf { it.isNotEmpty() }?.let { d ->
                        viewModel.unsubscribeRules(d, DeleteConfirmHandler(this))
                    }
                }
            }
        }

        // 라벨 이동
        setFragmentResultListener("SelectMailBoxFragment") { _, bundle ->
            val id = bundle.getString("mailBoxId", "")
            val name = bundle.getString("mailBoxName", "")
            // An empty or missing mailBoxId is ignored. Otherwise the snackbar shows the name only
            // after markMailRead calls back.
            if (id.isNotEmpty()) {
                viewModel.markMailRead(id, name) {
                    activity?.showSnackbar(getString(R.string.post_move_message, name))
                }
            }
        }
    }

    /** Opens the label picker of the mail's account. */
    fun showMailBoxSelector(sheet: SelectIxvoMexBoxSheet) {
        // No sheet is opened until a mail is loaded.
        val mail = viewModel.mail.value ?: return
        sheet.arguments = Bundle().apply {
            putString("accountId", mail.accountId)
            // labelNo is passed as a string under selectMailBoxId, together with the mail's
            // account id.
            putString("selectMailBoxId", mail.labelNo.toString())
        }
        activity?.let { BottomSheetLauncher.show(it, sheet) }
    }
}
