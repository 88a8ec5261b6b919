/*
 * Binds the dialog_solvemex_time_picker layout's hour wheel, minute wheel and two buttons to typed
 * fields. inflate creates the view tree and delegates to bind. bind finds each child by id and
 * either returns a binding or throws naming the absent view.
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
 * The time picker dialog: hour and minute wheels with cancel and ok buttons.
 */
public final class DialogSolvemexTimePickerBinding implements ViewBinding {
  /**
   * Root of the layout. bind requires it to be a LinearLayout through an unchecked cast.
   */
  @NonNull
  public final LinearLayout rootView;

  /**
   * A NumberPicker reference only. The binding sets no range or value on it.
   */
  @NonNull
  public final NumberPicker hourPicker;

  @NonNull
  public final NumberPicker minutePicker;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button okButton;

  private DialogSolvemexTimePickerBinding(@NonNull LinearLayout rootView,
      @NonNull NumberPicker hourPicker,
      @NonNull NumberPicker minutePicker,
      @NonNull Button cancelButton,
      @NonNull Button okButton) {
    this.rootView = rootView;
    this.hourPicker = hourPicker;
    this.minutePicker = minutePicker;
    this.cancelButton = cancelButton;
    this.okButton = okButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSolvemexTimePickerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSolvemexTimePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root that bind expects. An
    // optional attach happens afterwards with addView.
    View root = inflater.inflate(R.layout.dialog_solvemex_time_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSolvemexTimePickerBinding bind(@NonNull View rootView) {
    // Remembers the id under test so the failure path can name it.
    int id;
    missingId: {
      // The order is hour, minute, cancel, ok. The first absent view in this order is the one
      // reported.
      id = R.id.hourPicker;
      NumberPicker hourPicker = ViewBindings.findChildViewById(rootView, id);
      if (hourPicker == null) {
        break missingId;
      }

      id = R.id.minutePicker;
      NumberPicker minutePicker = ViewBindings.findChildViewById(rootView, id);
      if (minutePicker == null) {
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

      // Reached only when all four lookups found a view.
      return new DialogSolvemexTimePickerBinding((LinearLayout) rootView, hourPicker, minutePicker, cancelButton, okButton);
    }
    // For a missing minute wheel, this produces "Missing required view with ID:
    // <package>:id/minutePicker".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
