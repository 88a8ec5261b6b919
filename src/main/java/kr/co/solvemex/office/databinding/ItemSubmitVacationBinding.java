/*
 * Binds the item_submit_vacation row to typed fields for its date, cancel date, action button, two
 * selector groups and their texts. inflate builds the row from the layout and passes it to bind,
 * and bind may also be used alone on a row inflated elsewhere, for example by an adapter. bind
 * looks up nine children in a fixed order and builds the object only when all are present, so
 * every field is non-null once an instance exists.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A day of a vacation request: date, type, day type, start time, hours and its cancel action.
 */
public final class ItemSubmitVacationBinding implements ViewBinding {
  /**
   * The row itself, also returned by getRoot; the other fields are views found beneath it.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView itemSubmitVacationDate;

  @NonNull
  public final TextView itemSubmitVacationCancelDate;

  @NonNull
  public final ImageButton itemSubmitVacationAction;

  /**
   * The type and day type texts are looked up from the row root, not through this group, so bind
   * does not depend on which group a text sits in.
   */
  @NonNull
  public final LinearLayout itemSubmitVacationTopSelectorGroup;

  @NonNull
  public final TextView itemSubmitVacationType;

  @NonNull
  public final TextView itemSubmitVacationDayType;

  /**
   * Looked up after the top group's texts and before the start time and hours texts, so a missing
   * group is reported ahead of those texts.
   */
  @NonNull
  public final LinearLayout itemSubmitBottomSelectorGroup;

  @NonNull
  public final TextView itemSubmitVacationStartTime;

  @NonNull
  public final TextView itemSubmitVacationHours;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ItemSubmitVacationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemSubmitVacationDate,
      @NonNull TextView itemSubmitVacationCancelDate,
      @NonNull ImageButton itemSubmitVacationAction,
      @NonNull LinearLayout itemSubmitVacationTopSelectorGroup,
      @NonNull TextView itemSubmitVacationType,
      @NonNull TextView itemSubmitVacationDayType,
      @NonNull LinearLayout itemSubmitBottomSelectorGroup,
      @NonNull TextView itemSubmitVacationStartTime,
      @NonNull TextView itemSubmitVacationHours) {
    this.rootView = rootView;
    this.itemSubmitVacationDate = itemSubmitVacationDate;
    this.itemSubmitVacationCancelDate = itemSubmitVacationCancelDate;
    this.itemSubmitVacationAction = itemSubmitVacationAction;
    this.itemSubmitVacationTopSelectorGroup = itemSubmitVacationTopSelectorGroup;
    this.itemSubmitVacationType = itemSubmitVacationType;
    this.itemSubmitVacationDayType = itemSubmitVacationDayType;
    this.itemSubmitBottomSelectorGroup = itemSubmitBottomSelectorGroup;
    this.itemSubmitVacationStartTime = itemSubmitVacationStartTime;
    this.itemSubmitVacationHours = itemSubmitVacationHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSubmitVacationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the inflater creates no layout params for the row from a
    // parent, and the row is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSubmitVacationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the row rather than parent; attaching
    // is done by hand below.
    View root = inflater.inflate(R.layout.item_submit_vacation, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSubmitVacationBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that the code after the block can name the view that
    // was missing.
    int id;
    // Breaking out of this block skips the return below and falls through to the throw.
    missingId: {
      id = R.id.itemSubmitVacationDate;
      TextView itemSubmitVacationDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationDate == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationCancelDate;
      TextView itemSubmitVacationCancelDate = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationCancelDate == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationAction;
      ImageButton itemSubmitVacationAction = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationAction == null) {
        break missingId;
      }

      // Trace: if the date, cancel date and action are found but this group is not, id stays
      // R.id.itemSubmitVacationTopSelectorGroup and the thrown message names that id.
      id = R.id.itemSubmitVacationTopSelectorGroup;
      LinearLayout itemSubmitVacationTopSelectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationTopSelectorGroup == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationType;
      TextView itemSubmitVacationType = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationType == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationDayType;
      TextView itemSubmitVacationDayType = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationDayType == null) {
        break missingId;
      }

      id = R.id.itemSubmitBottomSelectorGroup;
      LinearLayout itemSubmitBottomSelectorGroup = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitBottomSelectorGroup == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationStartTime;
      TextView itemSubmitVacationStartTime = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationStartTime == null) {
        break missingId;
      }

      id = R.id.itemSubmitVacationHours;
      TextView itemSubmitVacationHours = ViewBindings.findChildViewById(rootView, id);
      if (itemSubmitVacationHours == null) {
        break missingId;
      }

      // The cast assumes the row root is a LinearLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemSubmitVacationBinding((LinearLayout) rootView, itemSubmitVacationDate, itemSubmitVacationCancelDate, itemSubmitVacationAction, itemSubmitVacationTopSelectorGroup, itemSubmitVacationType, itemSubmitVacationDayType, itemSubmitBottomSelectorGroup, itemSubmitVacationStartTime, itemSubmitVacationHours);
    }
    // getResourceName turns the int id into its package:type/entry name for the message, such as
    // one ending in id/itemSubmitVacationHours.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
