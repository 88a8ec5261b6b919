/*
 * Inflates the login layout and checks that it contains the web view, giving direct typed access
 * to the root layout and that web view.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * Holds the login layout; getRoot() returns the root LinearLayout that holds the web view.
 */
public final class ActivityLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final WebView webView;

    public ActivityLoginBinding(LinearLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflation has no parent, so the root comes back detached, and the caller attaches it,
        // for example through setContentView.
        View root = inflater.inflate(R.layout.activity_login, null, false);
        WebView webView = ViewBindings.findChildViewById(root, R.id.web_view);
        // A layout without the web_view id fails at once, with the resource name in the message,
        // instead of failing later on first use.
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(R.id.web_view)));
        }
        return new ActivityLoginBinding((LinearLayout) root, webView);
    }
}
