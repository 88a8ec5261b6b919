/*
 * Shows the terms page in a web view, under a sub navigation bar titled with the policy string.
 * The binding is created in onCreateView and filled in onViewCreated.
 */
package ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import app.util2.Utils
import common.ApiConfig
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentPolicyBinding

/**
 * Shows the service terms page in a web view.
 */
class PolicyFragment : HiltPolicyFragment<FragmentPolicyBinding>() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The root is not attached here, and binding must be set before onViewCreated reads it.
        binding = FragmentPolicyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topSubNavigationBarBinding.title.text = getString(R.string.policy)

        binding.webView.apply {
            // With a plain WebViewClient, links open inside this web view rather than in a
            // browser.
            webViewClient = WebViewClient()
            // The address goes through ApiConfig.rewrite before it loads.
            loadUrl(ApiConfig.rewrite("https://www.groupware.example/agreement/index?num=3"))
            settings.javaScriptEnabled = true
            Utils.enableForceDark(this)
        }
    }
}
