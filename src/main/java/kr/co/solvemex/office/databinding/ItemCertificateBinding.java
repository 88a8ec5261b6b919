/*
 * Provides the views of the item_certificate layout, a LinearLayout root with three text views for
 * formName, status and documentCode. The inflate overloads build the tree and pass it to bind.
 * bind finds the children in the order formName, status, documentCode and builds the binding
 * through the private constructor only when none is missing. Because the constructor is private
 * and only bind calls it, the non-null fields are checked for every instance.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A certificate row: form name, document code and status.
 */
public final class ItemCertificateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView formName;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView documentCode;

  private ItemCertificateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView formName,
      @NonNull TextView status,
      @NonNull TextView documentCode) {
    this.rootView = rootView;
    this.formName = formName;
    this.status = status;
    this.documentCode = documentCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root by hand only when attachToParent is true, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_certificate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCertificateBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id naming the missing child. Example: if documentCode is
    // absent, formName and status resolve and then the error names documentCode.
    missingId: {
      id = R.id.formName;
      TextView formName = ViewBindings.findChildViewById(rootView, id);
      if (formName == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.documentCode;
      TextView documentCode = ViewBindings.findChildViewById(rootView, id);
      if (documentCode == null) {
        break missingId;
      }

      // The LinearLayout cast matches the layout root; another root type throws
      // ClassCastException.
      return new ItemCertificateBinding((LinearLayout) rootView, formName, status, documentCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
