/*
 * Binds one address row of the contact form: a spinner, an edit field and an image button. inflate
 * builds R.layout.view_contact_add_address, optionally adds it to a parent, and passes it to bind.
 * bind looks up the three children in order and returns a binding only when all three exist.
 * Because each row gets its own inflation and binding, several rows can exist at once without
 * their views being confused.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * An address row of the contact form: type spinner, address input and add/remove button.
 */
public final class ViewContactAddAddressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Spinner contactAddAddressSpinner;

  @NonNull
  public final EditText contactAddAddressEdit;

  @NonNull
  public final ImageButton contactAddAddressButton;

  /**
   * Private; instances are made only by bind once all three children are found.
   */
  private ViewContactAddAddressBinding(@NonNull LinearLayout rootView,
      @NonNull Spinner contactAddAddressSpinner,
      @NonNull EditText contactAddAddressEdit,
      @NonNull ImageButton contactAddAddressButton) {
    this.rootView = rootView;
    this.contactAddAddressSpinner = contactAddAddressSpinner;
    this.contactAddAddressEdit = contactAddAddressEdit;
    this.contactAddAddressButton = contactAddAddressButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so layout parameters match it; attaching, if asked, is done by the
    // next step.
    View root = inflater.inflate(R.layout.view_contact_add_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewContactAddAddressBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run spinner, then edit field, then button; the first one that returns null ends the
    // block with id set to its resource id.
    missingId: {
      id = R.id.contactAddAddressSpinner;
      Spinner contactAddAddressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactAddAddressSpinner == null) {
        break missingId;
      }

      id = R.id.contactAddAddressEdit;
      EditText contactAddAddressEdit = ViewBindings.findChildViewById(rootView, id);
      if (contactAddAddressEdit == null) {
        break missingId;
      }

      id = R.id.contactAddAddressButton;
      ImageButton contactAddAddressButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAddAddressButton == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded; a root that is not a LinearLayout fails
      // with ClassCastException here.
      return new ViewContactAddAddressBinding((LinearLayout) rootView, contactAddAddressSpinner, contactAddAddressEdit, contactAddAddressButton);
    }
    // Example: if the spinner is found but the edit field is not, id is R.id.contactAddAddressEdit
    // and the message carries that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
