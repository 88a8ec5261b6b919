/*
 * Binds the four text views of a read-only work check change row. Both inflate overloads create
 * the tree and always finish through bind. bind requires every child and throws on the first one
 * missing. Callers then set the texts through the final fields.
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
 * A read-only record of a work check change: work name, times before and after, and the reason.
 */
public final class ItemReadOnlyChangeWorkCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWorkName;

  @NonNull
  public final TextView tvBeforeTime;

  @NonNull
  public final TextView tvAfterTime;

  @NonNull
  public final TextView tvReason;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ItemReadOnlyChangeWorkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvWorkName,
      @NonNull TextView tvBeforeTime,
      @NonNull TextView tvAfterTime,
      @NonNull TextView tvReason) {
    this.rootView = rootView;
    this.tvWorkName = tvWorkName;
    this.tvBeforeTime = tvBeforeTime;
    this.tvAfterTime = tvAfterTime;
    this.tvReason = tvReason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReadOnlyChangeWorkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReadOnlyChangeWorkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so that the row view is what gets bound. When attaching is
    // asked for, addView does it afterwards, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_read_only_change_work_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReadOnlyChangeWorkCheckBinding bind(@NonNull View rootView) {
    // Lookups run in the order work name, before time, after time, reason, so if several are
    // missing the error names the earliest one in that order.
    int id;
    missingId: {
      id = R.id.tvWorkName;
      TextView tvWorkName = ViewBindings.findChildViewById(rootView, id);
      if (tvWorkName == null) {
        break missingId;
      }

      id = R.id.tvBeforeTime;
      TextView tvBeforeTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBeforeTime == null) {
        break missingId;
      }

      id = R.id.tvAfterTime;
      TextView tvAfterTime = ViewBindings.findChildViewById(rootView, id);
      if (tvAfterTime == null) {
        break missingId;
      }

      id = R.id.tvReason;
      TextView tvReason = ViewBindings.findChildViewById(rootView, id);
      if (tvReason == null) {
        break missingId;
      }

      return new ItemReadOnlyChangeWorkCheckBinding((LinearLayout) rootView, tvWorkName, tvBeforeTime, tvAfterTime, tvReason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
