/*
 * Binds the view_over_work_request_detail layout, a ConstraintLayout with two TextViews. Inflating
 * routes through bind, which requires R.id.startTime and then R.id.endTime and throws naming
 * whichever is missing first.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ViewOverWorkRequestDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView title;
  @NonNull
  public final TextView workTimeText;

  /**
   * Parameter order is reason, then title. The startTime view arrives as reason and is stored as
   * workTimeText, while the endTime view becomes title.
   */
  public ViewOverWorkRequestDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView reason, @NonNull TextView title) {
    this.rootView = rootView;
    this.title = title;
    this.workTimeText = reason;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOverWorkRequestDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewOverWorkRequestDetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. attachToParent true adds the root afterwards and needs a
    // non-null parent.
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.view_over_work_request_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewOverWorkRequestDetailBinding bind(@NonNull android.view.View rootView) {
    // id is reassigned before each lookup, so after a break it holds the id that was not found.
    // For example, it holds R.id.endTime when only startTime exists.
    int id;
    missingId: {
      id = kr.co.solvemex.office.R.id.startTime;
      TextView reason = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (reason == null) {
        break missingId;
      }

      id = kr.co.solvemex.office.R.id.endTime;
      TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ViewOverWorkRequestDetailBinding((ConstraintLayout) rootView, reason, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
