/*
 * Binds the item_schedule_more_request layout, a LinearLayout with one message_text TextView. bind
 * resolves that child and constructs the binding, and both inflate overloads end in bind.
 * ItemScheduleEmptyBinding also calls bind on its included moreRequest view, so this lookup runs
 * in both places.
 */
package kr.co.solvemex.office.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

public final class ItemScheduleMoreRequestBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  public ItemScheduleMoreRequestBinding(@NonNull LinearLayout rootView,
      @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScheduleMoreRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If message_text is absent, the block is left with id set to it, and the exception reports
      // its full name, e.g. kr.co.solvemex.office:id/message_text.
      id = R.id.message_text;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      return new ItemScheduleMoreRequestBinding((LinearLayout) rootView, messageText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemScheduleMoreRequestBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // A null parent with false means addView is skipped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScheduleMoreRequestBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the addView below.
    android.view.View root = inflater.inflate(kr.co.solvemex.office.R.layout.item_schedule_more_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
