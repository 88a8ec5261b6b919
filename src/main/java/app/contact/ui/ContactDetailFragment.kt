/*
 * Shows one contact's detail screen. onViewCreated takes the Contact parcel from the arguments,
 * seeds the view model with it and asks it to load the detail. The resulting ContactDto is
 * observed and drawn by showDetail, and a contact that is not found closes the screen.
 * initObservers wires the more button, the star box and the call, text and mail buttons, which all
 * read the latest state held in the view model. Every section is cleared and rebuilt on each
 * detail update, so repeated updates never stack rows.
 */
package app.contact.ui

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.board.model.MailItem
import app.mail.MailWriteFragment
import app.util3.showSnackbar
import dto.ContactDto
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentContactDetailBinding
import kr.co.solvemex.office.databinding.ItemContactTagBinding
import kr.co.solvemex.office.databinding.ViewContactDetailRowBinding
import kr.co.solvemex.office.db.model.Contact
import kr.co.solvemex.office.ui.contact.ContactDetailViewModel

/**
 * One contact: its phones, emails, tags, addresses, homepage, birthday and memo, read from the
 * server. Calls, texts and mails from the rows; star; edit or delete (restore or delete for good
 * from the trash) from the top menu.
 */
class ContactDetailFragment : ContactDetailBaseFragment<FragmentContactDetailBinding>() {

    /**
     * Scoped to this fragment. The star box and the top menu read its contact, and the call, text
     * and mail buttons read its detail.
     */
    val viewModel: ContactDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the kept binding is what initObservers and
        // showDetail draw into.
        val viewBinding = FragmentContactDetailBinding.inflate(inflater, container, false)
        binding = viewBinding
        return viewBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // API 33 added the typed getParcelable, and older versions need the deprecated untyped
        // form. With no contact argument nothing is loaded and the screen stays empty.
        val contact = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable("contact", Contact::class.java)
        } else {
            @Suppress("DEPRECATION")
            arguments?.getParcelable("contact")
        }) ?: return
        viewModel.contactData.value = contact
        // Tied to the view lifecycle, so observation stops with the view and a recreated view gets
        // a fresh observer.
        viewModel.detailView.observe(viewLifecycleOwner) { showDetail(it) }
        viewModel.loadDetail {
            // 연락처가 없으면 알리고 닫는다
            activity?.showSnackbar(R.string.content_does_not_exist)
            close()
        }
    }

    override fun initObservers() {
        val binding = binding!!
        // The bar's first image button becomes the trigger for the overflow menu.
        binding.viewTopSubNavigationBar.imageButtonOne.apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_more)
            setOnClickListener { showMenu() }
        }
        // The box has already flipped when the click arrives, so isChecked is the newly wanted
        // state, and ContactStatusCallback gets that same state. With no contact loaded yet, the
        // tap sends nothing.
        binding.starCheckBox.setOnClickListener {
            val contact = viewModel.contact.value ?: return@setOnClickListener
            val starred = binding.starCheckBox.isChecked
            viewModel.repository.setFavorite(contact.id, starred, ContactStatusCallback(this, starred))
        }
        // Call and text use only the primary phone field, not the extra phone list. ACTION_DIAL
        // opens the dialer without placing the call, and the smsto: scheme makes ACTION_SENDTO
        // open a messaging app.
        binding.contactCall.setOnClickListener { viewModel.detailView.value?.phone?.let { open("tel:$it", Intent.ACTION_DIAL) } }
        binding.contactSms.setOnClickListener { viewModel.detailView.value?.phone?.let { open("smsto:$it", Intent.ACTION_SENDTO) } }
        // Mail needs the primary email; the contact's name goes along to build the recipient.
        binding.contactMail.setOnClickListener { viewModel.detailView.value?.let { dto -> dto.email?.let { composeMail(dto.name, it) } } }
    }

    private fun open(uri: String, action: String) {
        // Hands the URI to whichever app answers the action; no result comes back to the fragment.
        startActivity(Intent(action, Uri.parse(uri)))
    }

    /** Writes a mail to "name<email>". */
    fun composeMail(name: String?, email: String?) {
        val fragment = MailWriteFragment()
        fragment.arguments = Bundle().apply { putParcelable("mail", MailItem(toAddress = listOf("$name<$email>"))) }
        showFragmentWithTag(fragment)
    }

    private fun showMenu() {
        // Without a loaded contact, the more button does nothing.
        val contact = viewModel.contact.value ?: return
        val menu = ArrayList<String>()
        // A trash contact is offered restore and delete for good, each behind its own permission
        // check. A live contact gets edit and delete together, or neither.
        if (contact.checked) {
            // 휴지통의 연락처
            if (contact.canEditWithAllowance()) menu.add(getString(R.string.restore))
            if (contact.canEdit()) menu.add(getString(R.string.completely_delete))
        } else if (contact.canEditWithAllowance()) {
            menu.add(getString(R.string.modify))
            menu.add(getString(R.string.delete))
        }
        // When no action is permitted, no empty dialog is shown.
        if (menu.isEmpty()) return
        // Both listeners get the very list that is shown, because which entry sits at an index
        // depends on the permissions.
        AlertDialog.Builder(context, R.style.BottomSheetDialogTheme)
            .setItems(menu.toTypedArray(), if (contact.checked) ContactDetailActionListener(menu, this) else ContactDetailMenuClickListener(menu, this))
            .setCancelable(true)
            .show()
    }

    /**
     * Adds one row and returns its binding so that callers can attach a click handler. The second
     * label shows the type and is hidden when the type is null or empty: a phone with type
     * "mobile" shows both labels, while an email (type null) shows only the value.
     */
    private fun addRow(layout: LinearLayout, value: String?, type: String?): ViewContactDetailRowBinding {
        val row = ViewContactDetailRowBinding.inflate(layoutInflater, layout, false)
        row.firstLabel.text = value
        row.secondLabel.visibility = if (type.isNullOrEmpty()) View.GONE else View.VISIBLE
        row.secondLabel.text = type
        layout.addView(row.root)
        return row
    }

    private fun showDetail(dto: ContactDto) {
        val binding = binding!!
        binding.nameText.text = dto.name
        binding.starCheckBox.isChecked = dto.star
        // Any label other than "shared", null included, shows as a private contact.
        binding.contactLabel.text = getString(if (dto.label == "shared") R.string.shared_contact else R.string.private_contact)
        // Null and empty parts are skipped. For example, grade "Lead", department "" and company
        // "North" give "Lead / North", and all parts empty give an empty line.
        binding.companyText.text = listOfNotNull(dto.grade, dto.department, dto.company).filter { it.isNotEmpty() }.joinToString(" / ")

        // The primary phone comes first with its phoneType when it is non-empty, followed by the
        // extra phones in list order. Extra entries are kept even when their content is null; they
        // get a row but no click handler.
        val phones = listOfNotNull(dto.phone?.takeIf { it.isNotEmpty() }?.let { it to dto.phoneType }) + dto.phoneList.map { it.content to it.type }
        // Cleared first, because showDetail runs again on every detail update.
        binding.phoneLayout.removeAllViews()
        phones.forEach { (phone, type) ->
            val row = addRow(binding.phoneLayout, phone, type)
            // A tapped number opens the dialer with it.
            if (phone != null) row.root.setOnClickListener(app.clicks.ClickDispatcher(this, phone, 1))
        }
        binding.phoneRow.visibility = if (phones.isEmpty()) View.GONE else View.VISIBLE
        // The buttons look only at the primary phone, so a contact that has only extra phones
        // shows rows but dimmed call and text buttons.
        applyEnabledStyle(binding.contactCall, binding.contactCallText, !dto.phone.isNullOrEmpty())
        applyEnabledStyle(binding.contactSms, binding.contactSmsText, !dto.phone.isNullOrEmpty())

        // Unlike the phones, extra emails with null content are dropped here; the primary email
        // leads the list.
        val emails = listOfNotNull(dto.email?.takeIf { it.isNotEmpty() }) + dto.emailList.mapNotNull { it.content }
        binding.emailLayout.removeAllViews()
        emails.forEach { email ->
            addRow(binding.emailLayout, email, null).root.setOnClickListener(ContactDetailLinkClickListener(this, dto.name, email))
        }
        binding.emailRow.visibility = if (emails.isEmpty()) View.GONE else View.VISIBLE
        applyEnabledStyle(binding.contactMail, binding.contactMailText, !dto.email.isNullOrEmpty())

        binding.tagGroup.removeAllViews()
        // Tags are drawn sorted by their content; sortedBy returns a new list and leaves the dto's
        // own order untouched.
        dto.tagList.sortedBy { it.content }.forEach { tag ->
            val item = ItemContactTagBinding.inflate(layoutInflater, binding.tagGroup, false)
            item.nameText.text = tag.content
            binding.tagGroup.addView(item.root)
        }
        binding.tagSection.visibility = if (dto.tagList.isEmpty()) View.GONE else View.VISIBLE

        binding.addressLayout.removeAllViews()
        // Addresses keep the dto's order and show their type as the second label.
        dto.addressList.forEach { addRow(binding.addressLayout, it.content, it.type) }
        binding.addressSection.visibility = if (dto.addressList.isEmpty()) View.GONE else View.VISIBLE

        binding.homepageText.text = dto.homepage
        binding.homepageRow.visibility = if (dto.homepage.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.birthLayout.removeAllViews()
        // Birth gives a single row, and an empty string gives no row; the section below uses the
        // same test to hide itself.
        dto.birth?.takeIf { it.isNotEmpty() }?.let { addRow(binding.birthLayout, it, null) }
        binding.birthRow.visibility = if (dto.birth.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.memoText.text = dto.memo
        binding.memoRow.visibility = if (dto.memo.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /** One more phone row, as the Java observer of the detail adds them. */
    fun addPhoneRow(phone: String?, type: String?) {
        // Appends to the existing rows without clearing them first.
        addRow(binding!!.phoneLayout, phone, type)
    }

    /** One more email row; a tap writes a mail to [email]. */
    fun addEmailRow(name: String, email: String?) {
        addRow(binding!!.emailLayout, email, null).root.setOnClickListener(ContactDetailLinkClickListener(this, name, email))
    }

    /** Back to the list. */
    fun close() {
        // Does nothing once the fragment is detached, since activity is then null.
        activity?.onBackPressed()
    }

    /** A call, text or mail button is dimmed when there is nothing to reach. */
    fun applyEnabledStyle(button: View, text: TextView, enabled: Boolean) {
        // A disabled button ignores taps. Only its label fades, to 40% opacity, and the button's
        // own look is left as is.
        button.isEnabled = enabled
        text.alpha = if (enabled) 1f else 0.4f
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
