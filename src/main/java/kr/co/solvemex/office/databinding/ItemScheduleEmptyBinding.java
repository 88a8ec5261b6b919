/*
 * Binds the item_schedule_empty layout, a RelativeLayout that contains an included layout with id
 * moreRequest. bind finds that child view and binds it with ItemScheduleMoreRequestBinding.bind,
 * so the nested binding runs its own lookups before this one is constructed. inflate builds the
 * tree and ends in the same bind.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ItemScheduleEmptyBinding implements ViewBinding {

  @NonNull
  public final RelativeLayout rootView;

  /**
   * Nested binding for the included view; its own fields give access to that view's children.
   */
  @NonNull
  public final ItemScheduleMoreRequestBinding moreRequest;

  public ItemScheduleEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull ItemScheduleMoreRequestBinding moreRequest) {
    this.rootView = rootView;
    this.moreRequest = moreRequest;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleEmptyBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_schedule_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScheduleEmptyBinding bind(@NonNull android.view.View rootView) {
    int id;
    missingId: {
      id = kr.co.solvemex.office.R.id.moreRequest;
      android.view.View moreRequestView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (moreRequestView == null) {
        break missingId;
      }
      // A failure inside the nested bind, such as its message_text child being absent, throws from
      // there and names that child rather than moreRequest.
      ItemScheduleMoreRequestBinding moreRequest = ItemScheduleMoreRequestBinding.bind(moreRequestView);

      return new ItemScheduleEmptyBinding((RelativeLayout) rootView, moreRequest);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
