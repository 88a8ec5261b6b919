/*
 * Binds the approver info sheet's layout. inflate builds the views from the layout and hands the
 * root to bind, which looks up nine child views by id in a fixed order and builds the binding only
 * when each one is found. The title bar is an included layout, so its view is wrapped in a
 * BottomSheetTitleLayoutBinding and kept as a nested binding. The first missing view ends the
 * lookups, and bind throws a NullPointerException naming that view's resource.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The approver info sheet: title bar, profile image, name, position, department and the approval
 * state.
 */
public final class BottomSheetApproverInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BottomSheetTitleLayoutBinding titleLayout;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView departmentText;

  @NonNull
  public final LinearLayout statusLayout;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView subStatusText;

  private BottomSheetApproverInfoBinding(@NonNull LinearLayout rootView,
      @NonNull BottomSheetTitleLayoutBinding titleLayout,
      @NonNull ImageView profileImage,
      @NonNull TextView nameText,
      @NonNull TextView positionText,
      @NonNull TextView departmentText,
      @NonNull LinearLayout statusLayout,
      @NonNull TextView dateText,
      @NonNull TextView statusText,
      @NonNull TextView subStatusText) {
    this.rootView = rootView;
    this.titleLayout = titleLayout;
    this.profileImage = profileImage;
    this.nameText = nameText;
    this.positionText = positionText;
    this.departmentText = departmentText;
    this.statusLayout = statusLayout;
    this.dateText = dateText;
    this.statusText = statusText;
    this.subStatusText = subStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetApproverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout_ attributes get no LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetApproverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params for that parent;
    // it is added by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_approver_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetApproverInfoBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before the lookup, so a break leaves id naming the first missing
    // view. If nameText and dateText are both absent, the message names nameText, because the
    // lookups stop there and dateText is never searched.
    missingId: {
      id = R.id.titleLayout;
      View titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }
      // The included title view is handed to BottomSheetTitleLayoutBinding.bind, and the resulting
      // binding, not the raw view, becomes the titleLayout field.
      BottomSheetTitleLayoutBinding binding_titleLayout = BottomSheetTitleLayoutBinding.bind(titleLayout);

      id = R.id.profileImage;
      ImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.departmentText;
      TextView departmentText = ViewBindings.findChildViewById(rootView, id);
      if (departmentText == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      LinearLayout statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.subStatusText;
      TextView subStatusText = ViewBindings.findChildViewById(rootView, id);
      if (subStatusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a root of another type throws ClassCastException. The
      // arguments must follow the constructor's parameter order, since several are plain TextViews
      // and a swap would still compile.
      return new BottomSheetApproverInfoBinding((LinearLayout) rootView, binding_titleLayout, profileImage, nameText, positionText, departmentText, statusLayout, dateText, statusText, subStatusText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
