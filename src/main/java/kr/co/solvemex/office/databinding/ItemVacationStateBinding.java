/*
 * Binds the item_vacation_state row to its created, used and remaining texts. inflate builds the
 * row from the layout and hands it to bind. bind finds the three texts by id and either returns a
 * binding whose fields are all non-null or throws a NullPointerException naming the missing id.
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
 * The vacation summary row: days created, used and remaining.
 */
public final class ItemVacationStateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView totalCreatedText;

  @NonNull
  public final TextView totalUsedText;

  @NonNull
  public final TextView totalRemainText;

  /**
   * Only bind calls this, and only after the three lookups succeed.
   */
  private ItemVacationStateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView totalCreatedText,
      @NonNull TextView totalUsedText,
      @NonNull TextView totalRemainText) {
    this.rootView = rootView;
    this.totalCreatedText = totalCreatedText;
    this.totalUsedText = totalUsedText;
    this.totalRemainText = totalRemainText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVacationStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVacationStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so bind gets the row as its root even when parent is given.
    View root = inflater.inflate(R.layout.item_vacation_state, parent, false);
    // Attaching needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVacationStateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.totalCreatedText;
      TextView totalCreatedText = ViewBindings.findChildViewById(rootView, id);
      if (totalCreatedText == null) {
        break missingId;
      }

      id = R.id.totalUsedText;
      TextView totalUsedText = ViewBindings.findChildViewById(rootView, id);
      if (totalUsedText == null) {
        break missingId;
      }

      // Last of three lookups; if only totalRemainText is absent, the other two are found and id
      // is left as R.id.totalRemainText.
      id = R.id.totalRemainText;
      TextView totalRemainText = ViewBindings.findChildViewById(rootView, id);
      if (totalRemainText == null) {
        break missingId;
      }

      // Requires the row root to be a LinearLayout, otherwise the cast throws.
      return new ItemVacationStateBinding((LinearLayout) rootView, totalCreatedText, totalUsedText, totalRemainText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
