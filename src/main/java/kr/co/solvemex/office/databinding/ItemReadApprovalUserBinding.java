/*
 * Gives typed, final references to the views of one approval-user row, so a caller looks them up
 * once and not on every use. Either inflate overload builds the tree and passes its root to bind.
 * bind finds nine required children in a fixed order and builds the binding only when all are
 * present; otherwise it throws, naming the first absent id. The constructor is private, so bind is
 * the sole way to get an instance.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.github.vipulasri.timelineview.TimelineView;

import kr.co.solvemex.office.R;

/**
 * A user row of the read approval line: a timeline marker, the user's name, position, date,
 * status, badge, a cancel button and a mark for the logged-in user.
 */
public final class ItemReadApprovalUserBinding implements ViewBinding {
  /**
   * The root given to bind, cast to LinearLayout; bind throws ClassCastException when the layout's
   * root is another type.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TimelineView timeline;

  @NonNull
  public final LinearLayout userMarkLayout;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusBadge;

  @NonNull
  public final TextView positionText;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final Button cancelButton;

  /**
   * Private, so an instance only comes out of bind, after every child has been found non-null.
   */
  private ItemReadApprovalUserBinding(@NonNull LinearLayout rootView,
      @NonNull TimelineView timeline,
      @NonNull LinearLayout userMarkLayout,
      @NonNull TextView nameText,
      @NonNull TextView statusBadge,
      @NonNull TextView positionText,
      @NonNull View dividerView,
      @NonNull TextView dateText,
      @NonNull TextView statusText,
      @NonNull Button cancelButton) {
    this.rootView = rootView;
    this.timeline = timeline;
    this.userMarkLayout = userMarkLayout;
    this.nameText = nameText;
    this.statusBadge = statusBadge;
    this.positionText = positionText;
    this.dividerView = dividerView;
    this.dateText = dateText;
    this.statusText = statusText;
    this.cancelButton = cancelButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadApprovalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadApprovalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned View is the row itself; passing true would
    // make inflate return the parent instead. The parent is still passed so the root's layout
    // parameters are built for it. With attachToParent true and parent null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_read_approval_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadApprovalUserBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when the labelled block is left early, it still names the
    // child that was not found.
    int id;
    missingId: {
      id = R.id.timeline;
      // findChildViewById is generic, so a child with this id but of another class fails with
      // ClassCastException on assignment rather than breaking out.
      TimelineView timeline = ViewBindings.findChildViewById(rootView, id);
      if (timeline == null) {
        break missingId;
      }

      id = R.id.userMarkLayout;
      LinearLayout userMarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (userMarkLayout == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.statusBadge;
      TextView statusBadge = ViewBindings.findChildViewById(rootView, id);
      if (statusBadge == null) {
        break missingId;
      }

      id = R.id.positionText;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.dateText;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.statusText;
      TextView statusText = ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      return new ItemReadApprovalUserBinding((LinearLayout) rootView, timeline, userMarkLayout, nameText, statusBadge, positionText, dividerView, dateText, statusText, cancelButton);
    }
    // Turns the id into its full resource name; for example, a layout lacking the timeline child
    // gives a message ending in id/timeline.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
