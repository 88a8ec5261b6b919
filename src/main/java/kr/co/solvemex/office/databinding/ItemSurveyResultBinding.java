/*
 * Binds an item_survey_result row to its title, percent and count texts and its progress bar.
 * inflate creates the row and passes it to bind. bind finds the four children by id in order and
 * builds the binding only when all of them exist; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * A survey result row: item title, percent, count and a progress bar.
 */
public final class ItemSurveyResultBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView percent;

  @NonNull
  public final TextView count;

  @NonNull
  public final ProgressBar progress;

  /**
   * Reached only from bind, after all four views were found.
   */
  private ItemSurveyResultBinding(@NonNull LinearLayout rootView,
      @NonNull TextView title,
      @NonNull TextView percent,
      @NonNull TextView count,
      @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.title = title;
    this.percent = percent;
    this.count = count;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSurveyResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSurveyResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the row layout params from parent and keeps
    // the returned view the row itself.
    View root = inflater.inflate(R.layout.item_survey_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSurveyResultBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.percent;
      TextView percent = ViewBindings.findChildViewById(rootView, id);
      if (percent == null) {
        break missingId;
      }

      id = R.id.count;
      TextView count = ViewBindings.findChildViewById(rootView, id);
      if (count == null) {
        break missingId;
      }

      // progress is the last lookup, so with a layout lacking it the three texts are found first
      // and the message then names R.id.progress.
      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ItemSurveyResultBinding((LinearLayout) rootView, title, percent, count, progress);
    }
    // The int id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
