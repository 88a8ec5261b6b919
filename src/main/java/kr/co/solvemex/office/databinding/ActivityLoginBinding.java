package kr.co.solvemex.office.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the login layout; b() returns the root LinearLayout that holds the web view.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public ActivityLoginBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
