/*
 * Holds typed references to the date picker, time picker, divider and two buttons of the
 * dialog_date_time_picker layout. inflate builds the layout and passes its root to bind. bind can
 * also be called on a root that is already inflated. It looks up every child by id and either
 * returns a binding with all fields set or throws. The fields are final, so a binding keeps the
 * same views for its whole life.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The date and time picker dialog: a date picker and a time picker side by side or stacked, with
 * cancel and ok buttons.
 */
public final class DialogDateTimePickerBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts its argument to LinearLayout, so a root of any other
   * type fails there with ClassCastException.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout pickerContainer;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final View divider;

  @NonNull
  public final TimePicker timePicker;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private DialogDateTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout pickerContainer,
      @NonNull DatePicker datePicker,
      @NonNull View divider,
      @NonNull TimePicker timePicker,
      @NonNull Button cancelButton,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.pickerContainer = pickerContainer;
    this.datePicker = datePicker;
    this.divider = divider;
    this.timePicker = timePicker;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDateTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. If it were true, LayoutInflater would return the parent
    // instead of the inflated root, and bind must receive the root. Attaching is therefore done by
    // hand just below.
    View root = inflater.inflate(R.layout.dialog_date_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDateTimePickerBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress. When the labeled block is left early, the code after
    // it can then name the view that was not found.
    int id;
    missingId: {
      id = R.id.pickerContainer;
      LinearLayout pickerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pickerContainer == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.timePicker;
      TimePicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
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

      // Reached only when all six lookups returned a view.
      return new DialogDateTimePickerBinding((LinearLayout) rootView, pickerContainer, datePicker, divider, timePicker, cancelButton, okButton);
    }
    // getResourceName returns the package:type/entry form. A missing time picker therefore
    // produces "Missing required view with ID: <package>:id/timePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
