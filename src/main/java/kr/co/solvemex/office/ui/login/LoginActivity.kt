/*
 * The web view shows the authorize page from authorizeUrl, and every navigation passes through
 * handleUrl, which lets ordinary pages load and catches the callback. The code goes to
 * LoginViewModel.createToken. Its result either opens MainActivity or reloads the authorize page
 * to start over.
 */
package kr.co.solvemex.office.ui.login

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.viewModels
import common.ApiConfig
import kr.co.solvemex.office.MainActivity
import kr.co.solvemex.office.OfficeApp
import kr.co.solvemex.office.databinding.ActivityLoginBinding

/**
 * Sign-in: the auth server's page in a web view (OAuth authorization code with PKCE). Its redirect
 * to the app's callback carries the code, which is exchanged for the tokens; then the main screen
 * opens.
 */
class LoginActivity : Hilt_LoginActivity<ActivityLoginBinding>() {

    private val viewModel: LoginViewModel by viewModels()

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            // Newer platforms call this overload and older ones call the string overload below;
            // both route to handleUrl.
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean =
                handleUrl(request.url.toString())

            @Deprecated("Deprecated in Java")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = handleUrl(url)
        }
        binding.webView.loadUrl(authorizeUrl())
    }

    /**
     * The callback URL ends the sign-in; every other URL stays in the web view.
     */
    private fun handleUrl(url: String): Boolean {
        // Matched by prefix, so the callback is caught with any query string; returning false lets
        // the web view load every other URL.
        if (!url.startsWith(REDIRECT_URI)) return false
        val code = viewModel.authRepository.extractQueryParam(url, "code")
        if (code == null) {
            // A callback without a code restarts sign-in at the authorize page.
            binding.webView.loadUrl(authorizeUrl())
            return true
        }
        // Returns before the exchange finishes; the lambda runs once the token request completes.
        viewModel.createToken(code) { created ->
            if (created) {
                startActivity(Intent(this, MainActivity::class.java))
                // Finishing removes sign-in from the back stack.
                finish()
            } else {
                binding.webView.loadUrl(authorizeUrl())
            }
        }
        // true keeps the web view from trying to load the app's callback scheme.
        return true
    }

    /**
     * The challenge is sent with S256, so the verifier later passed to createToken must hash to it
     * under SHA-256.
     */
    private fun authorizeUrl(): String =
        ApiConfig.Companion.rewrite(String.format("https://auth-api.%sportal.example/oauth/authorize", ApiConfig.Companion.urlPrefix(false))) +
                "?response_type=code&redirect_uri=${Uri.encode(REDIRECT_URI)}" +
                "&code_challenge=${OfficeApp.codeChallenge}&code_challenge_method=S256"

    companion object {
        /** The app's callback that the auth server redirects to with the code. */
        const val REDIRECT_URI = "exampleapp://oauth"
    }
}
