/*
 * Binds a LinearLayout row holding a Switch and its TextView label. bind requires R.id.toggle and
 * then R.id.label, and casts the root before building the binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ViewSettingAlarmKindsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Switch toggle;

  @NonNull
  public final TextView label;

  /**
   * The Switch comes before the label, matching the lookup order.
   */
  public ViewSettingAlarmKindsBinding(@NonNull LinearLayout rootView, @NonNull Switch toggle,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.toggle = toggle;
    this.label = label;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * If both ids are missing, only toggle is reported, because the first failed lookup ends the
   * search. A ViewGroup root other than a LinearLayout passes the lookups and throws
   * ClassCastException at the cast.
   */
  @NonNull
  public static ViewSettingAlarmKindsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.toggle;
      Switch toggle = ViewBindings.findChildViewById(rootView, id);
      if (toggle == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new ViewSettingAlarmKindsBinding((LinearLayout) rootView, toggle, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
