/*
 * Builds the form that creates a new contact or edits one passed in the arguments, then saves it
 * through the view model in a chain of steps. On view creation the share type group, the base
 * phone and email rows, the first address row and the birthday spinner are set up; in edit mode
 * the contact's fields, extra rows and tags then fill the form. Extra phone, email and address
 * rows are inflated at runtime, and each row's root view is tagged with its own binding so later
 * code can read the row back from its container. Saving calls saveContact, whose callback starts
 * the chain: for an edited contact, deletion of the old phones, emails and addresses; then
 * creation of phones, emails and addresses from the rows; then the tag update. Each step reads an
 * index from the view model and passes itself as the callback, so the order of calls is fixed by
 * these methods.
 */
package app.contact.ui

import app.util3.FragmentActions
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.pickers.DateTimePickerDialog
import app.util.formatDate
import app.util3.showSnackbar
import dto.ContactDto
import java.util.Calendar
import java.util.Locale
import kr.co.solvemex.office.databinding.FragmentContactAddBinding
import kr.co.solvemex.office.databinding.ViewContactAddAddressBinding
import kr.co.solvemex.office.databinding.ViewContactAddEmailBinding
import kr.co.solvemex.office.databinding.ViewContactAddPhoneBinding
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.ui.contact.ContactAddViewModel
import office.types.ShareType
import kr.co.solvemex.office.R

class ContactAddFragment :
    ContactAddBaseFragment<FragmentContactAddBinding>() {

    /**
     * Scoped to this fragment; besides the tags it holds the phone, email and address index state
     * that the request chains below read on every step.
     */
    val viewModel: ContactAddViewModel by viewModels()

    /**
     * Read again from the arguments on each access; null when there are no arguments or no
     * "contact" entry, and the rest of the fragment treats null as add mode.
     */
    val contact: ContactDto?
        get() = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getParcelable("contact", ContactDto::class.java)
            } else {
                // On older platforms the value is cast with as?, so an entry of another type also
                // gives null.
                getParcelable<Parcelable>("contact") as? ContactDto
            }
        }

    override fun initViews() {
        // The layout is cleared before the tags are added again, so each emission shows exactly
        // the current list, one TextView per tag name.
        viewModel.tagsView.observe(viewLifecycleOwner) { tags ->
            binding.tagLayout.removeAllViews()
            tags.forEach { tag ->
                binding.tagLayout.addView(TextView(requireContext()).apply { text = tag.name })
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentContactAddBinding.inflate(inflater, container, false).also {
            // Every other method reads binding, so none of them may run before this assignment.
            binding = it
        }.root
    }

    /**
     * A row made with isBase true is the first row, and its button adds rows; any other row's
     * button removes that row. Non-base rows are refused while the first row's text is empty; if
     * the first child is not tagged with an address binding, the method returns without adding.
     */
    fun addAddressRow(isBase: Boolean = false, type: String? = null, address: String? = null) {
        if (!isBase) {
            val tag = binding.llAddress.getChildAt(0).tag
            if (tag != null) {
                if (tag !is ViewContactAddAddressBinding) {
                    return
                }
                // A new row is only allowed once the first address is filled in
                if (tag.contactAddAddressEdit.text.isEmpty()) {
                    activity?.showSnackbar(R.string.message_input_address_first)
                    return
                }
            }
        }
        val rowViewBinding = ViewContactAddAddressBinding.inflate(layoutInflater)
        val spinner = rowViewBinding.contactAddAddressSpinner
        setSpinnerAdapter(spinner, R.array.address_type)
        spinner.setSelection(getTypePosition(type))
        // The root is tagged with its binding so requestCreateAddress and updateAddressAddButton
        // can read the row back from llAddress.
        rowViewBinding.root.tag = rowViewBinding
        rowViewBinding.contactAddAddressEdit.setText(address)
        rowViewBinding.contactAddAddressButton.setImageResource(if (isBase) R.drawable.ic_add_circle else R.drawable.ic_remove_circle)
        // The button carries its own row root, so the click listener removes exactly this row and
        // no other.
        rowViewBinding.contactAddAddressButton.tag = rowViewBinding.root
        rowViewBinding.contactAddAddressButton.setOnClickListener {
            if (isBase) {
                addAddressRow()
            } else {
                binding.llAddress.removeView(it.tag as View)
                updateAddressAddButton()
            }
        }
        binding.llAddress.addView(rowViewBinding.root)
        // Called after each add and each remove; with the first row plus three extras (four
        // children) the first row's add button is hidden, and removing one shows it again.
        updateAddressAddButton()
    }

    fun addEmailRow(email: String?) {
        // Extra emails are refused while the base email is empty; this also holds in edit mode, so
        // with an empty base email the entries of the email list are not added.
        if (binding.contactAddEmailBase.contactAddEmailEdit.text.isEmpty()) {
            activity?.showSnackbar(R.string.message_input_email_first)
            return
        }
        val rowViewBinding = ViewContactAddEmailBinding.inflate(layoutInflater)
        rowViewBinding.root.tag = rowViewBinding
        rowViewBinding.contactAddEmailEdit.setText(email)
        rowViewBinding.contactAddEmailButton.setImageResource(R.drawable.ic_remove_circle)
        rowViewBinding.contactAddEmailButton.tag = rowViewBinding.root
        rowViewBinding.contactAddEmailButton.setOnClickListener {
            binding.llEmail.removeView(it.tag as View)
            updateEmailAddButton()
        }
        binding.llEmail.addView(rowViewBinding.root)
        updateEmailAddButton()
    }

    fun addPhoneRow(type: String?, phone: String?) {
        if (binding.contactAddPhoneBase.contactAddPhoneEdit.text.isEmpty()) {
            activity?.showSnackbar(R.string.message_input_phone_first)
            return
        }
        val rowViewBinding = ViewContactAddPhoneBinding.inflate(layoutInflater)
        setSpinnerAdapter(rowViewBinding.contactAddPhoneSpinner, R.array.contact_phone_type)
        // Maps the two known type strings and "fax" to positions 2, 1 and 3; null and anything
        // else select 0. getPhoneType maps the positions back to the same strings, so a type that
        // was saved selects the same position again.
        rowViewBinding.contactAddPhoneSpinner.setSelection(
            when (type) {
                "\ud68c\uc0ac\uc804\ud654" -> 2
                "\uc9d1\uc804\ud654" -> 1
                "fax" -> 3
                else -> 0
            }
        )
        rowViewBinding.root.tag = rowViewBinding
        rowViewBinding.contactAddPhoneEdit.setText(phone)
        rowViewBinding.contactAddPhoneButton.setImageResource(R.drawable.ic_remove_circle)
        rowViewBinding.contactAddPhoneButton.tag = rowViewBinding.root
        rowViewBinding.contactAddPhoneButton.setOnClickListener {
            binding.llPhone.removeView(it.tag as View)
            updatePhoneAddButton()
        }
        binding.llPhone.addView(rowViewBinding.root)
        updatePhoneAddButton()
    }

    /**
     * Reverses the mapping used in requestCreateAddress: position 1's string gives 1, position 2's
     * string gives 2, and position 0's string falls to the else branch, which is also 0. The phone
     * type string at position 1 is accepted here as well.
     */
    fun getTypePosition(type: String?): Int {
        return when (type) {
            "\uc9d1", "\uc9d1\uc804\ud654" -> 1
            "\uae30\ud0c0" -> 2
            else -> 0
        }
    }

    /** The share type the radio group shows. */
    fun getContactType(): ShareType =
        if (binding.rgContactType.checkedRadioButtonId == R.id.contact_add_optional) ShareType.Private else ShareType.Shared

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val contactTypeGroup = binding.rgContactType
        // Missing arguments, a missing entry or a value of another type all default to Private.
        val shareType = arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                getSerializable("contactType", ShareType::class.java)
            } else {
                getSerializable("contactType") as? ShareType
            }
        } ?: ShareType.Private
        // Private checks the optional button; any other share type checks the shared one.
        contactTypeGroup.check(
            when (shareType) {
                ShareType.Private -> R.id.contact_add_optional
                else -> R.id.contact_add_shared
            }
        )

        val contact = contact
        binding.includeTopNavigationBar.title.text =
            getString(if (contact == null) R.string.add_contact else R.string.modify_contact)
        binding.includeTopNavigationBar.buttonOne.apply {
            visibility = View.VISIBLE
            text = getString(R.string.save)
        }
        setSpinnerAdapter(binding.contactAddPhoneBase.contactAddPhoneSpinner, R.array.contact_phone_type)
        binding.contactAddPhoneBase.contactAddPhoneButton.setImageResource(R.drawable.ic_add_circle)
        binding.contactAddEmailBase.contactAddEmailButton.setImageResource(R.drawable.ic_add_circle)
        // The first address row is built before anything else touches llAddress, because
        // addAddressRow, updateAddressAddButton and the fill loop below all read child 0.
        addAddressRow(true)
        setSpinnerAdapter(binding.contactAddBirthSpinner, R.array.birthDayType)

        // In add mode the form stays empty apart from the defaults set above.
        if (contact == null) {
            return
        }

        // Editing: the share type cannot be changed
        binding.rgContactType.visibility = View.GONE
        // The label is compared with the lowercased name of Private; a match checks the optional
        // button, and any other label, including null, checks shared.
        binding.rgContactType.check(
            if (ShareType.Private.name.lowercase(Locale.ROOT) == contact.label) R.id.contact_add_optional else R.id.contact_add_shared
        )
        binding.etContactName.setText(contact.name)
        binding.contactAddLabel.visibility = View.VISIBLE
        binding.contactAddLabel.text = contact.label

        binding.contactAddPhoneBase.contactAddPhoneSpinner.setSelection(
            when (contact.phoneType) {
                "\ud68c\uc0ac\uc804\ud654" -> 2
                "\uc9d1\uc804\ud654" -> 1
                "fax" -> 3
                else -> 0
            }
        )
        binding.contactAddPhoneBase.contactAddPhoneEdit.setText(contact.phone)
        // Extra phones are added only after the base phone text is set, because addPhoneRow
        // refuses while the base field is empty.
        for (phone in contact.phoneList) {
            addPhoneRow(phone.type, phone.content)
        }

        binding.contactAddEmailBase.contactAddEmailEdit.setText(contact.email)
        for (email in contact.emailList) {
            addEmailRow(email.content)
        }

        if (contact.tagList.isNotEmpty()) {
            // Each tag is rebuilt as a ContactTag with the contact's label and 0L as its last
            // value before the list goes to the view model.
            val tags = ArrayList<ContactTag>()
            for (tag in contact.tagList) {
                tags.add(ContactTag(tag.id, contact.label, tag.content, 0L))
            }
            viewModel.addTags(tags)
        }

        binding.etGrade.setText(contact.grade)
        binding.etDepartment.setText(contact.department)
        binding.etCompany.setText(contact.company)

        // Only the first address goes into the existing first row; the rest become new rows. Each
        // new row is checked against the first row's text, so when the first address has empty
        // content the later ones are refused.
        contact.addressList.forEachIndexed { index, address ->
            if (index == 0) {
                // The first address row always exists, fill it instead of adding a new one
                val tag = binding.llAddress.getChildAt(0).tag
                if (tag is ViewContactAddAddressBinding) {
                    tag.contactAddAddressSpinner.setSelection(getTypePosition(address.type))
                    tag.contactAddAddressEdit.setText(address.content)
                }
            } else {
                addAddressRow(false, address.type, address.content)
            }
        }

        binding.etHomepage.setText(contact.homepage)
        // "M" selects position 1 and any other value, including null, selects 0; on save, position
        // 1 is sent as true.
        binding.contactAddBirthSpinner.setSelection(if (contact.birthLunar == "M") 1 else 0)
        binding.contactAddBirthText.text = contact.birth
        binding.etMemo.setText(contact.memo)
        // A null allowEditing leaves the switch unchecked.
        binding.sbCalendarModify.isChecked = contact.allowEditing ?: false
    }

    fun getShareType(): ShareType {
        return if (binding.rgContactType.checkedRadioButtonId == R.id.contact_add_optional) ShareType.Private else ShareType.Shared
    }

    fun getPhoneType(spinner: Spinner): String {
        // Any position past 2 gives "fax", so the phone spinner's fourth entry and anything after
        // it save as "fax".
        return when (spinner.selectedItemPosition) {
            0 -> "\ud734\ub300\ud3f0"
            1 -> "\uc9d1\uc804\ud654"
            2 -> "\ud68c\uc0ac\uc804\ud654"
            else -> "fax"
        }
    }

    /**
     * Last stage of the create chain. Once the address index reaches the row count, the tags are
     * updated; then the "refresh" result is set under this class's simple name and the fragment
     * leaves the back stack. Otherwise the row at the index is read, its spinner position is
     * mapped to a type string and createAddress is called with this method as its callback. If
     * that child is not tagged with an address binding, no further step is called.
     */
    fun requestCreateAddress() {
        if (binding.llAddress.childCount <= viewModel.addressIndex.value) {
            // All rows are sent, finish with the tags
            viewModel.requestUpdateTags {
                FragmentActions.setResult(this, ContactAddFragment::class.java.simpleName, bundleOf("refresh" to true))
                parentFragmentManager.popBackStack()
            }
            return
        }
        val tag = binding.llAddress.getChildAt(viewModel.addressIndex.value).tag
        if (tag is ViewContactAddAddressBinding) {
            val type = when (tag.contactAddAddressSpinner.selectedItemPosition) {
                0 -> "\ud68c\uc0ac"
                1 -> "\uc9d1"
                else -> "\uae30\ud0c0"
            }
            viewModel.createAddress(type, tag.contactAddAddressEdit.text.toString(), ::requestCreateAddress)
        }
    }

    fun requestCreateEmail() {
        // When the email index reaches the number of email rows, the chain moves on to addresses.
        if (binding.llEmail.childCount <= viewModel.emailIndex.value) {
            requestCreateAddress()
            return
        }
        val tag = binding.llEmail.getChildAt(viewModel.emailIndex.value).tag
        if (tag is ViewContactAddEmailBinding) {
            viewModel.createEmail(tag.contactAddEmailEdit.text.toString(), ::requestCreateEmail)
        }
    }

    /** Saves the contact, as the save button of the top bar does. */
    fun submit(view: View?) = binding.includeTopNavigationBar.buttonOne.performClick()

    /**
     * First stage of the create chain: phones, then emails, then addresses, then tags, each stage
     * handing over once its index reaches its row count.
     */
    fun requestCreatePhone() {
        if (binding.llPhone.childCount <= viewModel.phoneIndex.value) {
            requestCreateEmail()
            return
        }
        val tag = binding.llPhone.getChildAt(viewModel.phoneIndex.value).tag
        if (tag is ViewContactAddPhoneBinding) {
            viewModel.createPhone(
                getPhoneType(tag.contactAddPhoneSpinner),
                tag.contactAddPhoneEdit.text.toString(),
                ::requestCreatePhone
            )
        }
    }

    /**
     * First stage of the delete chain for an edited contact. It deletes the contact's stored
     * phones by id in list order, then emails, then addresses, and then starts the create chain.
     * With no contact the let block is skipped and nothing is sent.
     */
    fun requestDeletePhone() {
        contact?.phoneList?.let { phones ->
            if (viewModel.phoneIndex.value >= phones.size) {
                requestDeleteEmail()
            } else {
                viewModel.deletePhone(phones[viewModel.phoneIndex.value].id) {
                    requestDeletePhone()
                }
            }
        }
    }

    fun requestDeleteAddress() {
        contact?.addressList?.let { addresses ->
            if (viewModel.addressIndex.value >= addresses.size) {
                // Old entries are gone, count again from zero for the new ones
                val model = viewModel
                // Three view model state values are set back to zero before requestCreatePhone
                // starts the create chain.
                model.countState.value = 0
                model.positionState.value = 0
                model.indexState.value = 0
                requestCreatePhone()
            } else {
                viewModel.deleteAddress(addresses[viewModel.addressIndex.value].id, ::requestDeleteAddress)
            }
        }
    }

    fun requestDeleteEmail() {
        contact?.emailList?.let { emails ->
            if (viewModel.emailIndex.value >= emails.size) {
                requestDeleteAddress()
            } else {
                // When the email index reaches the size of the email list, deletion moves on to
                // addresses.
                viewModel.deleteEmail(emails[viewModel.emailIndex.value].id, ::requestDeleteEmail)
            }
        }
    }

    fun setSpinnerAdapter(spinner: Spinner, arrayRes: Int) {
        // Without an attached context the spinner keeps no adapter. Otherwise the closed spinner
        // uses item_spinner and the open list uses the platform dropdown layout.
        val context = context ?: return
        val adapter = ArrayAdapter.createFromResource(context, arrayRes, R.layout.item_spinner)
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        spinner.adapter = adapter
    }

    fun updateAddressAddButton() {
        // Only the first address row has an add button, so its visibility follows the total count:
        // more than three children hides it.
        val tag = binding.llAddress.getChildAt(0).tag
        if (tag is ViewContactAddAddressBinding) {
            tag.contactAddAddressButton.visibility =
                if (binding.llAddress.childCount > 3) View.GONE else View.VISIBLE
        }
    }

    fun updateEmailAddButton() {
        // Same limit as addresses: with more than three children in llEmail the base add button is
        // hidden.
        binding.contactAddEmailBase.contactAddEmailButton.visibility =
            if (binding.llEmail.childCount > 3) View.GONE else View.VISIBLE
    }

    fun updatePhoneAddButton() {
        binding.contactAddPhoneBase.contactAddPhoneButton.visibility =
            if (binding.llPhone.childCount > 3) View.GONE else View.VISIBLE
    }

    override fun initObservers() {
        // 저장 버튼
        binding.includeTopNavigationBar.buttonOne.setOnClickListener {
            // All current field values are read at click time; the birthday flag is true only for
            // spinner position 1. The callback picks the delete chain when a contact is being
            // edited, since the delete chain ends by starting the create chain.
            viewModel.saveContact(
                contact,
                getShareType(),
                binding.etContactName.text.toString(),
                getPhoneType(binding.contactAddPhoneBase.contactAddPhoneSpinner),
                binding.contactAddPhoneBase.contactAddPhoneEdit.text.toString(),
                binding.contactAddEmailBase.contactAddEmailEdit.text.toString(),
                binding.etCompany.text.toString(),
                binding.etDepartment.text.toString(),
                binding.etGrade.text.toString(),
                binding.etHomepage.text.toString(),
                binding.etMemo.text.toString(),
                binding.contactAddBirthSpinner.selectedItemPosition == 1,
                binding.contactAddBirthText.text.toString(),
                binding.sbCalendarModify.isChecked
            ) {
                // An edited contact gets its old entries removed before the new ones are sent
                if (contact != null) requestDeletePhone() else requestCreatePhone()
            }
        }

        // Any change of share type clears the selected tags by replacing them with an empty list.
        binding.rgContactType.setOnCheckedChangeListener { _, _ ->
            viewModel.updateTags(ArrayList())
        }

        binding.contactAddPhoneBase.contactAddPhoneButton.setOnClickListener {
            addPhoneRow(null, null)
        }

        binding.contactAddEmailBase.contactAddEmailButton.setOnClickListener {
            addEmailRow(null)
        }

        binding.ivAddTag.setOnClickListener {
            SelectContactTagBottomSheet().show(parentFragmentManager, SelectContactTagBottomSheet::class.java.simpleName)
        }

        binding.layoutAddContactTag.setOnClickListener {
            SelectContactTagBottomSheet().show(parentFragmentManager, SelectContactTagBottomSheet::class.java.simpleName)
        }

        // One-way: the extra section is shown and the button that showed it disappears.
        binding.btnMore.setOnClickListener {
            binding.llMore.visibility = View.VISIBLE
            it.visibility = View.GONE
        }

        binding.contactAddBirthText.setOnClickListener {
            DateTimePickerDialog().show(parentFragmentManager, DateTimePickerDialog::class.java.simpleName)
        }

        // The delete button follows the text, so setting a date shows it and clearing the text
        // hides it again.
        binding.contactAddBirthText.doAfterTextChanged {
            binding.ibBirthdayDeleteBtn.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE
        }

        binding.ibBirthdayDeleteBtn.setOnClickListener {
            binding.contactAddBirthText.text = null
        }

        binding.btnAddBirthday.setOnClickListener {
            DateTimePickerDialog().show(parentFragmentManager, DateTimePickerDialog::class.java.simpleName)
        }
    }

    override fun onFragmentStart() {
        // A "selectTag" list from the tag sheet replaces the current tags, and a "refreshTag" flag
        // is passed up under this fragment's own class name.
        setFragmentResultListener(SelectContactTagBottomSheet::class.java.simpleName) { _, bundle ->
            @Suppress("UNCHECKED_CAST", "DEPRECATION")
            (bundle.get("selectTag") as? ArrayList<ContactTag>)?.let {
                viewModel.updateTags(it)
            }

            if (bundle.getBoolean("refreshTag", false)) {
                FragmentActions.setResult(this, this@ContactAddFragment.javaClass.simpleName, bundleOf("refreshTag" to true))
            }
        }

        // A picked date is written as yyyy-MM-dd into the birthday text, which also shows the
        // delete button through doAfterTextChanged; a missing or wrongly typed calendar is
        // ignored.
        setFragmentResultListener(DateTimePickerDialog::class.java.simpleName) { _, bundle ->
            val calendar = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("calendar", Calendar::class.java)
            } else {
                bundle.getSerializable("calendar") as? Calendar
            }
            calendar?.let {
                binding.contactAddBirthText.text = it.time.formatDate("yyyy-MM-dd")
            }
        }
    }

    companion object {
        const val INITIAL_STATE = 0
        /** Read by the Java listeners; they ignore the value. */
        const val DEFAULT_INDEX = 0
        /** The first row, as the row listeners read it. */
        const val defaultIndex = 0
    }
}
