/*
 * Gives typed access to R.layout.fragment_mail_approval: a navigation bar, a TextView and an
 * EditText. inflate always goes through bind, which checks the three views in order and throws on
 * the first one missing, so every instance holds three non-null views.
 */
package kr.co.solvemex.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import kr.co.solvemex.office.R;

/**
 * The mail approve or reject screen: navigation bar, a prompt and the memo input.
 */
public final class FragmentMailApprovalBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ViewTopSubNavigationBarBinding viewTopSubNavigationBar;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final EditText memoEditText;

  /**
   * Private, so bind is the only way to create an instance and every instance has passed its
   * lookups.
   */
  private FragmentMailApprovalBinding(@NonNull LinearLayout rootView,
      @NonNull ViewTopSubNavigationBarBinding viewTopSubNavigationBar,
      @NonNull TextView descriptionText,
      @NonNull EditText memoEditText) {
    this.rootView = rootView;
    this.viewTopSubNavigationBar = viewTopSubNavigationBar;
    this.descriptionText = descriptionText;
    this.memoEditText = memoEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMailApprovalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMailApprovalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mail_approval, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMailApprovalBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the shared error path below with
    // break, while id records which lookup it was.
    missingId: {
      id = R.id.viewTopSubNavigationBar;
      // The local named viewTopSubNavigationBar is the plain included view; the binding built from
      // it is the value stored in the field of the same name.
      View viewTopSubNavigationBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTopSubNavigationBar == null) {
        break missingId;
      }
      ViewTopSubNavigationBarBinding binding_viewTopSubNavigationBar = ViewTopSubNavigationBarBinding.bind(viewTopSubNavigationBar);

      id = R.id.descriptionText;
      TextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.memoEditText;
      EditText memoEditText = ViewBindings.findChildViewById(rootView, id);
      if (memoEditText == null) {
        break missingId;
      }

      return new FragmentMailApprovalBinding((LinearLayout) rootView, binding_viewTopSubNavigationBar, descriptionText, memoEditText);
    }
    // For example, if memoEditText is absent, the first two lookups pass, id stays
    // R.id.memoEditText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
