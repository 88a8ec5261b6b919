/*
 * Holds the views of the item_change_work_check layout: a LinearLayout root with an addWorkIcon
 * image, a nested modifyLayout container, and workNameView, dateButton, startTimeView,
 * modifyTimeView and timeSetView texts. inflate creates the tree and passes it to bind. bind
 * resolves the seven children in a fixed order and stops at the first absent one with an exception
 * naming it. Only when all resolve does bind call the private constructor, so every field can be
 * used without null checks. bind sets no listeners or text; it only collects references.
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
 * A record row of the work check change request: the work name, the recorded and changed times and
 * the date and time buttons.
 */
public final class ItemChangeWorkCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView addWorkIcon;

  @NonNull
  public final TextView workNameView;

  @NonNull
  public final TextView dateButton;

  @NonNull
  public final TextView startTimeView;

  @NonNull
  public final LinearLayout modifyLayout;

  @NonNull
  public final TextView modifyTimeView;

  @NonNull
  public final TextView timeSetView;

  /**
   * Private, so bind is the only path that builds an instance, and every argument has passed its
   * lookup.
   */
  private ItemChangeWorkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addWorkIcon,
      @NonNull TextView workNameView,
      @NonNull TextView dateButton,
      @NonNull TextView startTimeView,
      @NonNull LinearLayout modifyLayout,
      @NonNull TextView modifyTimeView,
      @NonNull TextView timeSetView) {
    this.rootView = rootView;
    this.addWorkIcon = addWorkIcon;
    this.workNameView = workNameView;
    this.dateButton = dateButton;
    this.startTimeView = startTimeView;
    this.modifyLayout = modifyLayout;
    this.modifyTimeView = modifyTimeView;
    this.timeSetView = timeSetView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChangeWorkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent, for callers that add the root themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChangeWorkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the layout root as the return value; the parent, if any, only supplies layout
    // parameters.
    View root = inflater.inflate(R.layout.item_change_work_check, parent, false);
    if (attachToParent) {
      // Reached only with attachToParent true, where a null parent would throw a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChangeWorkCheckBinding bind(@NonNull View rootView) {
    int id;
    // The order of lookups decides which id is reported when several are missing. Example: if
    // modifyLayout and timeSetView are both absent, the first four lookups pass, the break happens
    // at modifyLayout, and only that id appears in the message.
    missingId: {
      id = R.id.addWorkIcon;
      ImageView addWorkIcon = ViewBindings.findChildViewById(rootView, id);
      if (addWorkIcon == null) {
        break missingId;
      }

      id = R.id.workNameView;
      TextView workNameView = ViewBindings.findChildViewById(rootView, id);
      if (workNameView == null) {
        break missingId;
      }

      id = R.id.dateButton;
      TextView dateButton = ViewBindings.findChildViewById(rootView, id);
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.startTimeView;
      TextView startTimeView = ViewBindings.findChildViewById(rootView, id);
      if (startTimeView == null) {
        break missingId;
      }

      id = R.id.modifyLayout;
      LinearLayout modifyLayout = ViewBindings.findChildViewById(rootView, id);
      if (modifyLayout == null) {
        break missingId;
      }

      id = R.id.modifyTimeView;
      TextView modifyTimeView = ViewBindings.findChildViewById(rootView, id);
      if (modifyTimeView == null) {
        break missingId;
      }

      id = R.id.timeSetView;
      TextView timeSetView = ViewBindings.findChildViewById(rootView, id);
      if (timeSetView == null) {
        break missingId;
      }

      // All seven children exist here; the cast requires the layout root to be a LinearLayout,
      // else ClassCastException.
      return new ItemChangeWorkCheckBinding((LinearLayout) rootView, addWorkIcon, workNameView, dateButton, startTimeView, modifyLayout, modifyTimeView, timeSetView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
