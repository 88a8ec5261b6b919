/*
 * Shows a non-cancellable progress dialog for deleting a list of files, driven by
 * FileDeleteIViewModel's LiveData. The file list, current index, failure and completion streams
 * are observed against the view lifecycle. The index observer moves the progress bar and shows the
 * current file's title with an "n / total" counter. When completion reports true, the dialog posts
 * a fragment result keyed by its class simple name, then dismisses itself.
 */
package app.sharelink

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.approval.DispatchObserver
import app.callbacks.ViewUpdater
import app.mail2.ActionClickListener
import app.mail2.ScreenClickListener
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import kr.co.solvemex.office.databinding.DialogFileDeleteBinding
import kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel

class FileDeleteDialog : BaseDialogFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    @JvmField
    var binding: DialogFileDeleteBinding? = null

    val viewModel by viewModels<FileDeleteIViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFileDeleteBinding.inflate(layoutInflater)

        // binding was assigned on the line above, so the non-null assertion holds here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        isCancelable = false
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        viewModel.fileList.observe(viewLifecycleOwner, ViewUpdater(this, 4))
        viewModel.currentIndexLiveData.observe(viewLifecycleOwner) { index ->
            val files = viewModel.fileList.value ?: return@observe
            // Skips an index that does not fit the current list; for example, index 3 with 3 files
            // is ignored. A valid index is shown 1-based, so index 0 of 5 files reads "1 / 5".
            if (index < 0 || index >= files.size) return@observe
            binding?.progressBar?.progress = index
            binding?.message?.text = files[index].title
            binding?.hint?.text = "${index + 1} / ${files.size}"
        }
        viewModel.failureEventLiveData.observe(viewLifecycleOwner, DispatchObserver(this, 1))
        viewModel.completionEventLiveData.observe(viewLifecycleOwner) { done ->
            if (done) {
                // totalCount falls back to 0 when the list is null, and successCount is the view
                // model's deletedCount at this moment.
                setFragmentResult(
                    FileDeleteDialog::class.java.simpleName,
                    bundleOf("totalCount" to (viewModel.fileList.value?.size ?: 0), "successCount" to viewModel.deletedCount)
                )
                dismiss()
            }
        }

        binding?.confirmButton?.setOnClickListener(ActionClickListener(this, 1))
        binding?.cancelButton?.setOnClickListener(ScreenClickListener(this, 2))
    }

}
