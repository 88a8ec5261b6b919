/*
 * Bottom sheet for choosing contact tags: it inflates its layout by hand into a binding, loads the
 * tags for the contact type taken from the arguments, and reacts to typing in the tag name field.
 * Each non-blank entry asks the view model whether the name exists; the answer comes back through
 * TagLoadingCallback and is applied on the UI thread by SelectTagVisibilityRunnable. Tag list
 * changes are observed from onSheetStart, and on dismiss the adapter's tags, sorted by name, are
 * sent as the fragment result under "selectTag".
 */
package app.contact.ui

import android.content.DialogInterface
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.approval.ActionClickListener
import app.approval.LiveDataObserver as ActionObserver
import app.mail.select.ActionClickListener as SheetClickListener
import app.ui.ToggleClickListener
import app.util3.FragmentActions
import app.util3.RecyclerViewUtil
import kr.co.solvemex.office.OnClickDispatcher as IndexedClickListener
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSelectContactTagBinding
import kr.co.solvemex.office.databinding.BottomSheetTitleLayoutBinding
import kr.co.solvemex.office.db.model.ContactTag
import kr.co.solvemex.office.ui.contact.SelectContactTagViewModel
import kr.co.solvemex.office.ui.contact.adapter.ContactTagAdapter
import office.types.ShareType

class SelectContactTagBottomSheet: TagSelectBaseFragment<BottomSheetSelectContactTagBinding>() {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the sheet.
     */
    val viewModel: SelectContactTagViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container; the root must be a LinearLayout, since the
        // cast below fails otherwise.
        val view = inflater.inflate(R.layout.bottom_sheet_select_contact_tag, container, false)
        // Every child view is required; a missing one fails with its resource name
        fun <T : View> requireChild(id: Int): T = view.findViewById<T>(id)
            ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))
        // The title block is an included layout, bound on its own and passed as the binding's
        // second argument.
        val bind = BottomSheetTitleLayoutBinding.bind(requireChild(R.id.layout_bottom_sheet_title))

        // Child views go in the order the binding constructor declares; the stored binding is read
        // through safe calls by the other methods and by SelectTagVisibilityRunnable.
        binding = BottomSheetSelectContactTagBinding(
            view as LinearLayout,
            bind,
            requireChild(R.id.btn_apply_filter),
            requireChild(R.id.layout_contact_empty),
            requireChild(R.id.tv_empty_add_tag),
            requireChild(R.id.tv_empty_contact_tag),
            requireChild(R.id.iv_search_clear),
            requireChild(R.id.layout_add_contact_tag),
            requireChild(R.id.tv_add_contact_tag),
            requireChild(R.id.layout_selected_tag_count),
            requireChild(R.id.tv_selected_tag_count),
            requireChild(R.id.rv_contact_tag)
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.b?.title?.setText(R.string.contact_select_contact_tag_toolbar_title)
        binding?.recyclerView?.let {
            it.layoutManager = LinearLayoutManager(it.context)
            RecyclerViewUtil.addDivider(it)
        }

        // Starts loading tags for the argument type; the results reach the sheet through the
        // contactTags observer set up in onSheetStart.
        viewModel.getContactTags(getContactType())
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // The cast needs a ContactTagAdapter set on the list by now; a null or different adapter
        // throws here.
        val adapter = binding?.recyclerView?.adapter as ContactTagAdapter
        val tags = adapter.tags
        // Lists of zero or one tag are sent unsorted.
        if (tags.size > 1) {
            // Sorts the adapter's own list in place, so the order sent in the result is also the
            // order the adapter holds afterwards.
            tags.sortWith(TagNameComparator())
        }
        FragmentActions.setResult(this, SelectContactTagBottomSheet::class.java.simpleName, mapOf("selectTag" to tags ))
    }

    /**
     * Wires the back button, the name field and the other clickable views; each click listener
     * gets this sheet plus an index argument.
     */
    override fun onViewReady() {
        binding?.b?.back?.setOnClickListener(ActionClickListener(this, 3))
        binding?.editTagName?.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                val text = s?.trim()
                // Whitespace-only input counts as empty, e.g. "  " trims to "" and takes this
                // branch.
                if (text.isNullOrEmpty()) {
                    binding?.j?.visibility = View.VISIBLE
                    binding?.emptyLayout?.visibility = View.GONE
                    binding?.g?.visibility = View.GONE
                    binding?.i?.visibility = View.GONE
                } else {
                    binding?.j?.visibility = View.GONE
                    binding?.g?.visibility = View.VISIBLE
                    binding?.k?.text = text

                    //이름존재 체크
                    viewModel.tagNameExists(getContactType().name.lowercase(), text.toString(), TagLoadingCallback(this@SelectContactTagBottomSheet))
                }
            }
        })
        binding?.c?.setOnClickListener(SheetClickListener(this, 2))
        binding?.e?.setOnClickListener(ContactClickListener(this, 1))
        binding?.emptyLayout?.setOnClickListener(ToggleClickListener(this, 2))
        binding?.g?.setOnClickListener(IndexedClickListener(this, 4))
    }

    override fun onSheetStart() {
        // Observing with viewLifecycleOwner stops updates once the sheet's view is destroyed.
        viewModel.contactTags.observe(viewLifecycleOwner, ActionObserver(this, 2))
    }

    /**
     * Uses the type-safe getSerializable on API 33 and later and the cast form before; a missing
     * bundle, missing key or wrong type falls back to ShareType.Private.
     */
    fun getContactType(): ShareType {
        return arguments?.let {
            val value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable("contactType", ShareType::class.java)
            } else {
                it.getSerializable("contactType") as? ShareType
            }
            value as? ShareType
        } ?: ShareType.Private
    }

    /**
     * Orders tags by name in the natural order of the name type, through compareValues.
     */
    private class TagNameComparator: Comparator<ContactTag> {

        override fun compare(o1: ContactTag, o2: ContactTag): Int {
            return compareValues(o1.name, o2.name)
        }
    }

    companion object {

        const val INITIAL_INDEX = 0
    }

    /**
     * Posts the name-exists answer to the UI thread, where the views may be changed; a detached
     * sheet drops it.
     */
    private class TagLoadingCallback(private val sheet: SelectContactTagBottomSheet): (Boolean) -> Unit {

        override fun invoke(result: Boolean) {
            sheet.activity?.runOnUiThread(SelectTagVisibilityRunnable(sheet, result))
        }
    }
}
