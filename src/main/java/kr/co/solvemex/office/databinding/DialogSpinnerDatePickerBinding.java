/*
 * Links the dialog_spinner_date_picker layout's year, month and day wheels and its two buttons to
 * typed fields. inflate builds the layout and passes the root to bind. bind looks up every child
 * by id in a fixed order and returns a binding only when all were found. Otherwise it throws a
 * NullPointerException naming the first view it could not find.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The date picker dialog: year, month and day wheels with cancel and ok buttons.
 */
public final class DialogSpinnerDatePickerBinding implements ViewBinding {
  /**
   * The inflated layout root. bind casts it to LinearLayout, so a different root type fails with
   * ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * The binding only stores the three wheels. It sets no ranges on them, and it does not link the
   * day range to the month.
   */
  @NonNull
  public final NumberPicker yearPicker;

  @NonNull
  public final NumberPicker monthPicker;

  @NonNull
  public final NumberPicker dayPicker;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private DialogSpinnerDatePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker yearPicker,
      @NonNull NumberPicker monthPicker,
      @NonNull NumberPicker dayPicker,
      @NonNull Button cancelButton,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.yearPicker = yearPicker;
    this.monthPicker = monthPicker;
    this.dayPicker = dayPicker;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpinnerDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from returning the parent. If it did, bind would cast the
    // wrong view.
    View root = inflater.inflate(R.layout.dialog_spinner_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpinnerDatePickerBinding bind(@NonNull View rootView) {
    // Set before each lookup so the code after the labeled block knows which id failed.
    int id;
    missingId: {
      // Lookups go year, month, day, cancel, ok. If both dayPicker and okButton are absent, only
      // dayPicker is reported.
      id = R.id.yearPicker;
      NumberPicker yearPicker = ViewBindings.findChildViewById(rootView, id);
      if (yearPicker == null) {
        break missingId;
      }

      id = R.id.monthPicker;
      NumberPicker monthPicker = ViewBindings.findChildViewById(rootView, id);
      if (monthPicker == null) {
        break missingId;
      }

      id = R.id.dayPicker;
      NumberPicker dayPicker = ViewBindings.findChildViewById(rootView, id);
      if (dayPicker == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.okButton;
      Button okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      // Every lookup succeeded, so all fields are non-null.
      return new DialogSpinnerDatePickerBinding((LinearLayout) rootView, yearPicker, monthPicker, dayPicker, cancelButton, okButton);
    }
    // getResourceName turns the id into text such as "<package>:id/yearPicker" for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
