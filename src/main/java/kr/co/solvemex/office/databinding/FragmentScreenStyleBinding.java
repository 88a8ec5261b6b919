/*
 * Holds typed references to the screen style settings layout: a navigation bar binding and three
 * rows, each a LinearLayout paired with its control. inflate builds the layout and bind checks
 * each child in turn. bind returns a binding only when all are present, and otherwise throws
 * naming the missing id. No logic here ties the two check boxes and the switch together, so any
 * exclusion between the choices belongs to the code that uses the binding.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 화면 스타일 설정: 밝게, 어둡게, 시스템 설정에 따름.
 */
public final class FragmentScreenStyleBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding made from the child under R.id.view_top_sub_navigation_bar, the same id the
   * read receipt screen uses.
   */
  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

  /**
   * Each choice is a row layout plus its own control: light and dark use CheckBoxes and auto uses
   * a switch. Each of the six views is a separate required field.
   */
  @NonNull
  public final LinearLayout lightLayout;

  @NonNull
  public final CheckBox lightCheckBox;

  @NonNull
  public final LinearLayout darkLayout;

  @NonNull
  public final CheckBox darkCheckBox;

  @NonNull
  public final LinearLayout autoLayout;

  /**
   * Uses the framework android.widget.Switch, not SwitchCompat as the schedule add screen does.
   */
  @NonNull
  public final Switch autoSwitch;

  /**
   * Public, so a caller can assemble a binding from existing views without the presence checks in
   * bind.
   */
  public FragmentScreenStyleBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding topSubNavigationBarBinding,
      @NonNull LinearLayout lightLayout, @NonNull CheckBox lightCheckBox,
      @NonNull LinearLayout darkLayout, @NonNull CheckBox darkCheckBox,
      @NonNull LinearLayout autoLayout, @NonNull Switch autoSwitch) {
    this.rootView = rootView;
    this.topSubNavigationBarBinding = topSubNavigationBarBinding;
    this.lightLayout = lightLayout;
    this.lightCheckBox = lightCheckBox;
    this.darkLayout = darkLayout;
    this.darkCheckBox = darkCheckBox;
    this.autoLayout = autoLayout;
    this.autoSwitch = autoSwitch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The covariant LinearLayout return spares callers a cast.
    return rootView;
  }

  @NonNull
  public static FragmentScreenStyleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScreenStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so parent only gives layout params. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_screen_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScreenStyleBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      id = R.id.view_top_sub_navigation_bar;
      View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topSubNavigationBarBindingView == null) {
        break missingId;
      }
      // Any exception from the nested bind leaves this method before the style rows are looked up.
      ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

      id = R.id.light_layout;
      LinearLayout lightLayout = ViewBindings.findChildViewById(rootView, id);
      if (lightLayout == null) {
        break missingId;
      }

      id = R.id.light_check_box;
      CheckBox lightCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (lightCheckBox == null) {
        break missingId;
      }

      id = R.id.dark_layout;
      LinearLayout darkLayout = ViewBindings.findChildViewById(rootView, id);
      if (darkLayout == null) {
        break missingId;
      }

      id = R.id.dark_check_box;
      CheckBox darkCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (darkCheckBox == null) {
        break missingId;
      }

      id = R.id.auto_layout;
      LinearLayout autoLayout = ViewBindings.findChildViewById(rootView, id);
      if (autoLayout == null) {
        break missingId;
      }

      id = R.id.auto_switch;
      Switch autoSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoSwitch == null) {
        break missingId;
      }

      // The cast fails with a ClassCastException if the root is not a LinearLayout. Arguments are
      // positional and must follow the constructor order.
      return new FragmentScreenStyleBinding((LinearLayout) rootView, topSubNavigationBarBinding,
          lightLayout, lightCheckBox, darkLayout, darkCheckBox, autoLayout, autoSwitch);
    }
    // Example: if only dark_check_box is missing, the navigation bar and the light row and
    // dark_layout lookups succeed, and id stays at R.id.dark_check_box.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
