/*
 * Binds the calendar settings layout to typed fields: root, included navigation bar, start day
 * text, project list and done button. The inflate overloads inflate the layout and delegate to
 * bind. bind looks up the four children in declaration order and converts the bar into its own
 * binding. It then either constructs the instance or throws a NullPointerException whose message
 * carries the resource name of the first missing id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The calendar settings screen: navigation bar, the first day of the week, the calendar (project)
 * list and the done button.
 */
public final class FragmentSettingCalendarBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * A nested binding, so the bar's inner views are reached through this field rather than through
   * the root.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final TextView startDayText;

  @NonNull
  public final RecyclerView projectList;

  @NonNull
  public final Button doneButton;

  private FragmentSettingCalendarBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull TextView startDayText,
      @NonNull RecyclerView projectList,
      @NonNull Button doneButton) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.startDayText = startDayText;
    this.projectList = projectList;
    this.doneButton = doneButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only supplies layout params during inflation; attaching happens through addView when
   * attachToParent is true, and that requires parent to be non-null.
   */
  @NonNull
  public static FragmentSettingCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_calendar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingCalendarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.startDayText;
      TextView startDayText = ViewBindings.findChildViewById(rootView, id);
      if (startDayText == null) {
        break missingId;
      }

      // A view with this id that is not a RecyclerView fails the assignment with a
      // ClassCastException rather than counting as missing.
      id = R.id.projectList;
      RecyclerView projectList = ViewBindings.findChildViewById(rootView, id);
      if (projectList == null) {
        break missingId;
      }

      id = R.id.doneButton;
      Button doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null, so every field of the new binding is
      // set.
      return new FragmentSettingCalendarBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, startDayText, projectList, doneButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
