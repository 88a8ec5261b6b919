/*
 * Binds the view_contact_detail_row layout, a RelativeLayout holding two ImageButtons and two
 * TextViews. Its only factory is the three-argument inflate, which does the child lookup inline
 * instead of through a separate bind. All five children, including secondButtonLayout, must be
 * present. The constructor keeps four of them plus the root and does not store secondButtonLayout.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ViewContactDetailRowBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageButton firstButton;

  @NonNull
  public final ImageButton secondButton;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  /**
   * Arguments are positional, and firstButton and secondButton share a type, as do the two labels,
   * so swapping them still compiles.
   */
  public ViewContactDetailRowBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton firstButton, @NonNull ImageButton secondButton,
      @NonNull LinearLayout secondButtonLayout, @NonNull TextView firstLabel,
      @NonNull TextView secondLabel) {
    this.rootView = rootView;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * The parent is marked nullable, yet passing null with attachToParent true fails at addView.
   * With false, the row is returned detached.
   */
  @NonNull
  public static ViewContactDetailRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_contact_detail_row, parent, false);
    // Asking to attach to the parent adds the row to it before the child lookup.
    if (attachToParent) {
      parent.addView(root);
    }
    // Breaks out with the id of the first missing child view.
    int id;
    // The lookup order is firstButton, secondButton, secondButtonLayout, firstLabel, secondLabel.
    // If both labels are missing, the exception names firstLabel.
    missingId: {
      id = R.id.firstButton;
      ImageButton firstButton = ViewBindings.findChildViewById(root, id);
      if (firstButton == null) {
        break missingId;
      }

      id = R.id.secondButton;
      ImageButton secondButton = ViewBindings.findChildViewById(root, id);
      if (secondButton == null) {
        break missingId;
      }

      id = R.id.secondButtonLayout;
      LinearLayout secondButtonLayout = ViewBindings.findChildViewById(root, id);
      if (secondButtonLayout == null) {
        break missingId;
      }

      id = R.id.firstLabel;
      TextView firstLabel = ViewBindings.findChildViewById(root, id);
      if (firstLabel == null) {
        break missingId;
      }

      id = R.id.secondLabel;
      TextView secondLabel = ViewBindings.findChildViewById(root, id);
      if (secondLabel == null) {
        break missingId;
      }

      return new ViewContactDetailRowBinding((RelativeLayout) root, firstButton, secondButton,
          secondButtonLayout, firstLabel, secondLabel);
    }
    // getResourceName yields the full package:type/entry name of the id that failed.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
