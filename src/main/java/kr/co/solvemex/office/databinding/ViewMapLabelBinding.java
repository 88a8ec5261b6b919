/*
 * Binds a small label layout with a LinearLayout root and a single text view. inflate builds
 * R.layout.view_map_label and passes the root to bind, which finds the text by id or throws with
 * its resource name.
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
 * The balloon label drawn on the work place map: one text.
 */
public final class ViewMapLabelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The only child; setting its text is the whole content of the label.
   */
  @NonNull
  public final TextView text;

  private ViewMapLabelBinding(@NonNull LinearLayout rootView,
      @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewMapLabelBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the label comes back detached and without layout parameters resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewMapLabelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_map_label, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewMapLabelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With one lookup, a failure message can only ever name R.id.text.
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new ViewMapLabelBinding((LinearLayout) rootView, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
