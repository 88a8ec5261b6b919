/*
 * Shows a certificate page inside a WebView. onCreateView inflates the view binding and stores it
 * in binding, and onViewCreated then sets the title and configures the WebView from that binding.
 * The view model supplies the cookie manager, the script bridge and the observed data that drive
 * the page.
 */
package app.hr.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import app.approval.LiveDataObserver2
import app.mail2.ExternalLinkSettingsListener
import app.observers.ViewStateObserver
import app.support.WebDialogClient
import app.ui.callback.CallbackDispatcher
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentCertificateDetailBinding
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel

class CertificateDetailFragment: HiltAltFragment<FragmentCertificateDetailBinding>() {

    val viewModel: CertificateDetailViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        FragmentCertificateDetailBinding.inflate(inflater, container, false).let {
            // Stored before the root is returned, so later callbacks that dereference binding with
            // !! find it set.
            binding = it
            it.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding!!) {
            subNavigationBar.title.setText(R.string.personal_data_folder)
            with(webView) {
                // Script and DOM storage are enabled because page scripts talk to the bridge
                // registered below.
                settings.javaScriptEnabled = true
                settings.domStorageEnabled = true
                webViewClient = WebViewClient()
                webChromeClient = WebDialogClient()
                viewModel.cookieManager.apply {
                    setAcceptCookie(true)
                    // This call takes the WebView itself, so third-party cookies are accepted for
                    // this view only.
                    setAcceptThirdPartyCookies(this@with, true)
                }
                // Page scripts reach the view model's blob bridge through this global name, so
                // renaming it breaks any script that uses it.
                addJavascriptInterface(viewModel.blobBridge, "CertificateWebViewBridge")
                // Downloads started by the page go to a listener that holds this fragment.
                setDownloadListener(CertificateDownloadListener(this@CertificateDetailFragment))
            }
        }
    }

    override fun initViews() {
        // Each LiveData is tied to viewLifecycleOwner, so its observer stops when the view is
        // destroyed rather than when the fragment is.
        viewModel.certificate.observe(viewLifecycleOwner, LiveDataObserver2(this, 3))
        viewModel.label.observe(viewLifecycleOwner, ViewStateObserver(this, 4))
        viewModel.fileResult.observe(viewLifecycleOwner, CallbackDispatcher(this, 5))
    }

    override fun initObservers() {
        with(binding!!) {
            subNavigationBar.imageButtonOne.setOnClickListener(
                ExternalLinkSettingsListener(this@CertificateDetailFragment, 5)
            )
        }
    }

    companion object {
        const val INITIAL_POSITION = 0
    }
}
