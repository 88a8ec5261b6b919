/*
 * Shows the bundled license.html asset in a WebView under a titled navigation bar. onCreateView
 * binds the views by hand. onViewCreated reads the whole asset into a string and loads it with no
 * base URL. If opening or reading the asset throws, the exception is caught and nothing is loaded,
 * but the WebView settings below are still applied.
 */
package ui.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.LinearLayout
import app.util2.Utils
import java.io.InputStream
import kr.co.solvemex.office.R
import kr.co.solvemex.office.databinding.FragmentLicenseBinding
import kr.co.solvemex.office.databinding.ViewTopSubNavigationBarBinding

class LicenseFragment : HiltLicenseFragment<FragmentLicenseBinding>() {

    /**
     * A missing WebView or navigation bar throws a NullPointerException naming the resource, and
     * the root must be a LinearLayout.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_license, container, false).apply {
            val wv = findViewById<WebView>(R.id.setting_license_web_view)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.setting_license_web_view))
            val topsub = findViewById<View>(R.id.top_sub_navigation_bar)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.top_sub_navigation_bar))

            binding = FragmentLicenseBinding(this as LinearLayout, wv, ViewTopSubNavigationBarBinding.bind(topsub))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.topSubNavigationBarBinding.title.text = getString(R.string.st_license)
        try {
            val mng = resources.assets
            val ims: InputStream = mng.open("license.html")
            val bys = ByteArray(ims.available())
            ims.read(bys)
            ims.close()

            val body = String(bys)
            // The HTML goes in as a string with the text/html MIME type and utf-8 encoding.
            binding.webView.loadDataWithBaseURL(null, body, "text/html", "utf-8", null)
        } catch (e: Exception) {
            e.message
        }
        // Overview mode lets the WebView zoom out so the page fits the screen width.
        binding.webView.settings.loadWithOverviewMode = true
        Utils.enableForceDark(binding.webView)
    }
}
