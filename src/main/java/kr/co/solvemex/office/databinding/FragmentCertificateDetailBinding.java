/*
 * Binds the fragment_certificate_detail layout to a nested top sub navigation bar binding, a
 * RecyclerView and a WebView. inflate builds the layout and passes its root to bind. bind resolves
 * each child by id and returns a binding only when all three exist. If one is missing, it throws a
 * NullPointerException naming that id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The certificate detail screen: navigation bar, the certificate items and the web view that shows
 * and saves the document.
 */
public final class FragmentCertificateDetailBinding implements ViewBinding {
  /**
   * The inflated root, cast by bind to LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A binding, not a view. Its root is the child found under R.id.subNavigationBar.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding subNavigationBar;

  @NonNull
  public final RecyclerView certificateDetailRecyclerView;

  @NonNull
  public final WebView webView;

  /**
   * Private, so bind is the only way to build one, and every field passes through its lookups.
   */
  private FragmentCertificateDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding subNavigationBar,
      @NonNull RecyclerView certificateDetailRecyclerView,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.subNavigationBar = subNavigationBar;
    this.certificateDetailRecyclerView = certificateDetailRecyclerView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The returned view is therefore the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_certificate_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateDetailBinding bind(@NonNull View rootView) {
    int id;
    // Order: navigation bar, recycler view, web view. The first absent one ends the block with id
    // set to it.
    missingId: {
      id = R.id.subNavigationBar;
      // This local is the raw included View, while the field of the same name holds the binding
      // made from it on the next line.
      View subNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (subNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(subNavigationBar);

      id = R.id.certificateDetailRecyclerView;
      RecyclerView certificateDetailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (certificateDetailRecyclerView == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only after all three lookups succeeded.
      return new FragmentCertificateDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, certificateDetailRecyclerView, webView);
    }
    // A missing web view yields "Missing required view with ID: <package>:id/webView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
