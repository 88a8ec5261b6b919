package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * Holds the direct references to the views of one inflated contact-phone row, so callers avoid
 * repeated id lookups.
 */
public final class ViewContactAddPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton button;

  @NonNull
  public final EditText text;

  @NonNull
  public final Spinner spinner;

  /** The same view as button, under the name other callers use. */
  @NonNull
  public final ImageButton contactAddPhoneButton;

  /** The same view as text, under the name other callers use. */
  @NonNull
  public final EditText contactAddPhoneEdit;

  /** The same view as spinner, under the name other callers use. */
  @NonNull
  public final Spinner contactAddPhoneSpinner;

  public ViewContactAddPhoneBinding(@NonNull FrameLayout rootView, @NonNull ImageButton button,
      @NonNull EditText text, @NonNull Spinner spinner) {
    this.rootView = rootView;
    this.button = button;
    this.text = text;
    this.spinner = spinner;
    this.contactAddPhoneButton = button;
    this.contactAddPhoneEdit = text;
    this.contactAddPhoneSpinner = spinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewContactAddPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.button;
      ImageButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      // This is reached only when all three children were found, so every field is non-null.
      return new ViewContactAddPhoneBinding((FrameLayout) rootView, button, text, spinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewContactAddPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactAddPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_contact_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
