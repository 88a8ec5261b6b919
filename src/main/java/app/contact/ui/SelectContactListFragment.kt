/*
 * Shows a searchable list of contacts for a single share type, which is read from the fragment
 * arguments. onCreateView inflates the binding, and onViewCreated sets up the top bar and recycler
 * view, then loads the unfiltered list. Search edits and back presses both reload the list through
 * viewModel.getContacts. setupObservers watches the view model's contacts with a ViewUpdater, so
 * results reach the screen from that path and not from the calls themselves.
 */
package app.contact.ui

import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ViewClickDispatcher
import app.callbacks.ViewUpdater
import app.mail.select.BaseNavFragment
import app.mail2.ScreenClickListener
import app.util3.RecyclerViewUtil
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSelectContactListBinding
import kr.co.solvemex.office.ui.contact.SelectContactsViewModel
import office.types.ShareType

class SelectContactListFragment :
    ContactPickerBaseFragment<FragmentSelectContactListBinding>() {

    val viewModel by viewModels<SelectContactsViewModel>()

    /**
     * Reads the arguments afresh on each access: the ShareType stored under ARG_CONTACT_TYPE, or
     * Private when there are no arguments or they hold no ShareType.
     */
    val contactType: ShareType
        get() {
            var type: ShareType? = null
            arguments?.also {
                // From Android 13 (TIRAMISU) on, the typed getSerializable overload is used. Older
                // versions use the untyped call with as?, which gives null on a type mismatch and
                // so falls back to Private.
                type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable(ARG_CONTACT_TYPE, ShareType::class.java)
                else
                    it.getSerializable(ARG_CONTACT_TYPE) as? ShareType
            }

            return type ?: ShareType.Private
        }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSelectContactListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun setupListeners() {
        super.setupListeners()

        topNavigationBar.apply {

            buttonFour.setOnClickListener(ViewClickDispatcher(this@SelectContactListFragment, 3))

            searchField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // While isHighlightEnabled is false, an edit neither changes imageButtonEight
                    // nor runs a query.
                    if (!isHighlightEnabled()) return
                    // imageButtonEight is visible only while the field holds text.
                    imageButtonEight.isVisible = !s.isNullOrEmpty()
                    // Every non-null edit queries with the full current text. Typing "ab" sends
                    // two queries, "a" and then "ab", and clearing the field queries with an empty
                    // string.
                    s?.let {
                        viewModel.getContacts(contactType, it.toString())
                    }
                }

            })
        }
    }

    override fun setupObservers() {
        binding.root.setOnClickListener(ScreenClickListener(this, 1))
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed.
        viewModel.contacts.observe(viewLifecycleOwner, ViewUpdater(this, 3))
    }

    /**
     * Resets the search: calls showKeyboard with null, hides layoutFour and reloads the unfiltered
     * list. It always returns false.
     */
    override fun onBackPressed(): Boolean {
        showKeyboard(null)
        topNavigationBar.layoutFour.isVisible = false
        viewModel.getContacts(contactType, "")
        return false
    }

    fun onCloseButtonClicked() {
        popBackStack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Copied into a local once, so the checks below don't parse the arguments bundle again.
        val contactType = contactType

        topNavigationBar.apply {
            imageButtonFour.setImageResource(R.drawable.ic_check_white)
            searchField.hint = getString(R.string.hint_contact_search)
            subtitle.text =
                getString(if (contactType == ShareType.Private) R.string.private_contact else R.string.shared_contact)
            layoutTwo.setBackgroundResource(R.drawable.rect_round_gray)
            imageButtonSix.isVisible = false
            buttonFour.apply {
                // The color state list is resolved against the current theme, which the
                // two-argument getColorStateList needs.
                setTextColor(
                    resources.getColorStateList(
                        R.color.button_selector_tx_black_blueundefined,
                        context.theme
                    )
                )
                isVisible = true
            }
        }

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            RecyclerViewUtil.addDivider(this)
        }

        // The first load uses an empty query, the same one sent after a back press.
        viewModel.getContacts(contactType, "")
    }

    companion object {
        /** Read by the Java listeners; they ignore the value. */
        const val defaultIndex = 0
        /**
         * Bundle key that the contactType getter reads; if no ShareType is stored under it,
         * Private is used.
         */
        private const val ARG_CONTACT_TYPE = "contactType"
    }
}
