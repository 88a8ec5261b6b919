/*
 * Binds the work request list layout: a top navigation bar include, previous and next month
 * buttons around a year-month text, a filter button, a ViewPager2 and a write button. inflate
 * builds the tree and hands its root to bind. bind finds each view by ID in that order and
 * constructs the object only when all are present. A missing view is reported by resource name in
 * a NullPointerException. Paging, the month text and button handling are all set up by the code
 * that uses this binding.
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
import androidx.viewpager2.widget.ViewPager2;

import kr.co.solvemex.office.R;

/**
 * The work request list: top bar, the month with its buttons, the filter, the month pager and the
 * add button.
 */
public final class FragmentWorkRequestListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Despite its name this is not a view but the nested binding of the included navigation bar,
   * built from the view found under the same ID.
   */
  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final ImageButton buttonPrevMonth;

  @NonNull
  public final TextView textYearMonth;

  @NonNull
  public final ImageButton buttonNextMonth;

  @NonNull
  public final ImageButton buttonFilter;

  /**
   * A ViewPager2 shows no pages until it has an adapter, and this class does not set one.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ImageButton writeButton;

  private FragmentWorkRequestListBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull ImageButton buttonPrevMonth,
      @NonNull TextView textYearMonth,
      @NonNull ImageButton buttonNextMonth,
      @NonNull ImageButton buttonFilter,
      @NonNull ViewPager2 viewPager,
      @NonNull ImageButton writeButton) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.buttonPrevMonth = buttonPrevMonth;
    this.textYearMonth = textYearMonth;
    this.buttonNextMonth = buttonNextMonth;
    this.buttonFilter = buttonFilter;
    this.viewPager = viewPager;
    this.writeButton = writeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkRequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true. The inflater never attaches, so bind
   * receives the layout's own root.
   */
  @NonNull
  public static FragmentWorkRequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_work_request_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkRequestListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set to that view. For example, a missing viewPager
    // means writeButton is never looked up and the message names viewPager.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      // Runs before the buttons are looked up, so a view missing inside the navigation bar include
      // throws from that binding first.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.buttonPrevMonth;
      ImageButton buttonPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonPrevMonth == null) {
        break missingId;
      }

      id = R.id.textYearMonth;
      TextView textYearMonth = ViewBindings.findChildViewById(rootView, id);
      if (textYearMonth == null) {
        break missingId;
      }

      id = R.id.buttonNextMonth;
      ImageButton buttonNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (buttonNextMonth == null) {
        break missingId;
      }

      id = R.id.buttonFilter;
      ImageButton buttonFilter = ViewBindings.findChildViewById(rootView, id);
      if (buttonFilter == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.writeButton;
      ImageButton writeButton = ViewBindings.findChildViewById(rootView, id);
      if (writeButton == null) {
        break missingId;
      }

      // The cast fails if the layout's root is not a LinearLayout.
      return new FragmentWorkRequestListBinding((LinearLayout) rootView, binding_topNavigationBarBinding, buttonPrevMonth, textYearMonth, buttonNextMonth, buttonFilter, viewPager, writeButton);
    }
    // Converts the stored ID into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
