package app.sharelink

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import app.approval.DispatchObserver
import app.callbacks.ChangeObserver
import app.callbacks.ViewUpdater
import app.mail2.ActionClickListener
import app.mail2.ScreenClickListener
import app.observers.FailureObserver
import kr.co.solvemex.office.databinding.DialogFileDeleteBinding
import kr.co.solvemex.office.ui.file.dialog.FileDeleteIViewModel

class FileDeleteDialog : DialogFragment() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    var binding: DialogFileDeleteBinding? = null

    val viewModel by viewModels<FileDeleteIViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogFileDeleteBinding.inflate(layoutInflater)

        // binding was assigned on the line above, so this assertion cannot fail here.
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Back presses and outside taps cannot dismiss this dialog, so only the confirm and cancel
        // listeners below can close it.
        isCancelable = false
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // These observers are bound to viewLifecycleOwner, so they stop when the view is destroyed
        // even if the fragment instance lives on.
        viewModel.fileList.observe(viewLifecycleOwner, ViewUpdater(this, 4))
        viewModel.currentIndexLiveData.observe(viewLifecycleOwner, ChangeObserver(this, 2))
        viewModel.failureEventLiveData.observe(viewLifecycleOwner, DispatchObserver(this, 1))
        viewModel.completionEventLiveData.observe(viewLifecycleOwner, FailureObserver(this, 2))

        binding?.confirmButton?.setOnClickListener(ActionClickListener(this, 1))
        binding?.cancelButton?.setOnClickListener(ScreenClickListener(this, 2))
    }

}
