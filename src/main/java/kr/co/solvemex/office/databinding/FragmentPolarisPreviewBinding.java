package kr.co.solvemex.office.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the preview screen: one web view under the shared sub navigation bar.
 */
public final class FragmentPolarisPreviewBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final WebView webView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    public FragmentPolarisPreviewBinding(LinearLayout rootLayout, WebView webView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    /**
     * Returns rootLayout unchanged.
     */
    @Override
    public View getRoot() {
        return this.rootLayout;
    }

}
