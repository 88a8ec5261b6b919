/*
 * Binds a list section for approvals whose expand control is made of a layout with a text and an
 * image. inflate builds R.layout.view_recycler_view_expand_for_approval and passes it to bind.
 * bind finds four children in order and returns the binding only when all are present, throwing
 * with the first missing resource name otherwise. Callers can toggle the section through
 * expandLayout and change expandText and expandImage to show the current state.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The list of an approval expand section with its open or close control below.
 */
public final class ViewRecyclerViewExpandForApprovalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The container of the expand text and image; as a LinearLayout it can take a click listener for
   * the whole control.
   */
  @NonNull
  public final LinearLayout expandLayout;

  @NonNull
  public final TextView expandText;

  @NonNull
  public final ImageView expandImage;

  /**
   * Private; bind is the only way to create an instance, and it does so only after every lookup
   * passed.
   */
  private ViewRecyclerViewExpandForApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout expandLayout,
      @NonNull TextView expandText,
      @NonNull ImageView expandImage) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.expandLayout = expandLayout;
    this.expandText = expandText;
    this.expandImage = expandImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRecyclerViewExpandForApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRecyclerViewExpandForApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; the next step attaches the view when
    // asked.
    View root = inflater.inflate(R.layout.view_recycler_view_expand_for_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRecyclerViewExpandForApprovalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // expandLayout is checked before its own children expandText and expandImage, so a missing
      // container is reported first.
      id = R.id.expandLayout;
      LinearLayout expandLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandLayout == null) {
        break missingId;
      }

      id = R.id.expandText;
      TextView expandText = ViewBindings.findChildViewById(rootView, id);
      if (expandText == null) {
        break missingId;
      }

      id = R.id.expandImage;
      ImageView expandImage = ViewBindings.findChildViewById(rootView, id);
      if (expandImage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; the cast runs only once all four children exist.
      return new ViewRecyclerViewExpandForApprovalBinding((LinearLayout) rootView, recyclerView, expandLayout, expandText, expandImage);
    }
    // Example: with recyclerView and expandLayout found but expandText missing, id is
    // R.id.expandText and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
