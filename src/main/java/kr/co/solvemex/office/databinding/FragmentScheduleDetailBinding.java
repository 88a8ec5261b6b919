/*
 * Binds the schedule detail layout, a navigation bar binding and two text views, to final fields.
 * inflate creates the layout and bind checks the three children in order. It either returns a full
 * binding or throws with the name of the first missing id.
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
 * The schedule detail screen: navigation bar with the more button, the calendar name and the
 * schedule title.
 */
public final class FragmentScheduleDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Found under R.id.navigationBar and wrapped as a ViewTopSubNavigationBarBinding, not kept as a
   * plain view.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding navigationBar;

  @NonNull
  public final TextView textCalendarName;

  @NonNull
  public final TextView textScheduleTitle;

  /**
   * Private, so instances come only from bind after all three lookups pass.
   */
  private FragmentScheduleDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding navigationBar,
      @NonNull TextView textCalendarName,
      @NonNull TextView textScheduleTitle) {
    this.rootView = rootView;
    this.navigationBar = navigationBar;
    this.textCalendarName = textCalendarName;
    this.textScheduleTitle = textScheduleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScheduleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done by hand and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_schedule_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScheduleDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.navigationBar;
      View navigationBar = ViewBindings.findChildViewById(rootView, id);
      if (navigationBar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates before the two text views are looked up.
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(navigationBar);

      id = R.id.textCalendarName;
      TextView textCalendarName = ViewBindings.findChildViewById(rootView, id);
      if (textCalendarName == null) {
        break missingId;
      }

      id = R.id.textScheduleTitle;
      TextView textScheduleTitle = ViewBindings.findChildViewById(rootView, id);
      if (textScheduleTitle == null) {
        break missingId;
      }

      return new FragmentScheduleDetailBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, textCalendarName, textScheduleTitle);
    }
    // Example: if textScheduleTitle is missing, both earlier lookups succeed and id stays at
    // R.id.textScheduleTitle, which the message then names.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
