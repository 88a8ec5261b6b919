/*
 * Binds the fragment_license layout: a WebView under id setting_license_web_view, and an included
 * top sub navigation bar under id top_sub_navigation_bar, which is wrapped in
 * ViewTopSubNavigationBarBinding. inflate builds the layout and passes its root to bind, which
 * either returns the binding or throws a NullPointerException naming the first id it could not
 * find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class FragmentLicenseBinding implements ViewBinding {

    public final LinearLayout rootLayout;

    public final WebView webView;

    public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

    public FragmentLicenseBinding(LinearLayout rootLayout, WebView webView, ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
        this.rootLayout = rootLayout;
        this.webView = webView;
        this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static FragmentLicenseBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching so the returned view is the layout's root; when attachToParent is
     * true, the root is added to parent afterwards, and parent must then be non-null.
     */
    public static FragmentLicenseBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_license, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentLicenseBinding bind(View rootView) {
        // The first child that is not found stops the lookups; id then names it.
        int id;
        missingId: {
            id = R.id.setting_license_web_view;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }
            id = R.id.top_sub_navigation_bar;
            View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
            if (topSubNavigationBarBindingView == null) {
                break missingId;
            }
            ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);
            // The layout root must be a LinearLayout for this cast; the webView field holds the
            // view found under setting_license_web_view, not under an id named webView.
            return new FragmentLicenseBinding((LinearLayout) rootView, webView,
                topSubNavigationBarBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
