/*
 * Drives the certificate request sheet through its binding and view model. onCreateView stores the
 * binding, and onViewCreated sets the bar's title and adds a send button that starts disabled.
 * initViews observes the view model's form list and selected id, and initObservers attaches the
 * form picker and send listeners. requestCertificate runs the request in the fragment's lifecycle
 * scope and branches on its Boolean outcome: a fragment result and dismissal, or a one-button
 * failure dialog.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.approval.ActionClickHandler
import app.approval.AttachmentClickListener
import app.mail2.ViewStateObserver
import kr.co.solvemex.office.ObserverCallback
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentCertificateRequestBinding
import kr.co.solvemex.office.ui.hr.CertificateRequestViewModel

/**
 * Asks for a certificate: the user picks one of the active forms and writes a purpose. A sent
 * request tells the list (result key = this class's simple name, "refresh") and closes the screen.
 */
class CertificateRequestFragment : HiltAltFragment<FragmentCertificateRequestBinding>() {

    val viewModel: CertificateRequestViewModel by viewModels()

    /** Nothing is injected here (the view model comes from the factory); the base's injector takes CertificateDetailFragment. */
    override fun inject() {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCertificateRequestBinding.inflate(inflater, container, false).let {
            // Kept in the base's binding property. Later steps read it with !!, so they must run
            // after this and before the view is destroyed.
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding!!) {
            viewTopSubNavigationBar.title.setText(R.string.certificate)
            // Sending stays off until a form is chosen.
            viewTopSubNavigationBar.buttonOne.apply {
                visibility = View.VISIBLE
                setText(R.string.title_application)
                isEnabled = false
            }
        }
    }

    override fun initViews() {
        // Both observers are tied to the view's lifecycle, so they stop with the view and don't
        // pile up when it is recreated.
        viewModel.forms.observe(viewLifecycleOwner, ViewStateObserver(this, 4))
        viewModel.selectedId.observe(viewLifecycleOwner, ObserverCallback(this, 5))
    }

    override fun initObservers() {
        with(binding!!) {
            certificateRequestForm.setOnClickListener(AttachmentClickListener(this@CertificateRequestFragment, 3))
            viewTopSubNavigationBar.buttonOne.setOnClickListener(ActionClickHandler(this@CertificateRequestFragment, 6))
        }
    }

    suspend fun requestCertificate(purpose: String) {
        if (RequestCertificateCoroutine2(viewModel, purpose)(lifecycleScope)) {
            // The list listens under this class's simple name, so renaming the class breaks that
            // link unless the listener is renamed too.
            setFragmentResult(javaClass.simpleName, bundleOf("refresh" to true))
            dismissBottomSheet()
        } else {
            // Skipped once the fragment is detached, since there is then no context for the
            // dialog.
            context?.let { app.dialog.ChoiceDialog(it, message = getString(R.string.fail_message), buttonCount = 1).show() }
        }
    }

    companion object {
        @JvmField
        val defaultIndex = 0
    }
}
