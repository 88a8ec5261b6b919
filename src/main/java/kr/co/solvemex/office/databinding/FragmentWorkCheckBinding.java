/*
 * Gives typed access to the views of the fragment_work_check layout: the nested top bar binding,
 * buttons around a WeekTextView, two RecyclerViews, the total time text, a TwiceProgressBar and
 * two action buttons. inflate builds the view tree and hands its root to bind. bind searches
 * thirteen required children in a fixed order and builds the object through the private
 * constructor only when all are present. The first child not found ends the search and raises a
 * NullPointerException naming its id. All fields are final, so a binding always reflects the one
 * tree it was bound to, and holding it keeps those views referenced.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;
import kr.co.solvemex.office.ui.views.TwiceProgressBar;
import kr.co.solvemex.office.ui.views.WeekTextView;

/**
 * The work check screen: top bar, the week with its days, the total work time and progress, the
 * records, and the check-in and attendance buttons.
 */
public final class FragmentWorkCheckBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopNavigationBarBinding topNavigationBarBinding;

  @NonNull
  public final LinearLayout subtitleLayout;

  @NonNull
  public final ImageButton imageButtonFour;

  /**
   * Typed as the app's WeekTextView, so the layout element with id navBar must be that class or a
   * subclass; otherwise the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final WeekTextView navBar;

  @NonNull
  public final ImageButton imageButtonFive;

  @NonNull
  public final ImageButton closeButton;

  /**
   * workCheckRecyclerCalendar and workCheckRecyclerDeviceAuth are distinct RecyclerView instances.
   * The binding sets no adapter or layout manager on either, so the caller must do so.
   */
  @NonNull
  public final RecyclerView workCheckRecyclerCalendar;

  @NonNull
  public final TextView totalWorkTime;

  @NonNull
  public final TwiceProgressBar progressBar;

  @NonNull
  public final RecyclerView workCheckRecyclerDeviceAuth;

  @NonNull
  public final TextView workCheckCommute;

  @NonNull
  public final Button workCheckBtnAttendance;

  @NonNull
  public final Button workCheckBtnWorkIn;

  /**
   * Parameters follow the order in which bind finds the views. Several share a type, such as the
   * three ImageButtons and the two Buttons, so a swapped argument would still compile.
   */
  private FragmentWorkCheckBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopNavigationBarBinding topNavigationBarBinding,
      @NonNull LinearLayout subtitleLayout,
      @NonNull ImageButton imageButtonFour,
      @NonNull WeekTextView navBar,
      @NonNull ImageButton imageButtonFive,
      @NonNull ImageButton closeButton,
      @NonNull RecyclerView workCheckRecyclerCalendar,
      @NonNull TextView totalWorkTime,
      @NonNull TwiceProgressBar progressBar,
      @NonNull RecyclerView workCheckRecyclerDeviceAuth,
      @NonNull TextView workCheckCommute,
      @NonNull Button workCheckBtnAttendance,
      @NonNull Button workCheckBtnWorkIn) {
    this.rootView = rootView;
    this.topNavigationBarBinding = topNavigationBarBinding;
    this.subtitleLayout = subtitleLayout;
    this.imageButtonFour = imageButtonFour;
    this.navBar = navBar;
    this.imageButtonFive = imageButtonFive;
    this.closeButton = closeButton;
    this.workCheckRecyclerCalendar = workCheckRecyclerCalendar;
    this.totalWorkTime = totalWorkTime;
    this.progressBar = progressBar;
    this.workCheckRecyclerDeviceAuth = workCheckRecyclerDeviceAuth;
    this.workCheckCommute = workCheckCommute;
    this.workCheckBtnAttendance = workCheckBtnAttendance;
    this.workCheckBtnWorkIn = workCheckBtnWorkIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes are not resolved and the caller
   * attaches getRoot itself.
   */
  @NonNull
  public static FragmentWorkCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build matching layout parameters. Attaching is done
    // separately below, and attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_work_check, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkCheckBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks out of this block, and id keeps the identifier of that
    // lookup, so only the first absent view is reported. For example, with subtitleLayout and
    // closeButton both absent, the message names subtitleLayout because the search stops at the
    // second step.
    missingId: {
      id = R.id.topNavigationBarBinding;
      View topNavigationBarBinding = ViewBindings.findChildViewById(rootView, id);
      if (topNavigationBarBinding == null) {
        break missingId;
      }
      // The included top bar is bound through its own binding class, so the bar's inner views are
      // reached through topNavigationBarBinding rather than by id here.
      ViewTopNavigationBarBinding binding_topNavigationBarBinding = ViewTopNavigationBarBinding.bind(topNavigationBarBinding);

      id = R.id.subtitleLayout;
      LinearLayout subtitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLayout == null) {
        break missingId;
      }

      id = R.id.imageButtonFour;
      ImageButton imageButtonFour = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFour == null) {
        break missingId;
      }

      id = R.id.navBar;
      WeekTextView navBar = ViewBindings.findChildViewById(rootView, id);
      if (navBar == null) {
        break missingId;
      }

      id = R.id.imageButtonFive;
      ImageButton imageButtonFive = ViewBindings.findChildViewById(rootView, id);
      if (imageButtonFive == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.workCheckRecyclerCalendar;
      RecyclerView workCheckRecyclerCalendar = ViewBindings.findChildViewById(rootView, id);
      if (workCheckRecyclerCalendar == null) {
        break missingId;
      }

      id = R.id.totalWorkTime;
      TextView totalWorkTime = ViewBindings.findChildViewById(rootView, id);
      if (totalWorkTime == null) {
        break missingId;
      }

      id = R.id.progressBar;
      // A TwiceProgressBar is required here. If the progressBar id exists but names another view
      // class, the assignment throws a ClassCastException rather than the missing-view error.
      TwiceProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.workCheckRecyclerDeviceAuth;
      RecyclerView workCheckRecyclerDeviceAuth = ViewBindings.findChildViewById(rootView, id);
      if (workCheckRecyclerDeviceAuth == null) {
        break missingId;
      }

      id = R.id.workCheckCommute;
      TextView workCheckCommute = ViewBindings.findChildViewById(rootView, id);
      if (workCheckCommute == null) {
        break missingId;
      }

      id = R.id.workCheckBtnAttendance;
      Button workCheckBtnAttendance = ViewBindings.findChildViewById(rootView, id);
      if (workCheckBtnAttendance == null) {
        break missingId;
      }

      id = R.id.workCheckBtnWorkIn;
      Button workCheckBtnWorkIn = ViewBindings.findChildViewById(rootView, id);
      if (workCheckBtnWorkIn == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed; the cast needs a LinearLayout root.
      return new FragmentWorkCheckBinding((LinearLayout) rootView, binding_topNavigationBarBinding, subtitleLayout, imageButtonFour, navBar, imageButtonFive, closeButton, workCheckRecyclerCalendar, totalWorkTime, progressBar, workCheckRecyclerDeviceAuth, workCheckCommute, workCheckBtnAttendance, workCheckBtnWorkIn);
    }
    // The message takes the full resource name, in package:id/name form, of the identifier left in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
