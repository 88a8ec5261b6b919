/*
 * Binds the view_contact_add_phone layout to typed references to an ImageButton, an EditText and a
 * Spinner under a FrameLayout root. Both inflate overloads end in bind, which looks up each child
 * in a fixed order and throws naming the first id it cannot find.
 */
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

public final class ViewContactAddPhoneBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageButton contactAddPhoneButton;

  @NonNull
  public final EditText contactAddPhoneEdit;

  @NonNull
  public final Spinner contactAddPhoneSpinner;

  /**
   * The EditText found under R.id.text comes in as text and is kept as contactAddPhoneEdit.
   */
  public ViewContactAddPhoneBinding(@NonNull FrameLayout rootView, @NonNull ImageButton contactAddPhoneButton,
      @NonNull EditText text, @NonNull Spinner contactAddPhoneSpinner) {
    this.rootView = rootView;
    this.contactAddPhoneButton = contactAddPhoneButton;
    this.contactAddPhoneEdit = text;
    this.contactAddPhoneSpinner = contactAddPhoneSpinner;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Only descendants of rootView are searched, so a root that is not a ViewGroup reports the
   * button's id as missing. A ViewGroup root other than a FrameLayout passes the lookups and then
   * fails with ClassCastException at the final cast.
   */
  @NonNull
  public static ViewContactAddPhoneBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.contactAddPhoneButton;
      ImageButton contactAddPhoneButton = ViewBindings.findChildViewById(rootView, id);
      if (contactAddPhoneButton == null) {
        break missingId;
      }

      id = R.id.text;
      EditText text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.contactAddPhoneSpinner;
      Spinner contactAddPhoneSpinner = ViewBindings.findChildViewById(rootView, id);
      if (contactAddPhoneSpinner == null) {
        break missingId;
      }

      return new ViewContactAddPhoneBinding((FrameLayout) rootView, contactAddPhoneButton, text, contactAddPhoneSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ViewContactAddPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Uses no parent and never attaches.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewContactAddPhoneBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Passing attachToParent true with a null parent
    // fails at addView.
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_contact_add_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
