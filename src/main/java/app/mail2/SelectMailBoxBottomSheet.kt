/*
 * A base bottom sheet for choosing a mailbox, where a subclass supplies the layout id and a view
 * model whose items are observed. onCreateView inflates the row binding and stores it, and
 * onViewCreated then reads that binding, so the inflation has to happen first. The OK button
 * starts disabled and sends its clicks to a RelatedDocumentClickListener with id 5.
 * returnSelectedMailBox publishes the chosen id and name under a fixed result key and closes the
 * sheet.
 */
package app.mail2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.mail.select.BaseBottomSheet
import app.util3.FragmentActions
import kr.co.solvemex.office.R
import kr.co.solvemex.office.RelatedDocumentClickListener
import kr.co.solvemex.office.databinding.BottomSheetSelectRowBinding
import kr.co.solvemex.office.ui.basemail.BaseSelectMailBoxViewModel

abstract class SelectMailBoxBottomSheet<T: BaseSelectMailBoxViewModel> : BaseBottomSheet<BottomSheetSelectRowBinding>(){

    abstract val layoutResId: Int

    abstract val viewModel:T

    override fun setupViews() {
        // The view lifecycle owner stops the observation when the view is destroyed, so a reopened
        // sheet does not keep stale observers.
        viewModel.items.observe(viewLifecycleOwner, ViewStateObserver(this, 0))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val selectRowBinding = BottomSheetSelectRowBinding.inflate(inflater, container, false)
        binding = selectRowBinding
        return selectRowBinding.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the binding is null, the setup stops here and the list and button stay unconfigured.
        val binding = binding ?: return
        with(binding.recyclerView){
            layoutManager = LinearLayoutManager(this@SelectMailBoxBottomSheet.context)
        }

        with(binding.titleLayout.secondaryButton){
            visibility = View.VISIBLE
            text = getString(R.string.ok)
            // The OK button starts disabled, and nothing in this class enables it.
            isEnabled = false
        }

    }

    override fun onViewReady() {
        binding?.titleLayout?.secondaryButton?.setOnClickListener(RelatedDocumentClickListener(this,5))

    }

    /**
     * The id and name are passed on unchanged, even when null, under the keys "mailBoxId" and
     * "mailBoxName" for the listener registered on "SelectMailBoxFragment".
     */
    fun returnSelectedMailBox(id: String?, item: String?) {
        FragmentActions.setResult(
            this@SelectMailBoxBottomSheet,
            "SelectMailBoxFragment",
            mapOf(
                "mailBoxId" to id,
                "mailBoxName" to item
            )
        )

        this.dismiss()
    }
    companion object{
        const val NO_SELECTION = 0
    }

}
