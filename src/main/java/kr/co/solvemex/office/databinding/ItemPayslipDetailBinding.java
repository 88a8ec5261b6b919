/*
 * Binds the item_payslip_detail layout, a ConstraintLayout holding TextViews with ids primaryText
 * and secondaryText, and exposes them as final fields. The one-argument inflate forwards with no
 * parent; the three-argument inflate builds the tree and passes its root to bind. bind checks
 * primaryText before secondaryText and constructs the binding only after both are found.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ItemPayslipDetailBinding implements ViewBinding {

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  public ItemPayslipDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView primaryText, @NonNull TextView secondaryText) {
    this.rootView = rootView;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPayslipDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // addView is skipped because attachToParent is false, so the null parent is never used.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPayslipDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching; the parent only gives layout params, and
    // attachToParent true needs it non-null.
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_payslip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPayslipDetailBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = kr.co.solvemex.office.R.id.primaryText;
      TextView primaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = kr.co.solvemex.office.R.id.secondaryText;
      TextView secondaryText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      return new ItemPayslipDetailBinding((ConstraintLayout) rootView, primaryText, secondaryText);
    }
    // If both texts are missing, the message names primaryText, the first id checked, e.g.
    // kr.co.solvemex.office:id/primaryText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
