/*
 * Gives typed access to the views of the fragment_work_from_home_setting layout, whose root is a
 * ConstraintLayout. Two children are included layouts, the sub navigation bar and a single work
 * place item, and each is wrapped in its own binding. bind finds five required children in order
 * and throws a NullPointerException naming the first one not found. Unlike bind, a direct call to
 * the public constructor runs none of those checks.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The remote work settings screen: navigation bar, the place count, the registered place or an
 * empty text, and the register action. The fragment builds it with the public constructor.
 */
public final class FragmentWorkFromHomeSettingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final TextView textViewCount;

  @NonNull
  public final TextView textViewPlaceEmpty;

  @NonNull
  public final ItemWorkPlaceBinding viewItemWorkPlace;

  @NonNull
  public final TextView textViewRequestRegister;

  /**
   * Parameter order differs from field order: textViewRequestRegister comes before
   * viewItemWorkPlace, so callers must pass them in that sequence, as bind does.
   */
  public FragmentWorkFromHomeSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull TextView textViewCount,
      @NonNull TextView textViewPlaceEmpty,
      @NonNull TextView textViewRequestRegister,
      @NonNull ItemWorkPlaceBinding viewItemWorkPlace) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.textViewCount = textViewCount;
    this.textViewPlaceEmpty = textViewPlaceEmpty;
    this.viewItemWorkPlace = viewItemWorkPlace;
    this.textViewRequestRegister = textViewRequestRegister;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkFromHomeSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkFromHomeSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters here; the view is added separately when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_work_from_home_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkFromHomeSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.textViewCount;
      TextView textViewCount = ViewBindings.findChildViewById(rootView, id);
      if (textViewCount == null) {
        break missingId;
      }

      id = R.id.textViewPlaceEmpty;
      TextView textViewPlaceEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textViewPlaceEmpty == null) {
        break missingId;
      }

      // The item is an included layout, so it is found as a plain View and then wrapped by
      // ItemWorkPlaceBinding.bind.
      id = R.id.viewItemWorkPlace;
      View viewItemWorkPlace = ViewBindings.findChildViewById(rootView, id);
      if (viewItemWorkPlace == null) {
        break missingId;
      }
      ItemWorkPlaceBinding binding_viewItemWorkPlace = ItemWorkPlaceBinding.bind(viewItemWorkPlace);

      id = R.id.textViewRequestRegister;
      TextView textViewRequestRegister = ViewBindings.findChildViewById(rootView, id);
      if (textViewRequestRegister == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root, and the arguments follow the constructor's order,
      // not the field order.
      return new FragmentWorkFromHomeSettingBinding((ConstraintLayout) rootView, binding_viewTopSubNavigationBar, textViewCount, textViewPlaceEmpty, textViewRequestRegister, binding_viewItemWorkPlace);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
