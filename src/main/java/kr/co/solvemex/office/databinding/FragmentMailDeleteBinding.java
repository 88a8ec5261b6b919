/*
 * Gives typed access to R.layout.fragment_mail_delete: the navigation bar and two CheckBoxes.
 * inflate always ends in bind, which checks the bar first, then the trash check box, then the
 * immediate-delete box. It builds the binding only when all three exist.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * 메일 삭제 방식 설정: 휴지통으로 이동, 바로 삭제.
 */
public final class FragmentMailDeleteBinding implements ViewBinding {

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CheckBox mailDeleteImmediately;

  @NonNull
  public final CheckBox mailDeleteTrashCheck;

  @NonNull
  public final ViewTopSubNavigationBarBinding topSubNavigationBarBinding;

  /**
   * The two CheckBox parameters share a type, so bind must pass them in this order,
   * immediate-delete first and trash second, even though it finds them the other way round.
   */
  public FragmentMailDeleteBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox mailDeleteImmediately, @NonNull CheckBox mailDeleteTrashCheck,
      @NonNull ViewTopSubNavigationBarBinding topSubNavigationBarBinding) {
    this.rootView = rootView;
    this.mailDeleteImmediately = mailDeleteImmediately;
    this.mailDeleteTrashCheck = mailDeleteTrashCheck;
    this.topSubNavigationBarBinding = topSubNavigationBarBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mail_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailDeleteBinding bind(@NonNull View rootView) {
    // The first child that is not found stops the lookups; id then names it.
    int id;
    missingId: {
      // The bar is looked up under top_sub_navigation_bar, the same id the my-location layout
      // uses.
      id = R.id.top_sub_navigation_bar;
      View topSubNavigationBarBindingView = ViewBindings.findChildViewById(rootView, id);
      if (topSubNavigationBarBindingView == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding topSubNavigationBarBinding = ViewTopSubNavigationBarBinding.bind(topSubNavigationBarBindingView);

      // Looked up before mail_delete_immediately, so when both are missing the message names
      // mail_delete_trash_check.
      id = R.id.mail_delete_trash_check;
      CheckBox mailDeleteTrashCheck = ViewBindings.findChildViewById(rootView, id);
      if (mailDeleteTrashCheck == null) {
        break missingId;
      }

      id = R.id.mail_delete_immediately;
      CheckBox mailDeleteImmediately = ViewBindings.findChildViewById(rootView, id);
      if (mailDeleteImmediately == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise the cast throws ClassCastException after the
      // lookups pass.
      return new FragmentMailDeleteBinding((LinearLayout) rootView, mailDeleteImmediately,
          mailDeleteTrashCheck, topSubNavigationBarBinding);
    }
    // Turns the int id into its full resource name for the message, so the log shows the view's
    // name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
