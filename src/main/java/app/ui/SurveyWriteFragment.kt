/*
 * Edits a survey's title and item list in a bottom sheet, using the same PostWriteViewModel as its
 * parent fragment. onViewCreated fills the title field and the WriteItemAdapter from
 * viewModel.surveyRequest and keeps that request in survey as the baseline. Edits to the title and
 * changes reported by the adapter through SurveyChangeListener both rerun updateSubmitButton. The
 * close button and the back key both lead to onCloseRequested, which dismisses at once when the
 * input still matches the baseline and otherwise asks with a ChoiceDialog before throwing the
 * changes away.
 */
package app.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.ChoiceDialog
import app.util3.RecyclerViewUtil
import app.util3.getThemeAttr
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.OnClickDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.BottomSheetSurveyWriteBinding
import kr.co.solvemex.office.network.model.board.RequestPostSurvey
import kr.co.solvemex.office.ui.board.PostWriteViewModel
import survey.WriteItemAdapter

class SurveyWriteFragment : HiltBindingFragment<BottomSheetSurveyWriteBinding>() {
    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * The baseline that onCloseRequested compares against; it is null until onViewCreated runs,
     * and while it is null any input counts as changed.
     */
    var survey: RequestPostSurvey? = null

    /**
     * Owned by the parent fragment, so this sheet and its parent share a single view model
     * instance.
     */
    val viewModel: PostWriteViewModel by viewModels({ requireParentFragment() })

    fun updateSubmitButton() {
        val (title, items) = getSurveyInput()
        // Valid only with a non-blank title and at least two non-blank items; for example, items
        // ["A", " ", "B"] count 2 and enable the button, while ["A", ""] count 1 and disable it.
        val valid = items.filter { !it.isBlank() }.size > 1 && !title.isBlank()
        binding?.submitButton?.isClickable = valid
        binding?.submitButton?.isEnabled = valid
    }

    fun updateLayoutVisibility(additionalCount: Int) {
        binding?.countLayout?.let {
            // The count layout is hidden at 10 or more items, so 10 hides it and 9 shows it.
            if (additionalCount >= 10) {
                it.goneIfVisible()
            } else {
                it.showIfHidden()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BottomSheetSurveyWriteBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter has to be attached here first, because the seeding step below and
        // getSurveyInput both cast itemList.adapter to WriteItemAdapter.
        binding?.itemList?.let { recyclerView ->
            recyclerView.adapter = WriteItemAdapter().apply {
                listener = SurveyChangeListener(this@SurveyWriteFragment)
            }
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
            RecyclerViewUtil.addDivider(recyclerView)
        }

        // This requires the shared view model to already hold a survey request and throws if
        // surveyRequest is null.
        viewModel.surveyRequest.value!!.let { surveyItem ->
            val additionalCount = surveyItem.contents.size
            this.survey = surveyItem

            binding?.let {
                updateLayoutVisibility(additionalCount)
                it.titleEditText.setText(surveyItem.title)
                (it.itemList.adapter as WriteItemAdapter).apply {
                    // Copies the request's contents into the adapter's own list, so later edits do
                    // not change the baseline's contents.
                    items.clear()
                    items.addAll(viewModel.surveyRequest.value!!.contents)
                    notifyDataSetChanged()
                }
            }
        }

        // Sets the starting enabled state from the seeded title and items.
        updateSubmitButton()
        binding?.titleEditText?.let { editText ->
            editText.postDelayed(DeferredViewAction(editText, this, 0), 300)
        }
    }

    override fun setListeners() {
        // Index 0 of ToggleClickListener calls onCloseRequested, which is the same path the back
        // key takes.
        binding?.closeButton?.setOnClickListener(ToggleClickListener(this, 0))
        binding?.submitButton?.setOnClickListener(OnClickDispatcher(this, 3))
        binding?.countLayout?.setOnClickListener(BoardClickListener(this, 1))

        binding?.titleEditText?.let { editText ->
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

                override fun afterTextChanged(s: Editable?) {
                    updateSubmitButton()
                }
            })
        }
    }

    /**
     * Always consumes the back press; the sheet closes only through onCloseRequested.
     */
    override fun onBackPressed(): Boolean {
        onCloseRequested()
        return true
    }

    fun onCloseRequested() {
        val (title, items) = getSurveyInput()
        // Both parts must match: the title string, and the item lists element by element in order.
        // For example, a title "Q" with items ["A","B"] against the baseline "Q" with ["A","B"]
        // counts as unchanged, but ["B","A"] does not.
        val unchanged = survey?.let {
            title == it.title && items == it.contents
        } ?: false

        if (unchanged) {
            dismiss()
        } else {
            // Without an attached context no dialog is shown and the sheet stays open.
            context?.let { ctx ->
                val dialogTitle = ctx.getString(R.string.have_wirting_survey)
                val message = ctx.getString(R.string.question_delete_survey)
                val positiveText = ctx.getString(R.string.delete)
                val positiveColor = ctx.getThemeAttr(R.color.colorDelete)
                // Dismissal happens only on the positive button; any other way out of the dialog
                // keeps the sheet and its input.
                val callback = {
                    dismiss()
                }

                ChoiceDialog(
                    context = ctx,
                    title = dialogTitle,
                    message = message,
                    okBtnText = positiveText,
                    okTextColor = positiveColor,
                    onOkClick = { callback() }
                ).show()
            }
        }
    }

    /**
     * Returns the adapter's own item list together with the current title text, and must be called
     * while the binding and adapter exist, because the cast to WriteItemAdapter throws otherwise.
     */
    fun getSurveyInput(): Pair<String, MutableList<String>> {
        val items = (binding?.itemList?.adapter as WriteItemAdapter).items
        val title = binding?.titleEditText?.text.toString()
        return title to items
    }
}
