/*
 * Shows whether this phone is registered for work checks, and lets the user register it or retry.
 * onViewCreated asks the repository to validate the stored account key through a
 * CheckDeviceToggleHandler. The handler is built on the same view model, whose checkDeviceResult
 * is observed in initViews. Each result goes to refreshRegistrationState, which sets the status
 * text, the account icon and the label and click action of the single navigation button. On back,
 * the last known result is handed to the previous screen as a fragment result keyed by this
 * class's simple name.
 */
package app.hr.ui

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.fragment.app.viewModels
import app.dialog.ChoiceDialog
import app.ui.ToggleClickListener
import app.util3.FragmentActions
import app.util3.goneIfVisible
import app.util3.showIfHidden
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentSetWorkCheckDeviceBinding
import kr.co.solvemex.office.ui.hr.SetWorkCheckDeviceViewModel

class SetWorkCheckDeviceFragment : HiltBindingFragmentB<FragmentSetWorkCheckDeviceBinding>() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    val viewModel: SetWorkCheckDeviceViewModel by viewModels()

    override fun initViews() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is only touched while it exists.
        viewModel.checkDeviceResult.observe(viewLifecycleOwner) {
            refreshRegistrationState(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSetWorkCheckDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The text is always bold in the given colour; visibility true shows the account image, false
     * sets it to gone.
     */
    fun showStatusText(value: String, @ColorRes colorId: Int, visibility: Boolean) {
        binding.accountText.run {
            text = value
            typeface = Typeface.DEFAULT_BOLD
            setTextColor(context.getColor(colorId))
        }
        if (visibility) {
            binding.setWorkCheckDeviceAccountImage.showIfHidden()
        } else {
            binding.setWorkCheckDeviceAccountImage.goneIfVisible()
        }
    }

    fun refreshRegistrationState(isValid: Boolean) {
        val accountId = OfficeApp.prefs.workAccountId
        // Only the case with no stored account id and an invalid result shows the error and a
        // retry button. A stored id with an invalid result, or a valid result even with a blank
        // id, falls through to the account display below.
        if (accountId.isBlank() && isValid.not()) {
            showStatusText(getString(R.string.not_found_registered_account), R.color.colorError, false)
            binding.subNavigationBar.buttonOne.text = getString(R.string.set_work_status_check_device_retry)
            binding.subNavigationBar.buttonOne.setOnClickListener { registerDevice() }
            return
        }

        binding.subNavigationBar.buttonOne.text = getString(R.string.set_work_status_device_check_title)
        showStatusText(accountId, R.color.colorSecondary, true)
        // A valid registration gets the toggle listener; an invalid one with a stored id re-runs
        // registration on tap.
        if (isValid) {
            binding.subNavigationBar.buttonOne.setOnClickListener(ToggleClickListener(this, 6))
        } else {
            binding.subNavigationBar.buttonOne.setOnClickListener { registerDevice() }
        }
    }

    /** After confirmation, makes this phone the work-check device of the logged-in user. */
    fun registerDevice() = showConfirmDialog(getString(R.string.register_work_check_device), true) {
        viewModel.loadAccountKey {}
    }

    /**
     * Does nothing when the fragment has no context. isAccepted picks two buttons instead of one,
     * and OK runs action only when it is non-null.
     */
    fun showConfirmDialog(title: String, isAccepted: Boolean, action: (() -> Unit)?) {
        context?.let {
            ChoiceDialog(
                it, title = getString(R.string.set_work_check_device), message = title, buttonCount = if (isAccepted) 2 else 1,
                onOkClick = { _ -> action?.invoke() }
            ).show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each view creation checks the stored account key again.
        viewModel.repository.validateAccountKey(CheckDeviceToggleHandler(viewModel))

        binding.subNavigationBar.run {
            this.title.text = getString(R.string.set_work_check_device)

            // The button's label and listener are set later by refreshRegistrationState, once a
            // check result is observed.
            buttonOne.showIfHidden()
        }
    }

    /**
     * A result is sent only if a check has produced a value; false is returned in every case.
     */
    override fun onBackPressed(): Boolean {
        // 결과 값 전달
        viewModel.checkDeviceResult.value?.let { isValid ->
            FragmentActions.setResult(this, SetWorkCheckDeviceFragment::class.java.simpleName, Bundle().apply {
                // The listener registered under this class's simple name reads this key.
                putBoolean("setWorkCheckDeviceAccountIsValid", isValid)
            })
        }

        return false
    }
}
