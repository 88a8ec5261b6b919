/*
 * Runs the mail signature settings screen, where a switch turns the signature on or off and one
 * signature is picked: the app's own text or one row of a list loaded through the view model.
 * Saved preferences seed the screen, first in onViewCreated and again each time the list arrives.
 * Every switch change, row tap and dialog edit goes through updateSelection, which keeps the
 * list's selected item and the default row's highlight in step.
 */
package ui.setting

import android.graphics.Typeface
import android.os.Bundle
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.dialog.EditDialog
import app.mail2.ClickRouter
import app.selection.SelectAdapter
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSignatureBinding
import kr.co.solvemex.office.network.model.mail.ResponseSignature
import kr.co.solvemex.office.ui.setting.SignatureViewModel

class SignatureFragment : ViewBindingFragment<FragmentSignatureBinding>(), SelectAdapter.SelectListener<ResponseSignature> {

    companion object {
        // Number of the default signature
        const val DEFAULT_FLAG = "0"
    }

    private val viewModel: SignatureViewModel by viewModels()

    override fun observeViewModel() {

        // Tied to the view's lifecycle, so no updates reach a destroyed view; each emission builds
        // a new adapter, which loses the old selection.
        viewModel.signatures.observe(viewLifecycleOwner, Observer { signatures ->

            binding.signatureList.layoutManager = LinearLayoutManager(this.context)
            val adapter = SelectAdapter(signatures, listener = this)
            binding.signatureList.adapter = adapter

            val no = OfficeApp.prefs.selectSignatureId
            // Reapplies the saved flag and id, because the new adapter starts with nothing
            // selected.
            updateSelection(OfficeApp.prefs.isUseSignature, no)
        })
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSignatureBinding.inflate(inflater, container, false)
        // Stored in the base class before the view is returned, so every later method can reach
        // the views.
        this.binding = binding
        return binding.root
    }

    /**
     * Called with use true and no "3": a list row with no "3" becomes selected and the default row
     * is plain with its check hidden.
     */
    fun updateSelection(use: Boolean, no: String) {

        binding.signatureListLayout.visibility = if(use) View.VISIBLE else View.GONE

        // When off, only the list area is hidden; the selection is left as it was.
        if (!use) return

        // Null until the first list arrives, so the call from onViewCreated updates only the
        // default row.
        val adapter = binding.signatureList.adapter as? SelectAdapter<ResponseSignature>

        adapter?.let {
            // If no row matches, as for "0" with no such row, a stand-alone entry built from the
            // saved app signature becomes the selection.
            val findSignature = it.items.find { it.no == no } ?: ResponseSignature(DEFAULT_FLAG, "", OfficeApp.prefs.appSignature)
            it.selectedItem = findSignature
        }
        binding.signatureDefaultText.isSelected = no == DEFAULT_FLAG
        binding.signatureDefaultText.typeface = if (no == DEFAULT_FLAG) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
        binding.signatureDefaultCheck.visibility = if (no == DEFAULT_FLAG) View.VISIBLE else View.GONE
        // Redraws every row so the selection mark follows the new item.
        binding.signatureList.adapter?.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topBar.title.text = getString(R.string.signature)
        binding.topBar.buttonOne.isVisible = true
        binding.topBar.buttonOne.isEnabled = true
        binding.topBar.buttonOne.text = getString(R.string.complete)

        val signature = OfficeApp.prefs.isUseSignature
        binding.signatureSwitch.isChecked = signature
        // Runs before any list is loaded, so only the default row and visibility change here.
        updateSelection(signature, OfficeApp.prefs.selectSignatureId)


        var preview = OfficeApp.prefs.appSignature
        // An empty saved signature shows the string resource instead; the preference itself is not
        // changed.
        if (preview.isEmpty())
            preview = getString(R.string.send_solvemex_app)

        binding.appSignatureEdit.setText(preview)

        binding.signatureList.layoutManager = LinearLayoutManager(context)

        // The result arrives through the signatures observer.
        viewModel.getSignatures()
    }

    override fun setClickListeners() {
        // Saves the choice and closes the screen.
        binding.topBar.buttonOne.setOnClickListener(ClickRouter(this, 7))
        // The switch shows or hides the signature choice as it is turned.
        binding.signatureSwitch.setOnCheckedChangeListener { _, on -> updateSelection(on, OfficeApp.prefs.selectSignatureId) }
        // The app's own signature is edited in a dialog, as the app's other names and texts are; the
        // complete button saves it.
        binding.signatureEditLayout.setOnClickListener {
            // The callback writes only to the on-screen field and then selects the default row.
            EditDialog(requireActivity(), labelResId = R.string.signature, initialText = binding.appSignatureEdit.text.toString()) { text, _ ->
                binding.appSignatureEdit.text = text
                updateSelection(true, DEFAULT_FLAG)
            }.also { it.binding.input.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE }.show()
        }
        // The default row picks the app's own signature, as a list row picks one of the server's.
        binding.signatureDefaultLayout.setOnClickListener { updateSelection(true, DEFAULT_FLAG) }
    }

    override fun onItemSelected(item: ResponseSignature) {
        // A row tap passes that row's number, so the default row loses its highlight unless the
        // number is "0".
        updateSelection(true, item.no)
    }
}
