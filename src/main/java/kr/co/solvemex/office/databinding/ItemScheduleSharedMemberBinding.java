/*
 * Binds a shared-member row with a check box, profile image, name and detail text. Both inflate
 * overloads produce the row view unattached and add it to the parent if asked. They then pass it
 * to bind, which finds the four children in order and throws on the first missing id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A member row of the shared calendar receiver list: check box, profile image, name and position.
 */
public final class ItemScheduleSharedMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  /**
   * Its id carries the layout name, unlike the other fields here, which use short ids.
   */
  @NonNull
  public final ImageView itemScheduleSharedMemberProfile;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView detailText;

  /**
   * Only bind constructs this, after all four lookups have succeeded.
   */
  private ItemScheduleSharedMemberBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox checkBox,
      @NonNull ImageView itemScheduleSharedMemberProfile,
      @NonNull TextView nameText,
      @NonNull TextView detailText) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.itemScheduleSharedMemberProfile = itemScheduleSharedMemberProfile;
    this.nameText = nameText;
    this.detailText = detailText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleSharedMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleSharedMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for the root's layout parameters during inflation;
    // attachToParent true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_schedule_shared_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleSharedMemberBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a child with this id is of another class, the assignment from the generic lookup throws
      // ClassCastException instead of breaking out.
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.itemScheduleSharedMemberProfile;
      ImageView itemScheduleSharedMemberProfile = ViewBindings.findChildViewById(rootView, id);
      if (itemScheduleSharedMemberProfile == null) {
        break missingId;
      }

      id = R.id.nameText;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.detailText;
      TextView detailText = ViewBindings.findChildViewById(rootView, id);
      if (detailText == null) {
        break missingId;
      }

      return new ItemScheduleSharedMemberBinding((LinearLayout) rootView, checkBox, itemScheduleSharedMemberProfile, nameText, detailText);
    }
    // Reached only through break; id still holds the id of the failed lookup, since each step
    // assigns it just before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
