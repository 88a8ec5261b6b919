/*
 * Binds the certificate request layout, making the included sub navigation bar, the form text and
 * the purpose input final fields of one object. inflate produces the tree, and bind resolves the
 * three children in order. bind builds the binding only when all three are present; otherwise it
 * throws a NullPointerException naming the first absent id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The certificate request screen: navigation bar, the form choice and the purpose input.
 */
public final class FragmentCertificateRequestBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Built by the bar binding's own bind as soon as its view is found; an exception from that call
   * leaves this method before the form text is looked up.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final TextView certificateRequestForm;

  @NonNull
  public final EditText certificateRequestPurpose;

  private FragmentCertificateRequestBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull TextView certificateRequestForm,
      @NonNull EditText certificateRequestPurpose) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.certificateRequestForm = certificateRequestForm;
    this.certificateRequestPurpose = certificateRequestPurpose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCertificateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so root layout parameters are not resolved against a container
    // and the caller must add getRoot to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCertificateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_certificate_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCertificateRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.certificateRequestForm;
      TextView certificateRequestForm = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestForm == null) {
        break missingId;
      }

      id = R.id.certificateRequestPurpose;
      EditText certificateRequestPurpose = ViewBindings.findChildViewById(rootView, id);
      if (certificateRequestPurpose == null) {
        break missingId;
      }

      // The cast assumes a LinearLayout root; any other root type throws ClassCastException here
      // even after all three children were found.
      return new FragmentCertificateRequestBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, certificateRequestForm, certificateRequestPurpose);
    }
    // getResourceName renders the id saved in id as package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
