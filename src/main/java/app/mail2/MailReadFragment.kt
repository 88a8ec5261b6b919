/*
 * Shows one mail taken from the "mail" argument and reports what the reader changed on it.
 * onViewCreated loads the mail and marks it read through the subclass's checkAndMarkRead. The view
 * model's mail LiveData then drives bindMail, which fills the subject, the sender, to and cc
 * chips, the date, the star and the HTML body. Each change the reader makes (read, star) is merged
 * into one result Bundle that starts with mailNo. The whole bundle is sent again to the parent
 * fragment manager under "MailReadFragment", so the list always gets every flag changed so far.
 */
package app.mail2

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ActionClickHandler
import app.approval.ButtonClickListener
import app.approval.FragmentResultObserver
import app.approval.OnClickDispatcher
import app.board.model.Attachment
import app.board.model.MailItem
import app.mail.select.BindingFragment
import app.selection.AttachmentAdapter
import app.util3.showSnackbar
import kr.co.solvemex.office.databinding.FragmentMailReadBinding
import kr.co.solvemex.office.ui.basemail.BaseMailReadViewModel
import kr.co.solvemex.office.ui.views.FlowLayout
import office.types.ReplyMode

/**
 * 메일 읽기 화면의 베이스 프래그먼트 (개인 메일과 공유 메일이 함께 쓴다)
 * 1. arguments의 "mail"을 읽어 불러오고, 제목/주소/본문/첨부파일을 표시
 * 2. 답장/전달, 더보기 메뉴, 삭제, 별표는 하위 클래스가 처리
 */
abstract class MailReadFragment<T : BaseMailReadViewModel> : BindingFragment<FragmentMailReadBinding>(),
    AttachmentAdapter.AttachmentListener {

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /**
     * Each reader supplies its own view model: initViews observes its mail and attachments, and
     * setStarred backs the star box.
     */
    abstract val viewModel: T

    // What the list is told when this screen closes: mailNo plus the changed flags.
    private val result = Bundle()

    abstract fun openMailEditor(sendType: ReplyMode, item: MailItem?)

    /** Loads the whole mail and marks it read; the callback gets false when it cannot be read. */
    abstract fun checkAndMarkRead(item: MailItem, callback: (Boolean) -> Unit)

    /**
     * Called straight from the third bar button; the deletion and what follows it are up to the
     * subclass.
     */
    abstract fun onMailDeleted()

    /** Opens the screen's action menu. */
    abstract fun showLoading()

    /**
     * Both download and preview taps of the attachment list end here, so a subclass gets no hint
     * of which one it was.
     */
    abstract fun onAttachmentClicked(attachment: Attachment)

    /** The mail the screen was opened with. */
    fun getMail(): MailItem? = arguments?.let {
        // The typed getParcelable exists from API 33 (TIRAMISU); older devices use the untyped,
        // deprecated call, hence the suppression. Null comes back without arguments or without a
        // "mail" entry.
        @Suppress("DEPRECATION")
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) it.getParcelable("mail", MailItem::class.java)
        else it.getParcelable("mail")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentMailReadBinding.inflate(inflater, container, false)
        // The binding is kept so the other methods can reach the views; each of them returns early
        // while it is null.
        this.binding = binding
        return binding.root
    }

    override fun initViews() {
        // Every new mail value rebinds the whole header and body.
        viewModel.mail.observe(viewLifecycleOwner) { bindMail(it) }
        viewModel.attachments.observe(viewLifecycleOwner, FragmentResultObserver(this, 2))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The attachment list gets its layout manager and adapter before the base class's
        // onViewCreated runs.
        setupRecyclerView()
        super.onViewCreated(view, savedInstanceState)
        val mail = getMail()
        // Without a mail the screen closes with a message, and nothing is loaded or reported.
        if (mail == null) {
            finishWithMessage(kr.co.solvemex.office.R.string.message_not_exist_mail)
            return
        }
        // mailNo goes in first, so every later result says which mail it concerns.
        result.putString("mailNo", mail.id)
        // Only a successful load reports readFlag true; a failed one reports nothing.
        checkAndMarkRead(mail) { loaded ->
            if (loaded) reportEvent("readFlag", true)
        }
    }

    open fun setupRecyclerView() {
        val binding = binding ?: return
        binding.itemExpandLayout.getRecyclerView()?.apply {
            layoutManager = LinearLayoutManager(context)
            // The adapter sends attachment taps back to this fragment's onDownload and onPreview.
            adapter = AttachmentAdapter(allowDelete = false, allowPreview = true, listener = this@MailReadFragment)
        }
    }

    override fun initObservers() {
        val binding = binding ?: return
        // The bar: reply/forward, the action menu, delete (each reader decides which it shows).
        binding.viewTopSubNavigationBar.imageButtonOne.setImageResource(kr.co.solvemex.office.R.drawable.ic_reply_arrow)
        binding.viewTopSubNavigationBar.imageButtonTwo.setImageResource(kr.co.solvemex.office.R.drawable.ic_more)
        binding.viewTopSubNavigationBar.imageButtonThree.setImageResource(kr.co.solvemex.office.R.drawable.ic_top_delete)
        binding.viewTopSubNavigationBar.imageButtonOne.setOnClickListener(ButtonClickListener(this, 4))
        binding.viewTopSubNavigationBar.imageButtonTwo.setOnClickListener(OnClickDispatcher(this, 3))
        binding.viewTopSubNavigationBar.imageButtonThree.setOnClickListener { onMailDeleted() }
        binding.textView2.setOnClickListener(app.approval.ClickHandler(this, 1))
        binding.checkBox2.setOnClickListener(ActionClickHandler(this, 2))
        binding.checkBox1.setOnClickListener {
            // The box has already toggled when the click arrives, so isChecked is the wanted
            // state. Example: an unchecked box is tapped, so starred is true; if the call fails
            // the box is set back to false, and only a success reports favoriteFlag.
            val starred = binding.checkBox1.isChecked
            viewModel.setStarred(starred) { done ->
                if (done) reportEvent("favoriteFlag", starred) else binding.checkBox1.isChecked = !starred
            }
        }
    }

    open fun bindMail(item: MailItem) {
        val binding = binding ?: return
        val context = context ?: return
        binding.textView4.text = item.displayName(context)
        // The sender row shows the display name, or the raw from address when that is empty; empty
        // to and cc rows hide themselves in fillAddresses.
        fillAddresses(binding.flowLayout1, listOf(item.getSenderDisplay().ifEmpty { item.fromAddress }))
        fillAddresses(binding.flowLayout2, item.toAddress)
        fillAddresses(binding.flowLayout3, item.ccAddress)
        // The received date is shown, and the reserved date only when there is no received date.
        binding.textView6.text = item.receivedDateForRead ?: item.reservedDateForRead
        binding.checkBox1.isChecked = item.star
        // The body is loaded as HTML with no base URL; a null content gives an empty page.
        binding.contentWebView.loadDataWithBaseURL(null, item.content ?: "", null, "text/html", "utf-8")
    }

    /** The sender's address menu: the address is copied to the clipboard. */
    fun showAddressMenu(address: String) {
        // No dialog opens without a context. The one list item copies the address, which also
        // serves as the clip's label.
        val context = context ?: return
        android.app.AlertDialog.Builder(context)
            .setTitle(address)
            .setItems(arrayOf(getString(kr.co.solvemex.office.R.string.copy))) { _, _ ->
                val clipboard = context.getSystemService(android.content.ClipboardManager::class.java)
                clipboard.setPrimaryClip(android.content.ClipData.newPlainText(address, address))
            }
            .show()
    }

    private fun fillAddresses(layout: FlowLayout, addresses: List<String>) {
        // Old chips are removed first, so binding again does not stack them; each chip's tag holds
        // its address.
        layout.removeAllViews()
        for (address in addresses) {
            layout.addView(TextView(layout.context).apply {
                text = address
                tag = address
            })
        }
        // An empty list hides the row as GONE, so it takes no space.
        layout.visibility = if (addresses.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun onDownload(item: Attachment) = onAttachmentClicked(item)

    override fun onPreview(item: Attachment) = onAttachmentClicked(item)

    /** Hands one changed flag of this mail to the list, with the ones reported before. */
    fun reportEvent(key: String, value: Any?) {
        // Booleans and Ints keep their type; any other value, null included, is stored as a
        // string, and null as a null string.
        when (value) {
            is Boolean -> result.putBoolean(key, value)
            is Int -> result.putInt(key, value)
            else -> result.putString(key, value?.toString())
        }
        // A copy is sent, so later puts do not touch the bundle already handed over. Each call
        // replaces the earlier result under the same key, which is why the flags build up in one
        // bundle.
        parentFragmentManager.setFragmentResult("MailReadFragment", Bundle(result))
    }

    /** Closes the screen and shows the message. */
    fun finishWithMessage(resId: Int) {
        // The message goes to the activity before this screen is dismissed.
        activity?.showSnackbar(resId)
        dismissBottomSheet()
    }
}
