/*
 * Dialog that previews a file in a WebView: the title comes from the "fileName" argument, and each
 * URL posted to the view model's previewUrl is loaded.
 */
package app.mail.select

import app.util2.Utils
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.viewModels
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPolarisPreviewBinding
import kr.co.solvemex.office.ui.common.PolarisPreviewViewModel

class PolarisPreviewFragment : HiltBindingDialogFragment<FragmentPolarisPreviewBinding>() {

    override fun initViews() {
        // Observed with viewLifecycleOwner, so updates stop once the dialog's view is destroyed.
        viewModel.previewUrl.observe(viewLifecycleOwner) {
            binding.webView.loadUrl(it)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentPolarisPreviewBinding.inflate(inflater, container, false)
        // Stored before returning so that initViews and onViewCreated can reach the binding.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.topSubNavigationBarBinding.apply {
            title.text = arguments?.getString("fileName")
            backButton.setImageResource(R.drawable.icon_close)
        }

        binding.webView.apply {
            // Setting a WebViewClient keeps page navigations inside this WebView instead of
            // handing them to another app.
            webViewClient = WebViewClient()
            Utils.enableForceDark(this)
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                loadWithOverviewMode = true
            }
        }
    }

    @get:JvmName("getPolarisPreviewViewModel")
    val viewModel by viewModels<PolarisPreviewViewModel>()

}
