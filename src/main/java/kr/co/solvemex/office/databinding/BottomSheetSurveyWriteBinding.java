/*
 * Binds the survey writing layout, so the code driving the sheet reaches its buttons, title input,
 * item list and count row as final fields. Both inflate methods end in bind, which looks up five
 * child ids in order. Through the private constructor it returns a binding only when all five
 * exist, and reports the first missing id in a NullPointerException. No included title binding is
 * involved; every view is a direct id lookup under the root.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The survey write sheet: close and submit buttons, the title input, the items and the add-item
 * row.
 */
public final class BottomSheetSurveyWriteBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final EditText titleEditText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final LinearLayout countLayout;

  /**
   * Private; only bind creates instances, after finding every view.
   */
  private BottomSheetSurveyWriteBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton closeButton,
      @NonNull Button submitButton,
      @NonNull EditText titleEditText,
      @NonNull RecyclerView itemList,
      @NonNull LinearLayout countLayout) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.submitButton = submitButton;
    this.titleEditText = titleEditText;
    this.itemList = itemList;
    this.countLayout = countLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSurveyWriteBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSurveyWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the inflated view itself for bind; a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.bottom_sheet_survey_write, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSurveyWriteBinding bind(@NonNull View rootView) {
    // Each step sets id before searching, so a break leaves it at the missing view; for example,
    // R.id.itemList if only the list is absent.
    int id;
    missingId: {
      id = R.id.closeButton;
      // Searches the root's descendants, not the root itself.
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      Button submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.titleEditText;
      EditText titleEditText = ViewBindings.findChildViewById(rootView, id);
      if (titleEditText == null) {
        break missingId;
      }

      id = R.id.itemList;
      RecyclerView itemList = ViewBindings.findChildViewById(rootView, id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.countLayout;
      LinearLayout countLayout = ViewBindings.findChildViewById(rootView, id);
      if (countLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new BottomSheetSurveyWriteBinding((LinearLayout) rootView, closeButton, submitButton, titleEditText, itemList, countLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
