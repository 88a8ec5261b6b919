/*
 * Handles WebView download requests for CertificateDetailFragment, but only when the URL is a
 * blob. It stores the reported MIME type on the fragment's view model. It then runs script in the
 * same WebView that fetches the blob, turns it into a base64 data URL and passes it to
 * CertificateWebViewBridge.getBase64FromBlobData.
 */
package app.hr.ui;

import android.webkit.DownloadListener;
import android.webkit.WebView;

import androidx.viewbinding.ViewBinding;

import java.util.Objects;

import app.text.TextJoiner;
import app.util3.TextUtils2;
import kotlin.jvm.internal.Intrinsics;
import kr.co.solvemex.office.databinding.FragmentCertificateDetailBinding;
import kr.co.solvemex.office.ui.hr.CertificateDetailViewModel;

public final class CertificateDownloadListener implements DownloadListener {
    public final CertificateDetailFragment owner;

    public CertificateDownloadListener(CertificateDetailFragment certificateDetailFragment) {
        this.owner = certificateDetailFragment;
    }

    @Override
    public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        CertificateDetailFragment certificateDetailFragment = this.owner;
        int i = CertificateDetailFragment.INITIAL_POSITION;
        Intrinsics.checkNotNullParameter(certificateDetailFragment, "this$0");
        Intrinsics.checkNotNullExpressionValue(url, "url");
        // Any URL that does not start with blob: is ignored, so ordinary links trigger nothing
        // here.
        if (url.startsWith("blob:")) {
            ViewBinding viewBinding = certificateDetailFragment.binding;
            // The binding must be non-null when a download starts, or this check fails.
            Intrinsics.checkNotNull(viewBinding);
            WebView webView = ((FragmentCertificateDetailBinding) viewBinding).webView;
            CertificateDetailViewModel viewModel = certificateDetailFragment.getViewModel();
            Intrinsics.checkNotNullExpressionValue(mimetype, "mimetype");
            Objects.requireNonNull(viewModel);
            viewModel.mimeType = mimetype;
            // The script requests the blob URL with responseType blob and reads it with
            // FileReader.readAsDataURL. It forwards the result only on HTTP status 200; any other
            // status sends nothing.
            webView.loadUrl(!url.startsWith("blob") ? "javascript: console.log('It is not a Blob URL');" : TextJoiner.join("javascript: var xhr = new XMLHttpRequest();xhr.open('GET', '", url, "', true);xhr.setRequestHeader('Content-type','application/pdf');xhr.responseType = 'blob';xhr.onload = function(e) {    if (this.status == 200) {        var blobPdf = this.response;        var reader = new FileReader();        reader.readAsDataURL(blobPdf);        reader.onloadend = function() {            base64data = reader.result;            CertificateWebViewBridge.getBase64FromBlobData(base64data);        }    }};xhr.send();"));
        }
    }
}
